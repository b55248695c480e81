/*
 * Turns a token-generation response JSON object into a typed response. The fields rCode and
 * rMessage are read as optional strings. A Token is built only when an rData object is present.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils.getOptionalString
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils.getRequiredString
import org.json.JSONObject

internal data class GenerateTokenResponse(
    override val rCode: String?,
    override val rMessage: String?,
    override val rData: Token?
) : Response<Token> {
    companion object {
        private const val ACCESS_TOKEN = "accessToken"
        private const val REFRESH_TOKEN = "refreshToken"
        private const val NONCE = "nonce"
    }

    class Builder {
        fun parse(jsonObject: JSONObject): GenerateTokenResponse {
            val rCode = jsonObject.getOptionalString("rCode")
            val rMessage = jsonObject.getOptionalString("rMessage")
            // If rData exists but holds JSON null or a non-object value, getJSONObject throws a
            // JSONException. In that case parsing fails instead of returning a null token.
            val data = if (jsonObject.has("rData")) {
                val dataJo = jsonObject.getJSONObject("rData")
                Token(
                    access = dataJo.getRequiredString(ACCESS_TOKEN),
                    refresh = dataJo.getOptionalString(REFRESH_TOKEN),
                    nonce = dataJo.getOptionalString(NONCE)
                )
            } else {
                // When there is no rData key at all, the response still carries rCode and
                // rMessage.
                null
            }
            return GenerateTokenResponse(
                rCode = rCode,
                rMessage = rMessage,
                rData = data
            )
        }
    }
}
