/*
 * Holds a required original keyword with three nullable extensions (keyword list, no-hit
 * suggestion type and widget section), so any of them may be absent.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

data class ExtendedSearchSectionVO(
        val originalKeyword: String,
        val extendedKeywords: List<String>?,
        val extendedType: NoHitSuggestionType?,
        val extendedSection: ModularWidgetEntity?
) : VO
