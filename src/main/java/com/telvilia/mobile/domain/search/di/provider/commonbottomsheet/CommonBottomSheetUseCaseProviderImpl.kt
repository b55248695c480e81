/*
 * Returns one FetchProductListUseCase, built over the given ProductListRepository.
 */
package com.telvilia.mobile.domain.search.di.provider.commonbottomsheet

import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ProductListRepository
import com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.FetchProductListUseCase
import com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.FetchProductListUseCaseImpl

class CommonBottomSheetUseCaseProviderImpl(private val repository: ProductListRepository) :
    CommonBottomSheetUseCaseProvider {

    /**
     * Built eagerly when the provider is constructed, even if no caller ever asks for it. Every
     * getter call then returns this same instance.
     */
    private val fetchProductListUseCase: FetchProductListUseCase = FetchProductListUseCaseImpl(repository)

    override fun getFetchProductListUseCase(): FetchProductListUseCase = fetchProductListUseCase
}
