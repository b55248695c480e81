/*
 * Supplies the app theme through ApplicationThemeProvider. getTheme returns one fixed Theme enum
 * constant every time, with no state or setup.
 */
package com.telvilia.mobile.config;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.platform.rds.theme.Theme;

public final class ApplicationThemeProviderImpl implements ApplicationThemeProvider {
    public ApplicationThemeProviderImpl() {
        super();
    }

    @Override
    public com.telvilia.mobile.platform.rds.theme.Theme getTheme() {
        return Theme.COUPANG;
    }
}
