/*
 * Groups a seller review header with its content; either part may be null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class SellerReviewDetailVO(
    val header: SellerReviewHeaderVO? = null,
    val content: SellerReviewContentVO? = null
) : VO
