package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Auth API 응답을 위한 클래스
 *
 * @param rData 본문
 */
class JsonCheckRedirectUrlValidnessResponse
(val rData: CheckRedirectUrlValidnessResponse? = null)
    : JsonResponse(), DTO {

    // Body accessor for JsonResponse; it is null if the instance was built without rData.
    override fun getRdata(): CheckRedirectUrlValidnessResponse? = rData
}
