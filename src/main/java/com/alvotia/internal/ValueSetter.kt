package com.alvotia.internal

internal class ValueSetter(val value: String) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) { payload.localeTag = value }
}
