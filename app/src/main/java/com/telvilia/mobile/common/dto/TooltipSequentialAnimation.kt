/*
 * Holds a repeat count and a list of property animation steps, with every field nullable.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class TooltipSequentialAnimation(
    val repeatCount: Int?,
    val animations: List<AnimationInfo>?
): VO {
    data class AnimationInfo(
        val property: String?,
        val startValue: Float?,
        val endValue: Float?,
        val duration: Long?
    ): VO
}
