/*
 * Parses an authorization-code response. The fields rCode and rMessage are read directly, while
 * rData is deserialized by Gson into a GetAuthorizationCodeResponseVO. A problem with rData never
 * escapes parse(): it is logged and rData becomes null.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils.getOptionalString
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.google.gson.Gson
import org.json.JSONObject

class GetAuthorizationCodeResponse(
    override val rCode: String?,
    override val rMessage: String?,
    override val rData: GetAuthorizationCodeResponseVO?
) : Response<GetAuthorizationCodeResponseVO> {

    class Builder {
        fun parse(jsonObject: JSONObject): GetAuthorizationCodeResponse {
            return GetAuthorizationCodeResponse(
                rCode = jsonObject.getOptionalString("rCode"),
                rMessage = jsonObject.getOptionalString("rMessage"),
                rData = if (jsonObject.has("rData")) {
                    try {
                        // The rData value is read as a raw string and then handed to Gson. It is
                        // not read as a nested JSONObject.
                        val dataRaw = jsonObject.getOptionalString("rData")

                        // A null, empty or whitespace-only rData string gives a null rData and
                        // skips Gson entirely.
                        if (dataRaw?.isNotBlank() == true) {
                            Gson().fromJson(
                                dataRaw,
                                GetAuthorizationCodeResponseVO::class.java
                            )
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Any exception, including malformed JSON from Gson, is logged under the
                        // GET_AUTHORIZATION_CODE category. The response is still returned, with
                        // rData set to null.
                        Logger.logError(e, TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE)
                        null
                    }
                } else {
                    null
                }
            )
        }
    }
}
