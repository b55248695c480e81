package com.alvotia.internal

// Forwards each payload to the wrapped function.
public class FunctionDelegateWrapper(
    private val delegate: (SignalPayload) -> Unit,
) : (SignalPayload) -> Unit {
    public override fun invoke(payload: SignalPayload) {
        delegate.invoke(payload)
    }
}
