/*
 * Describes what to show when a search finds no hits: nothing, suggestions tied to the original
 * keyword, or an extended widget section.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.foundation.arch.ViewState

sealed class NoHitSuggestions : ViewState {
    object NotAvailable : NoHitSuggestions()

    data class Available(
        val originalKeyword: String,
        val keywordList: List<*>,
        val noHitType: String,
        val noHitSuggestionType: NoHitSuggestionType?
    ) : NoHitSuggestions()

    data class ExtendedSection(val extendedSection: ModularWidgetEntity) : NoHitSuggestions()
}
