/*
 * Accepts any Throwable and does nothing with it, so installment-change errors are silently
 * ignored.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 무이자할부 변경 에러 핸들러
 */
internal object FreeInstallmentChangeErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) = handleError(t)

    private fun handleError(it: Throwable) {
        // 에러 무시
    }
}
