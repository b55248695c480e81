/*
 * Forwards the chosen RecentlyKeywordListType straight to RecentSearchListRepository, with no
 * checks or changes, so the repository holds the stored list type.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.UpdateRecentlyKeywordListTypeUseCase
import com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword.RecentlyKeywordListType

class UpdateRecentlyKeywordListTypeUseCaseImpl(
    private val repository: RecentSearchListRepository
) : UpdateRecentlyKeywordListTypeUseCase {

    override fun invoke(type: RecentlyKeywordListType) {
        // Returns the repository call's Unit result, so any exception it throws reaches the caller
        // unchanged.
        return repository.setRecentlyKeywordListType(type)
    }
}
