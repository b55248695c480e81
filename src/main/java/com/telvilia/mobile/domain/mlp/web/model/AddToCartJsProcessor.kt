/*
 * Handles the web page's addToCart bridge call: it parses the JSON argument into a map, turns its
 * path and queries into a request, and sends it through MlpServiceInteractor. Results and failures
 * go back through the JsCallback. Success returns the unparsed response body. Bad input reports
 * PARAMS_INVALID, and a failed request reports NETWORK_ERROR.
 */
package com.telvilia.mobile.domain.mlp.web.model

import com.telvilia.mobile.domain.mlp.web.dto.AddToCartJsonResponseV0
import com.telvilia.mobile.domain.mlp.web.jsbridge.JsCallback
import com.telvilia.mobile.domain.mlp.web.jsbridge.JsProcessor
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.AbstractMap.SimpleEntry

@Suppress("UNCHECKED_CAST")
class AddToCartJsProcessor(private val interactor: MlpServiceInteractor) : JsProcessor {
    override var gson: Gson? = null

    override val name: String
        get() = PROCESSOR_NAME

    override fun call(params: String?, callback: JsCallback?) {
        val properties: Map<String, Any>
        try {
            // Falls back to a fresh Gson when none was assigned.
            val gson = gson ?: Gson()
            // Gson reads JSON numbers in an untyped map as Double, so
            // {"path":"/cart","queries":{"qty":2}} gives queries with qty set to 2.0.
            properties =
                gson.fromJson(params, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            L.d(TAG, e)
            callback?.onError("PARAMS_INVALID", e.toString())
            return
        }

        val path = properties["path"] as? String
        if (!path.isNullOrEmpty()) {
            // A missing or non-object queries value yields null, and the request is then sent with
            // an empty list.
            val postParams = properties["queries"] as? Map<String, Any>

            val postList = ArrayList<SimpleEntry<*, *>>()
            postParams?.forEach { postParam ->
                if (postParam.key != null && postParam.value != null) {
                    postList.add(
                        SimpleEntry(
                            postParam.key,
                            postParam.value
                        )
                    )
                }
            }

            interactor.addToCart(path, postList, object : MlpServiceInteractor.Callback<AddToCartJsonResponseV0> {
                override fun onResponse(t: AddToCartJsonResponseV0) {
                    // Returns the raw body kept by MlpResponseParser, not the parsed object.
                    callback?.onResponse(t.rawData)
                }

                override fun onError(error: String) {
                    callback?.onError("NETWORK_ERROR", error)
                }
            })
        } else {
            callback?.onError("PARAMS_INVALID", "path is null")
        }
    }

    companion object {
        const val PROCESSOR_NAME = "addToCart"
        const val TAG = "AddToCartJsProcessor"
    }
}
