/*
 * Contract for registering, removing, clearing and listing listeners of visibility changes.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

interface ViewVisibleRegister {
    fun addVisibleListener(l: ViewVisibleListener?)
    fun removeVisibleListener(l: ViewVisibleListener?)
    fun clearVisibleListeners()
    fun getVisibleListeners(): Collection<ViewVisibleListener>
}
