/*
 * Decides when a RecyclerView's visible rows should be logged and hands them to a
 * RecyclerViewLogger. Scroll callbacks, adapter data changes and lifecycle events each call
 * expose. While the screen counts as resumed, expose cancels any pending ExposeTask and schedules
 * a new one. When that task runs, exposeTask reads the range visible by settings.visibleRatio and
 * passes it to logger.expose. attach must run before anything is logged, and detach removes the
 * listeners and observers it added.
 */
package com.telvilia.mobile.domain.livestream.log.tracker

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.util.getVisibleRangeByRatio

class RecyclerViewTrackerImpl constructor(
    override val logger: RecyclerViewLogger
) : RecyclerView.OnScrollListener(), RecyclerViewTracker, LifecycleEventObserver {
    /**
     * Only one exposure is pending at a time, and a newer request cancels it, so a burst of events
     * leaves only the last one.
     */
    private var pendingTask: ExposeTask? = null
    private var recyclerView: RecyclerView? = null
    private var scrollState = 0
    /**
     * True once onScrolled sees a nonzero delta since the last scroll state change; only then does
     * reaching IDLE trigger an exposure.
     */
    private var scrolled = false
    /**
     * Gates every reason except VISIBLE, which opens the gate itself.
     */
    private var resumed = false

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = expose(ExposeReason.HIERARCHY, delay = settings.scrollDelayMillis)
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    private fun exposeTask(task: ExposeTask) {
        val reason = task.reason
        val rv = task.target
        rv.adapter?.run {
            getVisibleRangeByRatio(rv, settings.visibleRatio)?.let { pair ->
                logger.expose(this, IntRange(pair.first, pair.second), reason)
            }
        }
    }

    override fun attach(recycler: RecyclerView) {
        // Detaching first releases any list this tracker was attached to before.
        detach()
        scrollState = recycler.scrollState
        recyclerView = recycler
        recycler.adapter?.registerAdapterDataObserver(adapterObserver)
        recycler.addOnScrollListener(this)
        if (settings.isEnabled) {
            // The lifecycle observer is added at once if the list is in layout or already laid
            // out; otherwise it is added after the next layout, once. Adding an observer to an
            // already resumed lifecycle delivers ON_RESUME, so the first VISIBLE exposure reads a
            // laid-out list.
            when {
                recycler.isInLayout -> recycler.findLifecycleOwner()?.lifecycle?.addObserver(this)
                !ViewCompat.isLaidOut(recycler) || recycler.isLayoutRequested -> {
                    recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            v.removeOnLayoutChangeListener(this)
                            v.findLifecycleOwner()?.lifecycle?.addObserver(this@RecyclerViewTrackerImpl)
                        }
                    })
                }

                else -> recycler.findLifecycleOwner()?.lifecycle?.addObserver(this)
            }
        } else {
            // With tracking disabled there is no lifecycle observer, so exposures are let through
            // from the start.
            resumed = true
        }
    }

    override fun click(
        adapter: RecyclerView.Adapter<*>,
        position: Int
    ) = logger.click(adapter, position)

    override fun detach() {
        val rv = recyclerView ?: return
        // Removes the lifecycle observer only when attach could have added it.
        if (settings.isEnabled) {
            rv.findLifecycleOwner()?.lifecycle?.removeObserver(this)
        }
        rv.removeOnScrollListener(this)
        try {
            rv.adapter?.unregisterAdapterDataObserver(adapterObserver)
        } catch (e: IllegalStateException) {
            // the observer was not registered on this adapter
        }
        resumed = false
        recyclerView = null
    }

    override fun expose(
        reason: ExposeReason,
        delay: Long
    ) {
        val rv = recyclerView ?: return
        // Other reasons are dropped while paused, and the logger can still veto or reset its own
        // state in interceptExpose.
        if (!resumed && reason == ExposeReason.VISIBLE) {
            resumed = true
        }
        if (resumed && !logger.interceptExpose(reason)) {
            pendingTask?.cancel()
            pendingTask = ExposeTask(rv, reason, delay).apply { schedule(::exposeTask) }
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        scrollState = newState
        when (newState) {
            // scrolled is reset on every state change, so a state change without movement raises
            // nothing.
            RecyclerView.SCROLL_STATE_IDLE -> if (scrolled) expose(ExposeReason.IDLE, settings.exposedAt)
        }
        scrolled = false
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (!scrolled) {
            scrolled = dx != 0 || dy != 0
        }

        // Each scroll state maps to its own reason, its own delay and its own enabling flag from
        // settings.
        when (scrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> if (settings.isReportOnClick) expose(ExposeReason.SCROLL, settings.settleDelayMillis)
            RecyclerView.SCROLL_STATE_DRAGGING -> if (settings.isReportOnScroll) expose(ExposeReason.DRAGGING, settings.maxDelayMillis)
            RecyclerView.SCROLL_STATE_SETTLING -> if (settings.isReportOnce) expose(ExposeReason.SETTLING, settings.idleDelayMillis)
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> detach()
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                expose(ExposeReason.VISIBLE, delay = settings.minVisibleMillis)
            }

            Lifecycle.Event.ON_PAUSE -> {
                // The pending task is fired rather than cancelled, then exposures stop until the
                // next ON_RESUME or VISIBLE.
                pendingTask?.fire()
                pendingTask = null
                resumed = false
            }

            else -> Unit
        }
    }
}
