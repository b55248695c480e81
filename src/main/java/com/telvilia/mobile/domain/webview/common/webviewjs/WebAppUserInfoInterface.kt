/*
 * Answers a page's request for the app's current language tag and region code. getUserInfo reads a
 * callback name from the request JSON and builds a language and region object from the
 * Hilt-provided locale and region behaviors. It then posts sendUserInfoToCallback to the WebView,
 * so the script call runs on the UI thread.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.foundation.util.StringUtil
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONException
import org.json.JSONObject

/**
 * Web App에서 로그인 회원의 정보를 얻기 위한 Interface (APP->WEB)
 */
class WebAppUserInfoInterface(private val webView: WebView) {
    @JavascriptInterface
    fun getUserInfo(jsonString: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()
        val context = webView.context ?: return
        if (jsonString == null) return
        try {
            val jsonObject = JSONObject(jsonString)
            // optString never returns null, so the callback!! in sendUserInfoToCallback cannot
            // fail, and a missing key is stopped by the emptiness check.
            val callback = jsonObject.optString("callback")
            if (StringUtil.isEmpty(callback)) return

            val localeService = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).localeBehaviorProvider.localeBehavior
            val regionService = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).regionBehaviorProvider.regionBehavior
            val response = JSONObject()
            response.put("language", localeService.getCoupangLanguage().getLanguageTag())
            response.put("region", regionService.selectedRegion.getRegionCode().name)

            // WebView calls belong on the UI thread, while this method runs on the bridge thread.
            webView.post {
                sendUserInfoToCallback(callback, response)
            }
        } catch (e: JSONException) {
            // Only JSON errors are logged to Crashlytics, and nothing is sent back to the page.
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics.logException(e)
        }
    }

    private fun sendUserInfoToCallback(callback: String?, response: JSONObject) {
        val messageToLoad = response.toString()
        WebviewUtil.loadJsWithStringParam(webView, callback!!, messageToLoad)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppUserInfo"
    }
}
