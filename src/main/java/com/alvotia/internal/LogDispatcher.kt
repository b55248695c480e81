/*
 * Drops sent entries selected by NameMatcher for a name and, once none remain, runs and then
 * clears every pending callback; post and invoke defer that work onto PendingActions.queue.
 */
package com.alvotia.internal

object LogDispatcher : (Any?) -> Unit {
    fun dispatch(name: String) {
        PendingActions.sentEntries.removeAll(NameMatcher(name))
        if (PendingActions.sentEntries.isEmpty()) {
            for (callback in PendingActions.pendingCallbacks) {
                try {
                    // Exceptions are swallowed so one failing callback neither stops the rest nor
                    // skips the clear.
                    callback()
                } catch (_: Exception) {
                }
            }
            PendingActions.pendingCallbacks.clear()
        }
    }

    fun post(name: String) {
        PendingActions.queue.post { dispatch(name) }
    }

    override fun invoke(p1: Any?) = post(p1 as String)
}
