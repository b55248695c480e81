/*
 * Wraps a JSON response whose payload is an optional CartSimilarFashionItemsVO, which getRdata
 * returns as is.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

data class JsonCartSimilarFashionItemsDTO(
                var rData: CartSimilarFashionItemsVO?
) : JsonResponse(), DTO {

    override fun getRdata(): CartSimilarFashionItemsVO? {
        return rData
    }
}
