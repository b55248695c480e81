/*
 * Adapts SellerStoreCategoryRepository to the category use case. invoke passes the request data
 * straight to getPage and wraps each emitted page in a Response. Repository errors pass through
 * the Single unchanged.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreCategoryRepository
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class LoadSellerStoreCategoryUseCaseImpl @Inject constructor(
    private val repository: SellerStoreCategoryRepository
) : LoadSellerStoreCategoryUseCase {
    override fun invoke(params: SellerStorePageRequestData): Single<LoadSellerStoreCategoryUseCase.Response> {
        return repository.getPage(params).map { data -> LoadSellerStoreCategoryUseCase.Response(data) }
    }
}
