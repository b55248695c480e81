package com.alvotia.internal

internal class StringValueSetter(private val value: String) : (SignalPayload) -> Unit {
    override fun invoke(config: SignalPayload) {
        config.simOperator = value
    }
}
