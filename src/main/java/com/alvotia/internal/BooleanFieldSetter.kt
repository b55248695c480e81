package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal class BooleanFieldSetter(private val enabled: Boolean) : Lambda<Unit>(1), Function1<SignalPayload, Unit> {
    override fun invoke(payload: SignalPayload) {
        payload.isCharging = enabled
    }
}
