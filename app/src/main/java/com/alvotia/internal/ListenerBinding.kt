package com.alvotia.internal

internal data class ListenerBinding(
    val eventName: String,
    val handler: IThreadPoolExecutorFactory,
    val callback: (Any?) -> Any?,
)
