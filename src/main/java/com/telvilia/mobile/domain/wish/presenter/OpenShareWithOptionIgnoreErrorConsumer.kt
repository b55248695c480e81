/*
 * An Rx error consumer that swallows every Throwable it receives, with no logging or rethrow.
 */
package com.telvilia.mobile.domain.wish.presenter

import io.reactivex.rxjava3.functions.Consumer

internal object OpenShareWithOptionIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ignoreError(throwable)
    }

    private fun ignoreError(it: Throwable) {}
}
