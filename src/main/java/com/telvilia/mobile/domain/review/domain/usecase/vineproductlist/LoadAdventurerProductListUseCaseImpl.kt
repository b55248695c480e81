/*
 * Loads one page of adventurer product info by passing the page index and interceptor list
 * straight to the repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.vineproductlist

import com.telvilia.mobile.domain.review.data.repository.AdventurerProductListRepository
import com.telvilia.mobile.domain.review.dto.AdventurerProductInfoVO
import io.reactivex.rxjava3.core.Single

class LoadAdventurerProductListUseCaseImpl(
    private val repository: AdventurerProductListRepository
) : LoadAdventurerProductListUseCase {

    override fun invoke(params: LoadAdventurerProductListUseCase.Params): Single<AdventurerProductInfoVO> {
        // A null interceptor list is forwarded unchanged.
        return repository.loadAdventurerProductList(
            params.pageIndex,
            params.interceptors
        )
    }
}
