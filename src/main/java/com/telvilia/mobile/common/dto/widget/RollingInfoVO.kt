/*
 * Timing and direction settings for rolling content, with defaults for every field.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class RollingInfoVO(
    val duration: Float = 0.8f,
    val delay: Int = 2,
    val type: RollingDirection? = null
) : VO {
    enum class RollingDirection {
        UP,
        DOWN
    }
}
