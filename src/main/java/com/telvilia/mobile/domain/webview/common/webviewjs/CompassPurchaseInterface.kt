/*
 * Forwards JavaScript calls from a WebView to a CompassPurchaseListener. Each annotated method
 * logs the call, then ignores null input and passes strings straight to the listener.
 * directPurchase and setOnStartCallbackAction first parse JSON with defaultGson into RequestVO or
 * OnStartCallbackAction. Blank input, parse failures and missing required fields end the call
 * silently, so the listener only ever sees non-null values. Android invokes JavascriptInterface
 * methods on a WebView background thread, so listener callbacks arrive off the main thread.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.foundation.dto.VO

import com.google.gson.reflect.TypeToken

class CompassPurchaseInterface(private val compassPurchaseListener: CompassPurchaseListener,
                               private val commonGsonProvider: CommonGsonProvider) {

    companion object {
        const val JAVASCRIPT_NAME = "CompassPurchaseInterface"
    }

    @JavascriptInterface
    fun setSnackbarAction(message: String?){
        WebViewJavaScriptLogger.logCurrentMethod()
        message?.let { compassPurchaseListener.onSnackbarAction(it) }
    }

    @JavascriptInterface
    fun directPurchase(json: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()

        // Null, empty or whitespace-only json returns before any parsing.
        if (json.isNullOrBlank()) {
            return
        }

        // Any Throwable from Gson, such as malformed JSON, ends the call; a null result, as Gson
        // returns for the literal null, also returns through the elvis.
        val requestData = try {
            commonGsonProvider.defaultGson.fromJson<RequestVO>(json,
                object : TypeToken<RequestVO>() {
                }.type)
        } catch (e: Throwable) {
            return
        } ?: return

        compassPurchaseListener.onDirectPurchase(requestData)
    }

    @JavascriptInterface
    fun setOnStartCallbackAction(json: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()

        if(json.isNullOrBlank()) {
            return
        }

        // Parse errors are swallowed here, leaving jsonData null so the check below rejects it.
        var jsonData: OnStartCallbackAction? = null
        try {
            jsonData = commonGsonProvider.defaultGson.fromJson<OnStartCallbackAction>(json, object : TypeToken<OnStartCallbackAction>() {}.type)
        } catch (e: Throwable) {
            // NOTHING.
        }


        // Needs a non-blank name and a non-null jsonParam, so {"name":"a"} alone is dropped;
        // passing the check also smart-casts jsonData to non-null for the call below.
        if (jsonData?.name.isNullOrBlank() || jsonData?.jsonParam == null) {
            return
        }

        compassPurchaseListener.setOnStartCallbackAction(jsonData)
    }

    @JavascriptInterface
    fun cancelOrder(orderData: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()
        orderData?.let { compassPurchaseListener.cancelOrder(it) }
    }

    @JavascriptInterface
    fun changeAddress(addressData: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()
        addressData?.let { compassPurchaseListener.changeAddress(it) }
    }

    interface CompassPurchaseListener {
        fun onSnackbarAction(message: String)
        fun onDirectPurchase(requestVO: RequestVO)
        fun setOnStartCallbackAction(action: OnStartCallbackAction)
        fun cancelOrder(orderData : String)
        fun changeAddress(addressData : String)
    }

    /**
     * Fields default to null, so keys missing from the JSON stay null.
     */
    data class OnStartCallbackAction(
        val name: String? = null,
        val jsonParam: Map<String, Any?>? = null
    ) : VO

    data class RequestVO(
        val url: String? = null,
        val postData: Map<String, Any?>? = null
    ) : VO
}
