/*
 * Holds an access token and serializes it to a JSON object with a single "accessToken" field.
 * Instances come only from Builder, whose token stays an empty string if setAccessToken is never
 * called.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import org.json.JSONException
import org.json.JSONObject

internal class AckRequest private constructor(
    val accessToken: String
) : DTO {


    fun jsonSerialize(): JSONObject {
        // A JSONException from put is rethrown wrapped in an IllegalStateException.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("accessToken", accessToken)
            return jsonObject
        } catch (e: JSONException) {
            //unreachable
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    fun jsonSerializeString(): String {
        return jsonSerialize().toString()
    }


    internal data class Builder(
        private var accessToken: String = ""
    ) {
        fun setAccessToken(accessToken: String) = apply {
            this.accessToken = accessToken
        }

        fun build(): AckRequest {
            return AckRequest(accessToken)
        }
    }
}
