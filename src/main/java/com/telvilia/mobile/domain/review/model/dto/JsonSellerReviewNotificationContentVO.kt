/*
 * Carries a seller-review notification payload inside the JsonResponse envelope.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse

class JsonSellerReviewNotificationContentVO (
        private val rData: SellerReviewNotificationContentVO? = null) : JsonResponse() {

    /**
     * Keeps rData private, so callers read the payload only through the inherited rdata.
     */
    override val rdata: SellerReviewNotificationContentVO?
        get() = rData
}
