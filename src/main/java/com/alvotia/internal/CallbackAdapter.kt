/*
 * Wraps a SignalPayload lambda in a Function1 class that forwards each invoke call to it.
 */
package com.alvotia.internal

internal class CallbackAdapter(private val function: (SignalPayload) -> Unit) : Function1<SignalPayload, Unit> {

    override fun invoke(p1: SignalPayload) = function.invoke(p1)
}
