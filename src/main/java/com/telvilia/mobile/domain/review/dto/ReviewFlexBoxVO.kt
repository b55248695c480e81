/*
 * Wraps a flexbox layout as one review list entry, reporting its view type and optional divider
 * through the ReviewVO accessors.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO

data class ReviewFlexBoxVO (
    val flexBoxVO: FlexBoxVO? = null,
    val divider: DividerType? = null,
    val viewType: ReviewViewType = ReviewViewType.REVIEW_FLEXBOX
) : ReviewVO{
    /**
     * Every instance returns the same key, so the key alone does not tell two flexbox entries
     * apart.
     */
    override fun getKey(): String =""
    override fun getReviewViewType(): ReviewViewType = viewType
    override fun getDividerVO(): DividerType? = divider
}
