/*
 * Pairs a nullable list of text attributes with nullable logging data, and is marked both VO and
 * Serializable.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class MessageVO(
    val message: List<TextAttributeVO>?,
    val logging: LoggingVO?
) : VO, Serializable
