/*
 * Carries a product-review notification payload inside the JsonResponse envelope.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse

class JsonProductReviewNotificationContentVO (
        private val rData: ProductReviewNotificationContentVO? = null) : JsonResponse() {

    /**
     * Keeps rData private, so callers read the payload only through the inherited rdata.
     */
    override val rdata: ProductReviewNotificationContentVO?
        get() = rData
}
