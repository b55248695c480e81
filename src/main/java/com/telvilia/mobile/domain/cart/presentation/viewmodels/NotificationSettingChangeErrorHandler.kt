package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 알림 설정 변경 에러 핸들러
 */
internal object NotificationSettingChangeErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so notification-setting failures show nothing to the user.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
