/*
 * Configures a timed interaction: text content, an icon, start and expand delays, a duration, and
 * a showing count tied to a key, all with defaults.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class InteractionVO (
        val content: List<TextAttributeVO>? = null,
        val iconUrl: String = "",
        val startDelay: Long = 0,
        val duration: Long = 0,
        val showingCount: Int = -1,
        val showingCountKey: ShowingCountKey = ShowingCountKey.SIMILAR_STYLE_BUTTON_ANIMATION_FINISHED_COUNT,
        val expandDelay: Long = 0
) : Serializable, VO
