package com.alvotia.internal

internal class LongFieldSetter2(
    private val value: Long?,
) : Function1<SignalPayload, Unit> {
    override operator fun invoke(payload: SignalPayload) {
        payload.apply { durationMs = value }
    }
}
