/*
 * Watches a RecyclerView and feeds auto-play targets to the AutoPlayManager registered for its
 * lifecycle owner. After a scroll, collected visible owners that are AutoPlayTargets are attached.
 * Owners whose hidden fraction exceeds stopThreshold are removed. Lifecycle resume and pause are
 * forwarded as visibility changes, and a pause removes the laid-out targets. scrollPending records
 * that targets were dropped and not yet collected again, so removal is not repeated.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.widget.vision.RecyclerScrollerDetector
import com.telvilia.mobile.domain.livestream.widget.vision.ViewBoundsOwner

internal class AutoPlayRecyclerScrollerDetector(
    private val lifecycleOwner: LifecycleOwner?,
    scroller: RecyclerView,
    private val settings: AutoPlaySettings,
): RecyclerScrollerDetector(scroller), LifecycleEventObserver {
    /**
     * Stays true when there is no lifecycle owner; init otherwise overwrites it from the
     * lifecycle's current state.
     */
    private var resumed: Boolean = true
    /**
     * Holds at most one delayed idle runnable; onScrollingChanged and release cancel it before
     * replacing or clearing it.
     */
    private var pendingRunner: ScrollCalculateRunner? = null

    init {
        // With a null owner no lifecycle events arrive, and the add and remove helpers do nothing.
        lifecycleOwner?.lifecycle?.let { lf ->
            resumed = lf.currentState == Lifecycle.State.RESUMED
            lf.addObserver(this)
        }
    }

    private fun addTargetIfPlayable(owner: ViewBoundsOwner) {
        if (owner is AutoPlayTarget) {
            lifecycleOwner?.let { AutoPlayManager.attachTarget(it, owner) }
        }
    }

    private fun removeTargetIfPlayable(owner: ViewBoundsOwner) {
        if (owner is AutoPlayTarget) {
            lifecycleOwner?.let { AutoPlayManager.removeTarget(it, owner) }
        }
    }

    override fun updateActive(interaction: Boolean, byNestParent: Boolean): Boolean {
        val result = super.updateActive(interaction, byNestParent)
        // A change that is the detector's own is always dispatched; a change from a nested parent
        // is dispatched only when super returns true.
        if(!byNestParent || result) {
            lifecycleOwner?.let {
                AutoPlayManager.dispatchActive(it, isActive())
            }
        }
        return result
    }

    private var scrollPending = false

    override fun onScrollingChanged(scrolling: Boolean, byScrollListener: Boolean) {
        scroller?.let { sl ->
            pendingRunner?.let { pr -> sl.removeCallbacks(pr) }
            pendingRunner = null
        }
        // Only a stop reported by the scroll listener can be delayed; starts and calls with
        // byScrollListener false, as from onStateChanged, run at once.
        if(!scrolling && byScrollListener && settings.delayIdle > 0) {
            scroller?.let { sl ->
                pendingRunner = ScrollCalculateRunner(scrolling, byScrollListener)
                sl.postDelayed(pendingRunner, settings.delayIdle)
            }
        } else {
            handleScrollChanged(scrolling, byScrollListener)
        }
    }

    private fun handleScrollChanged(scrolling: Boolean, byScrollListener: Boolean) {
        // Calls the base behaviour directly, so the delayed runnable cannot reschedule itself.
        super.onScrollingChanged(scrolling, byScrollListener)
    }

    inner class ScrollCalculateRunner(private var scrolling: Boolean, private var byScrollListener: Boolean):Runnable {
        private var done: Boolean = false
        override fun run() {
            handleScrollChanged(scrolling, byScrollListener)
            done = true
        }
    }

    override fun onOwnerBoundsChanged(owner: ViewBoundsOwner) {
        super.onOwnerBoundsChanged(owner)

        // Example: viewVisibleFraction 0.3 gives a hidden fraction of 0.7, above a threshold of
        // 0.6, so the target is removed; at 0.5 visible it stays.
        if (1 - owner.viewVisibleFraction > settings.stopThreshold) {
            removeTargetIfPlayable(owner)
        }
    }

    override fun collectVisibleOwners(
        recycler: RecyclerView,
        scrolling: Boolean,
        receiver: MutableSet<ViewBoundsOwner>
    ): Boolean {
        // When disallowScrolling is set, nothing is collected mid-scroll, so targets are added
        // only after scrolling stops.
        if(scrolling && settings.disallowScrolling) {
            return false
        }

        val scrolled = super.collectVisibleOwners(recycler, scrolling, receiver)
        if(scrolled) {
            // Targets are registered again, so a later pause may remove them once more.
            scrollPending = false
            val handled = receiver.toMutableList()
            if(handled.size > 1) {
                // Sorts ascending, so the most visible owner is attached last: fractions 0.9, 0.4
                // and 0.7 are added in the order 0.4, 0.7, 0.9.
                handled.sortWith { a, b -> compareValues(a.viewVisibleFraction, b.viewVisibleFraction) }
            }

            handled.forEach {
                addTargetIfPlayable(it)
            }
        }
        return scrolled
    }

    // Drops every playable target among the currently laid-out positions
    private fun removeVisibleTargets(recycler: RecyclerView) {
        // Set before scanning, so pause and release skip repeating the removal until a collection
        // succeeds.
        scrollPending = true
        // Skips the loop when nothing is laid out (a negative first position) or when first is
        // past last.
        if (firstVisiblePosition() in 0..lastVisiblePosition()) {
            for (i in firstVisiblePosition()..lastVisiblePosition()) {
                val vh: RecyclerView.ViewHolder? = recycler.findViewHolderForLayoutPosition(i)
                // Either the holder itself or its itemView may be the owner; positions without a
                // holder give null and are skipped.
                val owner: ViewBoundsOwner? = vh as? ViewBoundsOwner ?: (vh?.itemView as? ViewBoundsOwner)
                if(owner != null) {
                    removeTargetIfPlayable(owner)
                }
            }
        }
    }

    override fun notifyDataSetChanged() {
        lifecycleOwner?.let {
            // Releases the owner's manager before the base class handles the data change.
            AutoPlayManager.releaseManager(it)
        }
        super.notifyDataSetChanged()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME and ON_PAUSE change the state; other events keep the current value, so
        // nothing below runs for them.
        val nextResumed = when(event) {
            Lifecycle.Event.ON_RESUME -> true
            Lifecycle.Event.ON_PAUSE -> false
            else -> resumed
        }
        if(resumed != nextResumed) {
            resumed = nextResumed
            lifecycleOwner?.let { AutoPlayManager.dispatchVisibility(it, nextResumed) }
            // matches needs the whole token to match, so only those two exact owner names skip the
            // immediate recalculation on resume.
            if(nextResumed && !settings.ownerToken.matches(Regex("(NewTodayRecommendFragment|HomeFragment)"))) {
                // Passing byScrollListener false skips the idle delay, so visible owners are
                // recalculated at once.
                onScrollingChanged(false, false)
            }

            // On pause, the laid-out targets are removed once; scrollPending blocks a repeat until
            // the next successful collection.
            if(!resumed && !scrollPending) {
                scroller?.let { s ->
                    removeVisibleTargets(s)
                }
            }
        }
    }
    override fun release() {
        // Observer removal and runnable cancellation happen only while a scroller is still
        // present.
        scroller?.let { sc ->
            lifecycleOwner?.lifecycle?.removeObserver(this)
            pendingRunner?.let {
                sc.removeCallbacks(it)
            }
            pendingRunner = null
            if(resumed) {
                // Posted to run later: an attached list goes through notifyDataSetChanged, and a
                // detached one only has its targets removed.
                sc.post {
                    if(sc.isAttachedToWindow) {
                        notifyDataSetChanged()
                    } else if(!scrollPending) {
                        removeVisibleTargets(sc)
                    }
                }
            }
        }

        super.release()
    }
}
