/*
 * Reports whether the repository's recent-keyword list has any entry. It does not load the list
 * first, so the answer reflects the last loaded or assigned state.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository
import com.telvilia.mobile.domain.search.domain.contract.recentkeyword.CheckIfExistsRecentKeywordsUseCase

class CheckIfExistsRecentKeywordsUseCaseImpl(private val repository: RecentSearchListRepository
): CheckIfExistsRecentKeywordsUseCase {

    override fun invoke(): Boolean = repository.recentKeywordList.isNotEmpty()
}
