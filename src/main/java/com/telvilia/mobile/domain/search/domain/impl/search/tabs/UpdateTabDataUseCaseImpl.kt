/*
 * Hands a list of tab data, whose elements are typed only as Any, directly to the repository's
 * updateSearchTabData with no checks in between.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabDataUseCase

class UpdateTabDataUseCaseImpl(
    private val tabRepository: SearchTabRepository
) : UpdateTabDataUseCase {

    override fun invoke(tabData: List<Any>) {
        tabRepository.updateSearchTabData(tabData)
    }
}
