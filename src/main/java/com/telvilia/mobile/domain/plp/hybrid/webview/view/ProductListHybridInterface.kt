/*
 * Exposes methods that page JavaScript can call under JAVASCRIPT_NAME, each taking a JSON string.
 * Each method parses its input, returns early when a needed field is missing, and posts the rest
 * to the WebView's UI thread, because JavascriptInterface calls arrive on a background thread.
 * Replies go back to the page by evaluating a callback name the page supplied.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.view

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil

import org.json.JSONException
import org.json.JSONObject

class ProductListHybridInterface(private val webView: WebView,
                                 private val commonGsonProvider: CommonGsonProvider,
                                 private val eventListener: ProductListHybridEventListener?) {

    companion object {
        const val JAVASCRIPT_NAME = "ProductListPageInterface"
    }

    private val gson by lazy {
        commonGsonProvider.defaultGson
    }

    @JavascriptInterface
    fun openShareDialogWithLink(jsonData: String?) {
        // A null payload or a payload Gson parses to null is ignored.
        jsonData ?: return

        val shareInfoVO = gson.fromJson(jsonData, ShareInfoVO::class.java) ?: return

        webView.post {
            eventListener?.openShareDialogWithLink(shareInfoVO)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getCartSessionId(jsonData: String?) {
        jsonData ?: return

        val jsonObject = JSONObject(jsonData)
        // optString gives an empty string when callback is absent, so the call is dropped.
        val callback = jsonObject.optString("callback")
        if (callback.isEmpty()) {
            return
        }

        // The id is sent as a single-quoted JS string; with no listener or no id the page receives
        // an empty string.
        val cartSessionId = eventListener?.getCartSessionId() ?: ""
        webView.post {
            evaluateJs(callback, "'$cartSessionId'")
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun quickAddToCart(jsonData: String?) {
        jsonData ?: return

        val jsonObject = JSONObject(jsonData)
        // Expected shape: {"callback":"fn","data":{"type":"SDUI_ADD_TO_CART","data":{...}}}; the
        // inner data object is what becomes SduiAddToCart.
        val eventJsonObject = jsonObject.optJSONObject("data") ?: return
        val dataType = eventJsonObject.optString("type")
        val data = eventJsonObject.optJSONObject("data")
        val callback = jsonObject.optString("callback")
        if (dataType != "SDUI_ADD_TO_CART" || callback.isEmpty() || data == null) return

        gson.fromJson(data.toString(), SduiAddToCart::class.java)?.let { item ->
            webView.post {
                eventListener?.quickAddToCart(item, callback)
            }
        }
    }

    /**
     * Calls the named page function with args, which must already be JS source text.
     */
    private fun evaluateJs(event: String, args: String) {
        WebviewUtil.callJsFunction(webView, event, args)
    }
}
