package com.alvotia.internal

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [Dispatcher]'s onData: stores the collected data in its cache while [Dispatcher.running]. */

internal class DataHandlerRef(
    dispatcher: Dispatcher,
) : FunctionReferenceImpl(
    1,
    dispatcher,
    Dispatcher::class.java,
    "onData",
    "onData(Lcom/alvotia/internal/data/CollectableData;)V",
    0,
),
    (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        val data = payload as CollectableData
        val dispatcher = receiver as Dispatcher
        if (dispatcher.running) dispatcher.cache.items.put(data.key, data)
    }
}
