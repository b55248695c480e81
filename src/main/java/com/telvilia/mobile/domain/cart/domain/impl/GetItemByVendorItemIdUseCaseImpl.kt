/*
 * Wraps a synchronous repository lookup of the cart items for one vendor item id in a Single.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.GetItemByVendorItemIdUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem

import io.reactivex.rxjava3.core.Single

class GetItemByVendorItemIdUseCaseImpl(
    private val repository: ICartUseCaseRepository
) : GetItemByVendorItemIdUseCase {
    override fun invoke(
        vendorItemId: Long
    ): Single<List<CartProductItem>> {
        // The repository is queried as soon as invoke is called, not on subscription, and
        // Single.just only replays the list already fetched.
        return Single.just(repository.getItemsByVendorItemId(vendorItemId))
    }
}
