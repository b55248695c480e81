/*
 * Extends JsonResponse with a mutable rData field holding a BundleOptionListVO. getRdata returns
 * that field, so it stays null until the field is set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionListVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleOptionListApiDTO(
    var rData: BundleOptionListVO? = null
) : JsonResponse(), VO, DTO {
    override fun getRdata(): BundleOptionListVO? = rData
}
