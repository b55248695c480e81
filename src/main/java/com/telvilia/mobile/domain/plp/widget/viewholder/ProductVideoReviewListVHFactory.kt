/*
 * Builds the horizontal section of video review items and autoplays one item at a time with a
 * single ExoVideoPlayer per holder. The holder records the playing adapter position (playingIndex,
 * -1 when none) and the hash of the view that started. Playback needs two things: the section is
 * at least 64% vertically visible in the enclosing product list, found by walking up the parents
 * to R.id.product_list, and an item is at least 80% horizontally visible. These checks run again
 * after bind, after a position restore, and when either list stops scrolling. Stopping stores the
 * player volume, and the next start receives it. Header taps open the "more" link through the
 * scheme handler or a recommendation screen.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.callback.ListContainerVisibilityChangeCallback
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.VideoHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductVideoReviewView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.video.player.ExoVideoPlayer

class ProductVideoReviewListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        return VH(VideoHorizontalSectionView(context))
    }

    class VH(
        private val horizontalSectionView: VideoHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        /**
         * The one player this holder owns. It moves between item views via their startPlayback,
         * stopPlayback and detachPlayer calls.
         */
        private val player: ExoVideoPlayer = ExoVideoPlayer(this.horizontalSectionView.context)
        /**
         * -1 means nothing is playing, and stopPlayback returns at once in that case.
         */
        private var playingIndex = -1
        /**
         * Together with playingIndex, this tells whether a different view instance now sits at the
         * playing position. In that case playback restarts instead of being skipped.
         */
        private var playedViewHash: Int? = null
        private val layoutInformation = LayoutInformation(16, 0, 16, 16, 16)
        /**
         * Passed to each startPlayback call. It starts at 0 and is refreshed from the player's
         * volume on every stop, so the level carries over to the next item.
         */
        private var savedVolume = 0f
        /**
         * Cached result of isViewMostlyVisible. The parent scroll listener acts only when this
         * value flips.
         */
        private var visibleEnough = false
        private var currentItem: CommonListEntity? = null

        init {
            this.horizontalSectionView.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only once horizontal scrolling settles. It passes false because a
                    // horizontal scroll does not change the section's vertical visibility, so the
                    // cached flag holds.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        playVisibleItem(false)
                    }
                }
            })

            this.horizontalSectionView.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(childView: View) {

                }

                // When the playing item scrolls off and is detached, the player is taken off it.
                // playingIndex is left unchanged here.
                override fun onChildViewDetachedFromWindow(childeView: View) {
                    if (childeView is ProductVideoReviewView) {
                        val layoutManager = this@VH.horizontalSectionView.recyclerView.layoutManager ?: return
                        if (this@VH.playingIndex >= 0 &&
                                childeView == layoutManager.findViewByPosition(this@VH.playingIndex)) {
                            childeView.detachPlayer(this@VH.player)
                        }
                    }
                }
            })

            this.horizontalSectionView.setRestorePositionEnabled(true)

            this.horizontalSectionView.setOnRestorePositionListener {
                // After a restored scroll position, visibility is measured again and the video is
                // forced to start from its beginning.
                playVisibleItem(true, true)
            }

            // Deferred to a later main-thread message because the parent chain may not exist yet
            // during construction. If no product list is found, no parent listener is added.
            this.horizontalSectionView.recyclerView.post {
                addParentScrollListener(findProductListRecyclerView())
            }

            this.horizontalSectionView.setLifeCycleCallbackList(object :
                ListContainerVisibilityChangeCallback {
                override fun onVisibilityChanged() {
                    // The only caller that passes true for isClearBitMap.
                    stopPlayback(this@VH.playingIndex, this@VH.horizontalSectionView.recyclerView.layoutManager, this@VH.player, true)
                }
            })
        }

        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(horizontalSectionView.context).apply { orientation = RecyclerView.HORIZONTAL }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        private fun setItem(item: CommonListEntity?) {
            // Resets the section only for a different entity (by equals), so rebinding the same
            // item keeps its state.
            if (this.currentItem != item) {
                horizontalSectionView.reset()
                this.currentItem = item
            }
        }

        override fun bind(item: CommonListEntity?) {
            this.setItem(item)
            super.bind(item)
            // Posted so the children are laid out before their positions are measured.
            horizontalSectionView.recyclerView.post { playVisibleItem(true) }
            val sender = getViewEventSender()
            ViewEventLogHelper.logImpression(sender, itemView, item)
        }

        override fun getHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Only a MixedProductGroupEntity with a header gets a header click listener.
            if (item !is MixedProductGroupEntity) {
                return null
            }
            val header = item.header ?: return null
            return createHeaderClickListener(header)
        }

        private fun createHeaderClickListener(header: HeaderVO): View.OnClickListener? {
            val logging = header.moreLink?.loggingVO
            val url = header.moreLink?.url
            // Without a more-link URL the header gets no listener.
            if (null == url) {
                return null
            }

            return View.OnClickListener { view ->
                this.onHeaderClick(logging, url, header, view)
            }
        }

        private fun onHeaderClick(logging: LoggingVO?, url: String, header: HeaderVO, view: View) {

            val schemeHandler =
                    ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler

            val sender = this.getViewEventSender()
            ViewEventLogHelper.logClick(sender, view, logging)

            val context = horizontalSectionView.context
            // The contribution is cleared and then set to this click's logging, so attribution
            // points at the header link.
            if (context is ContributionContext) {
                val contribution = context as ContributionContext
                contribution.clearContribution()
                contribution.setContribution(logging)
            }

            // Scheme URLs go to the scheme handler. Other URLs open the recommendation screen with
            // the feed id and a title, using the spanned attributedTitle when it is non-empty.
            if (SchemeUtil.isSchemeUrl(url)) {
                schemeHandler.open(horizontalSectionView.context, url)
            } else {
                val builder = RecommendationRemoteIntentBuilder.create().setUrl(url)
                    .setFeedId(header.moreLink?.feedId)
                val titleList = header.moreLink?.attributedTitle
                if (titleList == null || titleList.isEmpty()) {
                    builder.setTitle(header.moreLink?.title)
                } else {
                    builder.setSpannedTitle(SpannedUtil.toSpanned(titleList))
                }
                builder.start(horizontalSectionView.context)
            }
        }

        private fun updateVisibleState() {
            visibleEnough = isViewMostlyVisible(findProductListRecyclerView())
        }

        /**
         * Returns null if no ancestor has that id. The cast throws if that ancestor is not a
         * RecyclerView.
         */
        private fun findProductListRecyclerView(): RecyclerView? {
            var parent = horizontalSectionView.parent
            while (parent is View) {
                if (parent.id == R.id.product_list) {
                    return parent as RecyclerView
                }
                parent = parent.parent
            }
            return null
        }

        // Returns the first visible item that is at least 80% horizontally visible, or -1.
        private fun findMostVisibleItemIndex(recyclerView: RecyclerView): Int {
            // Any other layout manager yields -1, so nothing plays.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return -1
            // Example: width 200 and x = -40 gives (200-40)/200 = 0.8, which qualifies. With a
            // list width of 360 and x = 220, it gives (360-220)/200 = 0.7, which does not. For an
            // empty list the range is -1..-1, and the null view returns -1.
            for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                // A missing view ends the search with -1 instead of moving on to the next
                // position.
                val view = layoutManager.findViewByPosition(i) ?: return -1

                val width = view.width
                var visibility = 1f
                when {
                    view.x < 0 -> visibility = (width.toFloat() + view.x) / width.toFloat()
                    view.x + width > recyclerView.width -> visibility = (recyclerView.width - view.x) / width.toFloat()
                }

                if (visibility >= 0.8) {
                    return i
                }
            }
            return -1
        }

        private fun addParentScrollListener(parentRecyclerView: RecyclerView?) {
            parentRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                    val wasVisibleEnough = visibleEnough
                    updateVisibleState()
                    // Only a change in visibility acts, so repeated idle states while visible
                    // never restart playback.
                    if (wasVisibleEnough == visibleEnough) return

                    if (visibleEnough) {
                        playVisibleItem(false)
                    } else {
                        stopPlayback(playingIndex, horizontalSectionView.recyclerView.layoutManager, player)
                    }
                }
            })
        }

        // Whether this section is vertically visible enough inside the parent product list.
        private fun isViewMostlyVisible(recyclerView: RecyclerView?): Boolean {
            val layoutManager = recyclerView?.layoutManager

            if (recyclerView != null && layoutManager is LinearLayoutManager) {
                // Example: height 500 and y = -180 gives 320/500 = 0.64, which just passes. Unlike
                // the horizontal search, a missing view here is skipped.
                for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                    val view = layoutManager.findViewByPosition(i) ?: continue
                    if ( view == horizontalSectionView) {
                        val height = view.height
                        val visibility: Float = when {
                            view.y < 0 -> (height.toFloat() + view.y) / height.toFloat()
                            view.y + height > recyclerView.height -> (recyclerView.height - view.y) / height.toFloat()
                            else -> 1.0f
                        }

                        if (visibility >= VIDEO_AREA_VISIBILITY_HEIGHT_RATIO) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        private fun playVisibleItem(checkIsVisibleInOutContainer: Boolean, forceStartFromBeginning: Boolean = false) {
            // True measures visibility again; false relies on the cached flag.
            if (checkIsVisibleInOutContainer) updateVisibleState()
            if (!visibleEnough) return
            val mostVisibleItem = findMostVisibleItemIndex(horizontalSectionView.recyclerView)
            val layoutManager = horizontalSectionView.recyclerView.layoutManager
            if (layoutManager == null) {
                return
            } else if (mostVisibleItem < 0) {
                stopPlayback(playingIndex, layoutManager, player)
                return
            }

            val itemView = layoutManager.findViewByPosition(mostVisibleItem)
            // If the chosen item is not a video view, the current playback is left as it is.
            if (itemView is ProductVideoReviewView) {
                // Same position and same view instance means it is already playing, so nothing is
                // done.
                if (mostVisibleItem == this.playingIndex && itemView.hashCode() == playedViewHash) {
                    return
                }
                stopPlayback(playingIndex, layoutManager, player)
                startItemPlayback(itemView, mostVisibleItem, forceStartFromBeginning)

            }
        }

        private fun startItemPlayback(itemView: ProductVideoReviewView, playItemIndex: Int, forceStartFromBeginning: Boolean) {
            // Position and view hash are recorded only when startPlayback returns true.
            if ( itemView.startPlayback(player, forceStartFromBeginning, savedVolume)) {
                playingIndex = playItemIndex
                playedViewHash = itemView.hashCode()
            }
        }

        private fun stopPlayback(itemIndex: Int, layoutManager: RecyclerView.LayoutManager?, exoVideoPlayer: ExoVideoPlayer, isClearBitMap: Boolean = false) {
            if (playingIndex < 0) return

            val view = layoutManager?.findViewByPosition(itemIndex)
            // If the view at that position is gone or is not a video view, nothing stops and
            // playingIndex stays set. The volume is saved before the view stops the player.
            if (view is ProductVideoReviewView) {
                savedVolume = exoVideoPlayer.volume
                view.stopPlayback(exoVideoPlayer, isClearBitMap)
                playingIndex = -1
                playedViewHash = null
            }
        }

        companion object {
            /**
             * Threshold for the vertical visibility ratio in isViewMostlyVisible.
             */
            private const val VIDEO_AREA_VISIBILITY_HEIGHT_RATIO = 0.64
        }
    }
}
