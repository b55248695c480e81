/*
 * Data class holding a string condition map, an ffkey and a list of FFSplitFilter entries, all
 * defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SchemeRedirectConfigV2(
    val cond: Map<String, String>? = null,
    val ffkey: String? = null,
    val ffvalues: List<FFSplitFilter>? = null
) : VO
