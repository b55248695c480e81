/*
 * Persists the e-commerce language tag and a has-selected flag in shared preferences through
 * static companion accessors, so callers read and write them without an instance. Reads fall back
 * to the Korean tag or false when nothing is stored, and every write commits synchronously.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref

import android.content.SharedPreferences
import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.i18n.locale.CoupangLanguage

class ECommerceLanguageSharedPref : BaseSharedPref() {

    companion object {
        const val HAS_SELECTED_LANGUAGE = "HAS_SELECTED_LANGUAGE"

        const val ECOMMERCE_LANGUAGE_KEY = "ECOMMERCE_LANGUAGE_KEY"
        /**
         * Fallback returned by the language getter while no tag is stored; nothing in this class
         * reassigns it.
         */
        private var defaultLanguage: String = CoupangLanguage.KOREAN.languageTag

        private fun getDefaultLanguage(): String = defaultLanguage

        private fun getSharedPref() = BaseSharedPref.getSharedPref()

        /**
         * Reads go through getSharedPref() but writes go through CoupangSharedPref.getDefaultInstance(). Both
         * must reach the same store for a written value to be read back.
         */
        var language: String
            get() {
                return getSharedPref().getString(ECOMMERCE_LANGUAGE_KEY, getDefaultLanguage())
            }
            set(enableHotel) {
                val editor: SharedPreferences.Editor = CoupangSharedPref.getDefaultInstance().preferences.edit()
                editor.putString(ECOMMERCE_LANGUAGE_KEY, enableHotel)
                // commit() blocks until the value is written, unlike apply().
                editor.commit()
            }

        var hasSelectedLanguage: Boolean
            get() = getSharedPref().getBoolean(HAS_SELECTED_LANGUAGE, false)
            set(hasSelectedLanguage) {
                getSharedPref().preferences.edit().putBoolean(HAS_SELECTED_LANGUAGE, hasSelectedLanguage).commit()
            }
    }
}
