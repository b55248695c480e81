package com.alvotia.internal

internal class RecordFieldSetter(private val value: String) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as SignalPayload).installerName = value
    }
}
