package com.alvotia.internal

internal class DelegatingAction internal constructor(
    val delegate: (SignalPayload) -> Unit,
) : (SignalPayload) -> Unit {
    override operator fun invoke(void: SignalPayload) =
        delegate.invoke(void)
}
