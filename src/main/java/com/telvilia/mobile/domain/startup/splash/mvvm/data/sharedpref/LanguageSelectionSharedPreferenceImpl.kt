/*
 * Stores whether the language selection popup has been shown as a boolean flag in the shared
 * preferences, reading false until a value is written.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class LanguageSelectionSharedPreferenceImpl(
    private val preference: CoupangSharedPref
) : LanguageSelectionSharedPreference {
    companion object {
        /**
         * Renaming this key stops earlier stored flags from being read, so the getter returns
         * false again.
         */
        const val LANGUAGE_SELECTION_POPUP_SHOWN = "LANGUAGE_SELECTION_POPUP_SHOWN"
    }

    override var languageSelectPopupShown: Boolean
        get() = preference.getBoolean(LANGUAGE_SELECTION_POPUP_SHOWN, false)
        set(value) {
            preference.commitBoolean(LANGUAGE_SELECTION_POPUP_SHOWN, value)
        }
}
