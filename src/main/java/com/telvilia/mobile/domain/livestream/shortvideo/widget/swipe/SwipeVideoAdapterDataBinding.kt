/*
 * Connects a SwipeController to a SwipeDataProvider in both directions. Swipe requests from the
 * controller move the provider's index and may start prefetches. Provider changes flow back to the
 * controller and to the view model. bind must come first: it registers this object as swipe
 * listener, fetch listener and, for SwipeVideoDataProvider, observer, then seeds and fetches the
 * list. release undoes that wiring and releases the provider.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe

import android.content.Context
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeDataListener
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeDataProvider
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeListener
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import java.util.Observable
import java.util.Observer
import kotlin.math.abs

/**
 *  remark : Widget 의 스와이프 로직만 추출
 * 하위 Swipe widget의 Data Loader 의 역할도 수행
 * */
class SwipeVideoAdapterDataBinding<VIDEO : VideoSource>(
    private val viewModel: ShortVideoActivityViewModel,
    private val provider: SwipeDataProvider<VideoSource>,
    private val applicationContext: Context
) : SwipeListener, SwipeDataListener, Observer {

    private var swipeController: SwipeController? = null
    /**
     * Prefetch starts once two or fewer items remain in the swipe direction.
     */
    private var prefetchThreshold: Int = 2
    // 1: previous, 2: next, 4: force
    private var lastSwipeDirection: Int = 4

    fun bind(source: VideoSource, swipeController: SwipeController) {
        swipeController.apply {
            setSwipeListener(this@SwipeVideoAdapterDataBinding)
            this@SwipeVideoAdapterDataBinding.swipeController = swipeController
        }

        (provider as? SwipeVideoDataProvider<*>)?.addObserver(this)

        // The fetch listener is set, and the observer added, before init and fetchDataSet, so the
        // notifications those calls send already reach this object.
        provider.apply {
            setFetchListener(this@SwipeVideoAdapterDataBinding)
            init(source)
            fetchDataSet()
        }
    }

    fun release() {
        swipeController?.apply {
            setSwipeListener(null)
            detachWidget()
            this@SwipeVideoAdapterDataBinding.swipeController = null
        }

        provider.release()
    }

    /**
     * An item whose resolvedId sits within one step of the current index is replaced in place,
     * which sends no observer notification. Anything else goes through insert right after the
     * current index, which does notify. Example: with current 3, a match at 4 gives movingStep 1
     * and replaces slot 4, while a match at 6 is inserted at 4 instead.
     */
    fun upsertData(data: VideoSource, requiresPlayback: Boolean) {
        val newSourceId = data.resolvedId

        val dataList = provider.data
        val curIndex = provider.index

        var movingStep: Int = 0

        if (dataList is MutableList<VideoSource>) {
            val existingIndex = dataList.indexOfFirst { it.resolvedId == newSourceId }
            val movingSteps = existingIndex - curIndex
            if (existingIndex >= 0 && abs(movingSteps).toInt() <= 1) {
                dataList[existingIndex] = data
                movingStep = movingSteps
            } else {
                // currentIndex 다음 위치 삽입
                provider.insert(curIndex + 1, data, true)
            }
        } else {
            // currentIndex 다음 위치 삽입
            provider.insert(curIndex + 1, data, true)
        }

        // The swipe follows the data change so the controller lands on the updated neighbour. A
        // replacement at the current slot leaves movingStep 0 and swipes only if the item equals a
        // neighbour.
        if (requiresPlayback) {
            if (1 == movingStep || provider.nextData == data) {
                swipeController?.swipeToNext()
            } else if (-1 == movingStep || provider.previousData == data) {
                swipeController?.swipeToPrevious()
            }
        }
    }

    override fun onRequestSwipeNext(): Boolean {
        lastSwipeDirection = 2
        val nextItem = provider.moveToNext()
        // Example: with size 5, index 1 moves to 2, leaving remainNextCount 2. That meets the
        // threshold, so a prefetch runs when the network is up. The result is true when the
        // provider could not move.
        if (nextItem == null || provider.remainNextCount <= prefetchThreshold) {
            // 남아있는 next 가 얼마 없다면 prefetch 호출
            if (NetworkInfoUtil.isNetworkConnected(applicationContext)) {
                provider.prefetchNextDataSet()
            }
        }
        return nextItem == null
    }

    override fun onRequestSwipePrevious(): Boolean {
        lastSwipeDirection = 1
        val previousItem = provider.moveToPrevious()
        if (previousItem == null || provider.remainPreviousCount <= prefetchThreshold) {
            // 남아있는 previous 가 얼마 없다면 prefetch 호출
            if (NetworkInfoUtil.isNetworkConnected(applicationContext)) {
                provider.prefetchPreviousDataSet()
            }
        }
        return previousItem == null
    }

    override fun onRequestSwipeToItem(position: Int): Boolean {
        val newItem = provider.getItemAt(position)
        val sameFocused = (provider.currentData == newItem)
        if (!sameFocused) {
            lastSwipeDirection = 4
            // The item is looked up again in data by equality so that moveToItem receives its list
            // index. Both directions are then checked for prefetch.
            val posIdx = provider.data.indexOfFirst { it == newItem }
            val movedItem = provider.moveToItem(posIdx)
            if (movedItem == null || provider.remainNextCount <= prefetchThreshold) {
                // 남아있는 next 가 얼마 없다면 prefetch 호출
                if (NetworkInfoUtil.isNetworkConnected(applicationContext)) {
                    provider.prefetchNextDataSet()
                }
            }
            if (movedItem == null || provider.remainPreviousCount <= prefetchThreshold) {
                // 남아있는 previous 가 얼마 없다면 prefetch 호출
                if (NetworkInfoUtil.isNetworkConnected(applicationContext)) {
                    provider.prefetchPreviousDataSet()
                }
            }
        }
        return sameFocused
    }

    override fun onSwipeDataPositionChanged(mode: Int, position: Int, oldPosition: Int) {
        val newData = provider.getItemAt(position)
        // On the first focus oldPosition is negative, so the pair carries the new item twice.
        val oldData = (if (oldPosition < 0) null else provider.getItemAt(oldPosition)) ?: newData

        if (null != newData && null != oldData) {
            viewModel.viewerCountData.postOrSetValue(Pair(newData, oldData))
        }
    }

    override fun update(observable: Observable?, arg: Any?) {
        val count: Int = provider.size
        val items = provider.data

        // Swipe is only ever enabled here, once two or more items exist; this method never
        // disables it.
        if (1 < count) {
            val enableSwipe = 1 < count
            swipeController?.setSwipeEnable(enableSwipe)
        }

        if (0 < count) {
            val currentIndex = provider.index
            swipeController?.onSwipeDataSetChanged(items, currentIndex)
            viewModel.swipeItemsData.postOrSetValue(provider.data)
        }
    }

    override fun onSwipeIndexChanged(newIndex: Int, oldIndex: Int) {

    }

    override fun onSwipeFetchStatusChanged(mode: Int, status: Int) {

    }
}
