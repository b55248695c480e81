/*
 * Data class pairing an optional schema string with a list of SchemeTransformRuleVO entries held
 * in p.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SchemeTransformConfigVO(
    val schema: String? = null,
    val p: List<SchemeTransformRuleVO>? = null
) : VO
