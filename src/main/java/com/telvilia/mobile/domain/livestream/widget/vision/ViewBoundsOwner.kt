/*
 * Combines visibility, bounds listening and registration for one view, and exposes the switches
 * and ancestor scroll container that detectors read when measuring it.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.graphics.Rect
import android.view.ViewGroup

interface ViewBoundsOwner : ViewVisibleOwner, ViewBoundsListener, ViewBoundsRegister {

    fun dispatchViewBoundsChanged(boundsOnScreen: Rect, modifyBlock: (() -> Unit)? = null): Boolean
    fun getAncestorScrollView(): ViewGroup?
    fun getEnableCalculateBounds(): Boolean
    fun getEnableCalculateBoundsOnScrolling(): Boolean
    fun getViewVisibleFraction(): Float
}
