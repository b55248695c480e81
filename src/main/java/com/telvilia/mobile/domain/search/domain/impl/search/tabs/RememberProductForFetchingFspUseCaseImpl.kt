/*
 * Records which product in a multi-tab list should get FSP data fetched for it, or clears that
 * pending state. Only entities whose async request type is "similarProduct" are remembered. Any
 * other entity has its previous FSP row dropped through the removal use case, and then the FSP
 * fields are reset. The shared fspData inside the reference data is changed in place before the
 * repository is told about it.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.common.dto.product.MultiTabReferenceData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RememberProductForFetchingFspUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase

class RememberProductForFetchingFspUseCaseImpl(
    private val searchTabRepository: SearchTabRepository,
    private val removeOldFspRowForMultitabUseCase: RemoveOldFspRowForMultitabUseCase
) : RememberProductForFetchingFspUseCase {

    override fun invoke(
        productVitaminEntity: ProductVitaminEntity,
        multiTabReferenceData: MultiTabReferenceData
    ) {
        val type = productVitaminEntity.asyncRequestInfo?.type
        // The literal is the receiver of the comparison, so a null asyncRequestInfo or a null type
        // also takes this branch.
        if ("similarProduct" != type) {
            removeOldFspRow(multiTabReferenceData, true)
            clearFspData(multiTabReferenceData)
        } else {
            val currentOffset: Int = multiTabReferenceData.productListData.entityList.indexOf(productVitaminEntity)
            // indexOf gives -1 for an entity that is not in the list, and then nothing changes.
            if (currentOffset < 0) return

            // Example: an entity at index 3 with prevOffset 3 clears the data. With prevOffset 5,
            // fspOffset becomes 3 and the repository is told.
            if (currentOffset == multiTabReferenceData.productListData.fspData.prevOffset) {
                clearFspData(multiTabReferenceData) // current offset is the same as the previous FSP offset; clear the pending FSP data
            } else {
                multiTabReferenceData.productListData.fspData.apply {
                    fspOffset = currentOffset
                    setProductVitaminEntity(productVitaminEntity)
                }
                searchTabRepository.rememberProductToFetchFspFor(multiTabReferenceData)
            }
        }
    }

    private fun removeOldFspRow(multiTabReferenceData: MultiTabReferenceData, forward: Boolean) {
        removeOldFspRowForMultitabUseCase.invoke(multiTabReferenceData, forward)
    }

    private fun clearFspData(multiTabReferenceData: MultiTabReferenceData) {
        multiTabReferenceData.productListData.fspData.apply {
            setProductVitaminEntity(null)
            fspOffset = 0
            fspList = null
        }
    }
}
