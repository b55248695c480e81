/*
 * Chooses the keyword to search with, returning null when there is no current search info. The
 * first suggested keyword replaces the current search keyword only when all of these hold: a
 * no-hit suggestion state exists and is not NotAvailable, the suggestion's original keyword equals
 * the current keyword, the suggestion type is strong, and the suggested list is non-empty. In
 * every other case the current search keyword is returned unchanged.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType
import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.domain.contract.search.GetSearchKeywordBasedOnSuggestionUseCase
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions

class GetSearchKeywordBasedOnSuggestionUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val noHitSuggestionsRepository: NoHitSuggestionsRepository
) : GetSearchKeywordBasedOnSuggestionUseCase {

    override fun invoke(): String? {
        val search = searchInfoRepository.searchInfo ?: return null
        val noHitSuggestion = noHitSuggestionsRepository.suggestion
        // A null suggestion state or NotAvailable skips every suggestion check and keeps the
        // user's keyword.
        return if (noHitSuggestion != null && noHitSuggestion !is NoHitSuggestions.NotAvailable) {
            pickKeyword(search)
        } else {
            search.keyword
        }
    }

    private fun pickKeyword(original: Search): String? = if (shouldUseSuggestion(original)) {
        // Index 0 is only reached after shouldUseSuggestion has confirmed the suggested list is
        // not empty.
        noHitSuggestionsRepository.suggestedKeywords?.get(0)
    } else {
        original.keyword
    }

    private fun hasStrongSuggestion(): Boolean {
        val suggestionTypeEnum: NoHitSuggestionType? = noHitSuggestionsRepository.suggestionTypeEnum
        return suggestionTypeEnum != null && suggestionTypeEnum.isStrongSuggestion
    }

    private fun shouldUseSuggestion(original: Search): Boolean {
        // The keyword match ties the stored suggestion to this search. For example, with search
        // "shoe", original "shoe", a strong type and suggestions ["shoes"], the result is "shoes";
        // if the original was "bag", the result stays "shoe".
        return noHitSuggestionsRepository.originalKeyword == original.keyword && hasStrongSuggestion() &&
            noHitSuggestionsRepository.suggestedKeywords?.isNotEmpty() == true
    }
}
