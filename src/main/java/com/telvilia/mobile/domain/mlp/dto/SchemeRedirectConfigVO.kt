/*
 * Data class holding a string condition map plus ffkey, id and target strings, each defaulting to
 * null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SchemeRedirectConfigVO(
    val cond: Map<String, String>? = null,
    val ffkey: String? = null,
    val id: String? = null,
    val target: String? = null
) : VO
