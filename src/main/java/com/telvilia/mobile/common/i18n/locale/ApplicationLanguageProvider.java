/*
 * Contract for the app's language code, which may be null.
 */
package com.telvilia.mobile.common.i18n.locale;

import org.jetbrains.annotations.Nullable;

public interface ApplicationLanguageProvider {
    @Nullable
    public String getApplicationLanguage();
}
