/*
 * Value object carrying one nullable key string for tracking.
 */
package com.telvilia.mobile.common.dto.logging

import com.telvilia.mobile.foundation.dto.VO

data class ABTrackingVO (
    val key: String?
) : VO
