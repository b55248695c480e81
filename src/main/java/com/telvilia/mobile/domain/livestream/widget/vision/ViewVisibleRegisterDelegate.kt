/*
 * Keeps visible listeners in a set, so null is ignored and adding the same listener twice
 * registers it once.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

class ViewVisibleRegisterDelegate : ViewVisibleRegister {
    private val visibleListeners: MutableCollection<ViewVisibleListener> = mutableSetOf()

    override fun addVisibleListener(l: ViewVisibleListener?) {
        l?.let { visibleListeners.add(l) }
    }

    override fun clearVisibleListeners() {
        visibleListeners.clear()
    }

    /**
     * Returns the live set, not a copy; that is why dispatchViewHintVisibleChanged copies it
     * before dispatching.
     */
    override fun getVisibleListeners(): Collection<ViewVisibleListener> = visibleListeners

    override fun removeVisibleListener(l: ViewVisibleListener?) {
        l?.let { visibleListeners.remove(l) }
    }
}
