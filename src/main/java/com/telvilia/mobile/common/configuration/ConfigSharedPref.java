/*
 * Reads the stored language code from the "LANGUAGE" shared preference, falling back to "ko".
 */
package com.telvilia.mobile.common.configuration;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class ConfigSharedPref extends BaseSharedPref {
    public static String getLanguage() {
        return getSharedPref().getString("LANGUAGE", "ko");
    }
}
