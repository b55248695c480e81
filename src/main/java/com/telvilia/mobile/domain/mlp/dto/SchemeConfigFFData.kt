/*
 * Data class holding an optional list of string-to-string maps and a required, nullable version
 * string.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SchemeConfigFFData(
    val config: List<Map<String, String>>? = null,
    val version: String?
) : VO
