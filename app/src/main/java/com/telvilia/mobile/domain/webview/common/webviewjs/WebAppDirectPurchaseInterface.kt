/*
 * Turns a purchase request sent by page JavaScript as a JSON string into a RequestVO using the
 * shared Gson, then passes it straight to the listener. No thread switch happens, so the listener
 * runs on the thread that invoked the bridge method.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.reflect.TypeToken

class WebAppDirectPurchaseInterface(private val directPurchaseListener: DirectPurchaseListener, private val commonGsonProvider: CommonGsonProvider) {
    interface DirectPurchaseListener {
        fun onDirectPurchase(requestVO: RequestVO)
    }

    data class RequestVO constructor(
        val url: String? = null,
        val postData: Map<String, Any>? = null,
        val errorSnackBarVO: SnackbarVO? = null
    ) : VO

    companion object {
        const val JAVASCRIPT_NAME = "WebAppDirectPurchaseInterface"
    }

    @JavascriptInterface
    fun directPurchase(params: String?) {
        // Gson returns null for null or empty input, so the elvis fallback hands the listener a
        // RequestVO whose fields are all null.
        val requestVO = commonGsonProvider.getDefaultGson().fromJson<RequestVO>(params, object : TypeToken<RequestVO>() {}.type) ?: RequestVO()
        directPurchaseListener.onDirectPurchase(requestVO)
    }
}
