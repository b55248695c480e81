/*
 * Holds optional autocomplete extras, suggested keyword links and a visual guided search block,
 * both null by default.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.foundation.dto.VO

data class AutoCompleteExtrasVO(
    val suggestedKeywords: LinkGroupEntity? = null,
    val visualGuidedSearch: HorizontalVisualGuidedSearchEntity? = null
) : VO
