/*
 * Value carrying a nullable list of chosen flag/variant pairs, each a FeatureFlagSelectedDataVO.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagOverridePostVO(
    val overrideOptions: List<FeatureFlagSelectedDataVO>? = null
) : VO
