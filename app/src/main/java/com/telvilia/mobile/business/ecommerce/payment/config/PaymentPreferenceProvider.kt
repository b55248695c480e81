/*
 * Backs the paybox PreferenceProvider contract with the app's SharedPref store. Reads go straight
 * to the preferences object. Every write, removal or clear opens an editor, makes the change and
 * calls apply(). Nothing here actually suspends despite the suspend signatures, so each call runs
 * on the caller's thread.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.foundation.cache.SharedPref
import com.telvilia.mobile.paybox.foundation.config.PreferenceProvider

/**
 * PaymentPreferenceProvider
 * PreferenceProvider 구현
 */
class PaymentPreferenceProvider(
    private val sharedPref: SharedPref,
) : PreferenceProvider {

    override suspend fun getString(key: String, defaultValue: String?): String? {
        return sharedPref.getPreferences().getString(key, defaultValue)
    }

    override suspend fun setString(key: String, value: String) {
        sharedPref.getPreferences().edit().apply {
            putString(key, value)
            // This resolves to the editor's own apply(), not Kotlin's scope function, so the
            // change is saved asynchronously; without it the edit would be dropped.
            apply()
        }
    }

    override suspend fun get(key: String, defaultValue: Float): Float? {
        return sharedPref.getPreferences().getFloat(key, defaultValue)
    }

    override suspend fun set(key: String, value: Float) {
        sharedPref.getPreferences().edit().apply {
            putFloat(key, value)
            apply()
        }
    }

    override suspend fun remove(key: String) {
        sharedPref.getPreferences().edit().apply {
            remove(key)
            apply()
        }
    }

    override suspend fun clear() {
        sharedPref.getPreferences().edit().apply {
            clear()
            apply()
        }
    }
}
