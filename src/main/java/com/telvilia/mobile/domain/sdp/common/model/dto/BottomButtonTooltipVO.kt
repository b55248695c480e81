/*
 * Carries a tooltip's view type, its message as a list of text attributes, and logging data; every
 * field may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomButtonTooltipVO(
        val viewType: String?,
        val message: List<TextAttributeVO>?,
        val logging: LoggingVO?
) : VO
