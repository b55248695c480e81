/*
 * Extends JsonResponse with a mutable rData field carrying a BundleSetHandleBarInfoVO. The
 * getRdata override returns it unchanged, and it is null by default.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleQuantityChangeApiDTO(
    var rData: BundleSetHandleBarInfoVO? = null
) : JsonResponse(), VO, DTO {
    override fun getRdata(): BundleSetHandleBarInfoVO? = rData
}
