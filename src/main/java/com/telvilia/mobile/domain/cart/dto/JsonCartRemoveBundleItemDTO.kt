/*
 * A serializable data class that wraps the bundle-removal response payload and returns it through
 * getRdata.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class JsonCartRemoveBundleItemDTO(
        val rData: CartRemoveBundleItemDTO?
) : JsonResponse(), DTO, Serializable {
    override fun getRdata(): CartRemoveBundleItemDTO? = rData
}
