/*
 * Turns a list of SwipeLiveData into fragment pages for a ViewPager2 and keeps one current page
 * index, whether a move comes from a user swipe or from code. onDataChanged replaces the list,
 * refreshes the adapter and may jump to a given index; attachViewPager links a pager and detach
 * unlinks it. Every move goes through selectItem, which updates index, moves the pager for moves
 * made in code, notifies the SwipeListener and reports a room change to DataRepository and
 * LiveRoomRecommend. The inner page callback holds back a selection made mid-scroll until the
 * pager settles to idle. Page ids are room ids parsed as numbers.
 */
package com.telvilia.mobile.domain.livestream.liveroom.swipe

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_SETTLING
import com.telvilia.mobile.domain.livestream.liveroom.recommend.LiveRoomRecommend
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.view.normal.LiveNormalPlayerFragment
import com.telvilia.mobile.domain.livestream.util.isLiveType
import com.telvilia.mobile.domain.livestream.vod.VodFragment

/**
 * Serves both as the pager's FragmentStateAdapter and as the SwipeController; a null list counts
 * as zero pages.
 */
class ViewPagerSwipeController(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle), SwipeController<List<SwipeLiveData>?> {
    private var viewPager: ViewPager2? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private var swipeList: List<SwipeLiveData>? = null

    /**
     * Compared with the room of each selected page; a page with an empty or missing room id falls
     * back to this value, so nothing is reported for it.
     */
    private var roomId: String = ""
    /**
     * Starts at -1, so the first successful selection always differs from it and notifies the
     * listener with oldIndex -1.
     */
    private var index: Int = -1
    private var swipeListener: SwipeListener? = null


