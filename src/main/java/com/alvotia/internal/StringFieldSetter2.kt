package com.alvotia.internal

internal class StringFieldSetter2(val value: String) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) { payload.packageName = value }
}
