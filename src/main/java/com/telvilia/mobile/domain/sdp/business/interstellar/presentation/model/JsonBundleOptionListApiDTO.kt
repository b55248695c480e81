/*
 * Types the option-list reply as a JSON response whose payload is a nullable BundleOptionListVO.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleOptionListVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleOptionListApiDTO(var rData: BundleOptionListVO?) : JsonResponse(), VO, DTO {

    /**
     * Makes the base getter return this typed rData, which may be null.
     */
    override fun getRdata(): BundleOptionListVO? = rData
}
