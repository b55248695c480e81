/*
 * Delivers one device-state snapshot to every current and pending listener. It then clears the
 * current listeners and unregisters the broadcast receiver once nothing is pending.
 */
package com.alvotia.internal

internal class ListenerFlushTask(private val registry: DeviceState) : () -> Unit {

    override fun invoke() {
        // Built once, so every listener in both lists receives the same result object.
        val result = registry.buildSnapshot()

        for (listener in registry.listeners) {
            listener.onResult(result)
        }

        for (listener in registry.pendingListeners) {
            listener.onResult(result)
        }

        // Only current listeners are dropped; pending ones stay and keep the receiver registered.
        registry.listeners.clear()
        if (registry.pendingListeners.isEmpty()) {
            // The flag avoids a second unregisterReceiver call, which Android rejects with
            // IllegalArgumentException.
            if (registry.receiverRegistered) {
                registry.context.unregisterReceiver(registry.receiver)
                registry.receiverRegistered = false
            }
        }
    }

}
