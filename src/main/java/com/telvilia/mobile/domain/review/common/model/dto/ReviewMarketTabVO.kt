/*
 * Describes one market tab with optional title, market and logging values, plus selected and
 * disableSortLatest flags that both default to false.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewMarketTabVO
constructor(
        val title: String? = null,
        val market: String? = null,
        val selected: Boolean = false,
        val disableSortLatest: Boolean = false,
        val logging: LoggingVO? = null
) : VO
