/*
 * Holds optional styling for a label: background, border and text colors, text size, font weight,
 * border thickness and margin, each nullable so any may be absent.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class LabelStyleVO(
    val backgroundColor: String?,
    val borderColor: String?,
    val textColor: String?,
    val textSize: Int?,
    val fontWeight: String?,
    val borderThickness: Float?,
    val margin: MarginVO?
) : VO
