/*
 * Wraps a SellerReviewDetailVO as a read-only JsonResponse payload; getRdata returns rData, which
 * is null when absent.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSellerReviewDetailVO(
    val rData: SellerReviewDetailVO? = null
) : JsonResponse() {
    override fun getRdata(): SellerReviewDetailVO? = rData
}
