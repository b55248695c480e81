/*
 * Wraps an auth API JSON reply whose body is a GetAuthorizationCodeResponseVO, which the
 * constructor takes and getRdata returns.
 */
package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeResponseVO

/**
 * Auth API 응답을 위한 클래스
 *
 * @param rData 본문
 */
class JsonAuthResponse(
        val rData: GetAuthorizationCodeResponseVO? = null
) : JsonResponse(), DTO {

    /**
     * Returns rData as given, so it is null when no body was passed.
     */
    override fun getRdata(): GetAuthorizationCodeResponseVO? = rData
}
