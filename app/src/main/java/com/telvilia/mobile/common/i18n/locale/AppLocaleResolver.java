/*
 * Contract that yields one non-null Locale for the app to use.
 */
package com.telvilia.mobile.common.i18n.locale;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface AppLocaleResolver {
    @NotNull
    public Locale resolve();
}
