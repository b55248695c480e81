/*
 * Value object holding two banner timestamps, both defaulting to zero.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class BannerDisplayInfo(
        val lastSeenDate: Long = 0,
        val nextWillSeeDate: Long = 0
) : VO
