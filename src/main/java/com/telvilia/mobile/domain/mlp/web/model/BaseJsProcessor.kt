/*
 * Base for bridge processors whose JSON argument maps onto one class: call parses the argument,
 * hands it to process, and serializes whatever process returns back to the page. Parse failures
 * and IllegalArgumentException report PARAMS_INVALID, and any other throwable from process reports
 * WRONG_GET_RESULT.
 */
package com.telvilia.mobile.domain.mlp.web.model

import com.telvilia.mobile.domain.mlp.web.jsbridge.JsCallback
import com.telvilia.mobile.domain.mlp.web.jsbridge.JsProcessor
import com.google.gson.Gson

abstract class BaseJsProcessor<T>(private val paramClass: Class<T>) : JsProcessor {

    private val lazyGson by lazy {
        Gson()
    }

    override var gson: Gson? = lazyGson

    override fun call(params: String?, callback: JsCallback?) {
        val paramsVO: T? = try {
            // A null params string skips parsing, so process receives null.
            params?.let { lazyGson.fromJson(it, paramClass) }
        } catch (e: Exception) {
            callback?.onError("PARAMS_INVALID", e.toString())
            return
        }

        try {
            val resultVO = process(paramsVO)
            callback?.onResponse(resultVO?.let { lazyGson.toJson(it) })
        } catch (e: Throwable) {
            if (e is IllegalArgumentException) {
                callback?.onError("PARAMS_INVALID", e.message)

            } else {
                callback?.onError("WRONG_GET_RESULT", e.message)
            }
        }
    }

    abstract fun process(paramsVO: T?): Any?
}
