/*
 * Sends the chosen buy-later items back to the cart through the repository's move-back URL, then
 * removes them from the repository's shared state. The invoke method calls cleanMovedItem and
 * builds a payload from the items and the repository's selection, group id and list size. Only
 * after the request succeeds does it prune each item from the buy-later list and chosen map and
 * record its vendor id in deleteList. A null or empty URL returns an error Single and leaves the
 * repository untouched.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.RequestMoveToCartUseCase
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class RequestMoveToCartUseCaseImpl(
    private val repository: CartBuyLaterPopupRepository
) : RequestMoveToCartUseCase {

    /**
     * cleanMovedItem and the payload build run as soon as invoke is called, before anyone
     * subscribes. If the request fails, the error passes through and the lists are not changed.
     */
    override fun invoke(moveToCartItems: List<CartBuyLaterPopupItem>): Single<RequestMoveToCartUseCase.Result> =
        repository.moveBackUrl?.takeIf { it.isNotEmpty() }
            ?.let { url ->
                repository.cleanMovedItem()

                val payload = buildMoveToCartPayload(moveToCartItems)

                repository.requestMoveToCart(url, payload)
                    .flatMap { dto ->
                        moveToCartItems.forEach { item ->
                            repository.buyLaterItemList?.remove(item)
                            repository.chosenItemMap.remove(item.vendorItemId)
                            repository.deleteList.add(item.vendorItemId)
                        }

                        Single.just(RequestMoveToCartUseCase.Result.Success(dto))
                    }
            } ?: Single.error(Exception("url is empty"))

    private fun buildMoveToCartPayload(
        moveToCartItems: List<CartBuyLaterPopupItem>
    ): RequestPaginationParams.BuyLaterMoveToCartPayload {
        // The LinkedHashSet drops duplicate cart ids and keeps the items' order, so ids 5, 7, 5
        // become {5, 7}.
        val cartItemIds = moveToCartItems.mapTo(LinkedHashSet()) { item -> item.cartItemId }
        // This is the size of the whole buy-later list before any removal, not the number of items
        // being moved. A null list gives 0.
        val moveToCartCount = repository.buyLaterItemList?.size ?: 0
        val selectedCartItemIds = repository.selectedCartItemIds ?: emptySet()
        return RequestPaginationParams.BuyLaterMoveToCartPayload(
            selectedCartItemIds,
            cartItemIds,
            repository.groupId,
            moveToCartCount
        )
    }
}
