/*
 * Requests additional info for one cart item or for the current selection, and writes the answer
 * back into the cart repository. buildAdditionalInfoPayload picks a payload form based on
 * cartItemId and adds the recent-added toggle. invoke sends the payload, stores the response, and
 * then emits Success.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.AdditionalInfoRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.RequestAdditionalInfoUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class RequestAdditionalInfoUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val additionalInfoRepository: AdditionalInfoRepository
) : RequestAdditionalInfoUseCase {

    private fun findCartItem(cartItemId: Long): CartProductItem {
        val item = cartPaginationRepository.getItemByCartItemId(cartItemId)

        // If the lookup returns null, a placeholder item with cartItemId, vendorItemId and
        // quantity all set to -1 is returned, so the payload is still built from these values.
        return item ?: CartProductItem().apply {
            this.cartItemId = -1
            this.vendorItemId = -1
            this.quantity = -1
        }
    }

    private fun buildAdditionalInfoPayload(cartItemId: Long, selectAll: Boolean): RequestPaginationParams.AdditionalInfoPayload {
        // -1 means no single item, so only the selected cart item ids are sent; any other id also
        // sends that item's id, vendor item id and quantity.
        val additionalInfoPayload = if (cartItemId == -1L) {
            cartPaginationRepository.requestParams.getAdditionalInfoPayload(
                cartPaginationRepository.selectedCartItemIds,
                selectAll
            )
        } else {
            val cartItem = findCartItem(cartItemId)
            cartPaginationRepository.requestParams.getAdditionalInfoPayload(cartItem.cartItemId, cartItem.vendorItemId, cartItem.quantity, cartPaginationRepository.selectedCartItemIds, selectAll)
        }

        // The toggle is copied from the repository on every call, in both branches.
        additionalInfoPayload.addedInRecentToggleOn = cartPaginationRepository.recentAddedToggle

        return additionalInfoPayload
    }

    override fun invoke(cartItemId: Long, selectAll: Boolean): Single<RequestAdditionalInfoUseCase.Response> {
        // The update runs in doOnSuccess before flatMap, so the repository already holds the
        // response when Success is emitted; repository errors pass through unchanged.
        return additionalInfoRepository
            .invoke(buildAdditionalInfoPayload(cartItemId, selectAll))
            .doOnSuccess { response -> cartPaginationRepository.updateAdditionalInfo(response) }
            .flatMap<RequestAdditionalInfoUseCase.Response> {
                Single.just(
                    RequestAdditionalInfoUseCase.Response.Success(
                        it
                    )
                )
            }
    }
}
