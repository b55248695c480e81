/*
 * Parses a token exchange reply into a TokenExchangeResponse. Builder.fromJson reads rCode and
 * rMessage from the top-level object. When an rData key exists, it reads six string fields from
 * that nested object into a TokenExchange.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import org.json.JSONObject

data class TokenExchangeResponse(
    override val rCode: String?,
    override val rMessage: String?,
    override val rData: TokenExchange?,
) : Response<TokenExchange> {
    class Builder {
        fun fromJson(jsonObject: JSONObject): TokenExchangeResponse {
            val rCode: String? = JsonUtils.getString(jsonObject, "rCode")
            val rMessage: String? = JsonUtils.getString(jsonObject, "rMessage")
            var rData: TokenExchange? = null
            // has is true even when rData holds JSON null, and getJSONObject then throws
            // JSONException; only an absent key leaves rData null.
            if (jsonObject.has("rData")) {
                // The rData object is looked up again for each of the six fields. The arguments
                // follow the TokenExchange constructor order: accessToken, sessionKey,
                // legacySessionInfo, loginInfo, nonce, memberId.
                rData = TokenExchange(
                    JsonUtils.getString(jsonObject.getJSONObject("rData"), ACCESSTOKEN),
                    JsonUtils.getString(jsonObject.getJSONObject("rData"), SESSIONKEY),
                    JsonUtils.getString(jsonObject.getJSONObject("rData"), LEGACY_SESSION_INFO),
                    JsonUtils.getString(jsonObject.getJSONObject("rData"), LOGIN_INFO),
                    JsonUtils.getString(jsonObject.getJSONObject("rData"), NONCE),
                    JsonUtils.getString(jsonObject.getJSONObject("rData"), MEMBER_ID)
                )
            }
            return TokenExchangeResponse(
                rCode, rMessage, rData
            )
        }
    }

    /**
     * Key names read from inside rData.
     */
    companion object {
        private const val ACCESSTOKEN = "accessToken"
        private const val SESSIONKEY = "sessionKey"
        private const val LEGACY_SESSION_INFO = "legacySessionInfo"
        private const val LOGIN_INFO = "loginInfo"
        private const val NONCE = "nonce"
        private const val MEMBER_ID = "memberId"
    }
}
