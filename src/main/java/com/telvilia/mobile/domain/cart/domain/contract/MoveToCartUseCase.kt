/*
 * Contract for moving a cart product, given by id and a source string, into the cart; invoke emits
 * one Response through an RxJava Single.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface MoveToCartUseCase : UseCase {
    operator fun invoke(id: Long, item: CartProductItem, from: String): Single<Response>

    sealed class Response {
        // Carries only a result code and an optional message, with no item data, unlike Success.
        data class ReloadCart(val rCode: String, val rMessage: String?) : Response()
        data class Success(
            val cartBuyLaterInfo: CartBuyLaterDTO?,
            val item: CartProductItem,
            val refresh: Boolean,
            val byDismiss: Boolean,
            val groupId: String,
            val needScrollToTop: Boolean
        ) : Response()
    }
}
