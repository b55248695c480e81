/*
 * Describes a review filter section by a type string, a spanned tooltip, its filter options and
 * logging data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each field is nullable with a null default; the options nest down to
 * ReviewExtraFilterOptionItemVO entries that carry selection state.
 */
data class ReviewExtraFilterVO(val type: String? = null,
                               val tooltip: SpannedToolTipVO? = null,
                               val filterOptions: List<ReviewExtraFilterOptionVO>? = null,
                               val logging: LoggingVO? = null) : VO
