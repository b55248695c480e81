/*
 * Reads the device-wide locale from the system Resources configuration rather than from the app's
 * own Resources. getSystemLocale picks one of two private readers by platform version.
 */
package com.telvilia.mobile.common.i18n.locale;

import android.content.res.Resources;
import android.os.LocaleList;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.Locale;

public final class SystemLocaleProviderImpl implements SystemLocaleProvider {
    private final Locale getConfigLocale() {
        // The single locale field is the only source of the locale before the locale list API
        // exists.
        return Resources.getSystem().getConfiguration().locale;
    }

    private final Locale getConfigLocaleList() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        // Takes the first entry of the locale list, which is the highest-ranked of the device's
        // preferred locales.
        return locales.get(0);
    }

    @Override
    public Locale getSystemLocale() {
        // The locale list API is only used where the platform version supports it
        if (VersionUtils.isNougatOrAbove()) {
            return getConfigLocaleList();
        }
        return getConfigLocale();
    }
}
