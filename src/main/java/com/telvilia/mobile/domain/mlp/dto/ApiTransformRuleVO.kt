/*
 * Value object whose five fields are all nullable and default to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class ApiTransformRuleVO(
    val url: String? = null,
    val fallback : String? = null,
    val name: String? = null,
    val p: List<String>? = null,
    val pi: List<String>? = null
) : VO
