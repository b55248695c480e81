/*
 * Sends an add-to-cart request for an intended-to-buy item and turns the server reply into a
 * Cancel, Success or Fail result. invoke passes the item to addToCart. addToCart builds the body
 * with buildRequestMap and calls the repository. On a successful reply it updates the item's
 * add-cart count and stores the returned selected items in the repository's selectedItemMap.
 * buildRequestMap reads that map on later requests for the same vendorItemId, so the map is state
 * shared across calls.
 */
package com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy

import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.buildSpannedText
import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyRepository
import com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy.CartIntendedToBuyAddToCartUseCase
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import io.reactivex.rxjava3.core.Single

class CartIntendedToBuyAddToCartUseCaseImpl(
    private val repository: CartIntendedToBuyRepository,
) : CartIntendedToBuyAddToCartUseCase {

    override fun invoke(item: IntendedToBuyItemVO): Single<CartIntendedToBuyAddToCartUseCase.Result> {
        return addToCart(item)
    }

    private fun addToCart(
        intendedItem: IntendedToBuyItemVO
    ): Single<CartIntendedToBuyAddToCartUseCase.Result> {
        val url = intendedItem.addToCartRequest?.url
        // A null or empty URL gives Cancel at once, and no request is sent.
        if (url.isNullOrEmpty()) {
            return Single.just(CartIntendedToBuyAddToCartUseCase.Result.Cancel)
        }

        return repository.addItemToCart(buildRequestMap(intendedItem), url)
            .flatMap {
                val newItem = it.rData?.newItem
                val single: Single<CartIntendedToBuyAddToCartUseCase.Result> =
                    if (it.getrCode() == "RET0000" && it.rData != null && newItem != null) {
                        val maxQuantity = newItem.maximumBuyForPerson
                        val responseQuantity = newItem.quantity
                        val listAddToCartVO = intendedItem.listAddToCartVO
                        val currentQuantity: Int
                        if (listAddToCartVO != null) {
                            // The returned quantity is the local count plus one, so 2 becomes 3,
                            // even when the server reports a different quantity.
                            currentQuantity = listAddToCartVO.currentQuantity + 1
                            // The stored count prefers the quantity reported by the server
                            intendedItem.updateAddCartCount(responseQuantity?.toInt() ?: currentQuantity, maxQuantity)
                        } else {
                            // Without local list state, the server quantity is used both for
                            // storage and for the result, falling back to 1 when the server sends
                            // none.
                            currentQuantity = responseQuantity?.toInt() ?: 1
                            intendedItem.updateAddCartCount(currentQuantity, maxQuantity)
                        }

                        // Remember the selected items so later add-to-cart requests can send them along
                        it.rData?.selectedItems?.forEach { vo ->
                            repository.selectedItemMap[vo.vendorItemId ?: 0L] = vo
                        }

                        Single.just(CartIntendedToBuyAddToCartUseCase.Result.Success(currentQuantity))
                    } else {
                        // The failure message is the server's addItemMessage rendered to plain
                        // text, or an empty string when it is absent.
                        val message =
                            it.rData?.addItemMessage?.buildSpannedText()?.toString() ?: ""
                        Single.just(CartIntendedToBuyAddToCartUseCase.Result.Fail(message))
                    }

                single
            }
    }

    /**
     * Each request asks for quantity 1 with overwriteQuantity false and a fixed widgetSource,
     * whatever the item's current count is.
     */
    private fun buildRequestMap(intendedItem: IntendedToBuyItemVO): MutableMap<String, Any?> {
        val newItemMap = mapOf(
            "quantity" to 1L,
            "vendorItemId" to intendedItem.vendorItemId,
            "itemId" to intendedItem.itemId,
            "productId" to intendedItem.productId
        )
        val requestBodyMap: MutableMap<String, Any?> = mutableMapOf(
            "newItem" to newItemMap,
            "overwriteQuantity" to false,
            "widgetSource" to "CART_INTENDED_TO_BUY_WIDGET"
        )

        // A selected item stored by an earlier successful add for this vendorItemId is sent as a
        // one-element list; with no stored entry the field is left out.
        repository.selectedItemMap[intendedItem.vendorItemId]?.let {
            requestBodyMap["selectedItems"] = listOf(it)
        }

        return requestBodyMap
    }
}
