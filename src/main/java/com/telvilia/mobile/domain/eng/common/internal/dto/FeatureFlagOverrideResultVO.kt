/*
 * Immutable value wrapping one nullable Int, updateFeatureFlags, which is null unless given.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagOverrideResultVO(
    val updateFeatureFlags: Int? = null,
) : VO
