/*
 * Narrows flags by app type and OS type; either may be null.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagFilterVO(
    val appType: String? = null,
    val osType: String? = null
) : VO
