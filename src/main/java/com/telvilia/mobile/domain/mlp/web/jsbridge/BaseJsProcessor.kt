/*
 * Base for bridge handlers. call parses the request JSON into the handler's parameter type, runs
 * process, and forwards whatever the handler reports to the JsCallback. A JsonObject result is
 * sent as it is and any other result is serialised with Gson first. onFail becomes
 * WRONG_GET_RESULT, and an exception while parsing or processing becomes PARAMS_INVALID.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge

import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonObject

abstract class BaseJsProcessor<T> : JsProcessor {
    override var gson: Gson? = null
    private var paramType: Class<*>? = null

    override fun call(reqJson: String?, callback: JsCallback?) {
        // gson is set by JsBridgeManagerImpl.registerProcessor; until then, call returns without
        // ever answering the callback.
        val gson = gson ?: return
        try {
            val valueVO = gson.fromJson<T>(reqJson, paramType)
            val resultCallback = object : ResultCallback {
                override fun onResult(result: Any?) {
                    if (result is JsonObject) {
                        callback?.onResponse(result)
                    } else {
                        callback?.onResponse(gson.toJson(result))
                    }
                }

                override fun onFail(errorMsg: String?) {
                    callback?.onError("WRONG_GET_RESULT", errorMsg)
                }
            }
            process(valueVO, resultCallback)
        } catch (e: Exception) {
            L.d(TAG, e)
            callback?.onError("PARAMS_INVALID", e.toString())
        }
    }

    abstract fun process(param: T?, callback: ResultCallback)

    interface ResultCallback {
        fun onResult(result: Any?)
        fun onFail(errorMsg: String?)
    }

    companion object {
        const val TAG = "BaseJsProcessor"
    }
}
