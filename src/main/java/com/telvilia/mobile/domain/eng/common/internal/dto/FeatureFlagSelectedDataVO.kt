/*
 * Value pairing a flag id with a variant id; both are nullable and default to null.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagSelectedDataVO(
    val flagId: Int? = null,
    val variantId: Int? = null,
) : VO
