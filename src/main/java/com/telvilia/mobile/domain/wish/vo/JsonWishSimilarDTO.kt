/*
 * Wraps a JSON response whose payload is a nullable WishSimilarVO, returned as is by getRdata.
 */
package com.telvilia.mobile.domain.wish.vo

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarVO

data class JsonWishSimilarDTO(
        var rData: WishSimilarVO? = null
) : JsonResponse() {
    override fun getRdata(): WishSimilarVO? {
        return rData
    }
}
