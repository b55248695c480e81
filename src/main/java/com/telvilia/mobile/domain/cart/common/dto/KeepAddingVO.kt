/*
 * Wraps a payload, possibly null, as a JsonResponse that getRdata returns unchanged.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class KeepAddingVO(private val rData: Any?) : JsonResponse() {
    override fun getRdata(): Any? = rData
}
