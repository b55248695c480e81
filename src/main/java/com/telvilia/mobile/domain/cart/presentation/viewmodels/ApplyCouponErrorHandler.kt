package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 쿠폰 적용 실패 에러 핸들러
 */
internal object ApplyCouponErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so a failed coupon application ends quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
