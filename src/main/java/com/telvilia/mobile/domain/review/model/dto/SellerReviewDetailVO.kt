/*
 * Pairs a review header with paged review content; either part may be null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class SellerReviewDetailVO(
    val header: SellerReviewHeaderVO? = null,
    val content: SellerReviewContentVO? = null
) : VO
