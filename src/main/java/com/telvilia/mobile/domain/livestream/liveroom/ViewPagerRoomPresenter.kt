/*
 * Keeps a sliding window of up to cacheSize live items around the data provider's current index
 * and feeds it to a swipe controller as the pager's page list. bindSource registers this presenter
 * as swipe listener, provider observer and data listener, then starts loading. Each provider
 * change reaches update, which rebuilds the window. shouldBlockNext and shouldBlockPrevious move
 * the provider's cursor, and onSwipeChanged records which half of the window the user is in.
 * Reaching either end of a full window posts a rebuild. Two lists are swapped rather than
 * reallocated: currentList is what the controller shows, and bufferList is scratch space for the
 * next window.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeDataListener
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeDataProvider
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeListener
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeLiveData
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeRoomDataProvider
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeRoomDataProviderImpl
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import java.util.Observable
import java.util.Observer

class ViewPagerRoomPresenter(provider: SwipeDataProvider<SwipeLiveData>) :
    MvpBasePresenter<SwipeRoomContract.View>(),
    SwipeRoomContract.Presenter<SwipeRoomContract.View, List<SwipeLiveData>>,
    SwipeListener,
    SwipeDataListener,
    Observer {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val dataProvider: SwipeDataProvider<SwipeLiveData> = provider
    private var swipeController: SwipeController<*, List<SwipeLiveData>>? = null
    private var currentList: MutableList<SwipeLiveData> = arrayListOf()
    private var bufferList: MutableList<SwipeLiveData> = arrayListOf()
    /**
     * Window length; with 9, fillBufferList takes four items on each side of the current one.
     */
    private var cacheSize = 9
    /**
     * The provider calls in the move and block methods also run whenever the first or last index
     * is at or below this value.
     */
    private var prefetchThreshold = 1
    /**
     * Codes 1, 2 and 4 are shared with SwipeDataListener.swipeTypeName for logging; direction uses
     * the same codes.
     */
    private var moveType = 4
    private var direction = 4

    private var isCycle = false

    // Returns -1 when the rebuilt page list is the same as the current one
    private fun computeAdjustIndex(position: Int): Int {
        // The rebuilt window counts as changed when its length differs or any position holds a
        // different liveSource.id. For example, current ids a,b,c against buffer b,c,d gives a
        // swap.
        fillBufferList()
        val size = currentList.size
        val bufferSize = bufferList.size
        val changed = size != bufferSize || (0 until size).any {
            currentList[it].liveSource.id != bufferList[it].liveSource.id
        }
        return if (changed) {
            swapAndFindIndex(bufferSize, position)
        } else {
            -1
        }
    }

    private fun swapAndFindIndex(size: Int, computeIndex: Int): Int {
        // check swipe type
        val curr = dataProvider.getCurrentItem()
        val list = currentList
        // The lists trade places, so the old page list becomes the buffer that fillBufferList
        // clears next time.
        currentList = bufferList.also { bufferList = list }
        var adjustIndex = if (curr == null) {
            -1
        } else {
            // With direction 2, lastIndexOf is used so that, in a cyclic window holding the same
            // item twice, the later copy is chosen.
            if (computeIndex == 2)
                currentList.lastIndexOf(curr)
            else
                currentList.indexOf(curr)
        }
        if (-1 == adjustIndex) {
            // If the current item is not in the new window, the middle page is used: size 9 gives
            // 4, and size 0 gives 0 by integer division.
            adjustIndex = (size - 1) / 2
        }

        return adjustIndex
    }

    override fun shouldBlockAt(index: Int): Boolean {
        // check current, process next or previous
        val currentObj = currentList.getOrNull(index)
            ?: return true
        val currSwipe = dataProvider.getCurrentItem()
        // A page that is not the provider's current item means a jump rather than a single step,
        // so moveType becomes 4. The edge checks below run against that page's position in the
        // provider data.
        if (currSwipe != currentObj) {
            moveType = 4
            val currIndex = dataProvider.getData().indexOf(currentObj)
            val currItem = dataProvider.peekItem(currIndex)
            if (currItem == null || dataProvider.getLastIndex() <= prefetchThreshold) {
                if (NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
                    dataProvider.isEmpty()
                }
            }
            if (currItem == null || dataProvider.getFirstIndex() <= prefetchThreshold) {
                if (NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
                    dataProvider.hasMoreData()
                }
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared before detaching, so the controller cannot call back into a
        // presenter that is being torn down.
        swipeController?.run {
            swipeListener = null
            detach()
            swipeController = null
        }
        dataProvider.release()
    }

    override fun onFetchStatusChanged(type: Int, status: Int) {
        SwipeController.log {
            "onDataFetchStatusChanged(type=${SwipeDataListener.swipeTypeName(type)},status=${
                SwipeDataListener.fetchStatusName(
                    status
                )
            })"
        }
    }

    override fun onSwiped(type: Int, index: Int, before: Int) {
        SwipeController.log {
            ("onDataPositionChanged(swipe=${SwipeDataListener.swipeTypeName(type)},size=${dataProvider.getSize()},index=${index},before=${before})")
        }
    }

    override fun shouldBlockPrevious(): Boolean {
        moveType = 1
        val prev = dataProvider.moveToPrevious()
        // When there is no previous item, or the first index is within prefetchThreshold, the
        // provider is called as long as the network is connected.
        if (prev == null || dataProvider.getFirstIndex() <= prefetchThreshold) {
            if (NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
                dataProvider.hasMoreData()
            }
        }
        if (prev != null) {
            SwipeController.logMove(moveType)
        }
        // Returning true stops the swipe, which happens only when the provider had no previous
        // item.
        return prev == null
    }

    override fun bindSource(
        source: MediaSourceContext,
        swipController: SwipeController<*, List<SwipeLiveData>>
    ) {
        swipController.swipeListener = this
        swipeController = swipController
        (dataProvider as? SwipeRoomDataProvider<*>)?.addObserver(this)
        // Cyclic mode follows the provider when it is a SwipeRoomDataProviderImpl; otherwise the
        // current flag is kept.
        isCycle = (dataProvider as? SwipeRoomDataProviderImpl)?.isNegativeIndexSupported()
            ?: isCycle
        dataProvider.addListener(this)
        dataProvider.addSource(source)
        startLoading()
    }

    /**
     * Collects items from current index minus cacheSize/2 to plus cacheSize/2. For example, with
     * current index 1 and no cycle, indices -3 to -1 are skipped, 0 to 5 give six items, and the
     * top-up loop adds 6, 7 and 8 to reach nine. The top-up stops at the first index with no item.
     */
    private fun fillBufferList() {
        bufferList.clear()
        val cnt = cacheSize / 2
        val curr = dataProvider.getCurrentIndex()
        var idx = 0
        if (cnt >= 0) {
            for (i in cnt downTo 0) {
                idx = curr.minus(i)
                if (isCycle || idx >= 0)
                    dataProvider.getItem(idx)?.run { bufferList.add(this) }
            }
        }
        if (1 <= cnt) {
            for (i in 1..cnt) {
                idx = curr.plus(i)
                if (isCycle || idx >= 0)
                    dataProvider.getItem(idx)?.run { bufferList.add(this) }
            }
        }
        if (!isCycle) {
            while (bufferList.size < cacheSize) {
                dataProvider.getItem(++idx)?.run { bufferList.add(this) } ?: break
            }
        }
    }

    private fun handleSwipeToEdge() {
        // Runs on the main handler after a swipe reaches either end of the window; the rebuilt
        // window recentres on the provider's current item.
        val adjust = computeAdjustIndex(direction)
        if (-1 != adjust) {
            SwipeController.log {
                ("onSwipeToEdge swipe=${
                    SwipeDataListener.swipeTypeName(
                        moveType
                    )
                },size=${currentList.size},adjustIndex=${adjust}")
            }
            swipeController?.onDataChanged(currentList, adjust)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        val size = dataProvider.getSize()
        // Swiping is enabled only once there are at least two items. The controller cycles unless
        // it is a FragmentStateAdapter.
        if (size > 1) {
            swipeController?.let {
                it.swipeEnable = true
                it.swipeCycle = it !is FragmentStateAdapter
            }
        }
        if (size > 0) {
            // adjust the page index to the refreshed data
            val adjustIndex = computeAdjustIndex(direction)
            if (-1 != adjustIndex) {
                SwipeController.log { ("onDataSetChanged,data-size=${size},page-size=${currentList.size},adjustIndex=${adjustIndex}") }
                swipeController?.onDataChanged(currentList, adjustIndex)
            }
        }
    }

    override fun shouldBlockNext(): Boolean {
        moveType = 2
        // Moves the provider's cursor forward. When there is no next item, or the last index is
        // within prefetchThreshold, the provider is called as long as the network is connected.
        val nx = dataProvider.moveToNext()
        if (nx == null || dataProvider.getLastIndex() <= prefetchThreshold) {
            if (NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
                dataProvider.isEmpty()
            }
        }
        if (nx != null) {
            SwipeController.logMove(moveType)
        }
        return nx == null
    }

    // swipe changed listener
    override fun onSwipeChanged(index: Int, before: Int) {
        val size = currentList.size
        // For a window of 9, mid is 4: indices 0 to 3 give direction 1, index 4 gives 4, and 5 to
        // 8 give 2. For an even size such as 8, index 4 already gives 2.
        val mid = size / 2
        direction =
            if (index < mid)
                1
            else if (index <= mid && size % 2 != 0)
                4
            else
                2

        SwipeController.log {
            ("onSwipeIndexChanged(size=${size},now=${index},before=${before}) position=${
                SwipeDataListener.swipeTypeName(direction)
            },swipe=${SwipeDataListener.swipeTypeName(moveType)}")
        }
        // swipe to edge
        if (size >= cacheSize && index != before && (index == 0 || (cacheSize - 1) == index)) {
            mainHandler.post { handleSwipeToEdge() }
        }
    }

    protected fun startLoading() {
        dataProvider.isLoaded()
    }
}
