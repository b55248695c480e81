/*
 * Gathers optional logging data for autocomplete popularity: a logging payload, A/B test id and
 * group, and popular-icon and image-keyword flags and counts, all null by default.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class AutoCompletePopularityLoggingVO(
    val loggingVO: LoggingVO? = null,
    val abTestId: String? = null,
    val abGroup: String? = null,
    val hasPopularKeywordIcon: Boolean? = null,
    val hasImageKeyword: Boolean? = null,
    val numberImageKeyword: Int? = null
) : VO
