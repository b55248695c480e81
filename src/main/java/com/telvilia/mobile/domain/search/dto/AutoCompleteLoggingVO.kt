/*
 * Pairs an optional logging payload with a nullable alwaysLogging flag for autocomplete.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class AutoCompleteLoggingVO(
    val alwaysLogging: Boolean? = null,
    val logging: LoggingVO? = null
) : VO
