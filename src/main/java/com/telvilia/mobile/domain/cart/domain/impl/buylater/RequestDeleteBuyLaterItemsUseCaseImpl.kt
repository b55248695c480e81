/*
 * Deletes the items chosen in the buy-later popup. It gathers the chosen items, checks that a
 * delete URL exists and logs the click. It then sends a payload of their cart item ids together
 * with the total item count and group id. The result carries the server response and the
 * repository's all-checked flag, read when the response arrives.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.RequestDeleteBuyLaterItemsUseCase
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.vo.RequestParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Single

class RequestDeleteBuyLaterItemsUseCaseImpl(
    private val repository: CartBuyLaterPopupRepository,
    private val loggingInteractor: CartLoggingInteractor?
) : RequestDeleteBuyLaterItemsUseCase {

    // Builds the delete request payload from the chosen items
    private fun buildDeletePayload(movedItems: MutableList<CartBuyLaterPopupItem>): RequestParams.DeleteCartBuyLaterPopupItemPayload {
        // The set drops duplicate cart item ids. totalItemNumber counts the whole buy-later list,
        // not just the chosen items, and is 0 when the list is null.
        val movedCartItemIds = mutableSetOf<Long>()
        movedItems.forEach {
            movedCartItemIds += it.cartItemId
        }

        return RequestParams.DeleteCartBuyLaterPopupItemPayload(
            selectedProductIds = movedCartItemIds,
            totalItemNumber = repository.buyLaterItemList?.size ?: 0,
            groupId = repository.groupId
        )
    }

    override fun invoke(): Single<RequestDeleteBuyLaterItemsUseCase.Result> {
        if (repository.chosenItemMap.isEmpty()) {
            return Single.just(RequestDeleteBuyLaterItemsUseCase.Result.EmptyChosen)
        }
        val chosenCartItemId = mutableSetOf<Long>()
        val movedItems = mutableListOf<CartBuyLaterPopupItem>()
        repository.chosenItemMap.entries.forEach {
            movedItems += it.value
            chosenCartItemId += it.value.cartItemId
        }
        val url = repository.deleteBuyLaterUrl
        // An empty selection has already returned EmptyChosen before this check. A null or empty
        // URL fails the Single before logging, so no click is logged for a request that is never
        // sent.
        if (url.isNullOrEmpty()) {
            return Single.error(Exception("url is empty"))
        }
        loggingInteractor?.logClickBuyLaterPopupSelectedItemDelete(
            chosenCartItemId,
            true,
            "bottom_sheet",
            repository.groupId
        )
        return repository
            .requestDeleteItems(url, buildDeletePayload(movedItems))
            .flatMap {
                Single.just(
                    RequestDeleteBuyLaterItemsUseCase.Result.Success(it, repository.isAllChecked)
                )
            }
    }
}
