package com.alvotia.internal

internal class ListAssigner internal constructor(val value: List<String?>) : (SignalPayload) -> Unit {
    override fun invoke(void: SignalPayload) {
        void.tagNames = value
    }
}
