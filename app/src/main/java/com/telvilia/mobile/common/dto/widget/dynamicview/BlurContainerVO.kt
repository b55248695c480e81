/*
 * Holds blur settings. With no arguments it gives radius 0, scale factor 0, offset 0 and direction
 * "BOTTOM".
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.mobile.foundation.dto.VO

data class BlurContainerVO(
    val blurRadius : Float = 0.0f,
    val scaleFactor : Float = 0.0f,
    val blurOffset : Int = 0,
    val blurDirection : String = "BOTTOM"
) : VO
