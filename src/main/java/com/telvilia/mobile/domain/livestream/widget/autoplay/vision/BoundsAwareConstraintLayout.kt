/*
 * A ConstraintLayout that reports its own on-screen bounds and visibility to listeners. The
 * listener state lives in a ViewBoundsOwnerDelegate, and the window attach, detach, size and
 * aggregated-visibility callbacks go to a lazily created detector. On attach it registers itself
 * with the delegate, notifies the detector, drops any earlier parent binding, then binds to the
 * nearest ancestor that is a ViewVisibleOwner. Binding makes this view a visible listener of that
 * ancestor and, for a bounds-owning ancestor, also a bounds listener, linking the two views'
 * scroller detectors. Detach undoes the binding before notifying the detector and the delegate.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.isAtLeast2

/**
 * 자신의 bounds / visibility 를 [ViewBoundsOwner] 로 보고하는 ConstraintLayout.
 * 상태는 [ViewBoundsOwnerDelegate] 에, attach / size / visibility 감지는 [ViewBoundsDetector] 에 위임한다.
 */
open class BoundsAwareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ViewBoundsOwner {

    /**
     * Created on first access, normally the first lifecycle callback, so createDetector is not
     * invoked from the constructor.
     */
    private val detectorDelegate: ViewBoundsDetector by lazy { createDetector() }
    private val boundsDelegate = ViewBoundsOwnerDelegate()
    /**
     * The ancestor this view is bound to now; it is kept so that exactly this object is unbound on
     * reattach or detach.
     */
    private var parentVisibleOwner: ViewVisibleOwner? = null

    /**
     * Subclasses override this to supply another detector; because of the lazy field it runs once
     * per instance.
     */
    protected open fun createDetector(): ViewBoundsDetector = ViewBoundsDetectorDelegate(null, false)

    /**
     * Walks up from the direct parent and returns the first ancestor implementing
     * ViewVisibleOwner. It returns null when subscribeParentDetector is false, or when the walk
     * reaches a parent that is not a ViewGroup without finding one.
     */
    protected open fun findParentVisibleOwner(parent: ViewGroup): ViewVisibleOwner? {
        if (detectorDelegate.subscribeParentDetector) {
            var owner: View? = parent
            while (owner != null) {
                if (owner is ViewVisibleOwner) {
                    return owner
                }
                owner = owner.parent as? ViewGroup
            }
        }
        return null
    }

    /**
     * Returns false when no lifecycle owner is found for this view; otherwise it returns the
     * isAtLeast2 check against RESUMED.
     */
    protected fun isLifecycleResumed(): Boolean =
        findLifecycleOwner(this)?.let {
            isAtLeast2(it, Lifecycle.State.RESUMED)
        } ?: false

    /**
     * The scroller detectors are looked up from each view's getAncestorScrollView, and the child
     * is linked only when both are found. In RecyclerScrollerDetector that link is
     * reference-counted, so every bind needs a matching unbind.
     */
    protected open fun bindToVisibleOwner(parent: ViewVisibleOwner) {
        parent.registerViewVisibleListener(this)
        if (parent is ViewBoundsOwner) {
            parent.registerViewBoundsListener(this)

            val parentScrollerOwner = parent.getAncestorScrollView()
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val currentScrollerOwner = this.getAncestorScrollView()
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            if (parentScrollerOwner != null && currentScrollerOwner != null) {
                parentScrollerOwner.addChildScrollerOwner(currentScrollerOwner)
            }
        }
    }

    /**
     * Reverses bindToVisibleOwner. Both scroller detectors are looked up again here rather than
     * reused from the bind.
     */
    protected open fun unbindFromVisibleOwner(parent: ViewVisibleOwner) {
        parent.unregisterViewVisibleListener(this)
        if (parent is ViewBoundsOwner) {
            parent.unregisterViewBoundsListener(this)

            val parentScrollerOwner = parent.getAncestorScrollView()
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            val currentScrollerOwner = this.getAncestorScrollView()
                ?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
            if (parentScrollerOwner != null && currentScrollerOwner != null) {
                parentScrollerOwner.removeChildScrollerOwner(currentScrollerOwner)
            }
        }
    }

