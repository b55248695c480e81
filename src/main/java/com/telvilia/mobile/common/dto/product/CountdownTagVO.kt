/*
 * Holds a countdown length in milliseconds, default zero, and optional countdown tag rules,
 * default null.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class CountdownTagVO (
        val countdownMillis: Long = 0,
        val countdownTagRules: List<CountdownTagRule>? = null
) : VO
