/*
 * Holds a page of reviews as generic list entities plus a next-page key; both default to null.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

data class SellerReviewContentVO(
    val nextPageKey: String? = null,
    val reviews: List<CommonListEntity>? = null
) : VO
