/*
 * Moves one buy-later item back into the cart. It builds the move-back URL from the cached page
 * info, sends the current cart selection together with that single item, and wraps the reply in a
 * Success response. Network errors are turned into a ReloadCart response instead of failing the
 * Single, while any other error is passed through unchanged.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.MoveToCartRepository
import com.telvilia.mobile.domain.cart.domain.contract.MoveToCartUseCase
import com.telvilia.mobile.domain.cart.domain.contract.MoveToCartUseCase.Response
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper

import io.reactivex.rxjava3.core.Single

class MoveToCartUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val moveToCartRepository: MoveToCartRepository,
    private val network: CoupangNetwork,
    private val networkHelper: CartNetworkHelper
) : MoveToCartUseCase {
    override operator fun invoke(
            itemId: Long,
            item: CartProductItem,
            groupId: String
    ): Single<Response> {
        // url is null when the page VO, its api info or moveBackUrl is missing, or when
        // moveBackUrl is empty; even then it is passed to the repository.
        val url = cartPaginationRepository.getCartPageVO()
            ?.apiInfo
            ?.moveBackUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { f ->
                networkHelper.buildFormattedUrl(network, f)
            }
        // The buy-later selection holds only this item's cartItemId, and groupId is sent in the
        // itemId field of the payload.
        val params = RequestPaginationParams.BuyLaterMoveToCartPayload(
            selectedCartItem = cartPaginationRepository.getSelectedCartItemIds(),
            buyLaterCartSelectedItem = HashSet<Long>().apply { add(item.cartItemId) },
            itemId = groupId
        )

        return moveToCartRepository.invoke(
            url = url,
            body = params
        ).flatMap<Response> {
            // The reply is changed to list this item's vendorItemId, not its cartItemId, as the
            // buy-later entry to delete.
            it.deleteBuyLaterItems = arrayListOf<Long>().apply { add(item.vendorItemId) }
            Single.just(
                Response.Success(
                    data = it,
                    item = item,
                    scrollTop = true,
                    false,
                    groupId,
                    true
                )
            )
        }.onErrorResumeNext {
            // Only NetworkError is recovered. Its errorInfo supplies the code and message, falling
            // back to "-1" and an empty message when errorInfo, its key or its value is null.
            if (it is CartApiError.NetworkError) {
                Single.create { emitter ->
                    val errorInfo = it.errorInfo
                    emitter.onSuccess(
                        Response.ReloadCart(
                            rCode = errorInfo?.key?.toString() ?: "-1",
                            rMessage = errorInfo?.value.orEmpty()
                        )
                    )
                }
            } else {
                Single.error(it)
            }
        }
    }
}
