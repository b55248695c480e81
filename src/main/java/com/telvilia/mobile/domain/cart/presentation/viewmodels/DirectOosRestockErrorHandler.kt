package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 품절 상품 바로 재입고 요청 실패 에러 핸들러
 */
internal object DirectOosRestockErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed direct restock request ends quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
