package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 총 주문 요약 성공 처리 에러 핸들러
 */
internal object TotalSummarySuccessErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so errors while handling the total summary end the stream
     * quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
