/*
 * Reads the stored e-commerce language through the application-context preference instance, using
 * the key defined by ECommerceLanguageSharedPref.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref

import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class SelectedLanguageSharedPreferenceImpl @Inject constructor(@ApplicationContext private val context: Context) : SelectedLanguageSharedPreference {
    override fun getSelectedLanguage(defaultLanguage: String): String {
        return CoupangSharedPref.getInstance(context).getString(ECommerceLanguageSharedPref.ECOMMERCE_LANGUAGE_KEY, defaultLanguage)
    }

    override fun hasSelectedLanguage(): Boolean {
        // True once any language tag has been written under the language key, independent of the
        // HAS_SELECTED_LANGUAGE flag.
        return CoupangSharedPref.getInstance(context).contains(ECommerceLanguageSharedPref.ECOMMERCE_LANGUAGE_KEY)
    }
}
