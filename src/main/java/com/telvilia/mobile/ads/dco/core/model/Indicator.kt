/*
 * Describes indicator dots: size and spacing in dp, defaulting to zero, plus selected and
 * unselected colors.
 */
package com.telvilia.mobile.ads.dco.core.model

import androidx.annotation.Dimension

data class Indicator(
    @Dimension(unit = Dimension.DP) val dotSize: Float? = 0F,
    @Dimension(unit = Dimension.DP) val marginBetween: Float? = 0F,
    val selectedColor: DcoColor? = null,
    val unselectedColor: DcoColor? = null,
)
