/*
 * Wraps a SellerReviewNotificationContentVO as a JsonResponse payload.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

class JsonSellerReviewNotificationContentVO(
    private val rData: SellerReviewNotificationContentVO? = null
) : JsonResponse() {
    /**
     * Because rData is private, getRdata is the only way to read the payload.
     */
    override fun getRdata(): SellerReviewNotificationContentVO? = rData
}
