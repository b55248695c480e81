/*
 * Immutable value holding an optional list of FeatureFlagItemVO; null and an empty list stay
 * distinct.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagListResultVO(
    val ffList: List<FeatureFlagItemVO>? = null,
) : VO
