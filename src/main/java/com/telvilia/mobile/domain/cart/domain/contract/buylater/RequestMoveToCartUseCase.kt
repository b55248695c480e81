/*
 * Declares moving buy-later popup items to the cart. invoke takes the popup items and returns a
 * Single Result whose only subtype, Success, wraps a CartBuyLaterDTO.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater

import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

/**
 * 사고구석 팝업 - 장바구니로 넣기 UseCase
 * Input: List<CartBuyLaterPopupItem>
 * Output: Result
 */
interface RequestMoveToCartUseCase : UseCase {

    companion object {

        /**
         * Same text as RequestDeleteBuyLaterItemsUseCase.ERROR_EMPTY_URL, but declared as a
         * separate constant.
         */
        const val ERROR_EMPTY_URL = "url is empty"
    }

    fun invoke(popupItems: List<CartBuyLaterPopupItem>): Single<Result>

    sealed class Result {
        data class Success(
            val response: CartBuyLaterDTO
        ) : Result()
    }
}
