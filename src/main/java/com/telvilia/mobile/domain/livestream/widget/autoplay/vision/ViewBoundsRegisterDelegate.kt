/*
 * Keeps bounds listeners in a mutable set exposed as a read-only collection, which the mutators
 * cast back to modify. Null listeners are ignored, and registering the same listener twice keeps
 * one entry.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

class ViewBoundsRegisterDelegate : ViewBoundsRegister {
    override val boundsListeners: Collection<ViewBoundsListener> = mutableSetOf()

    override fun clearAllBoundsListener() {
        (boundsListeners as MutableSet<ViewBoundsListener>).clear()
    }

    override fun registerViewBoundsListener(listener: ViewBoundsListener?) {
        listener?.let { (boundsListeners as MutableSet<ViewBoundsListener>).add(it) }
    }

    override fun unregisterViewBoundsListener(listener: ViewBoundsListener?) {
        listener?.let { (boundsListeners as MutableSet<ViewBoundsListener>).remove(it) }
    }
}
