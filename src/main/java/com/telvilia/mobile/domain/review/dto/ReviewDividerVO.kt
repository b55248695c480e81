/*
 * Describes a divider entry in a review list, exposing its view type and divider style through the
 * ReviewVO accessors.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO

data class ReviewDividerVO (
    val value: DividerType? = null,
    val padding: PaddingVO? = null,
    val divider: DividerType? = null,
    val viewType: ReviewViewType = ReviewViewType.REVIEW_DIVIDER
) : ReviewVO{
    override fun getKey(): String =""
    override fun getReviewViewType(): ReviewViewType = viewType

    /**
     * Reports the divider field, not value; both are nullable DividerType, so either may be
     * absent.
     */
    override fun getDividerVO(): DividerType? = divider

}
