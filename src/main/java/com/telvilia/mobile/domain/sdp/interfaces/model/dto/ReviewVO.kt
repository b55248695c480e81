/*
 * Holds a review summary: id, thumbnail with video flag and text, content text, star rating,
 * detail link and logging data.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Properties have no defaults, so each must be passed, though any may be null.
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
