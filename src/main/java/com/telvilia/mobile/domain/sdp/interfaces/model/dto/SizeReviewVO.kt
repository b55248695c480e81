/*
 * Groups optional text, image and logging data for a size rating and its tooltip; every field is
 * nullable, so consumers must handle each being absent.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class SizeReviewVO(
    val ratingTitle: List<TextAttributeVO>?,
    val ratingImage: ImageVO?,
    val rating: List<TextAttributeVO>?,
    val tooltip: List<TextAttributeVO>?,
    val ratingLogging: LoggingVO?,
    val tooltipLogging: LoggingVO?
) : VO
