/*
 * Carries a response's deal list in rData and returns it from the getRdata override, giving null
 * when it is unset.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonCommonListPopupApiDTO constructor(var rData: DealListVO?) : JsonResponse(), VO, DTO {

    override fun getRdata(): DealListVO? {
        return rData
    }
}
