package com.alvotia.internal

class LongFieldSetter(
    private val timestampMs: Long?
) : Function1<SignalPayload, Unit> {
    override fun invoke(signal: SignalPayload) {
        signal.timestampMs = this.timestampMs
    }
}
