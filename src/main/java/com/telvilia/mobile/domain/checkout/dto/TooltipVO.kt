/*
 * Describes a checkout tooltip: pointer direction, end icon, an rdsComponent and styled text, each
 * defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * isTooltipShown is the only mutable field and starts false; as a constructor property it counts
 * in equals and hashCode, so changing it changes equality.
 */
data class TooltipVO(
        val pointerDirection: String? = null,
        val endIcon: ImageVO? = null,
        val rdsComponent: ComponentVO? = null,
        val text: List<TextAttributeVO>? = null,
        var isTooltipShown: Boolean = false
) : VO
