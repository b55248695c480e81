/*
 * Stores bounds listeners in a set, so nulls are ignored and adding the same listener twice
 * registers it once.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

class ViewBoundsRegisterDelegate : ViewBoundsRegister {
    private val boundsListeners: MutableCollection<ViewBoundsListener> = mutableSetOf()


    override fun removeBoundsListener(l: ViewBoundsListener?) {
        l?.let { boundsListeners.remove(l) }
    }

    override fun addBoundsListener(l: ViewBoundsListener?) {
        l?.let { boundsListeners.add(l) }
    }

    override fun clearBoundsListeners() {
        boundsListeners.clear()
    }

    /**
     * Returns the live set, not a copy; setBoundsOnScreen copies it before dispatching.
     */
    override fun getBoundsListeners(): Collection<ViewBoundsListener> = boundsListeners
}
