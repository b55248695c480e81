/*
 * Forwards an Event's content to the callback only when getContentIfNotHandled returns non-null.
 */
package com.telvilia.mobile.foundation.arch

import androidx.lifecycle.Observer

open class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<out T>> {

    override fun onChanged(event: Event<out T>?) {
        // A null event or already-handled content skips the callback.
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
