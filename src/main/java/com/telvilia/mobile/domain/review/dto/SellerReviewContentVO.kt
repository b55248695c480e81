/*
 * Pairs a nullable list of review entities with a nullable nextPageKey string, both defaulting to
 * null.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

data class SellerReviewContentVO(
    val nextPageKey: String? = null,
    val reviews: List<CommonListEntity>? = null
) : VO
