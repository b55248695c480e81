/*
 * Types the bundle-set reply, which both the list and the item-select requests parse into, with a
 * nullable BundleSetVO.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleSetListApiDTO(var rData: BundleSetVO?) : JsonResponse(), VO, DTO {

    /**
     * Makes the base getter return this typed rData, which may be null.
     */
    override fun getRdata(): BundleSetVO? = rData
}
