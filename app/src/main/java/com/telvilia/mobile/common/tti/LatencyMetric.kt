/*
 * Value object holding processing and fetching durations, defaulting to -1, plus optional extra
 * values.
 */
package com.telvilia.mobile.common.tti

import com.telvilia.mobile.foundation.dto.VO

data class LatencyMetric(
        val processing: Long = -1,
        val fetching: Long = -1,
        val extra: Map<String, Any>? = null
) : VO
