/*
 * Callback that receives an owner's new on-screen bounds together with the previous ones.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.graphics.Rect

interface ViewBoundsListener {
    fun onBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect)
}
