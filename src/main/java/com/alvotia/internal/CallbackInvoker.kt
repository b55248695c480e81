/*
 * Adapts a ListWrapper into a function that hands each SignalPayload straight to it.
 */
package com.alvotia.internal

internal class CallbackInvoker(private val callback: ListWrapper) : Function1<SignalPayload, Unit> {
    override fun invoke(idle: SignalPayload) {
        callback.invoke(idle)
    }
}
