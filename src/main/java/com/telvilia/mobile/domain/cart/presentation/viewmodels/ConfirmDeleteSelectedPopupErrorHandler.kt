package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 선택 아이템 삭제 확인 팝업 에러 핸들러
 */
internal object ConfirmDeleteSelectedPopupErrorHandler : Consumer<Throwable> {

    /**
     * Passed as an onError consumer, so popup failures end the stream quietly.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
