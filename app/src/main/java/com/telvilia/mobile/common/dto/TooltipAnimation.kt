/*
 * Tooltip animation settings: type defaults to null, show duration to 500.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class TooltipAnimation(
    val type : String? = null,
    val showAnimationDuration: Long = 500
) : VO
