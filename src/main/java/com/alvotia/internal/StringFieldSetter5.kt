package com.alvotia.internal

internal class StringFieldSetter5(
    private val androidId: String?
) : Function1<SignalPayload, Unit> {
    override fun invoke(signal: SignalPayload) {
        signal.androidId = this.androidId
    }
}
