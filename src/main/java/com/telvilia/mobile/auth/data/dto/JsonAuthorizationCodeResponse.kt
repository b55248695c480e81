package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Auth Authorization Code API 응답을 위한 클래스
 *
 * @param rData 본문
 */
class JsonAuthorizationCodeResponse(
       val rData: AuthorizationCodeResponse? = null
) : JsonResponse(), DTO {

    /**
     * Gives JsonResponse the typed body, or null when rData was not supplied.
     */
    override fun getRdata(): AuthorizationCodeResponse? = rData
}
