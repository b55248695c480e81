package com.alvotia.internal

internal class ListenerClearAction(private val listenerRegistry: SyncManager) : (WrappedValue<Any?, Any?>?) -> Unit {
    override fun invoke(wrappedValue: WrappedValue<Any?, Any?>?) {
        // Unless idle, notify every pending listener with its key, then drop them all.
        if (listenerRegistry.state !is IdleState) {
            listenerRegistry.pendingLists.forEach { (key, listeners) ->
                listeners.forEach { listener ->
                    listener(key)
                }
            }

            listenerRegistry.pendingLists.forEach { (_, listeners) ->
                listeners.clear()
            }
        }
    }
}
