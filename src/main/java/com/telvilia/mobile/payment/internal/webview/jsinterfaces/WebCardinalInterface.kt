/*
 * Parses JSON strings from the page and forwards their fields to cardinalInterface: cardinalSetup
 * passes a token, a timeout and optional toolbar texts, cardinalContinue passes a transaction id
 * and payload, and cardinalGetSessionId takes no input. Null input returns at once, and a
 * JSONException, such as a missing required key, is logged through logInteractor so the native
 * call is skipped.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.webview.interfaces.CardinalInterface

import org.json.JSONException
import org.json.JSONObject

internal class WebCardinalInterface(private val cardinalInterface: CardinalInterface) {

    /**
     * 카디날 Setup 을 위한 설정 정보 전달
     * @param: cardinalInfo 카디날 Setup을 위한 설정 정보(JSONObject)
     */
    @JavascriptInterface
    fun cardinalSetup(cardinalInfo: String?) {
        cardinalInfo ?: return

        try {
            val jsonObject = JSONObject(cardinalInfo)
            val token = jsonObject.getString("token")
            // timeout defaults to 6000 when absent; for {"token":"t"} the call gets token t,
            // timeout 6000 and both texts null.
            val timeout = if (jsonObject.has("timeout")) jsonObject.getInt("timeout") else 6000
            var headerText: String? = null
            var buttonText: String? = null
            // A toolbar key whose value is not an object throws and skips setup entirely.
            if (jsonObject.has("toolbar")) {
                val toolbar = jsonObject.getJSONObject("toolbar")
                headerText = if (toolbar.has("headerText")) toolbar.getString("headerText") else null
                buttonText = if (toolbar.has("buttonText")) toolbar.getString("buttonText") else null
            }
            cardinalInterface.cardinalSetup(token, timeout, headerText, buttonText)
        } catch (e: JSONException) {
            CoupangPayment.instance.logInteractor.logException(e)
        }
    }

    /**
     * 카디날 결과 값 전달
     * @param: 카디날 결과 값(JSONObject)
     */
    @JavascriptInterface
    fun cardinalContinue(cardinalResult: String?) {
        cardinalResult ?: return

        try {
            val jsonObject = JSONObject(cardinalResult)
            val transactionId = jsonObject.getString("transactionId")
            val payload = jsonObject.getString("payload")
            cardinalInterface.cardinalContinue(transactionId, payload)
        } catch (e: JSONException) {
            CoupangPayment.instance.logInteractor.logException(e)
        }
    }

    /**
     * Cardinal Session ID 값 요청
     */
    @JavascriptInterface
    fun cardinalGetSessionId() {
        // Unlike the other methods, any Exception from the native call is caught and logged here.
        try {
            cardinalInterface.cardinalGetSessionId()
        } catch (e: Exception) {
            CoupangPayment.instance.logInteractor.logException(e)
        }
    }

    @JavascriptInterface
    fun cardinalContinueForCheckout(cardinalResult: String?) {
        // Reuses cardinalContinue, so checkout results follow the same parsing and null rules.
        cardinalContinue(cardinalResult)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangPay"
    }
}
