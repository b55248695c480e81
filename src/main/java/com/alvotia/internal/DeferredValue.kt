package com.alvotia.internal

class DeferredValue internal constructor(
    override val key: String,
    private val rawValue: Any?,
    private val onApply: Function1<SignalPayload, Unit>
) : Pid {

    override val value: Any? by lazy { rawValue }

    override fun apply(payload: SignalPayload) {
        onApply(payload)
    }
}
