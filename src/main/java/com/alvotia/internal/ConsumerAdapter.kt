package com.alvotia.internal

class ConsumerAdapter(
    private val wrapped: (SignalPayload) -> Unit,
) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) {
        wrapped.invoke(payload)
    }
}
