package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

/**
 * 에러 발생 시 별도 처리 없이 무시하는 error handler 입니다.
 */

object UndoDeleteRepeatedlyPurchaseItemErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) = ignoreError(t)

    /**
     * Does nothing with the error, and accept never rethrows it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun ignoreError(throwable: Throwable) {

    }
}
