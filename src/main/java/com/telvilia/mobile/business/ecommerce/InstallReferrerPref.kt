/*
 * Stores the last processed referrer URL and the app version it was processed under, as nullable
 * strings in BaseSharedPref storage. Both read null until first written, so the handler then
 * treats the referrer as unchecked.
 */
package com.telvilia.mobile.business.ecommerce

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

class InstallReferrerPref : BaseSharedPref() {
    companion object {
        const val REFERRER_URL = "InstallReferrerUrl"
        const val VERSION_INFO = "InstallReferrerVersion"
    }

    var referrerUrl: String?
        get() = getSharedPref().getString(REFERRER_URL, null)
        set(string) { getSharedPref().setString(REFERRER_URL, string) }

    var referrerVersion: String?
        get() = getSharedPref().getString(VERSION_INFO, null)
        set(string) { getSharedPref().setString(VERSION_INFO, string) }
}
