package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 섹션별 만료 쿠폰 처리 실패 에러 핸들러
 */
internal object ExpiredCouponWithSectionErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so expired-coupon section failures end quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
