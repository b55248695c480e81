/*
 * Extends the visibility delegate so that bounds owners join the shared per-container detector on
 * attach and leave it on detach. Their bounds are measured again when visibility changes or when a
 * measurement is scheduled.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

class ViewBoundsDetectorDelegate(val scrollerDetectorFactory: ScrollerOwnerDetectorFactory?, private val subscribeParentDetector: Boolean) : ViewVisibleDetectorDelegate(), ViewBoundsDetector {

    override fun onVisibilityChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        when  {
            // When the owner's dispatchVisibilityChanged returns false nothing else happens;
            // otherwise bounds are refreshed only for bounds owners that sit inside a scroll
            // container.
            !viewOwner.dispatchVisibilityChanged(visible) -> Unit
            viewOwner is ViewBoundsOwner && viewOwner.getAncestorScrollView() != null -> {
                updateBounds(viewOwner)
            }
        }
    }

    override fun isSubscribeParentDetector() = subscribeParentDetector

    override fun scheduleBounds(viewOwner: ViewBoundsOwner) {
        viewOwner.getAncestorScrollView()?.let { scroller ->
            scroller.post {
                updateBounds(viewOwner)
            }
        } ?: run {
            updateBounds(viewOwner)
        }
    }

    override fun onDetached(viewOwner: ViewVisibleOwner) {
        if (viewOwner is ViewBoundsOwner) {
            ScrollerOwnerDetectorFactory.detachOwner(viewOwner)
        }
        super.onDetached(viewOwner)
    }

    override fun onAttached(viewOwner: ViewVisibleOwner) {
        super.onAttached(viewOwner)
        if (viewOwner is ViewBoundsOwner) {
            ScrollerOwnerDetectorFactory.attachOwner(viewOwner, scrollerDetectorFactory)
        }
    }

    /**
     * Owners with bounds calculation turned off are never measured through this path.
     */
    fun updateBounds(viewOwner: ViewBoundsOwner) {
        if (viewOwner.getEnableCalculateBounds()) {
            ViewBoundsDetector.calculateBounds(viewOwner)
        }
    }
}
