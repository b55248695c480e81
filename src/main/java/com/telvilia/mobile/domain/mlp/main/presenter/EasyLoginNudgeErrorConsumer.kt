/*
 * Takes RxJava errors from the easy-login nudge and drops them without logging or changing any
 * state.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import io.reactivex.rxjava3.functions.Consumer

internal object EasyLoginNudgeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        onEasyLoginNudgeError(it)
    }

    private fun onEasyLoginNudgeError(error: Throwable) {
        // Errors are ignored.
    }
}
