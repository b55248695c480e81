/*
 * Contract that supplies the non-null list of locales the app accepts.
 */
package com.telvilia.mobile.common.i18n.locale;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface SupportedLocalesProvider {
    @NotNull
    public List<Locale> getSupportedLocales();
}
