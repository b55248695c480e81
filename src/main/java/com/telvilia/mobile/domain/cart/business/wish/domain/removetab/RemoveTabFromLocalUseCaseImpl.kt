/*
 * Removes one tab's cached item list from the shared local wish-list repository, but only when the
 * returned Completable is subscribed.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.removetab

import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import io.reactivex.rxjava3.core.Completable

class RemoveTabFromLocalUseCaseImpl(
    private val localRepository: CartWishListLocalRepository
) : RemoveTabFromLocalUseCase {

    override fun invoke(tabId: String): Completable {
        return Completable.fromAction {
            localRepository.tabItemMap.remove(tabId)
        }
    }
}
