package com.alvotia.internal

internal class OptionalIntSetter(val option: CountedResource?) : (SignalPayload) -> Unit {
    override fun invoke(payload: SignalPayload) { payload.batteryLevel = option?.count }
}
