/*
 * Supplies, for a given locale, its language's title text and whether a beta tag applies to it.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public interface SplashLanguageSelectionDelegate {

    @NotNull String getLanguageTitle(@NotNull Locale locale);

    boolean showBetaTag(@NotNull Locale locale);
}
