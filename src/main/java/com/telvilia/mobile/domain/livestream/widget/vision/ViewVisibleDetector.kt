/*
 * Receives visibility changes of a visible owner together with its attach and detach events.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

interface ViewVisibleDetector {
    fun onVisibilityChanged(viewOwner: ViewVisibleOwner, visible: Boolean)
    fun onDetached(viewOwner: ViewVisibleOwner)
    fun onAttached(viewOwner: ViewVisibleOwner)
}
