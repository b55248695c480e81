/*
 * Response envelope whose getRdata returns the optional WishCountVO payload, or null.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonWishCountVO(val rData: WishCountVO? = null) : JsonResponse() {
    override fun getRdata(): WishCountVO? = rData
}
