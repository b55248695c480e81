/*
 * Runs a check on a NetworkStateMonitor2 and ignores its Boolean argument. If the monitor is not
 * in IdleState and has at least one listener, the call throws. Otherwise it returns with no
 * effect.
 */
package com.alvotia.internal

internal class CompletionCheck(
    private val state: NetworkStateMonitor2
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (state.state !is IdleState) {
            val iterator = state.listeners.iterator()
            if (iterator.hasNext()) {
                val listener = iterator.next()
                // A registered listener always fails the expected cast
                throw ClassCastException()
            }
        }
    }
}
