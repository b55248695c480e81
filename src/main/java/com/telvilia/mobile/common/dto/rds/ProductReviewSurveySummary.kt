/*
 * Survey variant of ProductReviewSummary: key attributes plus display flags, a line limit and
 * logging data.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.logging.LoggingVO

/**
 * Only showEllipsize has a default (false); every other field must be passed, though any may be
 * null.
 */
data class ProductReviewSurveySummary(
        val attributes: List<KeyAttributeVO>?,
        val inline: Boolean?,
        val showSeeMore: Boolean?,
        val showEllipsize: Boolean? = false,
        val maxLines: Int?,
        val loggingVO: LoggingVO?) : ProductReviewSummary
