/*
 * Relays AppBarLayout offset changes to the scroll detectors below it. Each new vertical offset is
 * dispatched to every registered child detector and to the detector of the first RecyclerView
 * among the app bar's siblings. The enabled state flows downward: changes are forwarded to all
 * children, and a disabled child added while this detector is on gets switched on. release removes
 * the offset listener and empties the sets.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

class AppBarScrollerDetector(
    private val appBar: AppBarLayout,
    private val child: RecyclerView
) : ScrollerOwnerDetector<AppBarLayout>, AppBarLayout.OnOffsetChangedListener {
    private val boundsOwners: MutableSet<ViewBoundsOwner> = mutableSetOf()
    private val pendingOwners: MutableSet<ViewBoundsOwner> = mutableSetOf()
    private val childDetectors: MutableSet<ScrollerOwnerDetector<*>> = mutableSetOf()
    private var cachedRecycler: WeakReference<RecyclerView>? = null
    override var isEnabled = true
    /**
     * Starts at -1, so a first callback with offset 0 is dispatched, while a first callback of -1
     * is skipped.
     */
    private var lastVerticalOffset = -1

    init {
        appBar.addOnOffsetChangedListener(this)
    }

    private val childDetector: ScrollerOwnerDetector<*>?
        get() {
            // The RecyclerView is held weakly and searched for again only after it has been
            // collected; the detector is fetched from the factory on every access.
            val recycler = cachedRecycler?.get() ?: findRecyclerView(appBar)?.also {
                cachedRecycler = WeakReference(it)
            }
            return recycler?.let { ScrollerOwnerDetectorFactory.obtain(it) }
        }

    private fun findRecyclerView(appBar: AppBarLayout): RecyclerView? {
        val nestedScrollView = appBar.parent as? ViewGroup ?: return null
        val childCount = nestedScrollView.childCount
        for (index in 0 until childCount) {
            nestedScrollView.getChildAt(index).let {
                if (it is RecyclerView) return it
            }
        }
        return null
    }

    override fun addChildDetector(child: ScrollerOwnerDetector<*>) {
        childDetectors.add(child)
        // Only a child that is off while this detector is on is changed; the set keeps each child
        // once.
        if (child.isEnabled != isEnabled && isEnabled) {
            child.updateEnabled(true, true)
        }
    }


    override fun addBoundsOwner(owner: ViewBoundsOwner) {
        boundsOwners.add(owner)
    }

    /**
     * Children always get byNestParent = true, whatever this call received, so they see the scroll
     * as coming from a parent.
     */
    override fun dispatchScroll(
        recycler: ViewGroup,
        scrolling: Boolean,
        flying: Boolean,
        byNestParent: Boolean
    ) {
        // iterate over a copy, children may modify the set while being notified
        childDetectors.toTypedArray().forEach { it.dispatchScroll(recycler, scrolling, flying, true) }
    }

    override fun notifyDataSetChanged() {}


    override fun removeBoundsOwner(owner: ViewBoundsOwner) {
        boundsOwners.remove(owner)
    }

    override fun removeChildDetector(child: ScrollerOwnerDetector<*>) {
        // nothing to do
    }

    override fun updateEnabled(interaction: Boolean, byNestParent: Boolean): Boolean {
        var changed = false
        // Own state changes only on a call from a parent, but the value reaches every child either
        // way; the return reports only this detector's change.
        if (byNestParent && interaction != isEnabled) {
            isEnabled = interaction
            changed = true
        }
        childDetectors.toTypedArray().forEach { it.updateEnabled(interaction, true) }
        return changed
    }

    override val size: Int
        get() = boundsOwners.size

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (lastVerticalOffset != verticalOffset) {
            lastVerticalOffset = verticalOffset
            dispatchScroll(appBar, false, false, false)
            childDetector?.dispatchScroll(appBar, false, false, false)
        }
    }

    override fun release() {
        if (isEnabled) {
            isEnabled = false
            updateEnabled(false, false)
        }
        appBar.removeOnOffsetChangedListener(this)
        childDetectors.clear()
        boundsOwners.clear()
        pendingOwners.clear()
    }
}
