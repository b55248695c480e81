/*
 * Passes an AppBarLayout's offset changes down to scroll detectors as ancestor scroll events. The
 * class registers itself as the offset listener when it is built, and only release removes it. On
 * each new offset it notifies the child detectors it holds by reference count, and also the
 * detector for the first RecyclerView beside the app bar, which it caches weakly. Changes to the
 * activated state made by the user are pushed to every child. release pushes an inactive state to
 * all children before clearing them.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

internal class AppBarScrollerDetector(
    private val appBar: AppBarLayout,
    private val child: RecyclerView
) : ScrollerOwnerDetector<AppBarLayout>, AppBarLayout.OnOffsetChangedListener {
    /**
     * Being a set, this keeps one entry even if the same owner is registered twice. The set only
     * backs getAttachedViewOwners and getSize.
     */
    private val viewBoundsOwners = mutableSetOf<ViewBoundsOwner>()
    /**
     * Counts how many times each child was added. A child added twice and removed once stays with
     * a count of 1 and still gets events.
     */
    private val childScrollerOwners = mutableMapOf<ScrollerOwnerDetector<*>, Int>()
    /**
     * Holding the list weakly means the cache does not keep it alive. Once it has been cleared,
     * the next lookup searches again.
     */
    private var recyclerRef: WeakReference<RecyclerView>? = null
    private val owners = mutableSetOf<Any>()
    /**
     * Starts at -1, so the first callback, for example with offset 0, counts as a change.
     */
    private var lastOffset = -1
    override var activated = true

    init {
        appBar.addOnOffsetChangedListener(this)
    }

    private fun findChildDetector(layout: AppBarLayout): ScrollerOwnerDetector<*>? {
        // Uses the cached list while it is still alive, and otherwise searches for it and caches
        // what it finds.
        val current = recyclerRef?.get() ?: findChildRecycler(layout)?.also {
            recyclerRef = WeakReference(it)
        }
        return current?.let { ScrollerOwnerDetectorFactory.findDetector(it) }
    }

    /**
     * Looks only at the app bar's direct siblings and returns the first RecyclerView in child
     * order. It returns null if the parent is not a ViewGroup or holds no RecyclerView.
     */
    private fun findChildRecycler(layout: AppBarLayout): RecyclerView? {
        val container = layout.parent as? ViewGroup ?: return null
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is RecyclerView) {
                return child
            }
        }
        return null
    }

    override fun addChildScrollerOwner(child: ScrollerOwnerDetector<*>) {
        val count = childScrollerOwners[child]
        if (count == null) {
            childScrollerOwners[child] = 1
            // This runs only on the first add. An inactive child joining while this detector is
            // active is switched on as if the user had done it.
            if (child.activated != activated && activated) {
                child.onUserInteractionChanged(true, true)
            }
        } else {
            childScrollerOwners[child] = count + 1
        }
    }

    override fun getScrollView(): AppBarLayout {
        return appBar
    }

    override fun getAttachedViewOwners(): Set<ViewBoundsOwner> {
        return viewBoundsOwners
    }

    override fun getSize(): Int {
        return viewBoundsOwners.size
    }

    override fun notifyDataSetChanged() {

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Repeated reports of the same offset are dropped, so children only hear about real
        // movement.
        if (lastOffset != verticalOffset) {
            lastOffset = verticalOffset
            onViewOwnerAncestorScrollChanged(appBar, false, false, false)
            findChildDetector(appBarLayout)?.onViewOwnerAncestorScrollChanged(appBar, false, false, false)
        }
    }

    override fun onUserInteractionChanged(activated: Boolean, userInitiated: Boolean): Boolean {
        // Only a call made by the user with a different value changes this detector's own state.
        // Children receive the call either way, always marked as made by the user. The return
        // value reports only this detector's own change.
        val changed = if (userInitiated && activated != this.activated) {
            this.activated = activated
            true
        } else {
            false
        }
        // The keys are copied so that a child adding or removing itself during the callback does
        // not change the map while it is being iterated.
        val owners = childScrollerOwners.keys.toTypedArray()

        for (item in owners) {
            item.onUserInteractionChanged(activated, true)
        }
        return changed
    }

    override fun onViewOwnerAncestorScrollChanged(recycler: ViewGroup, forceUpdate: Boolean, reset: Boolean, fromAncestor: Boolean) {
        val owners = childScrollerOwners.keys.toTypedArray()

        for (item in owners) {
            // Children always receive fromAncestor = true, whatever value reached this method.
            item.onViewOwnerAncestorScrollChanged(recycler, forceUpdate, reset, true)
        }
    }

    override fun registerViewBoundsOwner(owner: ViewBoundsOwner) {
        viewBoundsOwners.add(owner)
    }

    override fun release() {
        // activated is cleared before the call below. That call then leaves this detector's state
        // alone but still sends false to each child, and it must run before the map is cleared.
        if (activated) {
            activated = false
            onUserInteractionChanged(false, false)
        }
        appBar.removeOnOffsetChangedListener(this)
        childScrollerOwners.clear()
        viewBoundsOwners.clear()
        owners.clear()
    }

    override fun removeChildScrollerOwner(child: ScrollerOwnerDetector<*>) {
        // A child that is unknown or already removed counts as 0, so extra removals are ignored.
        val count = childScrollerOwners[child] ?: 0
        if (count > 0) {
            if (count == 1) {
                childScrollerOwners.remove(child)
            } else {
                childScrollerOwners[child] = count - 1
            }
        }
    }

    override fun unregisterViewBoundsOwner(owner: ViewBoundsOwner) {
        viewBoundsOwners.remove(owner)
    }

}
