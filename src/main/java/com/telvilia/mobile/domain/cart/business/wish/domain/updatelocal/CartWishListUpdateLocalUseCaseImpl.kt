/*
 * Writes a tab's item list into the local repository and reports the result as a value inside the
 * Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.updatelocal

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import io.reactivex.rxjava3.core.Single

class CartWishListUpdateLocalUseCaseImpl(private val localRepository: CartWishListLocalRepository) : CartWishListUpdateLocalUseCase {

    override operator fun invoke(tabId: String, list: List<CommonListEntity>?): Single<CartWishListUpdateLocalUseCase.Response> = Single.fromCallable {
        try {
            // A null list skips both writes and still yields Success.
            list?.run {
                // Each write gets its own mutable copy, so the map entry and the item list are
                // separate list instances.
                localRepository.tabItemMap[tabId] = list.toMutableList()
                localRepository.setItemList(list.toMutableList())
            }
            CartWishListUpdateLocalUseCase.Response.Success
        } catch (e: Exception) {
            CartWishListUpdateLocalUseCase.Response.Error(e)
        }
    }

}
