package com.telvilia.mobile.domain.member.login.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.member.login.dto.CorporateSignUpVO
import com.telvilia.mobile.foundation.dto.DTO

data class JsonCorporateSignUpDTO(
    var rData : CorporateSignUpVO?
) : JsonResponse(), DTO {

    /**
     * Exposes rData to JsonResponse; null when the payload lacks it.
     */
    override fun getRdata(): CorporateSignUpVO? = rData
}
