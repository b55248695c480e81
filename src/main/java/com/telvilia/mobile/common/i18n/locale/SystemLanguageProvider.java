/*
 * Contract for the device language as a string, which may be null.
 */
package com.telvilia.mobile.common.i18n.locale;

import org.jetbrains.annotations.Nullable;

public interface SystemLanguageProvider {
    @Nullable
    public String getSystemLanguage();
}
