package com.alvotia.internal

/**
 * Writes the fixed value into the payload's networkOperator field on each call.
 */
internal class FieldSetter(private val value: String) : Function1<SignalPayload, Unit> {
    override fun invoke(payload: SignalPayload) {
        payload.networkOperator = value
    }
}
