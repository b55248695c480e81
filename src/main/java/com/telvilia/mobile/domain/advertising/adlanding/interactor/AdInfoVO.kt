/*
 * Response wrapper for the ad info request. getRdata returns the parsed AdInfoRDataVO, which is an
 * empty one by default.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class AdInfoVO(var rData: AdInfoRDataVO = AdInfoRDataVO()) : VO, JsonResponse(), DTO {
    override fun getRdata(): Any {
        return rData
    }
}
