/*
 * Holds a gradient description as a value object: type (linear by default), plus optional colors,
 * positions and angle.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.foundation.dto.VO

data class GradientConfigVO(
    val type: GradientType = GradientType.LINEAR,
    val colors: List<String>? = null,
    val positions: List<Float>? = null,
    val angle: Float? = null
) : VO
