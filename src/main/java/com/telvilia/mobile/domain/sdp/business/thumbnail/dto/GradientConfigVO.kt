/*
 * Gradient settings: linear by default, with optional colors, positions and angle that may each be
 * null.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.dto

import com.telvilia.mobile.foundation.dto.VO

data class GradientConfigVO(
    val type: GradientType = GradientType.LINEAR,
    val colors: List<String>? = null,
    val positions: List<Float>? = null,
    val angle: Float? = null,
) : VO
