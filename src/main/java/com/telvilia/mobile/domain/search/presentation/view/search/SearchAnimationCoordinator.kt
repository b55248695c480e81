/*
 * Runs thumbnail animations for the visible items of a search result list and pauses them while
 * the list scrolls. start records the scope, list and mode, attaches the scanner and launches a
 * job. The scroll listener cancels that job on any non-idle state and relaunches it when the list
 * goes idle, and stop detaches the scanner and cancels the job. Each launch scans the visible
 * items, splits them by the visibility filter and hands both groups to the runner.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.foundation.util.L

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class SearchAnimationCoordinator(
    private val scanner: RecyclerViewAnimatableItemScanner,
    private val filter: DrawableAnimationFilter,
    private val runner: AnimationRunner
) {
    private var scope: CoroutineScope? = null
    private var animationJob: Job? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Used by every later launch until start sets a new mode.
     */
    private var thumbnailMode = ThumbnailAnimationMode.SEQUENTIAL

    /**
     * A scroll listener that pauses animations while the RecyclerView is scrolling.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When scrolling stops, start the animation job again.
                L.b(LOG_TAG, "Scroll stopped - resuming animations")
                startAnimations()
            } else {
                // When scrolling starts or is dragged, cancel the animation job.
                L.b(LOG_TAG, "Scroll started - pausing animations")
                animationJob?.cancel()
            }
        }
    }

    /**
     * Cancels any running animation job and launches a new one for the currently visible items.
     */
    private fun startAnimations() {
        animationJob?.cancel()
        // Before the first start there is no scope, so nothing is launched, though the previous
        // job is still cancelled above.
        val scope = scope ?: return
        animationJob = scope.launch {
            // Child coroutines launched inside this block fail independently of one another.
            supervisorScope {
                val scannedItems = scanner.getVisibleItems()
                L.b(LOG_TAG, "Found ${scannedItems.size} visible items")
                // Items that pass the filter become animatables and all others become
                // displayables, so 5 scanned items with 2 passing give lists of 2 and 3.
                val (animatables, displayables) = scannedItems.partition { filter.isDrawableVisibleEnough(it) }
                L.b(LOG_TAG, "Filtered to ${animatables.size} sufficiently visible items")
                runner.runAnimation(animatables, displayables, thumbnailMode)
            }
        }
    }

    fun start(recyclerView: RecyclerView, lifecycleScope: CoroutineScope, mode: ThumbnailAnimationMode) {
        animationJob?.cancel()
        scope = lifecycleScope
        this.recyclerView = recyclerView
        thumbnailMode = mode
        L.b(LOG_TAG, "Starting animation coordinator with mode: $mode")
        scanner.attach(recyclerView)
        startAnimations()
        // Removing the listener before adding it keeps a repeated start from registering it twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun stop() {
        L.b(LOG_TAG, "Stopping animation coordinator")
        scanner.detach()
        animationJob?.cancel()
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    companion object {
        private const val LOG_TAG = "SearchAnimCoord"
    }
}
