/*
 * Adapts a BooleanStateListener to a two-argument callback that takes an Int and a Boolean.
 */
package com.alvotia.internal

internal class ListenerAdapter(
    private val listener: BooleanStateListener
) : (Int, Boolean) -> Unit {
    override fun invoke(code: Int, enabled: Boolean) {
        // The Int code is dropped, and only the Boolean reaches the listener.
        listener.onStateChanged(enabled)
    }
}
