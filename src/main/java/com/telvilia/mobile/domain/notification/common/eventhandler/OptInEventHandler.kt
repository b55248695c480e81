/*
 * Handles list view events. Opt-in clicks, marked by the event type OptInClick, go to an optional
 * listener, and the handler reports whether it took the event.
 */
package com.telvilia.mobile.domain.notification.common.eventhandler

import androidx.fragment.app.Fragment
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class OptInEventHandler @JvmOverloads constructor(private val fragment: Fragment, private val listener: UserOptInResultListener? = null) : ViewEventHandler {
    companion object {
        val clickEventType: String = "OptInClick"
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // A null event gives a null type, and Kotlin's nullable equals returns false for it, so a
        // null event counts as not handled.
        val handled = viewEvent?.type.equals(clickEventType)
        if (handled) {
            // The event still counts as handled when no listener is set.
            listener?.onOptInResult(viewEvent?.entity)
        }
        return handled
    }
}
