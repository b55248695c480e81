/*
 * Holds one view's on-screen bounds and its visible fraction, and passes bounds changes to
 * listeners through the delegated register. Detectors push new bounds through
 * dispatchViewBoundsChanged. That call saves the previous rect, refreshes the cached measured size
 * and notifies listeners. The fraction is computed lazily and reset to -1 whenever the size of the
 * bounds changes. When calculation is off and there is no scroll ancestor, reading the bounds or
 * the fraction computes them on demand.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi

class ViewBoundsOwnerDelegate(
    private val boundsRegister: ViewBoundsRegister = ViewBoundsRegisterDelegate(),
    enableCalculateBoundsOnScrolling: Boolean = false
) : ViewVisibleOwnerDelegate(), ViewBoundsOwner, ViewBoundsRegister by boundsRegister {
    /**
     * Turning calculation back on recomputes the bounds at once. Turning it off leaves the last
     * bounds in place.
     */
    override var enableCalculateBounds: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    ViewBoundsDetector.getBoundsOnScreen(this)
                }
            }
        }

    override var enableCalculateBoundsOnScrolling: Boolean = enableCalculateBoundsOnScrolling
    private val boundsOnScreen = Rect()
    private val boundsBefore = Rect()
    /**
     * -1 marks an unknown fraction that the next read will compute.
     */
    private var visibleFraction: Float = -1.0f
    private var cachedWidth: Int = 0
    private var cachedHeight: Int = 0

    override val viewBoundsOnScreen: Rect
        get() {
            if (!enableCalculateBounds && ancestorScrollView == null) {
                ViewBoundsDetector.getBoundsOnScreen(this)
            }
            return boundsOnScreen
        }

    override val viewVisibleFraction: Float
        get() {
            // The fraction is recomputed when unknown, and on every read when no scroll detector
            // pushes bounds. It stays -1 if there is no owner or the view has no measured size
            // yet.
            if (visibleFraction < 0.0f || (!enableCalculateBounds && ancestorScrollView == null)) {
                visibleFraction =
                    (resolveViewOwner() as? ViewBoundsOwner)?.computeVisibleFraction(viewBoundsOnScreen)
                        ?: -1.0f
            }
            return visibleFraction
        }

    /**
     * Divides the visible area by the full measured area. For example, 100x50 visible of a 100x200
     * view gives 5000/20000 = 0.25. With no cached size, the measured size is cached and the
     * recursion then takes the second branch.
     */
    private fun ViewBoundsOwner.computeVisibleFraction(rect: Rect): Float {
        return when {
            rect.isEmpty -> 0.0f
            cachedWidth > 0 && cachedHeight > 0 -> ((rect.width() * rect.height()).toFloat()) / (cachedWidth * cachedHeight).toFloat()
            else -> {
                attachedView?.run {
                    val width = measuredWidth
                    val height = measuredHeight
                    if (width > 0 && height > 0) {
                        cachedWidth = width
                        cachedHeight = height
                        computeVisibleFraction(rect)
                    } else {
                        -1.0f
                    }
                } ?: -1.0f
            }
        }
    }

    private fun ViewBoundsOwner.updateCachedSize(current: Rect, before: Rect) {
        val view = attachedView ?: return
        val width = view.measuredWidth
        val height = view.measuredHeight
        // A change in visible width or height invalidates the fraction; a pure move keeps it.
        if (current.width() != before.width() || current.height() != before.height()) {
            visibleFraction = -1.0f
        }
        // A zero measured size clears the cache, so the next computation reads the measurements
        // again.
        if (width > 0 && height > 0) {
            cachedWidth = width
            cachedHeight = height
        } else {
            cachedWidth = 0
            cachedHeight = 0
        }
    }

    override val ancestorScrollView: ViewGroup?
        get() = (resolveViewOwner() as? ViewBoundsOwner)?.ancestorScrollView

    /**
     * The view must be a bounds owner, either directly or through the common-UI wrapper. Otherwise
     * requireNotNull throws IllegalArgumentException before any attach work.
     */
    override fun attachView(view: View) {
        val owner = (view as? ViewBoundsOwner) ?: (view as? ViewBoundsOwnerAtCommonUi.View)?.asViewBoundsOwner()
        requireNotNull(owner) {
            "view should implement ViewBoundsOwner or ViewBoundsOwnerAtCommonUi.View as ViewBoundsOwnerDelegate requires."
        }
        super.attachView(view)
        registerViewBoundsListener(owner)
    }

    override fun detachView(clearListeners: Boolean) {
        (resolveViewOwner() as? ViewBoundsOwner)?.let { unregisterViewBoundsListener(it) }
        super.detachView(clearListeners)
        if (clearListeners) {
            clearAllBoundsListener()
        }
    }

    override fun dispatchViewBoundsChanged(bounds: Rect): Boolean {
        // Rect equality compares all four edges, so unchanged bounds skip all work and return
        // false.
        val changed = boundsOnScreen != bounds
        if (changed) {
            // The old bounds are saved before being overwritten, so both the size check and the
            // listeners see the previous and current rects.
            boundsBefore.set(boundsOnScreen)
            boundsOnScreen.set(bounds)
            (resolveViewOwner() as? ViewBoundsOwner)?.let { owner ->
                owner.updateCachedSize(boundsOnScreen, boundsBefore)
                // Iterating over a copy lets a listener add or remove listeners during dispatch
                // without disturbing the loop.
                boundsListeners.toTypedArray().forEach {
                    it.onViewBoundsChanged(owner, boundsOnScreen, boundsBefore)
                }
            }
        }
        return changed
    }

    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
        // No-op
    }
}
