/*
 * Contract for the splash screen theme: reading the current SplashTheme, updating it from a
 * ThemeInfoVO, and clearing stored splash UI information.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.SplashTheme;

import org.jetbrains.annotations.NotNull;

public interface SplashThemeRepository {

    @NotNull
    SplashTheme getTheme();

    void updateTheme(@NotNull ThemeInfoVO themeInfoVO);

    void clearSplashUiInfo();
}
