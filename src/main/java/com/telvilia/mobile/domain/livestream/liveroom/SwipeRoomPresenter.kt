/*
 * Drives the swipe room by linking a swipe controller to a data provider. It answers the
 * controller's questions about whether a swipe may proceed, and it wraps indices that run past the
 * data back into range. bindSource must be called first. It registers the presenter as swipe
 * listener and data listener, and also as observer when the provider is a SwipeRoomDataProvider,
 * so later data changes arrive in update. onDestroy undoes the controller link and releases the
 * provider.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeDataListener
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeDataProvider
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeListener
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeLiveData
import com.telvilia.mobile.domain.livestream.liveroom.swipe.SwipeRoomDataProvider
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import java.util.Observable
import java.util.Observer

class SwipeRoomPresenter(
    provider: SwipeDataProvider<SwipeLiveData>
) : MvpBasePresenter<SwipeRoomContract.View>(), SwipeRoomContract.Presenter<SwipeRoomContract.View, SwipeDataProvider<SwipeLiveData>>,
    SwipeListener,
    SwipeDataListener,
    Observer {

    private var swipeController: SwipeController<*, SwipeDataProvider<SwipeLiveData>>? = null

    private val dataProvider: SwipeDataProvider<SwipeLiveData> = provider

    /**
     * Edge distance used by the first and last index checks in the block methods.
     */
    private var threshold = 1

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared and the reference dropped, so the controller keeps no path back
        // to this presenter.
        swipeController?.run {
            setSwipeListener(null)
            detach()
            swipeController = null
        }
        dataProvider.release()
    }

    /**
     * Swiping and cycling are turned on only with at least two items. With exactly one item the
     * controller is still told of the data and current index; with none, nothing happens.
     */
    override fun update(o: Observable?, arg: Any?) {
        val size = dataProvider.size
        if (size > 1) {
            swipeController?.setSwipeEnable(true)
            swipeController?.setSwipeCycle(true)
        }
        if (size > 0) {
            swipeController?.onDataChanged(dataProvider, dataProvider.currentIndex)
        }
    }

    /**
     * Listeners are attached before the source is added, so any notification raised while adding
     * it can reach this presenter.
     */
    override fun bindSource(source: MediaSourceContext, swipController: SwipeController<*, SwipeDataProvider<SwipeLiveData>>) {
        swipController.setSwipeListener(this)
        swipeController = swipController

        (dataProvider as? SwipeRoomDataProvider)?.addObserver(this)
        dataProvider.addListener(this)
        dataProvider.addSource(source)
        initData()
    }

    override fun onSwipeDataPositionChanged(swipeType: Int, index: Int, beforeIndex: Int) {
        SwipeController.log {
            "onDataPositionChanged(swipe=${SwipeDataListener.swipeTypeName(swipeType)},index=$index,before=$beforeIndex)"
        }
    }

    override fun shouldBlockAt(index: Int): Boolean {
        val connected = NetworkInfoUtil.isConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))
        // While offline, every block method refuses the swipe.
        if (!connected) return true
        val data = dataProvider.peekItem(index)
        // prefetch for move next.
        if (data == null || dataProvider.lastIndex <= threshold) {
            dataProvider.isEmpty
        }
        // prefetch for move previous.
        if (data == null || dataProvider.firstIndex <= threshold) {
            dataProvider.hasMoreData
        }
        // Blocks when the provider has no item at the index.
        return data == null
    }

    override fun shouldBlockPrevious(): Boolean {
        val connected = NetworkInfoUtil.isConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))
        if (!connected) return true

        // The provider is moved before the answer is returned. A null result means there is no
        // previous item, so the swipe is blocked and nothing is logged.
        val result = dataProvider.moveToPrevious()
        if (result == null || dataProvider.firstIndex <= threshold) {
            dataProvider.hasMoreData
        }

        if (result != null) {
            SwipeController.logSwipe(1)
        }
        return result == null
    }

    override fun shouldBlockNext(): Boolean {
        val connected = NetworkInfoUtil.isConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))
        if (!connected) return true

        // Same as the previous case but moving forward; a successful move is logged with type 2
        // instead of 1.
        val result = dataProvider.moveToNext()
        if (result == null || dataProvider.lastIndex <= threshold) {
            dataProvider.isEmpty
        }

        if (result != null) {
            SwipeController.logSwipe(2)
        }
        return result == null
    }

    override fun onSwipeIndexChanged(now: Int, before: Int) {
        SwipeController.log {
            "onSwipeIndexChanged(now=$now,before=$before)"
        }
        val size = dataProvider.size

        // Wraps forward overflow so cycling loops. For example, with size 5, moving forward to 7
        // jumps to 7 % 5 = 2 without animation. No wrap happens while a fetch is in progress.
        when {
            now > before -> {
                if (!dataProvider.isFetching) {
                    if (now >= size && size > 0) {
                        val index = (now % size)
                        swipeController?.swipeTo(index = index, animated = false)
                    }
                }
            }
            else -> {
                // Once the provider is released, no index is wrapped.
                if (dataProvider.isReleased()) {
                    return
                }

                // The backward wrap only starts at -size or below. With size 5, -7 becomes -2 and
                // then 3, while -3 is left unchanged.
                if (now <= -size && size > 0) {
                    var index = now
                    do {
                        index += size
                    } while (index < 0)

                    swipeController?.swipeTo(index, false)
                }
            }
        }
    }

    override fun onSwipeFetchStatusChanged(fetchType: Int, fetchStatus: Int) {
        SwipeController.log {
            "onDataFetchStatusChanged(type=${SwipeDataListener.swipeTypeName(fetchType)},status=${SwipeDataListener.fetchStatusName(fetchStatus)})"
        }
    }

    protected fun initData() {
        dataProvider.isLoaded()
    }
}
