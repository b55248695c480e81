/*
 * One text piece and a flag for whether it includes a time format; expression may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class TimedTextAttributeVO(
    val expression: TextAttributeVO?,
    val isIncludingTimeFormat: Boolean
) : VO
