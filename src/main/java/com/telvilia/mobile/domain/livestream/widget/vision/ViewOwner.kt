/*
 * Contract for an object that may have a view attached and can return it.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.View

interface ViewOwner {
    fun hasAttachedView(): Boolean

    fun getAttachedView(): View?
}
