/*
 * RxJava error Consumer that swallows every Throwable: accept hands it to ignoreError, whose body
 * is empty.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

object UpdateRocketMarketBottomSheetErrorHandler: Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {
        ignoreError(t)
    }

    @Suppress("UNUSED_PARAMETER")
    fun ignoreError(error: Throwable) {

    }
}
