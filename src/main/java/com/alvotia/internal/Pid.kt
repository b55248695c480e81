package com.alvotia.internal

// A collected value under its key; apply writes it into the signal payload.
interface Pid {
    val key: String
    val value: Any?
    fun apply(payload: SignalPayload)
}
