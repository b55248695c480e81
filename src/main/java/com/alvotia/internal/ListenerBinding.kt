package com.alvotia.internal

internal data class ListenerBinding(
    @JvmField val eventName: String,
    @JvmField val handler: ThreadDispatcher,
    @JvmField val callback: Function1<*, *>,
)
