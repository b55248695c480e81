/*
 * Lets page JavaScript finish the hosting activity with RESULT_OK, handing back the authToken and
 * status fields of a JSON string as intent extras.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.CoupangPayment

import org.json.JSONException
import org.json.JSONObject

class CoupangPaymentAuthInterface(private val activity: Activity) {
    @JavascriptInterface
    fun paymentAuth(data: String?) {
        data ?: return

        val intent = Intent()
        try {
            val jsonObject = JSONObject(data)
            if (jsonObject.has("authToken")) {
                intent.putExtra("authToken", jsonObject.getString("authToken"))
            }

            // The status field is stored under the errorContent extra, not under status.
            if (jsonObject.has("status")) {
                intent.putExtra("errorContent", jsonObject.getString("status"))
            }
        } catch (e: JSONException) {
            // Malformed JSON is only logged; the activity still finishes with RESULT_OK, carrying
            // whatever extras were set before the failure.
            CoupangPayment.instance.logInteractor.logException(e)
        }

        activity.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangPaymentAuth"
    }
}
