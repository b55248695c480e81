/*
 * Passes each Throwable it receives to the injected CrashlyticsWrapper's logException and does
 * nothing else: it neither rethrows nor touches any state.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import io.reactivex.rxjava3.functions.Consumer

/**
 * ProductUnit 장바구니 작업 에러 로거
 */
internal class ProductUnitCartOperationErrorLogger(
    private val crashlyticsWrapper: CrashlyticsWrapper
) : Consumer<Throwable> {

    override fun accept(t: Throwable) = logError(t)

    private fun logError(e: Throwable) {
        crashlyticsWrapper.logException(e)
    }
}
