/*
 * Detector contract for owners that report on-screen rectangles, plus a shared helper that
 * measures an owner's attached view and pushes the result to that owner.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.graphics.Rect

interface ViewBoundsDetector : ViewVisibleDetector {

    fun isSubscribeParentDetector(): Boolean
    fun scheduleBounds(viewOwner: ViewBoundsOwner)

    companion object {

        // One Rect shared by every call; the next call overwrites the returned value, so a caller
        // must copy it to keep it.
        private val bounds = Rect()

        fun calculateBounds(viewOwner: ViewBoundsOwner): Rect {
            val attachedView = viewOwner.getAttachedView()
            // With no attached view the owner is not notified; only an empty rect is returned.
            return if (attachedView == null) {
                bounds.also {
                    it.setEmpty()
                }
            } else {
                bounds.also {
                    // getGlobalVisibleRect returns false when no part of the view is visible on
                    // screen, and an empty rect is reported in that case.
                    if (!attachedView.getGlobalVisibleRect(it)) {
                        it.setEmpty()
                    }
                    viewOwner.dispatchViewBoundsChanged(it)
                }
            }
        }
    }
}
