/*
 * Holds a notice's time and date as lists of styled text, plus an optional short date-time string
 * with a default.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class NoticeDateVO(
        val time: List<TextAttributeVO>?,
        val date: List<TextAttributeVO>?,
        val brieflyDateTime : String? = "") : VO
