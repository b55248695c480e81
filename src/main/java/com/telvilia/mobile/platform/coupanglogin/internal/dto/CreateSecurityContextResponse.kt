/*
 * Builds a CreateSecurityContextResponse from a JSONObject. rCode and rMessage are read with
 * JsonUtils.getStringOrNull, while rData is read as a string and then decoded with Gson into
 * CreateSecurityContextResponseVO.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.google.gson.Gson
import org.json.JSONObject

/**
 * @param rCode 처리 결과 코드. 성공: "RET0000"
 * @param rMessage 처리 결과 메시지
 * @param rData 응답 데이터
 */
internal data class CreateSecurityContextResponse(
    override val rCode: String?,
    override val rMessage: String?,
    override val rData: CreateSecurityContextResponseVO?,
) : Response<CreateSecurityContextResponseVO> {

    internal class Builder {
        fun parseFromJson(jsonObject: JSONObject): CreateSecurityContextResponse {
            return CreateSecurityContextResponse(
                rCode = JsonUtils.getStringOrNull(jsonObject, "rCode"),
                rMessage = JsonUtils.getStringOrNull(jsonObject, "rMessage"),
                rData = jsonObject.takeIf { it.has("rData") }?.run {
                    // rData ends up null in three cases: the key is absent, its string is null or
                    // blank, or decoding throws. The exception is logged under SECURITY_CONTEXT
                    // and never propagated, so callers only ever see a null rData.
                    try {
                        val rDataJsonStr = JsonUtils.getStringOrNull(this, "rData")
                        if(rDataJsonStr.isNullOrBlank()) {
                            return@run null
                        }

                        return@run Gson().fromJson<CreateSecurityContextResponseVO?>(
                            rDataJsonStr,
                            CreateSecurityContextResponseVO::class.java
                        )
                    } catch (e: Exception) {
                        Logger.logError(e, TrackingLog.ErrorCategory.SECURITY_CONTEXT)
                        null
                    }
                }
            )
        }
    }
}
