/*
 * Lets a detector compute an owner's on-screen bounds and push them to that owner. The shared
 * helpers reuse one Rect for every call, so a Rect they return is overwritten by the next call.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.graphics.Rect
import android.view.View
import com.telvilia.mobile.domain.livestream.util.getVisibleRatio

interface ViewBoundsDetector : ViewVisibleDetector {
    fun calculateBoundsOnScreen(viewOwner: ViewBoundsOwner)
    val scrollerDetectorFactory: ScrollerOwnerDetectorFactory?
    val subscribeParentDetector: Boolean
    fun onViewOwnerSizeChanged(viewOwner: ViewBoundsOwner)

    companion object {
        private val emptyBounds = Rect()

        fun getBoundsOnScreen(viewOwner: ViewBoundsOwner): Rect = viewOwner.attachedView?.run {
            // getGlobalVisibleRect returns false when no part of the view is visible. The rect is
            // then emptied, so the owner receives empty bounds rather than stale coordinates.
            if (!getGlobalVisibleRect(emptyBounds)) {
                emptyBounds.setEmpty()
            }
            viewOwner.dispatchViewBoundsChanged(emptyBounds)
            emptyBounds
        } ?: emptyBounds.apply { setEmpty() }

        fun getVisibleFraction(view: View): Float = getVisibleRatio(view, emptyBounds)

        fun dispatchEmptyBounds(viewOwner: ViewBoundsOwner) {
            viewOwner.dispatchViewBoundsChanged(emptyBounds.apply { setEmpty() })
        }
    }
}
