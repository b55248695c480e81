/*
 * Combines a view owner, a visibility listener and a listener register with a method that pushes a
 * new visibility hint.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

interface ViewVisibleOwner : ViewOwner, ViewVisibleListener, ViewVisibleRegister {
    fun dispatchViewHintVisibleChanged(visible: Boolean, modifyBlock: (() -> Unit)? = null): Boolean
}
