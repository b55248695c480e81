/*
 * Envelope of message, code and seller review detail, all nullable with null defaults.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class JsonSellerReviewDetailVO (
        val rMessage: String? = null,
        val rCode: String? = null,
        val rData: SellerReviewDetailVO? = null) : VO
