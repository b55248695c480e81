/*
 * RxJava error consumer; each Throwable is printed with its stack trace and is not rethrown.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import io.reactivex.rxjava3.functions.Consumer

internal object ObserveErrorLoggerConsumer4 : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
        p0.printStackTrace()
    }
}
