/*
 * Drives a ViewPager2 of short-video pages, acting both as its fragment adapter and as the swipe
 * controller that moves between items. Moves come from swipeToItem, swipeToNext and
 * swipeToPrevious or from user swipes seen by ViewPagerListener, and all of them end in
 * setCurrentIndex. That method notifies the SwipeListener and activates the item with the adapter
 * listener. attachWidget must run first, since onSwipeDataSetChanged ignores data while no pager
 * is set, and detachWidget drops the pager, callback, pending change and items.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeFragmentAdapterListener
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeListener
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.vod.OnlinePlayerPreference
import kotlin.math.abs

class SwipeVideoFragmentAdapterController<VIDEO : VideoSource>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val adapterListener: SwipeFragmentAdapterListener
) : FragmentStateAdapter(fragmentManager, lifecycle), SwipeController<ViewPager2, List<VIDEO>> {

    private var items: List<VIDEO>? = null
    /**
     * -1 means no page is selected yet, and setCurrentIndex then reports any move as a jump rather
     * than as next or previous.
     */
    private var currentIndex = -1
    /**
     * Holds the sourceId last passed to onSwipeItemActivated, so selecting the same source again
     * does not activate it twice.
     */
    private var activeSourceId = ""
    private var pager: ViewPager2? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var pendingDataChange: DataChangeRunnable? = null
    private var swipeListener: SwipeListener? = null

    /**
     * Maps any out-of-range request to -1, e.g. 5 with 5 items gives -1, which the callers' range
     * checks then reject.
     */
    private fun checkIndex(requestIndex: Int, itemCount: Int): Int {
        return if (requestIndex in 0 until itemCount) requestIndex else -1
    }

    /**
     * With isSwipeAnimate (pager callbacks), a step of one from a known index is reported as next
     * or previous, e.g. 3→4 calls onRequestSwipeNext, while 3→6 or -1→0 calls
     * onRequestSwipeToItem. Without it, the pager itself is moved. Activation below runs even when
     * the index is unchanged, but fires only for a new sourceId.
     */
    private fun setCurrentIndex(index: Int, isSwipeAnimate: Boolean, isSmoothScroll: Boolean) {
        val oldIndex = currentIndex
        if (oldIndex != index) {
            val isMoveToNext = index > oldIndex
            currentIndex = index
            if (isSwipeAnimate) {
                if (oldIndex != -1 && abs(index - oldIndex) <= 1) {
                    if (isMoveToNext) {
                        swipeListener?.onRequestSwipeNext()
                    } else {
                        swipeListener?.onRequestSwipePrevious()
                    }
                } else {
                    swipeListener?.onRequestSwipeToItem(index)
                }
            } else if (pager?.currentItem != index) {
                pager?.setCurrentItem(index, isSmoothScroll)
            }
            swipeListener?.onSwipeIndexChanged(index, oldIndex)
        }
        // An index outside the current list, such as -1, stops here after the listener calls.
        if (index < 0 || index >= itemCount) {
            return
        }

        val item = this.items
        val current = item?.get(index)
        // A null item falls back to activeSourceId, so the comparison below does not activate
        // anything.
        val currentSourceId = current?.sourceId ?: activeSourceId
        if (current != null && currentSourceId != activeSourceId) {
            activeSourceId = currentSourceId
            adapterListener.onSwipeItemActivated(current, SwipeController.Companion.preloadSize)
        }
    }

    /**
     * Clears the pending reference, replaces the list and redraws everything, then jumps without
     * smooth scrolling to index when it is valid and differs from currentIndex.
     */
    private fun setItems(newItems: List<VIDEO>?, index: Int) {
        pendingDataChange = null
        items = newItems
        notifyDataSetChanged()
        val currentItems = items
        val itemCount = currentItems?.size ?: 0
        if (index in 0 until itemCount) {
            swipeToItem(index, false)
        }
    }

    /**
     * Ids come from getItemId, so an item matches when its sourceId equals the id's decimal
     * string.
     */
    override fun containsItem(itemId: Long): Boolean {
        val currentId = itemId.toString()
        return items?.find { currentId == it.sourceId } != null
    }

    /**
     * An out-of-range position, or a null fragment from the listener, yields an empty Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        val currentItems = this.items
        val itemCount = currentItems?.size ?: 0
        val index = checkIndex(position, itemCount)
        val source: VIDEO? = if (index in 0 until itemCount) {
            items?.get(index)
        } else {
            null
        }
        var fragment: Fragment? = null
        if (source != null) {
            fragment = adapterListener.createAdapterFragment(source)
        }
        if (fragment != null) {
            val arguments = fragment.arguments
            // Adds the source under "media_resource" unless the listener already set it, reusing
            // any existing arguments bundle.
            if (arguments == null || true != arguments.containsKey("media_resource")) {
                val bundle = arguments ?: Bundle()
                bundle.putParcelable("media_resource", source)
                fragment.arguments = bundle
            }
        }
        return fragment ?: Fragment()
    }

    /**
     * Unregisters the callback and clears the adapter before dropping references, and cancels any
     * posted retry so setItems cannot run after detaching.
     */
    override fun detachWidget() {
        pager?.let { viewPager ->
            pageChangeCallback?.let(viewPager::unregisterOnPageChangeCallback)
            viewPager.adapter = null
        }
        pendingDataChange?.cancel()
        pendingDataChange = null
        items = null
        pageChangeCallback = null
        pager = null
    }

    /**
     * The adapter is set last, after the callback, transformer and preload limit are in place.
     */
    override fun attachWidget(view: ViewPager2, isSwipeVertical: Boolean) {
        pager = view
        view.orientation = if (isSwipeVertical) {
            ViewPager2.ORIENTATION_VERTICAL
        } else {
            ViewPager2.ORIENTATION_HORIZONTAL
        }
        val callback = ViewPagerListener()
        pageChangeCallback = callback
        view.registerOnPageChangeCallback(callback)
        view.setPageTransformer(SwipePageTransformer())
        val scenesFlag = OnlinePlayerPreference.instance.getInt(
            "keyScenesExoFlag",
            -1
        )
        // Preload is on only when the resolved mode is 1; this relies on pager being set just
        // above.
        setPreloadEnable(PlayerMode.resolveMode(scenesFlag, 16).getMode() == 1)
        view.adapter = this
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The numeric sourceId is the stable id, and a missing or non-numeric one gives 0.
     */
    override fun getItemId(position: Int): Long {
        var itemId = 0L
        val currentItems = this.items
        val itemCount = currentItems?.size ?: 0
        val index = checkIndex(position, itemCount)
        if (index in 0 until itemCount) {
            itemId = items?.get(index)?.sourceId?.toLongOrNull() ?: 0L
        }
        return itemId
    }

    override fun getSwipeIndex(): Int {
        return currentIndex
    }

    /**
     * Without a pager nothing happens. An earlier pending change is cancelled so only the newest
     * list applies, and the first attempt runs at once.
     */
    override fun onSwipeDataSetChanged(newItems: List<VIDEO>?, swipeIndex: Int) {
        pager?.let { viewPager ->
            pendingDataChange?.cancel()
            DataChangeRunnable(viewPager, newItems, swipeIndex).also { pendingDataChange = it }.run()
        }
    }

    override fun setPreloadEnable(isEnable: Boolean) {
        // -1 is ViewPager2's default offscreen limit, and enabling keeps one page ready on each
        // side.
        var offscreenPageLimit = -1
        if (isEnable) {
            offscreenPageLimit = 1
        }
        if (pager?.offscreenPageLimit != offscreenPageLimit) {
            pager?.offscreenPageLimit = offscreenPageLimit
        }
    }

    override fun setSwipeEnable(isEnable: Boolean) {
        pager?.isUserInputEnabled = isEnable
    }

    override fun setSwipeCycle(isCycle: Boolean) {}

    override fun setSwipeListener(swipeListener: SwipeListener?) {
        this.swipeListener = swipeListener
    }

    /**
     * A listener that returns true takes over the request and the controller stays put. The result
     * tells whether the pager was moved, e.g. current 2 and index 2 gives false.
     */
    override fun swipeToItem(index: Int, isSmoothScroll: Boolean): Boolean {
        val currentItems = this.items
        val itemCount = currentItems?.size ?: 0
        val checkedIndex = checkIndex(index, itemCount)
        val shouldSwipe = checkedIndex != currentIndex && checkedIndex in 0 until itemCount && swipeListener?.onRequestSwipeToItem(checkedIndex) != true
        if (shouldSwipe) {
            setCurrentIndex(checkedIndex, false, isSmoothScroll)
        }
        return shouldSwipe
    }

    /**
     * A valid nextIndex is always currentIndex + 1, so the difference is 1 and the scroll is
     * smooth; at the last item the index becomes -1 and this returns false.
     */
    override fun swipeToNext(): Boolean {
        val currentItems = this.items
        val itemCount = currentItems?.size ?: 0
        val nextIndex = checkIndex(currentIndex + 1, itemCount)
        val shouldSwipe = nextIndex in 0 until itemCount && swipeListener?.onRequestSwipeNext() != true
        if (shouldSwipe) {
            setCurrentIndex(nextIndex, false, abs(nextIndex - currentIndex) < 2)
        }
        return shouldSwipe
    }

    /**
     * As with swipeToNext, a valid previousIndex is one below currentIndex, and at index 0 this
     * returns false.
     */
    override fun swipeToPrevious(): Boolean {
        val currentItems = this.items
        val itemCount = currentItems?.size ?: 0
        val previousIndex = checkIndex(currentIndex - 1, itemCount)
        val shouldSwipe = previousIndex in 0 until itemCount && swipeListener?.onRequestSwipePrevious() != true
        if (shouldSwipe) {
            setCurrentIndex(previousIndex, false, abs(previousIndex - currentIndex) < 2)
        }
        return shouldSwipe
    }

    /**
     * scrollState follows ViewPager2's states (0 idle, 1 dragging, 2 settling). realPosition is
     * the last selected position, and jumpPosition is a selection deferred until the scroll
     * settles.
     */
    inner class ViewPagerListener : ViewPager2.OnPageChangeCallback() {
        private var jumpPosition = -1
        private var realPosition = 0
        private var scrollState = 0

        override fun onPageScrollStateChanged(state: Int) {
            val previousState = scrollState
            if (previousState != state) {
                scrollState = state
                // A page selected while settling is applied once the pager becomes idle
                if (2 == previousState && state == 0 && jumpPosition != -1) {
                    val position = this.jumpPosition
                    this.jumpPosition = -1
                    setCurrentIndex(position, true, false)
                }
                // When a drag ends, the index is synced to the pager's item without an animation
                // request. Otherwise input disabled by onPageSelected is turned back on.
                if (state == 0) {
                    if (1 == previousState) {
                        val fragId = pager?.currentItem ?: currentIndex
                        setCurrentIndex(fragId, false, false)
                    } else {
                        pager?.isUserInputEnabled = true
                    }
                }
            }
        }

        /**
         * Updates shared SwipeController counters: preloadSize by direction (2 forward, 1 back, 4
         * same), swipeDuration as the highest position reached, and pageCount as the number of
         * page changes.
         */
        override fun onPageSelected(position: Int) {
            if (position > realPosition) {
                SwipeController.Companion.preloadSize = 2
            } else if (position < realPosition) {
                SwipeController.Companion.preloadSize = 1
            } else {
                SwipeController.Companion.preloadSize = 4
            }
            if (SwipeController.Companion.swipeDuration < position) {
                SwipeController.Companion.swipeDuration = position
            }
            if (position != realPosition) {
                val swipeCompanion = SwipeController.Companion
                swipeCompanion.pageCount = swipeCompanion.pageCount + 1
                val currentItems = items
                if (currentItems != null) {
                    // realPosition still holds the page being left, so its sourceId and priority
                    // are recorded.
                    val sourceId = currentItems.getOrNull(realPosition)
                    if (sourceId != null) {
                        SwipeController.Companion.lastPageUrl = sourceId.sourceId
                        SwipeController.Companion.lastSwipeIndex = sourceId.priority
                    }
                }
            }
            this.realPosition = position
            // A selection while idle, such as setCurrentItem without smooth scroll, is applied at
            // once.
            if (scrollState == 0) {
                jumpPosition = -1
                setCurrentIndex(position, true, false)
                return
            }
            // Block user input until the running scroll settles
            pager?.isUserInputEnabled = false
            this.jumpPosition = position
        }
    }

    // Applies new items once the pager's RecyclerView is not computing layout, retrying up to five times
    inner class DataChangeRunnable(
        private val pager2: ViewPager2,
        private val items: List<VIDEO>?,
        private val position: Int
    ) : Runnable {
        /**
         * Decremented before the check, so run makes at most five attempts, and if layout is still
         * computing on the fifth, the change is dropped.
         */
        private var retryCount = 5

        /**
         * Removes any retry posted to the pager.
         */
        fun cancel() {
            pager2.removeCallbacks(this)
        }

        override fun run() {
            if (--retryCount >= 0) {
                // The pager's first child is its RecyclerView, and notifying it while it computes
                // layout would throw, so the attempt is retried 100 ms later.
                if (true == (pager2.getChildAt(0) as? RecyclerView)?.isComputingLayout) {
                    pager2.postDelayed(this, 100L)
                } else {
                    setItems(this@DataChangeRunnable.items, position)
                }
            }
        }
    }
}
