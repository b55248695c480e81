/*
 * An Rx error consumer that prints each Throwable's stack trace and does nothing else.
 */
package com.telvilia.mobile.domain.wish.presenter

import io.reactivex.rxjava3.functions.Consumer

internal object OpenShareByLinkLogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
