/*
 * Stores the app's current and previous version name and version code in the shared
 * CoupangSharedPref store, each under its own fixed key from the companion. The store is obtained
 * from the injected application context only when first needed and then kept in a field, so every
 * getter and setter goes through getCoupangSharedPref. Getters fall back to "0.0.0" for names and
 * 0 for codes when a key was never written, and setters use the commit variants.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppVersionInfoSharedPreferenceImpl @Inject constructor(@ApplicationContext private val context: Context) : AppVersionInfoSharedPreference {
    /**
     * Set only once getCoupangSharedPref first runs; reading the field directly before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coupangSharedPref: CoupangSharedPref

    // Created on first use
    private fun getCoupangSharedPref(): CoupangSharedPref {
        if (!::coupangSharedPref.isInitialized) {
            coupangSharedPref = CoupangSharedPref.getInstance(context)
        }
        return coupangSharedPref
    }

    override fun getAppCurrentVersion(): String = getCoupangSharedPref().getString(APP_CURRENT_VERSION, "0.0.0")

    override fun getAppCurrentVersionCode(): Int = getCoupangSharedPref().getInt(APP_CURRENT_VERSION_CODE, 0)

    override fun getAppOldVersion(): String = getCoupangSharedPref().getString(APP_OLD_VERSION, "0.0.0")

    override fun getAppOldVersionCode(): Int = getCoupangSharedPref().getInt(APP_OLD_VERSION_CODE, 0)

    override fun setAppCurrentVersion(version: String) {
        getCoupangSharedPref().commitString(APP_CURRENT_VERSION, version)
    }

    override fun setAppCurrentVersionCode(code: Int) {
        getCoupangSharedPref().commitInt(APP_CURRENT_VERSION_CODE, code)
    }

    /**
     * The old-version name and code live under separate keys, so writing the current version never
     * overwrites them.
     */
    override fun setAppOldVersion(version: String) {
        getCoupangSharedPref().commitString(APP_OLD_VERSION, version)
    }

    override fun setAppOldVersionCode(code: Int) {
        getCoupangSharedPref().commitInt(APP_OLD_VERSION_CODE, code)
    }

    companion object {
        private const val APP_CURRENT_VERSION = "APP_CURRENT_VERSION"
        private const val APP_CURRENT_VERSION_CODE = "APP_CURRENT_VERSION_CODE"
        private const val APP_OLD_VERSION = "APP_OLD_VERSION"
        private const val APP_OLD_VERSION_CODE = "APP_OLD_VERSION_CODE"
    }
}
