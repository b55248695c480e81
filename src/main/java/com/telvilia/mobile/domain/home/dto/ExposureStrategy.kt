/*
 * Immutable value object of exposure limits; every field has a default, so a no-argument
 * construction is valid.
 */
package com.telvilia.mobile.domain.home.dto

import com.telvilia.mobile.foundation.dto.VO

data class ExposureStrategy(
    val id: String? = null,

    val ttl: Long = 2592000,
    val maxExposureCount: Int = 5,
    val maxCloseableCount: Int = 1,
    val resettable: Boolean = false,
    val duration: Long? = null,
) : VO
