/*
 * Contract for the device locale, which may be null.
 */
package com.telvilia.mobile.common.i18n.locale;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public interface SystemLocaleProvider {
    @Nullable
    public Locale getSystemLocale();
}
