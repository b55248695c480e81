/*
 * Holds an autocomplete request with one required keyword; every other field is optional and
 * defaults to null.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.foundation.dto.VO

data class AutoCompleteV1Request(
    val keyword: String,
    val filter: String? = null,
    val recentKeywords: List<String>? = null,
    val membershipStatus: String? = null,
    val abtests: String? = null,
    val limit: Int? = null,
    val debug: Boolean? = null
) : VO
