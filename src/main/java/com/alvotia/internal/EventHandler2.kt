/*
 * Records the current time in SharedValueStore when an event arrives. Invoking the handler passes
 * the work through ConditionalRunner.runIfAllowed for the held ConfigFetcher. The time is stored
 * only if the event's delegate equals PriorityOneTask.target.
 */
package com.alvotia.internal

internal class EventHandler2(val context: ConfigFetcher) : Function1<WrappedValue, Unit> {
    override fun invoke(e: WrappedValue) {
        onEvent(e) }

    fun onEvent(e: WrappedValue) {
        ConditionalRunner.runIfAllowed(context) { handleEvent(e, context) }
    }
    companion object {
        // Stores the current time when the event matches the target.
        fun handleEvent(e: WrappedValue, pta: ConfigFetcher) {
            if (e.delegate == PriorityOneTask.target) {
                SharedValueStore.setValue(ConfigFetcher.lastTimeKey, System.currentTimeMillis())
            }
        }
    }
}
