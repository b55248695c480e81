/*
 * Wraps a JSON response carrying an optional RepeatedlyPurchaseSection payload, null by default,
 * which getRdata returns as is.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

class JsonRepeatedlyPurchaseSectionDTO(
    private val rData: RepeatedlyPurchaseSection? = null
) : JsonResponse() {
    override fun getRdata(): RepeatedlyPurchaseSection? = rData
}
