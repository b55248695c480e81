/*
 * Lets page JavaScript ask for the promotion header to reload, optionally with string parameters.
 * The parameters are parsed from a JSON object and passed on the activity's UI thread to
 * PromotionHeaderRepository.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebAppPromotionHeaderInterface(
  private val activity: Activity?,
  private val promotionHeaderRepository: PromotionHeaderRepository) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangPromotionHeader"
    }

    private fun reloadPromotionHeader(params: Map<String, String>?) {
        promotionHeaderRepository.requestReloadData(params)
    }

    @JavascriptInterface
    fun refreshPromotionHeader(params: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()
        try {
            // Null params reload with a null map, and {"a":"1"} becomes a map of a to "1"; a parse
            // error skips the reload entirely.
            val promotionParams: Map<String, String>? = params?.let {
                Gson().fromJson(it, object : TypeToken<Map<String, String>>() {}.type)
            }
            // With no activity, nothing is posted and no reload happens.
            activity?.runOnUiThread { reloadPromotionHeader(promotionParams) }
        } catch (e: Exception) {/* nothing */ }
    }
}
