/*
 * Describes a checkout tooltip: its pointer direction, end icon, component and styled text, all
 * nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutTooltipVO(
        val pointerDirection: String? = null,
        val endIcon: ImageVO? = null,
        val rdsComponent: ComponentVO? = null,
        val text: List<TextAttributeVO>? = null,
        var isTooltipShown: Boolean = false
) : VO
