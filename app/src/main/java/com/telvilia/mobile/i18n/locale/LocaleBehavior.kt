/*
 * Derives the app locale and language from the stored preference, using the device default until a
 * choice is recorded.
 */
package com.telvilia.mobile.i18n.locale

import java.util.Locale

class LocaleBehavior internal constructor(private val languageSharedPref: ILanguageConfigSharedPref) {
    val isLanguageSelected: Boolean
        get() = languageSharedPref.hasSelectedLang

    val locale: Locale
        get() = if (!languageSharedPref.hasSelectedLang) {
            Locale.getDefault()
        } else {
            Locale.forLanguageTag(languageSharedPref.language)
        }

    /**
     * Reads the stored tag even when no choice is flagged, so an unset tag resolves to ENGLISH.
     */
    val coupangLanguage: CoupangLanguage
        get() = CoupangLanguage.findByLanguageTag(languageSharedPref.language)

    /**
     * The tag is stored before the flag is set, so the locale getter never sees the flag without a
     * tag.
     */
    fun selectLanguage(selectedLang: String) {
        languageSharedPref.setLanguage(selectedLang)
        languageSharedPref.hasSelectedLang = true
    }

    companion object
}
