/*
 * Lets page JavaScript control how its screen closes: a popup description to show, a close action
 * with parameters, and whether closing counts as event-driven. Each of these is forwarded to
 * CloseControlCallbackInterface.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class WebAppCloseControlInterface(private val closeControlCallbackInterface: CloseControlCallbackInterface) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangCloseControl"
    }

    @JavascriptInterface
    fun closeControl(message: String) {
        WebViewJavaScriptLogger.logCurrentMethod()
        try {
            // A fresh Gson parses the message, and malformed JSON is reported to the callback as a
            // null response instead of being thrown back to the page.
            closeControlCallbackInterface.onResponse(Gson().fromJson(message, RdsPopupDialogVO::class.java))
        } catch (e: JsonSyntaxException) {
            closeControlCallbackInterface.onResponse(null)
        }
    }

    @JavascriptInterface
    fun setCloseAction(actionUrl: String?, params: String?) {
        closeControlCallbackInterface.setCloseAction(actionUrl, params)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun setCloseEventCondition(jsonString: String/*{ "isClosedByEvent": true }*/) {
        val JSON_KEY_IS_CLOSED_BY_EVENT = "isClosedByEvent"
        val jsonObject = JSONObject(jsonString)
        if (jsonObject.has(JSON_KEY_IS_CLOSED_BY_EVENT)) {
            // The as? cast accepts only a JSON boolean, so {"isClosedByEvent": true} reaches the
            // callback while a string "true", a number or a missing key does nothing; unparseable
            // input throws JSONException from the JSONObject constructor.
            val isClosedByEvent = jsonObject.get(JSON_KEY_IS_CLOSED_BY_EVENT) as? Boolean
            isClosedByEvent?.let { bool ->
                closeControlCallbackInterface.isClosedByEvent(bool)
            }
        }
    }
}
