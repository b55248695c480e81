/*
 * Ends the hosting activity with a payment result from page JavaScript. payResult copies
 * resultType, resultCode and resultMessage from a JSON message into a result Intent under the same
 * keys, then sets RESULT_OK and finishes.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class WebPaymentInterface(private val activity: Activity?) {

    @JavascriptInterface
    fun payResult(msg: String?) {
        if (msg == null) return
        try {
            val jsonData = JSONObject(msg)
            activity?.run {
                val returnIntent = Intent()
                if (jsonData.has(KEY_RESULT_TYPE)) {
                    // resultType is read as an Int. A non-numeric value such as "abc" throws
                    // JSONException, so no result is set and the activity is not finished.
                    returnIntent.putExtra(KEY_RESULT_TYPE, jsonData.getInt(KEY_RESULT_TYPE))
                }
                if (jsonData.has(KEY_RESULT_CODE)) {
                    returnIntent.putExtra(KEY_RESULT_CODE, jsonData.getString(KEY_RESULT_CODE))
                }
                if (jsonData.has(KEY_RESULT_MESSAGE)) {
                    returnIntent.putExtra(KEY_RESULT_MESSAGE, jsonData.getString(KEY_RESULT_MESSAGE))
                }
                // Keys absent from the message are simply left out of the Intent.
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        } catch (ignore: JSONException) {
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangPay"
        private const val KEY_RESULT_TYPE = "resultType"
        private const val KEY_RESULT_CODE = "resultCode"
        private const val KEY_RESULT_MESSAGE = "resultMessage"
    }
}
