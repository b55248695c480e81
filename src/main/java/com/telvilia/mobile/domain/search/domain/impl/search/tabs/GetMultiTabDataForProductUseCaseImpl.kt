/*
 * Looks up the multi-tab reference data for a product in SearchTabRepository, returning null when
 * the repository gives none.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs

import com.telvilia.mobile.common.dto.product.MultiTabReferenceData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetMultiTabDataForProductUseCase

class GetMultiTabDataForProductUseCaseImpl(
    private val searchTabRepository: SearchTabRepository
) : GetMultiTabDataForProductUseCase {
    override fun invoke(productVitaminEntity: ProductVitaminEntity): MultiTabReferenceData? {
        return searchTabRepository.getMultiTabData(productVitaminEntity)
    }
}
