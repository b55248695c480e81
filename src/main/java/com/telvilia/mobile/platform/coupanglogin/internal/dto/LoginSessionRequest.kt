/*
 * Builds the JSON body for a login session request. Callers fill a Builder through chained
 * setters, call build() to freeze the values into an immutable request, then call jsonSerialize()
 * or jsonSerializeString(). The four core fields are always written. The three optional strings
 * are written only when non-empty, so their empty-string defaults act as "absent".
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import org.json.JSONException
import org.json.JSONObject

class LoginSessionRequest private constructor(
    val service: String,
    val platform: String,
    val loginSessionId: String,
    val redirectUrl: String,
    val clientInfo: String,
    val logInfo: String,
    val extraParameters: String
) : DTO {

    fun jsonSerialize(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("service", service)
            jsonObject.put("platform", platform)
            jsonObject.put("loginSessionId", loginSessionId)
            jsonObject.put("redirectUrl", redirectUrl)

            // Empty optional fields are left out of the JSON rather than sent as empty strings;
            // e.g. a default Builder yields only the keys service, platform, loginSessionId and
            // redirectUrl.
            if (clientInfo.isNotEmpty()) {
                jsonObject.put("clientInfo", clientInfo)
            }
            if (logInfo.isNotEmpty()) {
                jsonObject.put("logInfo", logInfo)
            }
            if (extraParameters.isNotEmpty()) {
                jsonObject.put("extraParameters", extraParameters)
            }
        } catch (e: JSONException) {
            // put only throws for a null key or a non-finite number, and neither can occur with
            // these constant keys and String values, so any JSONException is rethrown as
            // unchecked.
            throw IllegalStateException("JSONException thrown in violation of contract", e)
        }
        return jsonObject
    }

    fun jsonSerializeString(): String {
        return jsonSerialize().toString()
    }

    /**
     * platform defaults to ANDROID_APP and has no setter; it can only be changed through the
     * constructor or copy().
     */
    data class Builder(
        private var service: String = "",
        private var platform: String = "ANDROID_APP",
        private var loginSessionId: String = "",
        private var redirectUrl: String = "",
        private var clientInfo: String = "",
        private var logInfo: String = "",
        private var extraParameters: String = ""
    ) {

        fun setService(service: String): Builder = apply { this.service = service }

        fun setLoginSessionId(loginSessionId: String): Builder = apply { this.loginSessionId = loginSessionId }

        fun setRedirectUrl(redirectUrl: String): Builder = apply { this.redirectUrl = redirectUrl }

        fun setClientInfo(clientInfo: String): Builder = apply { this.clientInfo = clientInfo }

        fun setLogInfo(logInfo: String): Builder = apply { this.logInfo = logInfo }

        fun setExtraParameters(extraParameters: String): Builder = apply { this.extraParameters = extraParameters }

        fun build(): LoginSessionRequest {
            return LoginSessionRequest(
                service, platform, loginSessionId,
                redirectUrl, clientInfo, logInfo, extraParameters
            )
        }
    }
}
