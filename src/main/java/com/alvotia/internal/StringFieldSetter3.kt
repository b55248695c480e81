package com.alvotia.internal

internal class StringFieldSetter3(
    val value: String,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        (obj as SignalPayload).sdkVersion = value
    }
}
