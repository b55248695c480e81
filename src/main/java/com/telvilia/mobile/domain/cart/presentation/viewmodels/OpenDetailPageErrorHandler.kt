package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 상세 페이지 이동 실패 에러 핸들러
 */
internal object OpenDetailPageErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed detail-page navigation ends quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
