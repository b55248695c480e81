/*
 * Builds the event submission URL from the settings. The configured version picks one of five
 * builders, each taking the scheme and host from the settings and the market code from the locale
 * manager's fallback identifier. Every builder ends the path in bulksubmit for a batch and in
 * submit otherwise. Hosts may contain {marketCode} or {appCode} placeholders, which the companion
 * helpers fill in or strip before the host is set as the encoded authority.
 */
package com.telvilia.mobile.logger.network

import android.net.Uri
import com.telvilia.mobile.logger.SessionLocaleManager
import com.telvilia.mobile.logger.SettingData
import com.telvilia.mobile.logger.Version

class RequestUrlProvider(private val settingData: SettingData,
                         private val localeManager: SessionLocaleManager) {
    /**
     * Only one placeholder is handled per branch; for example, with host {appCode}.host and app
     * code ab, market JP gives ab.host and market KR gives host.
     */
    private fun buildJpUrl(protocol: String, host: String, marketCode: String, appCode: String?, bulkRequest: Boolean): Uri {
        // the JP dev host is resolved by market code, any other host by app code
        val authority = if (host == Version.JP.devUrl) replaceMarketCode(host, marketCode)
        else replaceAppCode(host, marketCode, appCode)
        return Uri.Builder()
            .scheme(protocol)
            .encodedAuthority(authority)
            .appendPath(if (bulkRequest) "bulksubmit" else "submit")
            .appendQueryParameter("appCode", appCode)
            .appendQueryParameter("market", marketCode)
            .build()
    }

    /**
     * Same steps as buildJpUrl; only the dev host it compares against differs.
     */
    private fun buildJpV3Url(protocol: String, host: String, marketCode: String, appCode: String?, bulkRequest: Boolean): Uri {
        // the JP_V3 dev host is resolved by market code, any other host by app code
        val authority = if (host == Version.JP_V3.devUrl) replaceMarketCode(host, marketCode)
        else replaceAppCode(host, marketCode, appCode)
        return Uri.Builder()
            .scheme(protocol)
            .encodedAuthority(authority)
            .appendPath(if (bulkRequest) "bulksubmit" else "submit")
            .appendQueryParameter("appCode", appCode)
            .appendQueryParameter("market", marketCode)
            .build()
    }

    /**
     * V1 puts the app code in a second path segment instead of query parameters and leaves the
     * host unchanged, so any placeholder in it stays as written.
     */
    private fun buildV1Url(protocol: String, host: String, appCode: String?, bulkRequest: Boolean): Uri {
        return Uri.Builder()
            .scheme(protocol)
            .encodedAuthority(host)
            .appendPath(if (bulkRequest) "bulksubmit" else "submit")
            .appendPath(appCode)
            .build()
    }

    /**
     * Identical to buildV3Url: the market placeholder is resolved in the host, and the app code
     * and market are sent as query parameters.
     */
    private fun buildV2Url(protocol: String, host: String, marketCode: String, appCode: String?, bulkRequest: Boolean): Uri {
        return Uri.Builder()
            .scheme(protocol)
            .encodedAuthority(replaceMarketCode(host, marketCode))
            .appendPath(if (bulkRequest) "bulksubmit" else "submit")
            .appendQueryParameter("appCode", appCode)
            .appendQueryParameter("market", marketCode)
            .build()
    }

    private fun buildV3Url(protocol: String, host: String, marketCode: String, appCode: String?, bulkRequest: Boolean): Uri {
        return Uri.Builder()
            .scheme(protocol)
            .encodedAuthority(replaceMarketCode(host, marketCode))
            .appendPath(if (bulkRequest) "bulksubmit" else "submit")
            .appendQueryParameter("appCode", appCode)
            .appendQueryParameter("market", marketCode)
            .build()
    }

    /**
     * The when is used as a value with no else branch, so every Version case must have a branch
     * here.
     */
    fun buildRequestUrl(bulkRequest: Boolean): String {
        val uri: Uri = when (settingData.version) {
            Version.JP -> buildJpUrl(
                settingData.protocol,
                settingData.url,
                localeManager.fallbackIdentifier,
                settingData.appCode,
                bulkRequest
            )
            Version.V3 -> buildV3Url(
                settingData.protocol,
                settingData.url,
                localeManager.fallbackIdentifier,
                settingData.appCode,
                bulkRequest
            )
            Version.JP_V3 -> buildJpV3Url(
                settingData.protocol,
                settingData.url,
                localeManager.fallbackIdentifier,
                settingData.appCode,
                bulkRequest
            )
            Version.V2 -> buildV2Url(
                settingData.protocol,
                settingData.url,
                localeManager.fallbackIdentifier,
                settingData.appCode,
                bulkRequest
            )
            Version.V1 -> buildV1Url(
                settingData.protocol,
                settingData.url,
                settingData.appCode,
                bulkRequest
            )
        }
        return uri.toString()
    }

    companion object {
        private fun replaceMarketCode(host: String, marketCode: String): String {
            // KR and UNKNOWN remove the placeholder together with its trailing dot, so
            // {marketCode}.host becomes host; any other market, e.g. US, gives US.host. The match
            // ignores case, but the inserted code keeps its own case.
            return if (marketCode.equals("KR", ignoreCase = true)
                || marketCode.equals("UNKNOWN", ignoreCase = true)
            ) host.replace("{marketCode}.", "") else host.replace("{marketCode}", marketCode)
        }

        private fun replaceAppCode(host: String, marketCode: String, appCode: String?): String {
            // For market JP a null app code makes the !! throw NullPointerException; every other
            // market removes {appCode}. from the host.
            return if (marketCode.equals("JP", ignoreCase = true)) host.replace("{appCode}", appCode!!) else host.replace("{appCode}.", "")
        }
    }
}
