/*
 * A single-method contract that returns the system language as a string declared non-null.
 */
package com.telvilia.mobile.logger;

import org.jetbrains.annotations.NotNull;

public interface SystemLanguageProvider {
    @NotNull
    String getSystemLanguage();
}
