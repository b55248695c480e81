/*
 * Stores visibility listeners in a mutable set published as a read-only collection, which the
 * mutators cast back. Null arguments are ignored, and a listener registered twice is stored once.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

class ViewVisibleRegisterDelegate : ViewVisibleRegister {
    override val visibleListeners: Collection<ViewVisibleListener> = mutableSetOf()

    override fun clearAllVisibleListener() {
        (visibleListeners as MutableSet<ViewVisibleListener>).clear()
    }

    override fun registerViewVisibleListener(listener: ViewVisibleListener?) {
        listener?.let { (visibleListeners as MutableSet<ViewVisibleListener>).add(it) }
    }

    override fun unregisterViewVisibleListener(listener: ViewVisibleListener?) {
        listener?.let { (visibleListeners as MutableSet<ViewVisibleListener>).remove(it) }
    }
}
