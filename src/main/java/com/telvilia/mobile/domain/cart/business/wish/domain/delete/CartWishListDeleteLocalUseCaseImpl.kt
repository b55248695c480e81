/*
 * Removes each given wish item from the local repository, then reports the repository's list and
 * count as they stand after every removal.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.delete

import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO

import io.reactivex.rxjava3.core.Single

class CartWishListDeleteLocalUseCaseImpl(private val localDataSource: CartWishListLocalRepository) : CartWishListDeleteLocalUseCase {

    override fun invoke(deleteItem: List<WishUnitVO>?): Single<Response> {
        // Null or empty input leaves storage untouched and yields CancleRequest; removal runs when
        // invoke is called, not when the Single is subscribed.
        return if (deleteItem != null && deleteItem.isNotEmpty()) {
            for (item in deleteItem) {
                localDataSource.removeItem(item)
            }
            Single.just(Response.Success(localDataSource.itemList, localDataSource.wishListCount))
        } else {
            Single.just(Response.CancleRequest)
        }
    }
}
