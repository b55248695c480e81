/*
 * Implements AppInfoSharedPreference by forwarding every getter and the single setter straight to
 * the AppInfoSharedPref object, adding no defaults, caching or checks, so stored values and their
 * fallbacks come entirely from that object.
 */
package com.telvilia.mobile.common.data.sharedpref

class AppInfoSharedPreferenceImpl : AppInfoSharedPreference {
    override fun getAppCurrentVersion(): String {
        return AppInfoSharedPref.getAppCurrentVersion()
    }

    override fun getAppCurrentVersionCode(): Int {
        return AppInfoSharedPref.getAppCurrentVersionCode()
    }

    override fun getAppCustomHeaderVersion(): String {
        return AppInfoSharedPref.getAppCustomHeaderVersion()
    }

    override fun getGoogleAID(): String {
        return AppInfoSharedPref.getGoogleAID()
    }

    override fun getUuid(): String {
        return AppInfoSharedPref.getUuid()
    }

    override fun setUuid(uuid: String) {
        AppInfoSharedPref.setUuid(uuid)
    }
}
