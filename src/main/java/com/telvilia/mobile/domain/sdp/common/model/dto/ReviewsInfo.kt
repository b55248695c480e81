/*
 * Groups a titled list of ReviewVO entries with a more-reviews label, a see-more link and logging
 * data.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so ReviewsInfo() with no arguments is valid.
 */
data class ReviewsInfo(
    val reviewListTitle: List<TextAttributeVO>? = null,
    val moreReviewsText: List<TextAttributeVO>? = null,
    val seeMoreLink: String? = null,
    val reviews: List<ReviewVO>? = null,
    val logging: LoggingVO? = null
) : VO
