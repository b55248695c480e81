/*
 * Nullable VO form of the SellThrough fields, with no defaults, so every value must be passed.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Adds a filledColors list beside the single filledColor, and types expression items as
 * TextAttributeVO.
 */
data class SellThroughVO (
    val percentage: Float?,
    val percentageExpression: List<TextAttributeVO>?,
    val filledColor: String?,
    val filledColors: List<String>?,
    val emptyColor: String?
) : VO
