/*
 * Carries one review for display: a thumbnail, styled text, a star rating, a detail link and
 * logging data.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable but has no default, so callers must pass each one, even if only as
 * null.
 */
data class ReviewVO(
    val reviewId: String?,
    val thumbnail: ImageVO?,
    val isVideo: Boolean?,
    val thumbnailText: List<TextAttributeVO>?,
    val content: List<TextAttributeVO>?,
    val ratingStars: Double?,
    val reviewDetailLink: String?,
    val logging: LoggingVO?
) : VO
