/*
 * Runs a no-argument callback for a VoidEvent when the event's consume() returns false.
 */
package com.telvilia.mobile.foundation.arch

import androidx.lifecycle.Observer

class VoidEventObserver(
    private val onEventUnhandledContent: () -> Unit
) : Observer<VoidEvent> {

    override fun onChanged(event: VoidEvent) {
        // consume() runs on every change, and the callback fires only when it returns false.
        if (event.consume().not()) {
            onEventUnhandledContent.invoke()
        }
    }
}
