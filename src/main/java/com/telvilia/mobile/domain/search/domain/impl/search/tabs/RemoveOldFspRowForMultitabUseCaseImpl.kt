/*
 * Asks the repository to remove the earlier FSP row of a multi-tab list, passing the
 * rememberInfoOfCurrent flag through unchanged.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.common.dto.product.MultiTabReferenceData
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase

class RemoveOldFspRowForMultitabUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : RemoveOldFspRowForMultitabUseCase {

    override fun invoke(multiTabReferenceData: MultiTabReferenceData, rememberInfoOfCurrent: Boolean) {
        val prevOffset = multiTabReferenceData.productListData.fspData.prevOffset
        // A prevOffset of -1 skips the repository call. Any other value, including 0, goes
        // through.
        if (prevOffset == -1) return

        searchTabRepository.removePreviousFspRow(multiTabReferenceData, rememberInfoOfCurrent)
    }
}
