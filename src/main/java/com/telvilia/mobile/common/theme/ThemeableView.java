/*
 * Lets a view expose a Theme and the Context it lives in. DefaultImpls supplies the default
 * getTheme body for Java implementers, so an implementer only has to provide getViewContext.
 */
package com.telvilia.mobile.common.theme;

import android.content.Context;

import com.telvilia.mobile.common.module.provider.ApplicationThemeEntryPoint;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

import org.jetbrains.annotations.NotNull;

public interface ThemeableView {
    @NotNull
    Theme getTheme();

    @NotNull
    Context getViewContext();

    final class DefaultImpls {
        // Resolves the application-wide theme through the Hilt entry point of the view's context
        public static Theme getTheme(ThemeableView themeableView) {
            Context viewContext = themeableView.getViewContext();
            // The entry point is looked up from the application, so each view gets the same theme
            // provider whichever Context it returns.
            return ((ApplicationThemeEntryPoint) EntryPointAccessors.fromApplication(viewContext, ApplicationThemeEntryPoint.class)).getApplicationThemeProvider().getTheme();
        }
    }
}
