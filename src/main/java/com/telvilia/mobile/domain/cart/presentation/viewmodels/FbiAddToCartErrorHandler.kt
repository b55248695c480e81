package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * FBI 장바구니 담기 실패 에러 핸들러
 */
internal object FbiAddToCartErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed FBI add-to-cart shows nothing to the user.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
