/*
 * Wraps CartToggleTnplDTO in a JSON response and hands it out through getRdata.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonCartToggleTnplDTO(
    val rData: CartToggleTnplDTO? = null
) : JsonResponse() {
    override fun getRdata() = rData
}
