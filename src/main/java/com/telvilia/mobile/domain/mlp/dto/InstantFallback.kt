/*
 * Pairs a scheme string with logging data in an immutable, Serializable value object whose fields
 * both default to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class InstantFallback(val scheme: String? = null,
                           val logging: LoggingVO? = null) : VO, Serializable
