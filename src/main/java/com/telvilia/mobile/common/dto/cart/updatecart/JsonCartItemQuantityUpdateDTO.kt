/*
 * Wraps an update result as a JSON response whose getRdata override returns the rData property.
 */
package com.telvilia.mobile.common.dto.cart.updatecart

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

class JsonCartItemQuantityUpdateDTO(val rData: UpdateCartItemQuantityResultDTO? = null) : JsonResponse() {
    override fun getRdata(): UpdateCartItemQuantityResultDTO? = rData
}
