/*
 * Version-2 configuration step that rewrites one stored preference. If the value ends with a given
 * suffix, the suffix is removed and the rest is lower-cased and saved back. The key and suffix
 * come from LazySingletonRegistry once at class load.
 */
package com.alvotia.internal;

import android.content.Context;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class ProviderNameNormalizer implements ConfigSource {
    // -----------------------------------------------------------------------
    // Constants.
    // -----------------------------------------------------------------------
    public static final String PREFERENCE_NAME;
    public static final String SUFFIX;

    static {
        String auxKey = (String) LazySingletonRegistry.auxKey2.getValue();
        PREFERENCE_NAME = (String) LazySingletonRegistry.preferenceName.getValue();
        SUFFIX = (String) LazySingletonRegistry.suffix.getValue();
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final int getVersion() {
        return 2;
    }

    @Override
    public final void apply(Context context) {
        PreferenceStore preferenceStore = SdkGlobals.preferenceStore;
        String string = preferenceStore.get(PREFERENCE_NAME);
        // When nothing is stored, there is nothing to normalise.
        if (string == null) {
            return;
        }
        // The suffix match is case-sensitive because ignoreCase is false.
        if (StringsKt.endsWith(string, SUFFIX, false)) {
            Locale defaultLocale = Locale.getDefault();
            // replace removes every occurrence of the suffix, not only the trailing one. For
            // example, with suffix "X", "aXbX" becomes "ab" before lower-casing.
            string = StringsKt.replace(string, SUFFIX, "", false);
            // Lower-casing follows the default locale, so the result can differ between device
            // locales.
            String lowerCase = string.toLowerCase(defaultLocale);
            preferenceStore.put(PREFERENCE_NAME, lowerCase);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