    /**
     * The direct parent counts as the scroll view. For an item placed directly in a RecyclerView,
     * that is the RecyclerView whose detector the factory looks up.
     */
    override fun getAncestorScrollView(): ViewGroup? = this.parent as? ViewGroup

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        attachView(this)
        detectorDelegate.onViewOwnerAttached(this)

        // An earlier binding is removed before a new one is made, so a reattach does not leave
        // this view registered with a stale owner. The field is cleared before unbinding.
        parentVisibleOwner?.let {
            parentVisibleOwner = null
            unbindFromVisibleOwner(parent = it)
        }
        (this.parent as? ViewGroup)?.let { parent ->
            this.parentVisibleOwner = findParentVisibleOwner(parent)?.apply {
                // apply binds first and then the result is assigned, so parentVisibleOwner stays
                // null when no owner is found.
                bindToVisibleOwner(parent = this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The order is the reverse of attach: the parent is unbound before the detector and the
        // delegate learn of the detach.
        parentVisibleOwner?.let {
            parentVisibleOwner = null
            unbindFromVisibleOwner(parent = it)
        }

        detectorDelegate.onViewOwnerDetached(this)
        detachView(false)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)

        detectorDelegate.onViewOwnerSizeChanged(this)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        detectorDelegate.onViewOwnerVisibilityAggregated(this, isVisible)
    }

    // ViewBoundsOwnerDelegate 1:1 forwarding
    override fun attachView(view: View) = boundsDelegate.attachView(view)
    override fun clearAllBoundsListener() = boundsDelegate.clearAllBoundsListener()
    override fun clearAllVisibleListener() = boundsDelegate.clearAllVisibleListener()
    /**
     * Always reports this view itself instead of asking the delegate, whatever attachView last
     * received.
     */
    override val attachedView: View?
        get() = this
    override fun detachView(retainState: Boolean) = boundsDelegate.detachView(retainState)
    override fun dispatchViewBoundsChanged(boundsOnScreen: Rect): Boolean =
        boundsDelegate.dispatchViewBoundsChanged(boundsOnScreen)
    override fun dispatchViewHintVisibleChanged(viewVisible: Boolean, action: (() -> Unit)?): Boolean =
        boundsDelegate.dispatchViewHintVisibleChanged(viewVisible, action)
    override val boundsListeners: Collection<ViewBoundsListener>
        get() = boundsDelegate.boundsListeners
    override var enableCalculateBounds: Boolean
        get() = boundsDelegate.enableCalculateBounds
        set(value) { boundsDelegate.enableCalculateBounds = value }
    override var enableCalculateBoundsOnScrolling: Boolean
        get() = boundsDelegate.enableCalculateBoundsOnScrolling
        set(value) { boundsDelegate.enableCalculateBoundsOnScrolling = value }
    override var enableCalculateVisible: Boolean
        get() = boundsDelegate.enableCalculateVisible
        set(value) { boundsDelegate.enableCalculateVisible = value }
    override val viewBoundsOnScreen: Rect
        get() = boundsDelegate.viewBoundsOnScreen
    override val viewVisibleFraction: Float
        get() = boundsDelegate.viewVisibleFraction
    override val visibleListeners: Collection<ViewVisibleListener>
        get() = boundsDelegate.visibleListeners

    override fun isAttached(): Boolean = boundsDelegate.isAttached()
    override fun isVisibleToUser(): Boolean = boundsDelegate.isVisibleToUser()
    override fun onViewBoundsChanged(viewOwner: ViewBoundsOwner, boundsOnScreen: Rect, before: Rect) =
        boundsDelegate.onViewBoundsChanged(viewOwner, boundsOnScreen, before)
    override fun onViewVisibleChanged(viewOwner: ViewVisibleOwner, isShown: Boolean) =
        boundsDelegate.onViewVisibleChanged(viewOwner, isShown)
    override fun registerViewBoundsListener(listener: ViewBoundsListener?) =
        boundsDelegate.registerViewBoundsListener(listener)
    override fun registerViewVisibleListener(listener: ViewVisibleListener?) =
        boundsDelegate.registerViewVisibleListener(listener)
    override fun unregisterViewBoundsListener(listener: ViewBoundsListener?) =
        boundsDelegate.unregisterViewBoundsListener(listener)
    override fun unregisterViewVisibleListener(listener: ViewVisibleListener?) =
        boundsDelegate.unregisterViewVisibleListener(listener)
}
