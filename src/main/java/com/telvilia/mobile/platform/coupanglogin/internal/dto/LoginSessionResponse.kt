/*
 * Turns a JSON envelope into a response holding a code, a message and an optional session payload.
 * Builder.parse reads rCode and rMessage through JsonUtils. Only when an rData key exists does it
 * build a LoginSession from that nested object; otherwise rData stays null.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import org.json.JSONObject

internal class LoginSessionResponse(
    override val rCode: String?,
    override val rMessage: String?,
    override val rData: LoginSession?
) : Response<LoginSession> {

    class Builder {

        fun parse(jsonObject: JSONObject): LoginSessionResponse =
            LoginSessionResponse(
                rCode = JsonUtils.getString(jsonObject, "rCode"),
                rMessage = JsonUtils.getString(jsonObject, "rMessage"),
                rData = if (jsonObject.has("rData")) {
                    // rData is fetched again for each field. If rData is present but not an
                    // object, including an explicit JSON null, getJSONObject throws.
                    LoginSession(
                        loginSessionId = JsonUtils.getString(jsonObject.getJSONObject("rData"), LOGIN_SESSION_ID),
                        isFallback = JsonUtils.getBoolean(jsonObject.getJSONObject("rData"), IS_FALLBACK),
                        fallbackUrl = JsonUtils.getString(jsonObject.getJSONObject("rData"), FALLBACK_URL)
                    )
                } else {
                    null
                }
            )
    }

    companion object {
        private const val LOGIN_SESSION_ID = "loginSessionId"
        private const val IS_FALLBACK = "isFallback"
        private const val FALLBACK_URL = "fallbackUrl"
    }
}
