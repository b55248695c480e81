/*
 * Request body wrapping an optional filter, null when none is given.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class FeatureFlagBodyVO(
    val filter: FeatureFlagFilterVO? = null,
) : VO
