package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Spacing on each side, in dp; every side defaults to 0.
 */
data class MarginVO(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) : Serializable, VO
