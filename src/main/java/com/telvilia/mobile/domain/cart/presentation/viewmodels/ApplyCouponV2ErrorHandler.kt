package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 쿠폰 V2 적용 실패 에러 핸들러
 */
internal object ApplyCouponV2ErrorHandler : Consumer<Throwable> {

    /**
     * Same as the V1 coupon handler: the error stops here.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
