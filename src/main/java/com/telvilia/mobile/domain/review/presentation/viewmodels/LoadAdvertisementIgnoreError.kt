/*
 * An RxJava error consumer that discards every Throwable: accept hands it to ignoreError, whose
 * body is empty.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object LoadAdvertisementIgnoreError : Consumer<Throwable> {
    fun ignoreError(throwable: Throwable) {
        // nothing to do
    }

    override fun accept(throwable: Throwable) {
        ignoreError(throwable)
    }
}
