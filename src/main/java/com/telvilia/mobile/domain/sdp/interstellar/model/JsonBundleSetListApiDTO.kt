/*
 * Same shape as the other bundle response types, but its rData is a BundleSetVO. getRdata returns
 * the field as is, defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonBundleSetListApiDTO(
    var rData: BundleSetVO? = null
) : JsonResponse(), VO, DTO {
    override fun getRdata(): BundleSetVO? = rData
}
