/*
 * Describes a follow-up request by method, URL and key-value payload.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class NextPageRequest(
    val method: String? = null,
    val payload: Map<String, Any>? = null,
    val url: String? = null
) : VO
