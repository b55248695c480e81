/*
 * Holds gradient border styling: an orientation that defaults to left-to-right, plus optional
 * colour strings, corner radius, border width and background colour.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.foundation.dto.VO

data class GradientBorderVO(
    val orientation: GradientOrientation = GradientOrientation.LEFT_RIGHT,
    val colors: List<String>? = null,
    val cornerRadius: Float? = null,
    val borderWidth: Float? = null,
    val backgroundColor: String? = null
) : VO
