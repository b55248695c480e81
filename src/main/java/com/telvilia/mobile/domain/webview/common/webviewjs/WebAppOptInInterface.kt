/*
 * Gives page JavaScript access to push opt-in state. It returns the stored last-shown date and
 * push status to a named callback, shows the system settings popup with a logging decorator
 * attached, and records when the opt-in widget was last shown. Failures while building or parsing
 * JSON are swallowed, so the page gets no callback and no popup.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInData
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay.RocketpayJavascript
import com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay.RocketpayJavascriptParam
import org.json.JSONException
import org.json.JSONObject

class WebAppOptInInterface(
        private val context: Activity,
        private val webView: WebView,
        private val optInHandler: OptInHandler,
        private val optInData: OptInData,
        private val optInStateHandler: OptInStateHandler,
        private val pushToken: PushToken
) {

    companion object {
        const val JavaScriptName = "CoupangOptIn"
    }

    // 옵트인 데이터(마지막 노출일, 푸시 상태)를 웹 콜백으로 전달
    @JavascriptInterface
    fun requestOptInData(callback: String) {
        WebViewJavaScriptLogger.logCurrentMethod()
        val json = JSONObject()
        try {
            json.put("lastViewedDate", optInData.lastViewedDate)
            json.put("devicePushStatus", optInData.pushState)
            // The whole JSON object is passed as a single quoted argument to the page function
            // named by callback.
            val params = arrayOf(
                    RocketpayJavascriptParam.ofQuoted(json.toString())
            )
            RocketpayJavascript.postJavascript(webView, callback, *params)
        } catch (e: JSONException) {/* Nothing */
        }
    }

    // 시스템 설정 팝업 노출
    @JavascriptInterface
    fun showSystemSettingDialog(logData: String) {
        WebViewJavaScriptLogger.logCurrentMethod()
        try {
            val json = JSONObject(logData)
            // getString throws when domain or page is missing, and the catch absorbs it, so no
            // decorator is set and no popup appears.
            val domain = json.getString("domain")
            val page = json.getString("page")
            // The decorator is set before the popup is posted, so it is already in place when the
            // UI thread shows the popup.
            optInHandler.setDecorator(LoggableOptInHandler(domain!!, page!!, pushToken))
            context.runOnUiThread { showSystemSettingPopUpOnUi() }
        } catch (e: Exception) {/* Nothing */
        }
    }

    private fun showSystemSettingPopUpOnUi() = optInHandler.showSystemSettingPopUp(context)

    @JavascriptInterface
    // 옵트인 위젯 마지막 노출 시점 업데이트
    fun updateLastViewedDate() {
        WebViewJavaScriptLogger.logCurrentMethod()
        optInStateHandler.updateLastUpdateTimeOptInWidget()
    }

}
