/*
 * Implements bundle item deletion over CartBundleItemRepository and reports failures as a Fail
 * value rather than an error signal.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.dto.CartProductItem

import io.reactivex.rxjava3.core.Single

class DeleteBundleItemUseCaseImpl(cartBundleItemRepositoryImpl: CartBundleItemRepository) : DeleteBundleItemUseCase {

    private val cartBundleItemRepository = cartBundleItemRepositoryImpl

    /**
     * A null or empty bundleId short-circuits to Fail without touching the repository, and it also
     * smart-casts bundleId to non-null for the call. The cast widens Success to Response so that
     * onErrorReturn can emit Fail in the same Single.
     */
    override fun invoke(cartItem: CartProductItem, bundleId: String?): Single<DeleteBundleItemUseCase.Response> =
        if (bundleId.isNullOrEmpty()) Single.just(DeleteBundleItemUseCase.Response.Fail)
        else cartBundleItemRepository.deleteBundleItem(cartItem, bundleId)
            .map { DeleteBundleItemUseCase.Response.Success(it) as DeleteBundleItemUseCase.Response }
            .onErrorReturn { DeleteBundleItemUseCase.Response.Fail }
}
