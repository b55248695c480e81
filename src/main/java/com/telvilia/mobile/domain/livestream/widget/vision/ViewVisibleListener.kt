/*
 * Callback invoked with the owner and its new visibility when that visibility changes.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

interface ViewVisibleListener {
    fun onVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean)
}
