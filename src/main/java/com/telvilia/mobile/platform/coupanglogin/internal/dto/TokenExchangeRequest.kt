/*
 * Builds a token exchange request body: callers fill a Builder with code, state and code verifier,
 * call build, then serialize the result to a JSONObject or its string.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import org.json.JSONException
import org.json.JSONObject

class TokenExchangeRequest private constructor(
    val code: String,
    val state: String,
    val codeVerifier: String,
) : DTO {

    /**
     * 커스텀 직렬화
     */
    fun jsonSerialize(): JSONObject {
        try {
            return JSONObject().also {
                it.put("code", code)
                it.put("state", state)
                it.put("codeVerifier", codeVerifier)
            }
        } catch (e: JSONException) {
            // Putting String values under fixed non-null keys should not throw, so a JSONException
            // is rethrown as an unchecked IllegalStateException instead of being declared.
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
    }

    fun jsonSerializeString(): String {
        return jsonSerialize().toString()
    }

    /**
     * Each field starts as an empty string, and build does no checks, so an unset field is sent as
     * "".
     */
    data class Builder(
        private var code: String = "",
        private var state: String = "",
        private var codeVerifier: String = "",
    ) {

        fun build(): TokenExchangeRequest {
            return TokenExchangeRequest(
                code, state, codeVerifier
            )
        }

        fun setCode(code: String): Builder = apply { this.code = code }
        fun setCodeVerifier(codeVerifier: String): Builder = apply { this.codeVerifier = codeVerifier }
        fun setState(state: String): Builder = apply { this.state = state }
    }
}
