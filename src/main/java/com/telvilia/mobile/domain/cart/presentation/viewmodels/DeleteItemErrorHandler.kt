package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 아이템 삭제 실패 에러 핸들러
 */
internal object DeleteItemErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed item deletion shows nothing to the user.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
