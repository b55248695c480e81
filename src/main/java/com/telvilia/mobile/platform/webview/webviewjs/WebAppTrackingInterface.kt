/*
 * Receives tracking calls from page JavaScript, all on the calling thread. logEvent parses its
 * string into a WebviewSchemeModel and logs it without the id and version check that
 * WebAppLoggingInterface applies. loggingCampaign logs an install only when its query string
 * carries logType=install. loggingView records the page key through referrerStoreAction. The
 * remaining methods only log that they were called and ignore their arguments.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger
import com.telvilia.mobile.platform.webview.logger.WebviewSchemeModel

class WebAppTrackingInterface {

    @JavascriptInterface
    fun logEvent(property: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()

        property?.let {
            val webviewSchemeModel = WebviewSchemeModel(it)
            WebViewInit.logInteractor.log(webviewSchemeModel)
        }
    }

    @JavascriptInterface
    fun loggingCampaign(queryString: String) {
        WebViewJavaScriptLogger.logJavascriptCall()

        // For example, "utm=x&logType=install" logs one install, while "logType=installed" logs
        // nothing.
        if(hasInstallLogType(queryString)) {
            WebViewInit.logInteractor.logInstall()
        }
    }

    @JavascriptInterface
    fun loggingEvent(value: String?, prop6: String?, prop32: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
    }

    @JavascriptInterface
    fun loggingImpression(prop26: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
    }

    @JavascriptInterface
    fun loggingTiming(prop9: String?, prop40: String?, prop42: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
    }

    @JavascriptInterface
    fun loggingView(pageKey: String?, prop12: String?, prop74: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        pageKey?.let { WebViewInit.referrerStoreAction.recordTracking(it) }
    }

    /**
     * Splits on & and then on =, comparing the key case-insensitively and the value exactly.
     * "a=1&LOGTYPE=install" matches at its second pair, but "logType=Install" does not.
     * "logType=install=x" still matches, because only the first two parts are read.
     */
    private fun hasInstallLogType(queryString: String): Boolean {

        try {
            val query = queryString.split("&").toTypedArray()
            for (param in query) {
                val key = param.split("=").toTypedArray()
                // A pair without = has a single part and is skipped, which also keeps key[1] in
                // bounds. An empty query string ends up here and returns false.
                if (key.size == 1) {
                    continue
                }
                if ("logType".equals(key[0], ignoreCase = true) && "install" == key[1]) {
                    return true
                }
            }
        } catch (e: Exception) {
            // ignore
        }
        return false
    }


    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppTracking"
    }
}
