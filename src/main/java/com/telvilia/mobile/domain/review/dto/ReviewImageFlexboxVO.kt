/*
 * Represents a review list row that pairs an optional start image with a flexbox layout, plus
 * padding and a divider, and joins the review list through the ReviewVO accessors.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO

data class ReviewImageFlexboxVO(
    val startImage: ImageVO? = null,
    val flexBoxVO: FlexBoxVO? = null,
    val padding: PaddingVO? = null,
    val divider: DividerType? = null,
    val viewType: ReviewViewType = ReviewViewType.REVIEW_IMAGE_FLEXBOX,
) : ReviewVO {
    override fun getKey(): String = ""
    /**
     * viewType defaults to REVIEW_IMAGE_FLEXBOX; passing another value makes the row report that
     * type instead.
     */
    override fun getReviewViewType(): ReviewViewType = viewType
    override fun getDividerVO(): DividerType? = divider
}
