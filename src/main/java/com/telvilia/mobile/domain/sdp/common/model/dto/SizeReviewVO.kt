/*
 * Holds a rating shown as title, image and text lists, with an optional tooltip; the rating and
 * the tooltip each get their own logging payload.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class SizeReviewVO (
    val ratingTitle: List<TextAttributeVO>?,
    val ratingImage: ImageVO?,
    val rating: List<TextAttributeVO>?,
    val tooltip: List<TextAttributeVO>?,
    val ratingLogging: LoggingVO?,
    val tooltipLogging: LoggingVO?
):VO
