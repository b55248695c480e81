/*
 * Pairs an optional text expression with a Boolean flag isIncludingTimeFormat.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class TimedTextAttributeVO(val expression: TextAttributeVO?, val isIncludingTimeFormat: Boolean): VO
