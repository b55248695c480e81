/*
 * Remembers the single visibility owner last attached and forwards aggregated visibility to that
 * owner's dispatch, which decides whether the state really changed.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

internal open class ViewVisibleDetectorDelegate : ViewVisibleDetector {
    private var currentViewOwner: ViewVisibleOwner? = null

    override val viewOwner: ViewVisibleOwner?
        get() = currentViewOwner

    override fun onViewOwnerAttached(viewOwner: ViewVisibleOwner) {
        currentViewOwner = viewOwner
    }

    override fun onViewOwnerDetached(viewOwner: ViewVisibleOwner) {
        // Clears the stored owner whichever owner is passed in.
        currentViewOwner = null
    }

    override fun onViewOwnerVisibilityAggregated(viewOwner: ViewVisibleOwner, isVisible: Boolean) {
        viewOwner.dispatchViewHintVisibleChanged(isVisible)
    }
}
