/*
 * Value object of exposure limits; ttl defaults to 30*24*60*60 = 2,592,000, thirty days counted in
 * seconds.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExposureStrategy(
    val id: String? = null,
    val ttl: Long = 30L * 24 * 60 * 60,
    val maxExposureCount: Int = 5,
    val maxCloseableCount: Int = 1,
    val resettable: Boolean = false,
) : VO
