/*
 * Exposes one accessor that returns the application's non-null Theme.
 */
package com.telvilia.mobile.common.module.provider;

import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;

public interface ApplicationThemeProvider {
    @NotNull
    Theme getTheme();
}
