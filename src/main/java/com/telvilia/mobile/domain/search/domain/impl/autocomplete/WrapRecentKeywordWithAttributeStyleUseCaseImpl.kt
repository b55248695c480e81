/*
 * Converts recent keyword sections to a server-driven form when the response carries a recent
 * keyword style. Otherwise it returns its input unchanged. Only RECENT_KEYWORD sections are
 * retagged as RECENT_KEYWORD_SERVER_DRIVEN. Within them, RecentKeywordWithCategoryVO items are
 * converted using the style and view type. Other items and all other sections keep their value and
 * position, and the response passes through as the second element.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.dto.search.enums.AutoComplete.Type
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.WrapRecentKeywordWithAttributeStyleUseCase
import com.telvilia.mobile.domain.search.dto.AutoCompleteResponseVO
import com.telvilia.mobile.domain.search.util.toAutoCompleteAttributeRecentKeyword

class WrapRecentKeywordWithAttributeStyleUseCaseImpl : WrapRecentKeywordWithAttributeStyleUseCase {
    override operator fun invoke(
        autoCompleteData: Pair<List<Pair<AutoComplete.Type, List<Any>>>, AutoCompleteResponseVO>
    ): Pair<List<Pair<AutoComplete.Type, List<Any>>>, AutoCompleteResponseVO> {
        val recentKeywordStyle = autoCompleteData.second.recentKeywordStyle
        val recentKeywordViewType = autoCompleteData.second.recentKeywordViewType

        // A null style returns the very same pair object, not a rebuilt one.
        if (recentKeywordStyle != null) {
            return autoCompleteData.first.map {
                if (it.first == Type.RECENT_KEYWORD) {
                    Type.RECENT_KEYWORD_SERVER_DRIVEN to it.second.map { data ->
                        if (data is RecentKeywordWithCategoryVO) data.toAutoCompleteAttributeRecentKeyword(
                            recentKeywordStyle,
                            recentKeywordViewType
                        ) else data
                    }
                } else {
                    it
                }
            } to autoCompleteData.second
        }
        return autoCompleteData
    }

    companion object {
        const val RECENT_KEYWORD_SINGLE_LINE_HEIGHT: Int = 44
        const val RECENT_KEYWORD_DOUBLE_LINE_HEIGHT: Int = 53
    }
}
