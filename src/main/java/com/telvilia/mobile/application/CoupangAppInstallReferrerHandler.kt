/*
 * Reads the install referrer from the platform's InstallReferrerClient and passes its parsed query
 * parameters to the install referrer handler registered in ModuleManager. It then stores the raw
 * URL and the current version name in InstallReferrerPref. fetchInstallReferrer checks those
 * stored values first and connects only when no URL is saved or the saved version differs from the
 * running one. Once a referrer is saved for the running version, later calls do nothing. The
 * result arrives asynchronously in the connection listener, and failures are logged or ignored, so
 * the caller never learns whether the fetch worked.
 */
package com.telvilia.mobile.application

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.InstallReferrerHandler
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil

class CoupangAppInstallReferrerHandler(private val context: Context) : AppInstallReferrerHandler {

    /**
     * Looked up on first use. If the registered module is not an InstallReferrerHandler, the cast
     * throws inside processReferrerUrl's try and is only logged.
     */
    private val installReferrerModule: InstallReferrerHandler by lazy {
        ModuleManager.get(CommonModule.INSTALL_REFERRER_HANDLER) as InstallReferrerHandler
    }

    private val versionInfo: VersionInfo = VersionInfo(context)
    private val referrerPref: InstallReferrerPref = InstallReferrerPref()

    /**
     * The handler is called before anything is saved. If parsing or handling throws, neither the
     * URL nor the version is stored, so the next fetchInstallReferrer connects again.
     */
    private fun processReferrerUrl(refUrl: String) {
        try {
            val param = UrlUtil.parseQueryParameters(refUrl)
            L.log("ExampleShop", "InstallReferrer Url : $refUrl")
            installReferrerModule.handleInstallReferrer(param)
            referrerPref.setReferrerUrl(refUrl)
            referrerPref.setReferrerVersion(versionInfo.getCurVersion())
        } catch (e: Exception) {
            L.logException("ExampleShop", e)
        }
    }

    override fun fetchInstallReferrer() {
        if (needsReferrerUpdate()) {
            requestInstallReferrer()
        }
    }

    /**
     * Example: saved URL "a=b", saved version "1.0" and running version "1.1" gives true. A saved
     * empty URL also gives true, whatever the version.
     */
    private fun needsReferrerUpdate(): Boolean {
        return (referrerPref.getReferrerUrl().isNullOrEmpty()
                || versionInfo.getCurVersion() != referrerPref.getReferrerVersion())
    }

    private fun requestInstallReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()

        // A SecurityException thrown while starting the connection is swallowed, so
        // fetchInstallReferrer returns without any result or log.
        try {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                // Reading the referrer can throw once connected. That failure is
                                // logged and nothing is saved.
                                val refUrl = referrerClient.installReferrer.installReferrer
                                processReferrerUrl(refUrl)
                            } catch (e: Exception) {
                                L.logException("ExampleShop", e)
                            }
                        }
                        // Response codes not listed here also fall through this when with no
                        // action, since it has no else branch.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE,
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED,
                        -> {
                            // do nothing
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // do nothing
                }
            })
        } catch (_: SecurityException) {
        }
    }
}
