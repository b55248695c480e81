package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * A border's stroke width, corner radius and colour; an empty instance draws no border.
 */
data class BorderVO(
    val width: Float = 0f,
    val radius: Int = 0,
    val color: String? = null
) : Serializable, VO
