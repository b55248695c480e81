/*
 * Passes each incoming event's key to the dispatcher's queue, but only through ConditionalRunner's
 * gate.
 */
package com.alvotia.internal

/** Device event callback that forwards the event key to the dispatcher. */
class DeviceEventHandler(val dispatcher: Dispatcher) : (KeyedValueWrapper) -> Unit {
    override fun invoke(event: KeyedValueWrapper) = handleEvent(event)

    fun handleEvent(event: KeyedValueWrapper) {
        // The key is enqueued only when ConditionalRunner.runIfAllowed runs the block for this
        // dispatcher; otherwise the event is dropped here.
        ConditionalRunner.runIfAllowed(dispatcher) { dispatchEvent(dispatcher, event) }
    }

    companion object {
        private fun dispatchEvent(dispatcher: Dispatcher, event: KeyedValueWrapper) {
            val key = event.key
            val eventKey = Dispatcher.streamKey
            dispatcher.enqueue(key)
        }
    }
}
