/*
 * Error consumer with an empty body that ignores every Throwable.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import io.reactivex.rxjava3.functions.Consumer

object FetchRecoWidgetErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
