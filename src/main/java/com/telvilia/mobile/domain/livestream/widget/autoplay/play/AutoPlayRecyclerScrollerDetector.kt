/*
 * Bridges a RecyclerView visibility detector to AutoPlayManager by tagging recalculations with a
 * Reason and forwarding visible AutoPlayTarget owners to the manager. recalculateVisibleOwners and
 * notifyDataSetChanged either call runRecalculation at once or post a one-shot BoundsCalculator
 * with the configured delay. A newer request cancels the pending run of the same kind.
 * runRecalculation keeps the reason in currentReason only while the base recalculation runs, so
 * collectVisibleViewOwners can report it. Lifecycle pause and resume are tracked and forwarded,
 * and release drops the observer and any pending posts.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.RecyclerScrollerDetector
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ViewBoundsOwner

class AutoPlayRecyclerScrollerDetector(
    private val lifecycleOwner: LifecycleOwner,
    scroller: RecyclerView,
    private val settings: PlaySettings
) : RecyclerScrollerDetector(scroller), LifecycleEventObserver {

    /**
     * Seeded from the lifecycle's current state in init; afterwards only ON_PAUSE and ON_RESUME
     * change it.
     */
    private var resumed = true
    /**
     * Non-null only during runRecalculation or a resume refresh; outside those, collected owners
     * are reported as BOUNDS.
     */
    private var currentReason: Reason? = null
    /**
     * Pending delayed runs: one for scroll/idle recalculations and one for data-set changes, each
     * cancelled and replaced independently.
     */
    private var boundsCalculator: BoundsCalculator? = null
    private var hierarchyCalculator: BoundsCalculator? = null

    init {
        val lifecycle = lifecycleOwner.lifecycle
        resumed = lifecycle.currentState == Lifecycle.State.RESUMED
        lifecycle.addObserver(this)
    }

    private fun runRecalculation(reason: Reason, dragging: Boolean, active: Boolean) {
        // A hierarchy change is announced to the manager before any owner bounds are reported for
        // it.
        if (reason === Reason.HIERARCHY) {
            scrollView?.also {
                AutoPlayManager.notifyHierarchyChanged(lifecycleOwner, it)
            }
        }
        // Set around the base call and reset afterwards, so later unrelated collections fall back
        // to BOUNDS.
        currentReason = reason
        super.recalculateVisibleOwners(dragging, active)
        currentReason = null
    }

    private fun clearCalculators(scroller: RecyclerView, visible: Boolean, hierarchy: Boolean) {
        if (visible) {
            boundsCalculator?.also { it.cancel(scroller) }
            boundsCalculator = null
        }

        if (hierarchy) {
            hierarchyCalculator?.also { it.cancel(scroller) }
            hierarchyCalculator = null
        }
    }

    private fun notifyOwnerBounds(owner: ViewBoundsOwner, reason: Reason) {
        if (owner is AutoPlayTarget) {
            AutoPlayManager.notifyTargetBounds(owner, reason, lifecycleOwner)
        }
    }

    override fun collectVisibleViewOwners(
        recycler: RecyclerView,
        scrolling: Boolean,
        owners: Set<ViewBoundsOwner>
    ): Boolean {
        // While scrolling, owners are reported only if scrolling detection is enabled;
        // short-circuiting skips the base call entirely otherwise.
        val notify = (!scrolling || settings.isScrollingDetect)
                && super.collectVisibleViewOwners(recycler, scrolling, owners)
        if (notify && owners.isNotEmpty()) {
            val reason = currentReason ?: Reason.BOUNDS

            // 콜백은 가시성이 작은 순서대로 호출합니다.
            val sortedOwners = owners.toMutableList()
            // For example, fractions 0.8, 0.2 and 0.5 are notified as 0.2, 0.5, 0.8, so the most
            // visible target is handled last.
            if (sortedOwners.size > 1) {
                sortedOwners.sortBy { it.viewVisibleFraction }
            }

            sortedOwners.forEach {
                notifyOwnerBounds(it, reason)
            }
        }

        return notify
    }

    override fun recalculateVisibleOwners(dragging: Boolean, active: Boolean) {
        val recycler = scrollView ?: return

        // Only the pending bounds run is cancelled; a queued hierarchy run still fires.
        clearCalculators(recycler, visible = true, hierarchy = false)

        val reason = currentReason ?: Reason.BOUNDS
        // Deferred only for an idle, active request with a positive delay; dragging or inactive
        // requests run synchronously. The reason is captured now because currentReason is cleared
        // before a posted run fires.
        if (!dragging && active && settings.getIdleDelay() > 0) {
            BoundsCalculator(reason, dragging, active)
                .also { boundsCalculator = it }
                .also { recycler.postDelayed(it, settings.getIdleDelay()) }
        } else {
            runRecalculation(reason, dragging, active)
        }
    }

    override fun notifyDataSetChanged() {
        val recycler = scrollView ?: return

        val delay = settings.getHierarchyDelay()
        // Hierarchy runs always pass dragging=false and active=false, and only a previous
        // hierarchy run is cancelled.
        val calculator = BoundsCalculator(Reason.HIERARCHY, false, false)

        clearCalculators(recycler, visible = false, hierarchy = true)

        if (delay > 0) {
            hierarchyCalculator = calculator
            recycler.postDelayed(calculator, delay)
        } else {
            calculator.run()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val newState = when (event) {
            Lifecycle.Event.ON_PAUSE -> false
            Lifecycle.Event.ON_RESUME -> true
            else -> resumed
        }

        if (newState != resumed) {
            resumed = newState

            AutoPlayManager.setLifecycleResumed(lifecycleOwner, newState)
            // Unless settings say a refresh will follow anyway, pending delayed runs are cancelled
            // so they cannot report later with stale reasons. A RESUME recalculation follows;
            // because active is false it runs synchronously instead of being posted.
            if (newState && !settings.willRefreshResume()) {
                scrollView?.also { clearCalculators(it, visible = true, hierarchy = true) }
                currentReason = Reason.RESUME
                recalculateVisibleOwners(false, false)
                currentReason = null
            }
        }
    }

    override fun onUserInteractionChanged(touching: Boolean, scrolling: Boolean): Boolean {
        return super.onUserInteractionChanged(touching, scrolling)
            .also {
                // Activation is pushed to the manager except when scrolling and the base call
                // returned false.
                if (scrolling && !it) return@also
                AutoPlayManager.updateActivated(lifecycleOwner, activated)
            }
    }

    override fun release() {
        // Without this, the lifecycle keeps holding the detector as an observer.
        lifecycleOwner.lifecycle.removeObserver(this)

        scrollView?.also { clearCalculators(it, visible = true, hierarchy = true) }

        super.release()
    }

    override fun unregisterViewBoundsOwner(owner: ViewBoundsOwner) {
        super.unregisterViewBoundsOwner(owner)

        if (owner is AutoPlayTarget) {
            AutoPlayManager.removeTarget(lifecycleOwner, owner)
        }
    }

    /**
     * One-shot runnable: it runs at most once, and cancel both blocks a later run and removes it
     * from the view's message queue.
     */
    inner class BoundsCalculator(
        private val reason: Reason,
        private val dragging: Boolean,
        private val active: Boolean
    ) : Runnable {

        private var cancelled = false

        override fun run() {
            if (!cancelled) {
                runRecalculation(reason, dragging, active)
                cancelled = true
            }
        }

        fun cancel(scroller: ViewGroup) {
            cancelled = true
            scroller.removeCallbacks(this)
        }
    }
}
