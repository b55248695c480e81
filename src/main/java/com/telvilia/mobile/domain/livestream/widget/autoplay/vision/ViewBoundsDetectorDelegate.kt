/*
 * Adds bounds tracking on top of visibility detection. Attaching a bounds owner registers it with
 * the shared detector for its ancestor scroll view, and detaching unregisters it. Size and
 * visibility changes recompute the owner's on-screen bounds. Any calculation runs only while the
 * owner's enableCalculateBounds is set.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.view.View
import androidx.lifecycle.Lifecycle
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2

class ViewBoundsDetectorDelegate(
    override val scrollerDetectorFactory: ScrollerOwnerDetectorFactory?,
    override val subscribeParentDetector: Boolean
) : ViewVisibleDetectorDelegate(), ViewBoundsDetector {

    private fun calculateIfAttached(owner: ViewBoundsOwner) {
        if (owner.isAttached) {
            calculateBoundsOnScreen(owner)
        }
    }

    override fun calculateBoundsOnScreen(viewOwner: ViewBoundsOwner) {
        if (viewOwner.enableCalculateBounds) {
            ViewBoundsDetector.getBoundsOnScreen(viewOwner)
        }
    }

    /**
     * Registration comes after the base attach handling, while unregistration in
     * onViewOwnerDetached comes before the base detach handling.
     */
    override fun onViewOwnerAttached(viewOwner: ViewVisibleOwner) {
        super.onViewOwnerAttached(viewOwner)
        if (viewOwner is ViewBoundsOwner) {
            ScrollerOwnerDetectorFactory.registerOwner(viewOwner, scrollerDetectorFactory)
        }
    }

    override fun onViewOwnerDetached(viewOwner: ViewVisibleOwner) {
        if (viewOwner is ViewBoundsOwner) {
            ScrollerOwnerDetectorFactory.unregisterOwner(viewOwner)
        }
        super.onViewOwnerDetached(viewOwner)
    }

    override fun onViewOwnerSizeChanged(viewOwner: ViewBoundsOwner) {
        // post returns a Boolean, so the fallback runs only when there is no scroll ancestor; in
        // that case bounds are computed at once. Otherwise the work is queued to run later and
        // checks again that the owner is still attached.
        viewOwner.ancestorScrollView?.post { calculateIfAttached(viewOwner) } ?: calculateBoundsOnScreen(viewOwner)
    }

    override fun onViewOwnerVisibilityAggregated(viewOwner: ViewVisibleOwner, visible: Boolean) {
        // Only owners inside a scroll view are handled, and only when calculateVisible accepts the
        // new visibility.
        if (viewOwner.calculateVisible(visible) && viewOwner is ViewBoundsOwner && viewOwner.ancestorScrollView != null) {
            if (!visible) {
                val lifecycleOwner = (viewOwner as? View)?.findLifecycleOwner()
                // If the owner is hidden while its lifecycle is below RESUMED, empty bounds are
                // sent instead of measuring. An owner hidden on a resumed screen is still
                // measured.
                if (lifecycleOwner != null && !lifecycleOwner.isAtLeast2(Lifecycle.State.RESUMED)) {
                    if (viewOwner.enableCalculateBounds) {
                        ViewBoundsDetector.dispatchEmptyBounds(viewOwner)
                    }
                    return
                }
            }
            calculateBoundsOnScreen(viewOwner)
        }
    }
}
