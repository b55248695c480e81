/*
 * Declares a single accessor that supplies the current non-null ApplicationCode.
 */
package com.telvilia.mobile.common.module.applicationcode;

import org.jetbrains.annotations.NotNull;

public interface ApplicationCodeDataSource {
    @NotNull
    ApplicationCode getApplicationCode();
}
