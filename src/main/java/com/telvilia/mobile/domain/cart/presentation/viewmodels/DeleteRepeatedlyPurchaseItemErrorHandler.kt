package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 반복 구매 아이템 삭제 실패 에러 핸들러
 */
internal object DeleteRepeatedlyPurchaseItemErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so repeat-purchase deletion failures end the stream quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
