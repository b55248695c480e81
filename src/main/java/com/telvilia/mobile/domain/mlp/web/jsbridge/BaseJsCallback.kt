/*
 * Wraps native results in the JSON envelope the web page expects and hands it to
 * JsBridgeManager.onNativeResponse under the callback id. The string onResponse parses its input
 * and defers to the JsonObject overload, and onError goes to the same overload with no result.
 * Each path therefore ends in one call with an envelope holding resCode, plus resMsg, result, tag
 * and type only when they are non-null.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge

import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonObject

class BaseJsCallback(
    private val gson: Gson,
    private val jsBridgeManager: JsBridgeManager,
    private val type: String?,
    private val callbackId: String,
    private val tag: String?
) : JsCallback {

    override fun onResponse(json: String?, resCode: String?, resMsg: String?) {
        var code = resCode
        val resJson: JsonObject? = try {
            json?.let { gson.fromJson(json, JsonObject::class.java) }
        } catch (e: Exception) {
            L.d(TAG, e)
            // For a payload that is not valid JSON, a non-empty caller code is kept, but a null or
            // empty code becomes RESULT_INVALID; the result is then sent as null.
            code = resCode?.ifEmpty { null } ?: "RESULT_INVALID"
            null
        }
        onResponse(resJson, code, resMsg)
    }

    override fun onError(resCode: String?, resMsg: String?) {
        onResponse(null as JsonObject?, resCode = resCode, resMsg = resMsg)
    }

    override fun onResponse(result: JsonObject?, resCode: String?, resMsg: String?) {
        var resJson: String? = null
        try {
            val respVO = JsonObject()
            // A null code defaults to OK, so a successful reply needs no code.
            respVO.addProperty("resCode", resCode ?: "OK")
            resMsg?.let { respVO.addProperty("resMsg", it) }
            result?.let { respVO.add("result", it) }
            tag?.let { respVO.addProperty("tag", it) }
            type?.let { respVO.addProperty("type", it) }
            resJson = gson.toJson(respVO)
        } catch (e: Exception) {
            L.d(TAG, e)
            // If serialising the envelope fails, a bare RESULT_INVALID envelope is sent instead;
            // if that also fails, null reaches onNativeResponse, which sends an empty string.
            buildInvalidResultJson()?.run {
                resJson = this
            }
        }
        jsBridgeManager.onNativeResponse(callbackId, resJson)
    }

    private fun buildInvalidResultJson(): String? =
        try {
            val respVO = JsonObject()
            respVO.addProperty("resCode", "RESULT_INVALID")
            Gson().toJson(respVO)
        } catch (e: Exception) {
            L.d(TAG, e)
            null
        }

    companion object {
        const val TAG = "BaseJsCallback"
    }
}
