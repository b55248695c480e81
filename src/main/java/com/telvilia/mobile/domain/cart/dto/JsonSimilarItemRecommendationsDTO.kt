/*
 * Wraps a JSON response whose mutable, nullable CartSirVO payload is what getRdata returns.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSimilarItemRecommendationsDTO(
                var rData: CartSirVO?
) : JsonResponse() {
    override fun getRdata(): CartSirVO? {
        return rData
    }
}
