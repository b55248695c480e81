/*
 * Bundles a URL, a parameter map whose values may be null, and logging data into an immutable
 * value object.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class LandingRequestVO(val url: String? = null,
                            val params: Map<String, Any?>? = null,
                            val logging: LoggingVO? = null) : VO
