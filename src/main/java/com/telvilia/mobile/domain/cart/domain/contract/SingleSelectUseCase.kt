/*
 * Declares the single-item selection contract: invoke takes the cart item id, the new selected
 * flag, the product item and an optional Interceptor, and the Single yields Success or a Fail that
 * carries no data.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectItemDTO
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

interface SingleSelectUseCase: UseCase {
    operator fun invoke(cartItemId: Long, selected: Boolean, cartProductItem: CartProductItem, interceptor: Interceptor<*>?): Single<Response>

    sealed class Response {
        // Success returns requestId and vendorItemId alongside cartItemId, and its
        // CartSelectItemDTO may be null.
        data class Success(val requestId      : Long,
                           val vendorItemId   : Long,
                           val cartItemId     : Long,
                           val cartSelectItem : CartSelectItemDTO?): Response()
        object Fail: Response()
    }
}
