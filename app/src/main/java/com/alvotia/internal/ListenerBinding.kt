package com.alvotia.internal

internal data class ListenerBinding(
    val eventName: String,
    val handler: ThreadDispatcher,
    val callback: (Any?) -> Any?,
)
