package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 장바구니 이동 실패 에러 핸들러
 */
internal object MoveToCartErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed move to the cart shows nothing to the user.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
