/*
 * Pairs the optional item list with its optional spacing style; both default to null.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.foundation.dto.VO

data class HorizontalVisualGuidedSearchListVO(
    val items: List<HorizontalVisualGuidedSearchItemVO>? = null,
    val style: HorizontalVisualGuidedSearchStyleVO? = null,
) : VO
