/*
 * Summarises reviews as an optional rich-text line, an optional star rating and an optional list
 * of review entries, all null by default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductReviewSummaryUIVO(
    val textExpression: List<RichTextItemVO<*>>? = null,
    val starRating: StarRatingVO? = null,
    val commentList: List<ReviewInfoVO>? = null
) : VO
