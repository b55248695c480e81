/*
 * Holds nullable start, end, top and bottom insets plus the gap between items, each defaulting to
 * null.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.foundation.dto.VO

data class HorizontalVisualGuidedSearchStyleVO(
    val start: Int? = null,
    val end: Int? = null,
    val top: Int? = null,
    val bottom: Int? = null,
    val itemSpacing: Int? = null,
) : VO
