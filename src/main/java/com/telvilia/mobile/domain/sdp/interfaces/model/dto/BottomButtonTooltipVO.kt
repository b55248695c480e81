/*
 * Holds a bottom button tooltip's view type, text segments and logging data, each nullable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomButtonTooltipVO(
    val viewType: String?,
    val message: List<TextAttributeVO>?,
    val logging: LoggingVO?
): VO
