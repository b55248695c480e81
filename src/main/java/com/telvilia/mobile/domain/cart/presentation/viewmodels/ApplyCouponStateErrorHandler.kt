package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 쿠폰 적용 상태 처리 실패 에러 핸들러
 */
internal object ApplyCouponStateErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so coupon-state failures end the stream quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