    /**
     * Tells settled selections apart from swipes still in motion by remembering the previous
     * scroll state.
     */
    inner class ViewPagerListener : ViewPager2.OnPageChangeCallback() {
        private var preStatus: Int = SCROLL_STATE_IDLE
        private var pendingIndex = -1

        override fun onPageSelected(position: Int) {
            when {
                // A selection made while idle, such as setCurrentItem without animation, is
                // applied at once.
                preStatus == SCROLL_STATE_IDLE -> {
                    pendingIndex = -1
                    selectItem(position, byViewPager = true, withAnim = false)
                }
                else -> {
                    // A selection made during a drag or fling disables input and parks the
                    // position until the scroll settles.
                    viewPager?.isUserInputEnabled = false
                    pendingIndex = position
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 状态未发生跳转直接返回
            if (preStatus == state) return

            // The old state is kept so that the transition, not just the new state, decides what
            // happens next.
            val tmp = preStatus
            preStatus = state

            // 如果从 滑动 回到 空闲，则切换显示到目标页面
            if (tmp == SCROLL_STATE_SETTLING && state == SCROLL_STATE_IDLE) {
                if (pendingIndex != -1) {
                    val target = pendingIndex
                    pendingIndex = -1
                    selectItem(target, byViewPager = true, withAnim = false)
                }
            }

            // 状态发生变化，判断是否需要修正 index
            if (state == SCROLL_STATE_IDLE) {
                // Going from drag straight to idle means the pager never settled; its current item
                // is applied again through code, which moves the pager only if it differs from
                // index.
                if (tmp == SCROLL_STATE_DRAGGING) {
                    SwipeController.logSwipe {
                        "status changed ${describeState(tmp)} to ${describeState(state)},index wrong =${viewPager?.currentItem != index}"
                    }
                    selectItem(viewPager?.currentItem ?: index, byViewPager = false, withAnim = false)
                } else {
                    // Any other path into idle turns input back on after onPageSelected turned it
                    // off.
                    viewPager?.isUserInputEnabled = true
                }
                SwipeController.logSwipe { "$" }
            }
        }

        private fun describeState(state: Int) = when (state) {
            SCROLL_STATE_IDLE -> "idle"
            SCROLL_STATE_DRAGGING -> "drag"
            SCROLL_STATE_SETTLING -> "fling"
            else -> "none"
        }
    }

    /**
     * Example: index 3, swipe to page 4: forward is true, shouldBlockNext is called, the pager is
     * not moved because it already shows 4, and onSwipeChanged(4, 3) fires.
     */
    private fun selectItem(pageIndex: Int, byViewPager: Boolean, withAnim: Boolean) {
        val oldIndex = index
        if (oldIndex != pageIndex) {
            val forward = pageIndex > oldIndex
            index = pageIndex
            if (byViewPager) {
                if (forward) {
                    swipeListener?.shouldBlockNext()
                } else {
                    swipeListener?.shouldBlockPrevious()
                }
            } else if (viewPager == null || pageIndex != viewPager?.currentItem) {
                viewPager?.setCurrentItem(pageIndex, withAnim)
            }

            swipeListener?.onSwipeChanged(pageIndex, oldIndex)
        }
        // The room check runs even when the index did not change.
        if(pageIndex in 0 until itemCount) {
            val newRoomId =
                swipeList?.get(pageIndex)?.liveSource?.let { it.roomId.takeIf { it.isNotEmpty() } }
                    ?: roomId
            if (newRoomId != roomId) {
                reportSwipe(newRoomId, SwipeController.swipeRange)
            }
        }

    }

    private fun reportSwipe(newRoomId: String, swipeDir: Int) {
        // 1 maps to swipeLeft, 2 to swipeRight and anything else to default; DataRepository is
        // prepared before the direction is set on the entry it finds.
        val swipeValue = when (swipeDir) {
            1 -> "swipeLeft"
            2 -> "swipeRight"
            else -> "default"
        }
        DataRepository.prepare(newRoomId)
        DataRepository.find(newRoomId)?.setSwipeDirection(swipeValue)
        // Direction 4 skips the recommend update; any exception from it is caught and dropped, so
        // selectItem still returns normally.
        if (swipeDir != 4) {
            try {
                LiveRoomRecommend.getOrCreate(roomId = newRoomId).changeDirection(swipeValue)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The callback is registered before the adapter is set; detach unregisters only the callback
     * stored by the latest call.
     */
    fun attachViewPager(pager: ViewPager2) {
        viewPager = pager
        pageCallback = ViewPagerListener()
        pageCallback?.let {
            viewPager?.registerOnPageChangeCallback(it)
        }
        viewPager?.adapter = this
    }

    /**
     * Refreshes all pages, then jumps without animation only if index falls inside the new list;
     * swipeTo still ignores it when it equals the current index.
     */
    override fun onDataChanged(data: List<SwipeLiveData>?, index: Int) {
        swipeList = data
        notifyDataSetChanged()
        val size = swipeList?.size ?: 0
        if (index in 0 until size) {
            swipeTo(index, false)
        }
    }

    /**
     * Compares the numeric id as text with room ids, so room id "007", stored as id 7, shows up as
     * "7" and is reported as absent.
     */
    override fun containsItem(itemId: Long): Boolean {
        val idStr = itemId.toString()
        return swipeList?.any { idStr == it.liveSource?.roomId } == true
    }

    /**
     * An out-of-range position or a page without liveSource gives an empty Fragment; live types
     * get the player fragment, all others a VodFragment with the source under media_resource.
     */
    override fun createFragment(index: Int): Fragment {
        val size = swipeList?.size ?: 0
        val i = clampIndex(index, size)
        val fragment = if (i in 0 until size) {
            swipeList?.get(i)
        } else null
        return fragment?.liveSource?.let {
            if (isLiveType(it.liveType)) {
                LiveNormalPlayerFragment.newInstance(it)
            } else {
                VodFragment().apply { arguments = Bundle().apply { putParcelable("media_resource", it) } }
            }
        } ?: Fragment()
    }

    override fun swipeToPrevious(): Boolean {
        val size = swipeList?.size ?: 0
        // Returns false at the first page or when the listener blocks; a one-step move always
        // animates, since the distance is 1.
        val targetIndex = clampIndex(index - 1, size)
        return when {
            targetIndex !in 0 until size -> false
            swipeListener?.shouldBlockPrevious() == true -> false
            else -> {
                selectItem(targetIndex, byViewPager = false, withAnim = Math.abs(targetIndex - index) < 2)
                true
            }
        }

    }

    override fun getItemCount(): Int {
        return swipeList?.size ?: 0
    }

    /**
     * Missing or non-numeric room ids become 0, so all such pages share one id.
     */
    override fun getItemId(position: Int): Long {
        val length = swipeList?.size ?: 0
        val i = clampIndex(position, length)
        val idStr = if (i in 0 until length) swipeList?.get(i)?.liveSource?.roomId else null
        return idStr?.toLongOrNull()?: 0
    }

    override fun setSwipeEnable(enable: Boolean) {
        viewPager?.isUserInputEnabled = enable
    }

    override fun setSwipeCycle(enable: Boolean) {

    }

    override fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    override fun swipeToNext(): Boolean {
        val size = swipeList?.size ?: 0
        // At index -1 with a non-empty list, the target is 0, so this selects the first page.
        val targetIndex = clampIndex(index + 1, size)
        return when {
            targetIndex !in 0 until size -> false
            swipeListener?.shouldBlockNext() == true -> false
            else -> {
                selectItem(targetIndex, byViewPager = false, withAnim = Math.abs(targetIndex - index) < 2)
                true
            }
        }
    }

    override fun swipeTo(index: Int, withAnim: Boolean): Boolean {
        val size = swipeList?.size ?: 0
        val targetIndex = clampIndex(index, size)
        return when {
            this.index == targetIndex -> false
            targetIndex !in 0 until size -> false
            swipeListener?.shouldBlockAt(targetIndex) == true -> false
            else -> {
                selectItem(targetIndex, byViewPager = false, withAnim = withAnim)
                true
            }
        }
    }

    /**
     * Clears the pager link and the list but leaves index, roomId and swipeListener as they are.
     */
    override fun detach() {
        viewPager?.let {
            pageCallback?.let { cb -> it.unregisterOnPageChangeCallback(cb) }
            it.adapter = null
        }
        swipeList = null
        pageCallback = null
        viewPager = null
    }

    /**
     * Any out-of-range index becomes -1, e.g. (5, 5) gives -1, so callers need only one range
     * test.
     */
    private fun clampIndex(itemIndex: Int, dataLength: Int): Int {
        return if (itemIndex in 0 until dataLength) itemIndex else -1
    }
}
