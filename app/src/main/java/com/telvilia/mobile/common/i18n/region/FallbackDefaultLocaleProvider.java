/*
 * Contract that supplies a single non-null Locale through getLocale.
 */
package com.telvilia.mobile.common.i18n.region;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface FallbackDefaultLocaleProvider {
    @NotNull
    public Locale getLocale();
}
