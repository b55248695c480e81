/*
 * An RxJava error consumer that passes each Throwable to L.d, together with the simple name of its
 * runtime class.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.functions.Consumer

internal object ReviewListErrorLogger18 : Consumer<Throwable> {
    fun logError(error: Throwable) {
        L.d(error.javaClass.simpleName, error)
    }

    override fun accept(error: Throwable) {
        logError(error)
    }
}
