/*
 * Keeps the last processed install referrer URL and the version name it was saved under, as two
 * string entries in the base class's sharedPref.
 */
package com.telvilia.mobile.application

import com.telvilia.mobile.common.files.preference.BaseSharedPref

class InstallReferrerPref : BaseSharedPref() {

    fun getReferrerUrl(): String? {
        return sharedPref.getString(REFERRER_URL, null)
    }

    fun getReferrerVersion(): String? {
        return sharedPref.getString(VERSION_INFO, null)
    }

    fun setReferrerUrl(value: String?) {
        sharedPref.putString(REFERRER_URL, value)
    }

    fun setReferrerVersion(value: String?) {
        sharedPref.putString(VERSION_INFO, value)
    }

    companion object {
        /**
         * These keys locate previously saved values. Renaming either one loses the saved entry,
         * which makes the handler fetch the referrer again.
         */
        const val REFERRER_URL = "InstallReferrerUrl"
        const val VERSION_INFO = "InstallReferrerVersion"
    }
}
