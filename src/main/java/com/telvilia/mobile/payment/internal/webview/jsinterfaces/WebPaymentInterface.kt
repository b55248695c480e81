/*
 * Exposes @JavascriptInterface methods that a payment page's script calls. payResult turns its
 * JSON result into Intent extras and finishes the hosting activity with RESULT_OK. The cardinal
 * methods forward their argument to WebCardinalInterface and do nothing when it is null.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.telvilia.mobile.payment.CoupangPayment
import org.json.JSONException
import org.json.JSONObject

class WebPaymentInterface(
    private val activity: Activity?, private val cardinalInterface: WebCardinalInterface?) {
    @JavascriptInterface
    fun payResult(result: String?) {
        // A null result returns early, leaving the activity open.
        if (null == result) {
            return
        }
        val data = Intent()
        // Keys are copied in order, so a failure keeps earlier extras; a non-integer resultType
        // throws at getInt and none of the three are set.
        try {
            val resultJson = JSONObject(result)
            if (resultJson.has("resultType")) {
                data.putExtra("resultType", resultJson.getInt("resultType"))
            }
            if (resultJson.has("resultCode")) {
                data.putExtra("resultCode", resultJson.getString("resultCode"))
            }
            if (resultJson.has("resultMessage")) {
                data.putExtra("resultMessage", resultJson.getString("resultMessage"))
            }
        } catch (e: JSONException) {
            CoupangPayment.getInstance().logInteractor.logException(
                e
            )
        }
        // This is also reached after a JSON error, so readers must treat missing extras as absent
        // values.
        activity?.let {
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    @JavascriptInterface
    fun cardinalContinue(input: String?) {
        if (cardinalInterface != null) cardinalInterface.cardinalContinue(input)
    }

    @JavascriptInterface
    fun cardinalContinueForCheckout(input: String?) {
        if (cardinalInterface != null) cardinalInterface.cardinalContinueForCheckout(input)
    }

    @JavascriptInterface
    fun cardinalGetSessionId() {
        if (cardinalInterface != null) cardinalInterface.cardinalGetSessionId()
    }

    @JavascriptInterface
    fun cardinalSetup(input: String?) {
        if (cardinalInterface != null) cardinalInterface.cardinalSetup(input)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangPay"
    }
}
