/*
 * Collects the items chosen in the buy-later popup for moving back to the cart, logs the click
 * with their cart item ids, and returns them in a success result. It returns EmptyChosen when
 * nothing is chosen, and no request is made here.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.MoveChosenItemsToCartUseCase
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Single

class MoveChosenItemsToCartUseCaseImpl(
    private val repo: CartBuyLaterPopupRepository,
    private val loggingInteractor: CartLoggingInteractor?
) : MoveChosenItemsToCartUseCase {
    override fun invoke(): Single<MoveChosenItemsToCartUseCase.Result> {
        repo.cleanMovedItem()
        // cleanMovedItem runs before this emptiness check, so it happens even when EmptyChosen is
        // returned.
        if (repo.chosenItemMap.isEmpty()) {
            return Single.just(MoveChosenItemsToCartUseCase.Result.EmptyChosen)
        }
        // The ids go into a set, so two chosen items sharing a cart item id log that id once,
        // while movedItems keeps both.
        val chosenCartItemId = mutableSetOf<Long>()
        val movedItems = mutableListOf<CartBuyLaterPopupItem>()
        repo.chosenItemMap.entries.forEach {
            movedItems += it.value
            chosenCartItemId += it.value.cartItemId
        }
        loggingInteractor?.logClickSelectedItemBackToCart(
            chosenCartItemId,
            true,
            "bottom_sheet",
            repo.groupId
        )

        return Single.just(MoveChosenItemsToCartUseCase.Result.Success(movedItems))
    }
}
