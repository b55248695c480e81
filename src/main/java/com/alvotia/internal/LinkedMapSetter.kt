package com.alvotia.internal

internal class LinkedMapSetter(private val map: LinkedHashMap<Any?, Any?>) : (SignalPayload) -> Unit {
    override fun invoke(value: SignalPayload) {
        value.contactsMap = map
    }
}
