/*
 * Describes one flag; only flagKey is required, and the variant list is mutable and nullable.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagItemVO(
    val flagKey: String,
    val selectedId: Int? = null,
    val variants: MutableList<VariantDataVO>? = null,
    val flagId: Int? = null,
) : VO
