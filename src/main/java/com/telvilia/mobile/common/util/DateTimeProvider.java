/*
 * Supplies the current date as a non-null string through one method.
 */
package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;

public interface DateTimeProvider {
    @NotNull
    String getCurrentDate();
}
