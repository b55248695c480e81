/*
 * Wraps a Context so that its resources use the language stored in ConfigSharedPref, but only
 * while the eng-mode check passes; otherwise the context is returned untouched. On Nougat and
 * above it builds a new configuration context around a single-entry LocaleList. Below that it
 * changes the existing resources' configuration in place and returns the same context. Both paths
 * also replace the process-wide default locale, so later Locale.getDefault() calls see the stored
 * language too.
 */
package com.telvilia.mobile.common.configuration;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build.VERSION_CODES;
import android.os.LocaleList;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.Locale;

public class LocaleManager {
    private final ModuleLazy<EngModeWrapper> engModeLazy = new ModuleLazy<>(CommonModule.ENG_MODE);

    private String getLanguage() {
        return ConfigSharedPref.getLanguage();
    }

    /**
     * Updates the Configuration held by the context's own Resources through updateConfiguration,
     * which also sets the layout direction from the locale; the returned context is the very
     * object passed in.
     */
    @SuppressLint("NewApi")
    private Context applyLocaleLegacy(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @TargetApi(VERSION_CODES.N)
    private Context applyLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Configuration configuration = context.getResources().getConfiguration();
        LocaleList list = new LocaleList(locale);
        LocaleList.setDefault(list);
        configuration.setLocales(list);
        return context.createConfigurationContext(configuration);
    }

    private boolean isEngModeEnabled() {
        return engModeLazy.get().isEnabled(0x100);
    }

    /**
     * The language is read from preferences on every call, so a changed "LANGUAGE" value applies
     * to the next wrapped context.
     */
    public Context wrapContext(Context context) {
        if (isEngModeEnabled()) {
            if (VersionUtils.isNougatOrAbove()) {
                return applyLocale(context, getLanguage());
            } else {
                return applyLocaleLegacy(context, getLanguage());
            }
        }

        return context;
    }
}
