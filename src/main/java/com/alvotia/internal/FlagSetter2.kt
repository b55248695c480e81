package com.alvotia.internal

internal class FlagSetter2(val flag: Boolean?) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) { payload.isEmulator = flag }
}
