package com.alvotia.internal

internal class OnDataHandler(private val dispatcher: Dispatcher) : Function1<CollectableData, Unit> {
    override fun invoke(data: CollectableData) {
        if (dispatcher.running) {
            dispatcher.cache.entries[data.pidName] = data
        }
    }
}
