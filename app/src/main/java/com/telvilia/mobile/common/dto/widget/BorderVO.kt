package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * A border's stroke width, corner radius (one for all corners, or per corner) and colour; an empty
 * instance draws no border.
 */
data class BorderVO(
    val width: Float = 0f,
    val radius: Int = 0,
    val cornerRadius: CornerRadius? = null,
    val color: String? = null,
    val strokeColor: String? = null,
    val strokeWidth: Int = 1
) : Serializable, VO
