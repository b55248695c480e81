package com.alvotia.internal

val fieldAssigner = { value: String ->
    fun (payload: SignalPayload) {
        payload.buildTag = value
    }
}
