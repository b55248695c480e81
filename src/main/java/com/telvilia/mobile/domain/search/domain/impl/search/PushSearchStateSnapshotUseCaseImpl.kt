/*
 * Saves the current search state by pairing the repository's search info with the model's searchId
 * and pushing the pair onto searchResultModel.backStack.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase
import com.telvilia.mobile.domain.search.dto.SearchStateSnapshot

class PushSearchStateSnapshotUseCaseImpl(
    private val searchInfoRepository: SearchInfoRepository,
    private val searchResultModel: SearchResultModel,
) : PushSearchStateSnapshotUseCase {

    override operator fun invoke(): Boolean {
        return searchInfoRepository.searchInfo?.let { searchInfo ->
            val searchStateSnapshot = SearchStateSnapshot(searchInfo, searchResultModel.searchId)
            searchResultModel.backStack.push(searchStateSnapshot)
            // Returns straight out of invoke after the push; without search info, the stack is
            // left alone and false is returned.
            return true
        } ?: false
    }
}
