/*
 * Ends the hosting activity with a payment authentication result sent from page JavaScript.
 * paymentAuth copies authToken and status from a JSON message into a result Intent, sets RESULT_OK
 * and finishes.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class WebPaymentAuthInterface(private val activity: Activity?) {

    @JavascriptInterface
    fun paymentAuth(msg: String?) {
        if (msg == null) return
        try {
            val jsonData = JSONObject(msg)
            activity?.run {
                val returnIntent = Intent()
                if (jsonData.has(KEY_AUTH_TOKEN)) {
                    returnIntent.putExtra(KEY_AUTH_TOKEN, jsonData.getString(KEY_AUTH_TOKEN))
                }
                if (jsonData.has(KEY_STATUS)) {
                    // The page's status value is stored under the errorContent extra, not under
                    // status.
                    returnIntent.putExtra(KEY_ERROR_CONTENT, jsonData.getString(KEY_STATUS))
                }
                // RESULT_OK is set whenever the JSON parses, even when neither key is present,
                // while invalid JSON leaves the activity open with no result.
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        } catch (ignore: JSONException) {
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangPaymentAuth"
        private const val KEY_AUTH_TOKEN = "authToken"
        private const val KEY_STATUS = "status"
        private const val KEY_ERROR_CONTENT = "errorContent"
    }
}
