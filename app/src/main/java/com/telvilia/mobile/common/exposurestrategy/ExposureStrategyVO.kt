/*
 * Describes one exposure strategy's conditions, with a per-instance cache key that data-class
 * equality ignores.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.foundation.dto.VO

data class ExposureStrategyVO(
    val id: String? = null,
    val hidingOnError: Boolean = false,
    val exposureCondition: Condition? = null,
    val resetCondition: Condition? = null
) : VO {

    @Transient
    internal val cacheKey = Any()
}
