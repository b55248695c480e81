/*
 * Forwards a selected tab position straight to the shared SearchResultModel's emitPage, with no
 * range check on the position here.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateSelectedTabsUseCase

class UpdateSelectedTabsUseCaseImpl(
    private val searchResultModel: SearchResultModel
) : UpdateSelectedTabsUseCase {

    override fun invoke(position: Int) {
        searchResultModel.emitPage(position)
    }
}
