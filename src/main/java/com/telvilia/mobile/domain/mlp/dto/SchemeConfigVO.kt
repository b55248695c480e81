/*
 * Data class grouping a schema, page name, API transform rule, fallback, two split lists and a
 * split proxy.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so any subset of them can be supplied.
 */
data class SchemeConfigVO(
    val schema: String? = null,
    val pageName: String? = null,
    val api: ApiTransformRuleVO? = null,
    val fallback: String? = null,
    val split: List<SchemeRedirectConfigVO>? = null,
    val splitV2: List<SchemeRedirectConfigV2>? = null,
    val splitProxy: SplitProxyV0? = null
) : VO
