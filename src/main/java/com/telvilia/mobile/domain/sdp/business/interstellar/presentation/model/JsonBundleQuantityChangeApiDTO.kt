/*
 * Types the quantity-change reply as a JSON response carrying a nullable BundleSetHandleBarInfoVO
 * payload.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleQuantityChangeApiDTO(var rData: BundleSetHandleBarInfoVO?) : JsonResponse(), VO, DTO {

    /**
     * Makes the base getter return this typed payload, which is null when the reply has no data.
     */
    override fun getRdata(): BundleSetHandleBarInfoVO? = rData
}
