/*
 * Loads the device uuid as a string that is declared never null.
 */
package com.telvilia.mobile.common.account;

import org.jetbrains.annotations.NotNull;

public interface UuidProvider {
    @NotNull
    String load();
}
