/*
 * Data class pairing an optional URL string with optional logging data; both default to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SchemeInfoVO(
    val url: String? = null,
    val logging: LoggingVO? = null
) : VO
