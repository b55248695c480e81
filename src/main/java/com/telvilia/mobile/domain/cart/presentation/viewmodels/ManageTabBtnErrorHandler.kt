package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 관리 탭 버튼 에러 핸들러
 */
internal object ManageTabBtnErrorHandler : Consumer<Throwable> {

    /**
     * Stateless singleton. Every subscription shares this instance and drops the error.
     */
    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(throwable: Throwable) {
        // 에러 무시
    }
}
