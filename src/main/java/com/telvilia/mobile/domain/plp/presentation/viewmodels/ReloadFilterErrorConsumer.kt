/*
 * Handles an error by printing its stack trace to standard error; nothing else happens.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal object ReloadFilterErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { throwable.printStackTrace() }
}
