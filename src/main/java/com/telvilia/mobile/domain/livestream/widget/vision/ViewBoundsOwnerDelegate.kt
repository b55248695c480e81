/*
 * Tracks the on-screen rectangle of an attached view and how much of its measured area is visible,
 * on top of the visibility tracking it inherits. Bounds are either pushed through
 * setBoundsOnScreen or pulled on read with getGlobalVisibleRect. setBoundsOnScreen keeps the old
 * rect, refreshes the cached size and notifies a copy of the bounds listeners. Pulling on read
 * happens when automatic calculation is off and no ancestor scroll view exists. The visible
 * fraction is cached until a change in width or height resets it.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class ViewBoundsOwnerDelegate(
    private val boundsRegister: ViewBoundsRegister = ViewBoundsRegisterDelegate(),
    enableCalculateBoundsOnScrolling: Boolean = false
) : ViewVisibleOwnerDelegate(),
    ViewBoundsOwner,
    ViewBoundsRegister by boundsRegister {
    override var enableCalculateBoundsOnScrolling = enableCalculateBoundsOnScrolling
    override val bounds: Rect
        get() {
            // In this on-demand mode nothing pushes bounds, so every read refreshes them;
            // otherwise the last pushed rect is returned as it is.
            if (!enableCalculateBounds && ancestorScrollView == null) {
                updateBounds()
            }
            return currentBounds
        }
    override var enableCalculateBounds: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                // Turning calculation on takes one immediate measurement so bounds are current
                // from then on; turning it off changes nothing else.
                if (value) updateBounds()
            }
        }

    private val currentBounds: Rect = Rect()
    private val boundsBefore: Rect = Rect()
    /**
     * -1 marks the fraction as not yet computed or invalidated, which makes viewVisibleFraction
     * recompute it.
     */
    private var cachedVisibleFraction: Float = -1F
    /**
     * Measured size of the view, 0 when unknown; zero makes computeVisibleFraction read
     * measuredWidth and measuredHeight again.
     */
    private var cachedWidth: Int = 0
    private var cachedHeight: Int = 0


    private fun updateBounds() {
        // A hidden view keeps its previous bounds. A fully clipped view gets empty bounds written
        // directly, so no listener is called and boundsBefore stays as it was.
        getAttachedView()?.let { view ->
            if (!view.isShown) return
            // separate rect, since setBoundsOnScreen overwrites boundsBefore before copying
            val visibleRect = Rect()
            if (view.getGlobalVisibleRect(visibleRect)) {
                setBoundsOnScreen(visibleRect)
            } else {
                currentBounds.setEmpty()
            }
        }
    }

    private fun computeVisibleFraction(owner: ViewBoundsOwner, bounds: Rect): Float {
        // Ratio of visible area to measured area, e.g. bounds 100x50 over a 200x100 view gives
        // 5000 / 20000 = 0.25.
        if (bounds.isEmpty) return 0F
        if (cachedWidth > 0 && cachedHeight > 0) {
            return bounds.width().times(bounds.height()).toFloat().div(cachedWidth.times(cachedHeight))
        } else {
            // Without a cached size the measured size is read and cached, then the method recurses
            // once into the branch above; an unmeasured or missing view yields -1, so the next
            // read tries again.
            owner.getAttachedView()?.let { view ->
                val ww = view.measuredWidth
                val wh = view.measuredHeight
                return if (ww > 0 && wh > 0) {
                    cachedWidth = ww
                    cachedHeight = wh
                    computeVisibleFraction(owner, bounds)
                } else {
                    -1F
                }
            }
        }
        return -1F
    }


    private fun updateCachedSize(owner: ViewBoundsOwner, bounds: Rect, boundsBefore: Rect) {
        owner.getAttachedView()?.let { view ->
            val ww = view.measuredWidth
            val wh = view.measuredHeight

            // Only a change in width or height invalidates the cached fraction; a pure move keeps
            // it.
            if (bounds.width() != boundsBefore.width() || bounds.height() != boundsBefore.height()) {
                cachedVisibleFraction = -1F
            }

            if (ww > 0 && wh > 0) {
                cachedWidth = ww
                cachedHeight = wh
            } else {
                cachedWidth = 0
                cachedHeight = 0
            }
        }
    }


    override fun setBoundsOnScreen(boundsOnScreen: Rect, modifyBlock: (() -> Unit)?): Boolean {
        val changed = currentBounds != boundsOnScreen
        if (changed) {
            // The old rect is saved before being overwritten so listeners receive both;
            // modifyBlock runs after the new bounds are in place but before any listener.
            boundsBefore.set(currentBounds)
            currentBounds.set(boundsOnScreen)
            modifyBlock?.invoke()

            (getViewOwner() as? ViewBoundsOwner)?.let { viewOwner ->
                updateCachedSize(viewOwner, currentBounds, boundsBefore)
                // A copy is iterated so listeners may add or remove themselves during dispatch.
                getBoundsListeners().toTypedArray().forEach { listener ->
                    listener.onBoundsChanged(viewOwner, currentBounds, boundsBefore)
                }
            }
        }
        return changed
    }

    override fun attachView(view: View) {
        // Checked before super.attachView so a rejected view leaves no listener registered; the
        // superclass additionally requires ViewVisibleOwner.
        if (view !is ViewBoundsOwner) {
            throw IllegalArgumentException("view should implements ViewVisibleOwner as ViewVisibleRateOwnerDelegate required")
        }
        super.attachView(view)
        addBoundsListener(view)
    }

    /**
     * Unregisters the view as bounds listener before the superclass replaces its strong reference
     * with a weak one; clean also empties the whole bounds listener set.
     */
    override fun detachView(clean: Boolean) {
        (getViewOwner() as? ViewBoundsOwner)?.let {
            removeBoundsListener(it)
        }
        super.detachView(clean)
        if (clean) {
            clearBoundsListeners()
        }
    }

    override val ancestorScrollView: ViewGroup?
        get() = (getViewOwner() as? ViewBoundsOwner)?.ancestorScrollView

    override fun onBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
        // do nothing
    }

    override val viewVisibleFraction: Float
        get() {
            /*
        * 1. 계산 된 적이 없을 때 (cachedVisibleFraction < 0) -> 실시간 계산
        * 2. bounds 계산이 꺼져 있고 scroll view 안에 있지 않은 경우 (ancestorScrollView == null) -> 실시간 계산
        *
        * */
            if (cachedVisibleFraction < 0 ||
                (!enableCalculateBounds && ancestorScrollView == null)) {
                // Recomputed when nothing is cached or on every read in on-demand mode; reading
                // bounds here may itself refresh them first.
                cachedVisibleFraction = (getViewOwner() as? ViewBoundsOwner)?.let { viewOwner ->
                    computeVisibleFraction(viewOwner, bounds)
                } ?: -1F
            }

            return cachedVisibleFraction
        }
}
