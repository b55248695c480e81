/*
 * Adapts the static language preference storage to ILanguageConfigSharedPref.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref

import com.telvilia.mobile.i18n.locale.ILanguageConfigSharedPref

class ECommerceLanguageSharedPrefWrapper : ILanguageConfigSharedPref {
    /**
     * Every get and set passes straight through to the companion properties, with no caching in
     * this wrapper.
     */
    override var language: String
        get() = ECommerceLanguageSharedPref.language
        set(selectedLang) {
            ECommerceLanguageSharedPref.language = selectedLang
        }

    override var hasSelectedLang: Boolean
        get() = ECommerceLanguageSharedPref.hasSelectedLanguage
        set(selectedLang) {
            ECommerceLanguageSharedPref.hasSelectedLanguage = selectedLang
        }
}
