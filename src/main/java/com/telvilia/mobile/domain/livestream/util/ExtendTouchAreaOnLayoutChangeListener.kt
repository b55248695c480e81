/*
 * Detaches itself on the first layout pass it receives, then gives parentView a TouchDelegate that
 * forwards touches inside a touchAreaWidth by touchAreaHeight rectangle to anchorView. Both
 * lateinit views must be assigned before that pass, or reading them throws.
 */
package com.telvilia.mobile.domain.livestream.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

internal class ExtendTouchAreaOnLayoutChangeListener : View.OnLayoutChangeListener {
    lateinit var anchorView: View
    lateinit var parentView: ViewGroup
    var touchAreaWidth: Int = 0
    var touchAreaHeight: Int = 0

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this one-shot, so later layouts never rebuild the delegate.
        view.removeOnLayoutChangeListener(this)

        val location = IntArray(2)

        anchorView.getLocationInWindow(location)
        // Each value is half of window position plus size, e.g. x 100 and width 40 give 70.
        val anchorCenterX = (location[0] + anchorView.width) / 2
        val anchorCenterY = (location[1] + anchorView.height) / 2

        parentView.getLocationInWindow(location)
        val parentCenterX = (location[0] + parentView.width) / 2
        val parentCenterY = (location[1] + parentView.height) / 2

        val touchRect = Rect(0, 0, touchAreaWidth, touchAreaHeight)
        // The rectangle starts at the parent's origin and is shifted by the anchor-minus-parent
        // difference.
        touchRect.offset(anchorCenterX - parentCenterX, anchorCenterY - parentCenterY)

        parentView.touchDelegate = TouchDelegate(touchRect, anchorView)
    }
}
