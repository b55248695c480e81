/*
 * Wraps a SingleVideoProductView in a view holder that starts its video when at least 64% of its
 * height shows inside the enclosing product_list RecyclerView, and stops it when scrolling leaves
 * less. Each bind logs exposure, binds the data, posts an autoplay check and installs a listener
 * that turns playback and click callbacks into view events and click logs. Once per holder, a
 * posted lookup finds the list and attaches a scroll listener that re-checks visibility when
 * scrolling settles. The autoplay check and the scroll check both use isItemMostlyVisible.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.ProductWithVideoEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.widget.SingleVideoProductView
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class SingleVideoProductVHFactory : CommonViewHolderFactory<ProductWithVideoEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductWithVideoEntity> {
        val context = parent.context

        val view = SingleVideoProductView(context)
        return ViewHolder(view)
    }

    private class ViewHolder(private val videoView: SingleVideoProductView) : CommonViewHolder<ProductWithVideoEntity>(videoView) {

        /**
         * Posted because a holder's view is created without a parent, so the ancestor lookup would
         * find nothing if it ran here. It runs once per holder, not per bind, so a recycled holder
         * keeps the one scroll listener.
         */
        init {
            videoView.post {
                scheduleScrollObserver()
            }
        }

        override fun onBind(item: ProductWithVideoEntity?) {
            item ?: return

            logExposureEvent(item)

            videoView.bind(item)

            // Posted, so the visibility check runs on a later pass of the main thread's queue, not
            // inside the bind itself.
            itemView.post {
                autoPlayIfVisible()
            }

            // Replaced on every bind, so each callback logs the item currently bound. The info and
            // body clicks stop playback with argument 0 before their click log.
            videoView.listener = object : SingleVideoProductView.Listener {
                override fun onEnded() {
                    sendViewEvent("action_to_logging_change_video_status_complete", videoView, item)
                }

                override fun onStopped() {
                    sendViewEvent("action_to_logging_change_video_status_pause", videoView, item)
                }

                override fun onInfoClicked() {
                    sendViewEvent("action_to_sdp", videoView, item)
                    videoView.stopPlayback(0)
                    logClickEvent(item, "gotoSDP")
                }

                override fun onPlayStarted() {
                    sendViewEvent("action_to_logging_change_video_status_play", videoView, item)
                }

                override fun onMuteChanged(mute: Boolean) {
                    logClickEvent(item, if (mute) {
                        "volumeoff"
                    } else {
                        "volumeon"
                    })

                }

                override fun onClicked() {
                    sendViewEvent("action_to_popup_video", videoView, item)
                    videoView.stopPlayback(0)

                    logClickEvent(item, "popup")
                }
            }
        }

        private fun scheduleScrollObserver() {
            val parentRecyclerView = findProductRecyclerView()
            observeScrolls(parentRecyclerView)
        }

        /**
         * Climbs one ancestor at a time from the item view's parent and returns the first one
         * whose id is product_list. Returns null if no ancestor has that id, as happens before the
         * view has a parent.
         */
        private fun findProductRecyclerView(parent: ViewParent? = itemView.parent): RecyclerView? {
            var p = parent
            while (p != null) {
                if (p is View && p.id == R.id.product_list) {
                    return p as RecyclerView
                }

                p = p.parent
            }
            return null
        }

        private fun observeScrolls(parentRecyclerView: RecyclerView?) {
            // When no list was found, no listener is attached, and this holder never plays or
            // stops on scroll.
            parentRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // need to check first
                private var wasVisible = isItemMostlyVisible()

                // Acts only when scrolling turns idle, and only when visibility changed. For
                // example, visible then hidden stops playback, while visible then visible does
                // nothing, so a video the user stopped is not restarted at every settle.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }

                    val visible = isItemMostlyVisible()
                    if (wasVisible != visible) {
                        if (visible) {
                            startVideoIfStopped()
                        } else {
                            videoView.stopPlayback()
                        }
                    }
                    wasVisible = visible
                }
            })
        }

        /**
         * For a LinearLayoutManager, finds this view among the visible positions and takes its
         * visible height fraction. Clipped at the top, the fraction is (y + height) / height;
         * clipped at the bottom, it is (listHeight − y) / height. With height 500, y = −200 gives
         * 0.6, which is false; y = −150 gives 0.7, which is true. A missing list or another layout
         * manager gives false.
         */
        private fun isItemMostlyVisible(recyclerViewToCompare: RecyclerView? = findProductRecyclerView()): Boolean {
            val recyclerView = recyclerViewToCompare
            val layoutManager = recyclerView?.layoutManager
            if (recyclerView != null && layoutManager is LinearLayoutManager) {
                val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
                for (visibleIndex in firstVisibleItemIndex..lastVisibleItemIndex) {
                    val view = layoutManager.findViewByPosition(visibleIndex)

                    if (view != null && view == videoView) {
                        val viewHeight = view.height.toFloat()
                        var visibleHeightFraction: Float
                        visibleHeightFraction = if (view.y < 0) {
                            val visibleHeight = view.y + viewHeight
                            visibleHeight / viewHeight
                        } else if (view.y + viewHeight > recyclerView.height) {
                            val visibleHeight = recyclerView.height - view.y
                            visibleHeight / viewHeight
                        } else {
                            1f
                        }

                        if (visibleHeightFraction >= 0.64f) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        private fun autoPlayIfVisible() {
            if (isItemMostlyVisible()) {
                startVideoIfStopped()
            }
        }

        /**
         * Starts only when isPlayerReady is false, so repeated visibility checks do not start over
         * a player that is already ready.
         */
        private fun startVideoIfStopped() {
            if (!videoView.isPlayerReady()) {
                videoView.startPlayback()
            }
        }

        private fun logExposureEvent(data: ProductWithVideoEntity) {
            // Puts the Wi-Fi state as a string under isAutoPlay before logging exposure. The put
            // is skipped when the schema or its mandatory map is null.
            data.logging.exposureSchema?.mandatory?.put("isAutoPlay", NetworkInfoUtil.isWifiConnected(videoView.context).toString())
            ViewEventLogHelper.logItemExposure(getEventSender(), videoView, data.loggingVO, data)
        }

        private fun logClickEvent(dataVO: ProductWithVideoEntity, clickArea: String) {
            // Logs a click only if a first click schema exists, after writing the click area into
            // that schema's mandatory map.
            if (dataVO.logging.clickSchemas?.firstOrNull() != null) {
                dataVO.logging.clickSchemas?.let {
                    it.firstOrNull()?.mandatory?.put("clickArea", clickArea)
                }
                ViewEventLogHelper.logClick(getEventSender(), videoView, dataVO.logging, dataVO)
            }
        }
    }
}
