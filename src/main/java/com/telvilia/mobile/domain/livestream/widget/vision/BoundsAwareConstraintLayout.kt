/*
 * Makes a ConstraintLayout a ViewBoundsOwner by forwarding visibility and bounds state, flags and
 * listener lists to one ViewBoundsOwnerDelegate, and attach, detach, size and visibility events to
 * a detector. On attach it finds the nearest ancestor that is a ViewVisibleOwner and listens to
 * its visibility. When that ancestor is also a bounds owner, it listens to its bounds too and
 * links the scroll detector of the ancestor's parent to that of its own parent. Detach undoes the
 * link and clears the bounds, and subclasses can replace the detector, the owner search and the
 * registration.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

open class BoundsAwareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewBoundsOwner {

    private val boundsDelegate = ViewBoundsOwnerDelegate()
    /**
     * Maps to the delegate's isEnabled flag, which is separate from the detector's flag that
     * findVisibleOwner checks.
     */
    open var enableCalculateVisible: Boolean
        get() = boundsDelegate.isEnabled
        set(value) {
            boundsDelegate.isEnabled = value
        }

    /**
     * Created on first access, so createDetector runs once, when a callback or findVisibleOwner
     * first needs it.
     */
    private val detectorDelegate by lazy {
        createDetector()
    }
    /**
     * The ancestor currently subscribed to, kept so that detach or a repeated attach unsubscribes
     * from that same one.
     */
    private var visibleOwner: ViewVisibleOwner? = null
    /**
     * Only the direct parent, so registerOwner links the detectors of each view's immediate
     * parent.
     */
    override val ancestorScrollView: ViewGroup?
        get() = parent as? ViewGroup

    protected open fun createDetector(): ViewBoundsDetector = ViewBoundsDetectorDelegate(null, false)
    protected open fun findVisibleOwner(parent: ViewGroup): ViewVisibleOwner? {
        // With the detector disabled no owner is sought and the view stays unsubscribed. The walk
        // checks parent itself first, so a parent that is an owner wins over any owner higher up.
        if (detectorDelegate.isEnabled) {
            var currentParent: ViewGroup? = parent
            while (currentParent != null) {
                if (currentParent is ViewVisibleOwner) {
                    return currentParent
                }
                currentParent = currentParent.parent as? ViewGroup
            }
        }
        return null
    }

    protected open fun registerOwner(owner: ViewVisibleOwner) {
        owner.addVisibleListener(this)
        if (owner is ViewBoundsOwner) {
            owner.addBoundsListener(this)
            // The detector of the ancestor's parent takes this view's parent detector as a child,
            // so it can pass its scroll and enabled state down, as AppBarScrollerDetector does
            // with its children. If either parent is missing or yields no detector, no link is
            // made.
            val ownerScrollViewDetector = owner.ancestorScrollView?.run {
                ScrollerOwnerDetectorFactory.obtain(this)
            }
            val curScrollViewDetector = this.ancestorScrollView?.run {
                ScrollerOwnerDetectorFactory.obtain(this)
            }

            if (ownerScrollViewDetector != null && curScrollViewDetector != null) {
                ownerScrollViewDetector.addChildDetector(curScrollViewDetector)
            }
        }
    }

    protected open fun unregisterOwner(owner: ViewVisibleOwner) {
        owner.removeVisibleListener(this)
        if (owner is ViewBoundsOwner) {
            owner.removeBoundsListener(this)
            // Mirrors registerOwner and recomputes both detectors from the current parents, so
            // removal depends on those parents matching the ones used at registration.
            val ownerScrollViewDetector = owner.ancestorScrollView?.run {
                ScrollerOwnerDetectorFactory.obtain(this)
            }
            val curScrollViewDetector = ancestorScrollView?.run {
                ScrollerOwnerDetectorFactory.obtain(this)
            }

            if (ownerScrollViewDetector != null && curScrollViewDetector != null) {
                ownerScrollViewDetector.removeChildDetector(curScrollViewDetector)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bounds tracking and the detector are set up before the owner search, because
        // findVisibleOwner checks the detector's enabled flag.
        attachBoundsView(this)
        detectorDelegate.onAttached(this)
        // Drops any earlier subscription first, so a second attach without a detach never leaves
        // two.
        visibleOwner?.let {
            visibleOwner = null
            unregisterOwner(it)
        }
        val parentViewGroup = parent as? ViewGroup ?: return
        val owner = findVisibleOwner(parentViewGroup) ?: return
        visibleOwner = owner
        registerOwner(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes before the detector and bounds are torn down, in reverse of attach.
        visibleOwner?.let {
            visibleOwner = null
            unregisterOwner(it)
        }
        detectorDelegate.onDetached(this)
        clearBounds(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        detectorDelegate.onSizeChanged(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        detectorDelegate.onVisibilityChanged(this, isVisible)
    }

    override fun setVisible(visible: Boolean, modifyBlock: (() -> Unit)?): Boolean {
        return boundsDelegate.setVisible(visible, modifyBlock)
    }

    override fun onVisibleChanged(viewOwner: ViewVisibleOwner, visible: Boolean) {
        return boundsDelegate.onVisibleChanged(viewOwner, visible)
    }

    override fun getViewVisibleFraction(): Float {
        return boundsDelegate.viewVisibleFraction
    }

    override fun clearVisibleListeners() {
        boundsDelegate.clearVisibleListeners()
    }

    override fun addVisibleListener(visibleListener: ViewVisibleListener?) {
        return boundsDelegate.addVisibleListener(visibleListener)
    }

    override fun removeVisibleListener(visibleListener: ViewVisibleListener?) {
        return boundsDelegate.removeVisibleListener(visibleListener)
    }

    override fun setBoundsOnScreen(boundsOnScreen: Rect, modifyBlock: (() -> Unit)?): Boolean {
        return boundsDelegate.setBoundsOnScreen(boundsOnScreen, modifyBlock)
    }

    override fun onBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) {
        boundsDelegate.onBoundsChanged(viewOwner, boundsOnScreen, before)
    }

    override var enableCalculateBounds: Boolean
        get() = boundsDelegate.enableCalculateBounds
        set(value) {
            boundsDelegate.enableCalculateBounds = value
        }

    override var enableCalculateBoundsOnScrolling: Boolean
        get() = boundsDelegate.enableCalculateBoundsOnScrolling
        set(value) {
            boundsDelegate.enableCalculateBoundsOnScrolling = value
        }

    override fun clearBoundsListeners() {
        boundsDelegate.clearBoundsListeners()
    }

    override fun removeBoundsListener(boundsListener: ViewBoundsListener?) {
        return boundsDelegate.removeBoundsListener(boundsListener)
    }

    override fun addBoundsListener(boundsListener: ViewBoundsListener?) {
        return boundsDelegate.addBoundsListener(boundsListener)
    }

    override fun hasAttachedView(): Boolean {
        return boundsDelegate.hasAttachedView()
    }

    open fun attachBoundsView(view: View) {
        return boundsDelegate.attachBoundsView(view)
    }

    open fun clearBounds(clean: Boolean) {
        return boundsDelegate.clearBounds(clean)
    }

    override fun getBoundsListeners(): Collection<ViewBoundsListener> {
        return boundsDelegate.boundsListeners
    }

    override fun getAttachedView(): View? {
        return this
    }

    /**
     * Returns the delegate's current rect as is; no copy is made here.
     */
    open fun getViewBoundsOnScreen(): Rect {
        return boundsDelegate.boundsOnScreen
    }

    override fun getVisibleListeners(): Collection<ViewVisibleListener> {
        return boundsDelegate.visibleListeners
    }
}
