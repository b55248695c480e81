/*
 * Wraps a JSON response whose payload is an optional list of Long values, null by default and
 * returned by getRdata.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

class JsonIntendedToBuyDeleteDTO(
    private val rData: List<Long>? = null
) : JsonResponse(), DTO {
    override fun getRdata(): List<Long>? = rData
}
