/*
 * Reads the install referrer at most once per app version and forwards its parsed query parameters
 * to the installReferrerHandler from CommonModuleEntryPoint. handleInstallReferr compares the
 * stored URL and version in InstallReferrerPref against the current app version. If the URL is
 * missing or the version differs, it starts an InstallReferrerClient connection. The asynchronous
 * setup callback reads the referrer string and passes it to handleReferrerUrl.
 */
package com.telvilia.mobile.business.ecommerce

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import dagger.hilt.android.EntryPointAccessors

class CoupangAppInstallReferrerHandler(private val context: Context) : AppInstallReferrerHandler {
    private val versionInfo = VersionInfo(context)
    private val referrerPref = InstallReferrerPref()

    override fun handleInstallReferr() {
        if (needsReferrerCheck()) {
            openGoogleAPI()
        }
    }

    private fun needsReferrerCheck(): Boolean {
        // A null or empty stored URL, or a stored version that differs from the running one (as
        // after an app update), triggers a fresh lookup.
        return referrerPref.referrerUrl.isNullOrEmpty() || versionInfo.getAppVersion() != referrerPref.referrerVersion
    }

    private fun openGoogleAPI() {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // If startConnection throws a SecurityException, it is swallowed and nothing is saved, so
        // the next call tries again.
        try {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            val referrerUrl = referrerClient.installReferrer.installReferrer
                            handleReferrerUrl(referrerUrl)
                        } catch (e: Exception) {
                            L.error("ShopApp", e)
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() = Unit
            })
        } catch (e: SecurityException) {
        }
    }

    private fun handleReferrerUrl(referrerUrl: String) {
        try {
            val params = UrlUtil.parseQueryString(referrerUrl)
            L.log("ShopApp", "InstallReferrer Url : $referrerUrl")

            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .installReferrerHandler
                .handleReferrerData(params)

            // These are written only after handleReferrerData returns without throwing. A failure
            // therefore leaves the stored values unchanged, and the lookup repeats on the next
            // call.
            referrerPref.referrerUrl = referrerUrl
            referrerPref.referrerVersion = versionInfo.getAppVersion()
        } catch (e: Exception) {
            L.error("ShopApp", e)
        }
    }
}
