package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * PDD 리프레시 실패 에러 핸들러
 */
internal object RefreshPddErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed PDD refresh keeps the previous values.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
