/*
 * Holds one extra review filter's type, tooltip, options and target URL, each defaulting to null.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class LaptopExtraFilter(
    val type: String? = null,
    val tooltip: ReviewExtraFilterToolTip? = null,
    val filterOptions: List<ReviewExtraFilterOption>? = null,
    val targetUrl: String? = null
) : VO
