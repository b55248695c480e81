/*
 * Contract for registering, removing, clearing and listing listeners notified when bounds change.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

interface ViewBoundsRegister {
    fun addBoundsListener(l: ViewBoundsListener?)
    fun removeBoundsListener(l: ViewBoundsListener?)
    fun clearBoundsListeners()
    fun getBoundsListeners(): Collection<ViewBoundsListener>
}
