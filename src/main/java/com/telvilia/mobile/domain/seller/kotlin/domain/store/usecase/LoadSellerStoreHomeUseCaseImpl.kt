/*
 * Adapts SellerStoreHomeRepository to the home use case. invoke forwards the request data to
 * getPage and wraps the emitted page in a Response. Repository errors reach the subscriber
 * unchanged.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreHomeRepository
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class LoadSellerStoreHomeUseCaseImpl @Inject constructor(
    private val repository: SellerStoreHomeRepository
) :  LoadSellerStoreHomeUseCase {
    override fun invoke(params: SellerStorePageRequestData): Single<LoadSellerStoreHomeUseCase.Response> {
        return repository.getPage(params).map { data -> LoadSellerStoreHomeUseCase.Response(data) }
    }
}
