package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 장바구니 담기 실패 에러 핸들러
 */
internal object AddToCartErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an RxJava onError consumer, so a failed add-to-cart never reaches the global error
     * handler.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
