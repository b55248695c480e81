package com.alvotia.internal

internal class ListFieldSetter(
    val list: ArrayList<*>,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        (obj as SignalPayload).processEntries = list
    }
}
