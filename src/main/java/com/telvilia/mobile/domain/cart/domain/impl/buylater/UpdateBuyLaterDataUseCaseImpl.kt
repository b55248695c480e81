/*
 * Refreshes the buy-later popup. It calls cleanMovedItem, then snapshots the title, count text and
 * item list into a view state, with a flag for the single-move case.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.UpdateBuyLaterDataUseCase
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateBuyLaterPopupViewState
import io.reactivex.rxjava3.core.Single

class UpdateBuyLaterDataUseCaseImpl(
    private val repository: CartBuyLaterPopupRepository
) : UpdateBuyLaterDataUseCase {

    override fun invoke(): Single<UpdateBuyLaterPopupViewState> {
        // This runs before the list is read, so the snapshot sees any repository changes it makes.
        repository.cleanMovedItem()
        // True only for exactly one item that is marked isMoveToCart. A null list, an empty list
        // or two items all give false.
        val isSingleMoveToCart = repository.buyLaterItemList?.let {
            it.size == 1 && it[0].isMoveToCart
        } ?: false

        return UpdateBuyLaterPopupViewState(
            repository.titleText,
            repository.buyLaterCountText,
            repository.buyLaterItemList,
            isSingleMoveToCart
        ).run {
            Single.just(this)
        }
    }
}
