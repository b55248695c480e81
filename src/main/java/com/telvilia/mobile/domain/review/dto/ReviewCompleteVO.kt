/*
 * Carries the display content for a completed review: an icon, a rich-text title, subtitle and
 * descriptions, a type, the reviewed products, a rating submit URL and logging data.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Object fields are nullable and default to null, while the two incentive flags default to false,
 * so any value left out reads as not incentivized.
 */
data class ReviewCompleteVO(
    val titleIcon: ImageVO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val descriptionUnderThumbnail: List<RichTextItemVO<*>>? = null,
    val type: ReviewCompleteType? = null,
    val reviewProductList: List<ReviewProductVO>? = null,
    val ratingSubmitUrl: String? = null,
    val logging: LoggingVO? = null,
    val closeNavigateTab: String? = null,
    val isCurrentIncentivizedItem: Boolean = false,
    val isNextIncentivizedItem: Boolean = false
) : VO
