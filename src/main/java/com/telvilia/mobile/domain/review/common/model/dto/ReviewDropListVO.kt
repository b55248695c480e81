/*
 * Bundles an optional header, a list of ReviewDropVO entries and a divider type into one ReviewVO
 * item, and its overrides hand back the stored divider and view type.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType

data class ReviewDropListVO(
    val header: HeaderVO? = null,
    val dropList: List<ReviewDropVO>? = null,
    val divider: DividerType? = null,
    val viewType: ReviewViewType = ReviewViewType.REVIEW_DROP_VIEW
) : ReviewVO {

    override fun getDividerVO(): DividerType? {
        return divider
    }

    /**
     * The key is a fixed constant, so every instance reports the same key whatever its content.
     */
    override fun getKey(): String {
        return ""
    }

    override fun getReviewViewType(): ReviewViewType {
        return viewType
    }
}
