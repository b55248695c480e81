package com.alvotia.internal

internal class StringFieldSetter(val value: String) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) {
        payload.token = value
    }
}
