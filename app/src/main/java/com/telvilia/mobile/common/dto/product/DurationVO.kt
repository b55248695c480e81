/*
 * Two float durations, both defaulting to zero, in a Serializable VO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DurationVO(
        val hideDuration: Float = 0f,
        val showDuration: Float = 0f
) : Serializable, VO
