package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal class IntegerFieldSetter(private val number: Int?) : Lambda<Unit>(1), Function1<SignalPayload, Unit> {
    override fun invoke(payload: SignalPayload) {
        payload.screenDensity = number
    }
}
