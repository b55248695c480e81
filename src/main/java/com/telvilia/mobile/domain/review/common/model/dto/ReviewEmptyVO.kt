/*
 * Holds an optional flex-box layout for the empty review state, tagged REVIEW_EMPTY_VIEW by
 * default.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.foundation.dto.VO

data class ReviewEmptyVO(
    val flexBoxVO: FlexBoxVO? = null,
    val viewType: ReviewViewType = ReviewViewType.REVIEW_EMPTY_VIEW
) : VO
