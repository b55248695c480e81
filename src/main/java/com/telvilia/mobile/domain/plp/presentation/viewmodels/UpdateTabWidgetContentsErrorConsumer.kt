/*
 * Error consumer that drops every throwable silently, without logging or changing any state.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

object UpdateTabWidgetContentsErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors are ignored
    }
}
