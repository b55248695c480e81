package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 아이템 삭제 요청 상태 처리 실패 에러 핸들러
 */
internal object RequestDeleteItemStateErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so delete-state failures end the stream quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
