/*
 * Feeds the search view model. invoke forwards the request data to
 * SellerStoreSearchRepository.getPage and wraps the page in a Response. The view model reads that
 * page through response.data.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreSearchRepository
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class LoadSellerStoreSearchUseCaseImpl @Inject constructor(
    private val repository: SellerStoreSearchRepository
) : LoadSellerStoreSearchUseCase {
    override fun invoke(params: SellerStorePageRequestData): Single<LoadSellerStoreSearchUseCase.Response> {
        return repository.getPage(params).map { data -> LoadSellerStoreSearchUseCase.Response(data) }
    }
}
