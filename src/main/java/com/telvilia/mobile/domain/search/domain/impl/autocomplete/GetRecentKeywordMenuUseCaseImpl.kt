/*
 * Builds the two-entry options menu for recent keywords from the repository's auto-save flag and
 * whether the stored keyword list is empty.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.GetRecentKeywordMenuUseCase
import com.telvilia.mobile.domain.search.dto.AutocompleteRecentKeywordMenuVO

class GetRecentKeywordMenuUseCaseImpl(
    private val recentSearchListRepository: RecentSearchListRepository,
) : GetRecentKeywordMenuUseCase {
    override fun invoke(): AutocompleteRecentKeywordMenuVO {
        val recentKeywordsEnabled = recentSearchListRepository.recentKeywordsEnabled
        val existsRecentKeywordList = recentSearchListRepository.getRecentKeywordList().isNotEmpty()
        return AutocompleteRecentKeywordMenuVO(null, ArrayList<AutocompleteRecentKeywordMenuVO.MenuOption>().apply {
            // Delete-all is always the first option; its Boolean argument is true only when saving
            // is enabled and the list is non-empty, so saving on with zero keywords gives false.
            add(AutocompleteRecentKeywordMenuVO.MenuOption(null,AutocompleteRecentKeywordMenuVO.MenuActionType.DELETE_ALL,recentKeywordsEnabled && existsRecentKeywordList))
            // The second option switches saving to the opposite of its current state and always
            // passes true.
            if (recentKeywordsEnabled) add(AutocompleteRecentKeywordMenuVO.MenuOption(null,AutocompleteRecentKeywordMenuVO.MenuActionType.TURN_OFF_AUTO_SAVE,true))
            else add(AutocompleteRecentKeywordMenuVO.MenuOption(null,AutocompleteRecentKeywordMenuVO.MenuActionType.TURN_ON_AUTO_SAVE,true))
        })
    }
}
