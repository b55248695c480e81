/*
 * Adapts SellerStoreFilterRepository to the filter use case. The Request's vendor, subcategory and
 * shipping place ids go into getFilter, and the result is wrapped in a Response.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class LoadSellerStoreFilterUseCaseImpl @Inject constructor(
    private val repository: SellerStoreFilterRepository
) : LoadSellerStoreFilterUseCase {
    /**
     * The ids are passed by position, so their order must match getFilter's parameters.
     */
    override fun invoke(params: LoadSellerStoreFilterUseCase.Request): Single<LoadSellerStoreFilterUseCase.Response> {
        return repository.getFilter(params.vendorId, params.subCategoryId, params.shippingPlaceId)
            .map { data -> LoadSellerStoreFilterUseCase.Response(data) }
    }
}
