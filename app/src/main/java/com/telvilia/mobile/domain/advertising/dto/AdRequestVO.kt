/*
 * Pairs an optional url string with an optional payload map.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdRequestVO(val url: String? = null,
                       val payload: Map<String, Any>? = null) : VO
