/*
 * Describes a toggle button as a rich-text label, logging data and an end image.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * CardBenefitItemDTO uses this type for both collapseButton and expandButton, and every field may
 * be null.
 */
data class CardBenefitToggleButtonVO (
    val textExpression: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null,
    val endImage: ImageVO? = null
) : VO
