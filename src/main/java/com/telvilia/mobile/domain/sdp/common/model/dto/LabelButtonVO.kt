/*
 * Button model pairing label text, held as a list of text attribute pieces, with optional logging
 * data; it is serializable and compared by value.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class LabelButtonVO(val label: List<TextAttributeVO>, val logging: LoggingVO?) : VO, Serializable
