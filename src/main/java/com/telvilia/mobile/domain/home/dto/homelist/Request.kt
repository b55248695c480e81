/*
 * Immutable flags for one list load, plus an optional latency tag. The secondary constructors
 * cover common flag combinations, and every one of them leaves isNextLoad and
 * shouldClearLogWhenFirstLoad false.
 */
package com.telvilia.mobile.domain.home.dto.homelist

import com.telvilia.mobile.foundation.dto.VO

data class Request(val isForce: Boolean = false,
                   val isFirstLoad: Boolean = false,
                   val isNextLoad: Boolean = false,
                   val shouldClearLogWhenFirstLoad: Boolean = false,
                   val latency: LatencyInfo? = null) : VO {
    /**
     * Only isForce is chosen here, and latency keeps its null default.
     */
    constructor(isForce: Boolean) : this(isForce = isForce, isFirstLoad = false, isNextLoad = false, shouldClearLogWhenFirstLoad = false)

    constructor(isForce: Boolean,
                isFirstLoad: Boolean) : this(isForce = isForce, isFirstLoad = isFirstLoad, isNextLoad = false, shouldClearLogWhenFirstLoad = false)

    /**
     * Same flags as the two-argument form, but it also attaches a non-null latency.
     */
    constructor(isForce: Boolean,
                isFirstLoad: Boolean,
                latency: LatencyInfo) : this(isForce = isForce, isFirstLoad = isFirstLoad, isNextLoad=false, shouldClearLogWhenFirstLoad=false, latency=latency)

    data class LatencyInfo(val pageName: String,
                           val latencyKey: String?) : VO
}
