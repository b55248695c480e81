/*
 * Turns a product's media list into a swipeable thumbnail pager with a dot page indicator, video
 * playback callbacks and logging, as a ConstraintLayout that acts as a list view holder for
 * ProductThumbnailEntity. bindThumbnails works in a fixed order: it stops any playing video,
 * clears the indicator and resets the pager adapter, loads the new list into the adapter, attaches
 * either the plain or the infinite adapter, styles the indicator, and finally scrolls to the
 * starting page. The video callbacks handed to the adapter read selectedPosition when they fire,
 * so they act on whichever page is selected at that moment. currentIndex decides which page is
 * shown after each rebind.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.ATFImageLoadingCoordinator
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView : ConstraintLayout, IViewHolder<ProductThumbnailEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder, AsyncAPIProvider {
    private var firstDrawDone: Boolean = false
    /**
     * Must be assigned before bindThumbnails runs, since it reads dataStore and mediaSummaryLogger
     * from it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * Position the video callbacks use to look up the current MediaItem in pagerAdapter; if no
     * item is at that position, each callback does nothing.
     */
    private var selectedPosition = 0
    private var previousPosition = 0
    private var scrollState = 0
    private var currentMediaType: MediaType? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var contentView: View? = null
    private var imageView: ImageView? = null
    private var shareView: ProductDetailShareView? = null
    private var overlayView: View? = null
    /**
     * Page, in pagerAdapter's own numbering, to show after each bind; in infinite mode it is
     * shifted into the repeated range before use.
     */
    private var currentIndex = 0
    private var buttonView: ButtonComponentView? = null
    private var endSnapPending: Boolean = false
    private var delayPending: Boolean = false

    /**
     * Created on first use with LazyThreadSafetyMode.NONE, so there is no locking and it must only
     * be touched from one thread.
     */
    private val ttiLoggerProviderLazy =
            lazy<TTILoggerProvider>(LazyThreadSafetyMode.NONE) { TTILoggerProvider() }

    private val imageResponseListener: ImageResponseListener
    private val imageResponseListener2: ImageResponseListener
    private val viewModelLazy: Lazy<ProductDetailThumbnailViewModel>
    /**
     * Holds the media pages; bindThumbnails always loads data into this adapter, and
     * infinitePagerAdapter is attached instead only when infinite paging is on.
     */
    private val pagerAdapter: ThumbnailPagerAdapter
    private val infinitePagerAdapter: InfinitePagerAdapter
    private val binding: ProductDetailViewThumbnailsBinding
    /**
     * Nullable; when it is absent, stopping playback on rebind is skipped.
     */
    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    /**
     * Key for the per-activity ATF coordinator reset and the latency tracker lookup in
     * bindThumbnails.
     */
    private var activityHash = 0

    private fun bindThumbnails(
        mediaList: MutableList<MediaItem>?,
        theme: Theme,
        isInfinitePagerEnable: Boolean
    ) {
        // A null list skips all binding, and only the implicit-logging registration at the end
        // still runs.
        if (mediaList != null) {
            // Resets the first-screen image coordinator for this activity before new images start
            // loading, but only when its experiment is on.
            if (SdpABTestMap.isAtfImageLoadingCoordinatorEnabled()) {
                ATFImageLoadingCoordinator.reset(activityHash)
            }

            // Stops playback from the previous list so an old video does not keep playing over the
            // new pages.
            videoPlayerDelegate?.stopPlayer()

            // Indicator pages and adapter state are cleared first so nothing from the previous
            // list carries into updateData.
            binding.dotPageIndicator.clearPages()
            pagerAdapter.reset()
            // When a page image finishes downloading, fadeOutMainImage receives the success flag
            // and the source.
            imageResponseListener2.setDownloadListener { loadSuccess, from ->
                fadeOutMainImage(
                    loadSuccess, from
                )
            }

            // Index of the first item used for profiling and TTI; getOrNull below turns an
            // out-of-range index into null rather than throwing.
            val firstImageIndex = resolveFirstItemOffset(mediaList)

            // Profiles the first-screen load under the ATF label; a missing item or detail is
            // passed through StringUtil.checkEmpty.
            imageResponseListener2.startImageProfile(
                "ATF", StringUtil.checkEmpty(mediaList.getOrNull(firstImageIndex)?.detail)
            )
            // Records the first item's media type on this activity's TTI logger; if there is no
            // logger, no extra is added, and a missing item records null.
            ProductDetailInstanceManager.getTracker(activityHash, getTtiLoggerProvider()).getTTILogger()?.putExtra("mediaType", mediaList.getOrNull(firstImageIndex)?.type?.toString())

            // currentData.itemDetail may be null, in which case a null vendor item id is passed.
            pagerAdapter.setVendorItemId(sharedViewModel.dataStore.currentData.itemDetail?.vendorItemId)
            pagerAdapter.updateData(
                theme = theme,
                mediaList = mediaList,
                getVideoPlayerForTheme = { getVideoPlayerForTheme(theme) },
                actionListener = object : VideoPlayerActionListener {
                    // Runs when a video page becomes selected; autoplay eligibility is checked
                    // once, and that single value drives both the view model call and the play
                    // logging.
                    override fun onVideoPageSelected() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            val canAutoPlay = canAutoPlay(it)
                            getViewModel().onVideoPageSelected(it, canAutoPlay)
                            if (canAutoPlay) {
                                // Playback is marked on the summary logger only inside this
                                // feature-controlled block, while the view model call and click
                                // log run regardless.
                                FeatureControl.createFeature("ECFS-77719") {
                                    sharedViewModel.mediaSummaryLogger.markOnPlayed(
                                        it.videoSummaryLogging
                                    )
                                }
                                getViewModel().onVideoPlayStarted(it)
                                ImplicitLoggingUtil.logImplicitClick(
                                    binding.viewPager,
                                    "status" to "autoPlay",
                                    layerName = "PLAY_BUTTON",
                                    contentsId = getViewModel().contentsId
                                )
                            }
                        }
                    }

                    // Completion passes the player's duration, which is null when there is no
                    // delegate.
                    override fun onPlayComplete() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            FeatureControl.createFeature("ECFS-77719") {
                                sharedViewModel.mediaSummaryLogger.markOnCompleted(
                                    videoPlayerDelegate?.duration
                                )
                            }
                            getViewModel().onPlayCompleted(it)
                            ImplicitLoggingUtil.logImplicitClick(
                                binding.viewPager,
                                "status" to "complete",
                                layerName = "PLAY_BUTTON",
                                contentsId = getViewModel().contentsId
                            )
                        }
                    }

                    override fun onMuteClick() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            getViewModel().onMuteClicked(it)
                        }
                    }

                    override fun onUnmuteClick() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            getViewModel().onUnmuteClicked(it)
                        }
                    }

                    override fun onPauseButtonClicked() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            getViewModel().onPauseButtonClicked(it)
                            ImplicitLoggingUtil.logImplicitClick(
                                binding.viewPager,
                                "status" to "pause",
                                layerName = "PLAY_BUTTON",
                                contentsId = getViewModel().contentsId
                            )
                        }
                    }

                    // A manual play reports both the click and a play start, the same start call
                    // that autoplay makes.
                    override fun onPlayButtonClicked() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            getViewModel().onPlayButtonClicked(it)
                            getViewModel().onVideoPlayStarted(it)
                            ImplicitLoggingUtil.logImplicitClick(
                                binding.viewPager,
                                "status" to "play",
                                layerName = "PLAY_BUTTON",
                                contentsId = getViewModel().contentsId
                            )
                        }
                    }

                    override fun onVideoLoadFailed() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            getViewModel().onVideoLoadFailed(it)
                        }
                    }

                    override fun onReloadButtonClicked() {
                        pagerAdapter.getMediaItem(selectedPosition)?.let {
                            getViewModel().onReloadButtonClicked(it)
                        }
                    }
                },
                imageResponseListener = imageResponseListener2,
                contentsId = getViewModel().contentsId,
                isInfinitePagerEnable = isInfinitePagerEnable,
                firstImageIndex = firstImageIndex
            )
            // Both branches rely on data already loaded into pagerAdapter; the choice only changes
            // which adapter the pager sees.
            if (isInfinitePagerEnable) {
                binding.viewPager.adapter = infinitePagerAdapter
            } else {
                binding.viewPager.adapter = pagerAdapter
            }
            setupAiDisclaimerOverlay(mediaList)
            val pageList = mediaList.mapIndexed { index, data ->
                if (data?.isVideo == true) {
                    index
                } else {
                    -1
                }
            }.filter { it != -1 }

            // Rlux 기본 Indicator Layout
            if (theme == Theme.RLUX) {
                // The RLUX theme swaps in its own dot drawables and a 12dp bottom margin.
                val defaultIndicator = R.drawable.rlux_sdp_pager_dot_default
                val defaultSelectedIndicator = R.drawable.rlux_sdp_pager_dot_pressed
                with(binding.dotPageIndicator) {
                    setDefaultResIds(defaultIndicator, defaultSelectedIndicator)
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = context.dpToPxRounded(12)
                    // Reassigning layoutParams makes the margin change take effect; editing params
                    // alone would not request a new layout.
                    layoutParams = params
                }
            }

            // The page count comes from the adapter, while the special resources below use indices
            // in mediaList, so the two must line up.
            binding.dotPageIndicator.pageCount = pagerAdapter.count
            // Only the first selling point page gets special dot resources; indexOfFirst returns
            // -1 when there is none, and takeIf drops it.
            mediaList.indexOfFirst { it?.type == MediaType.SELLING_POINT }.takeIf { it >= 0 }?.let {
                binding.dotPageIndicator.setPageResources(
                    it,
                    R.drawable.sdp_selling_point_indicator_default,
                    R.drawable.sdp_selling_point_indicator_pressed
                )
            }
            // The review summary page reuses the selling point drawables, again for the first
            // match only.
            mediaList.indexOfFirst { it?.type == MediaType.REVIEW_SUMMARY }.takeIf { it >= 0 }?.let {
                binding.dotPageIndicator.setPageResources(
                    it,
                    R.drawable.sdp_selling_point_indicator_default,
                    R.drawable.sdp_selling_point_indicator_pressed
                )
            }
            // The first AI-flagged video gets the AI dots; this call runs last, so an index
            // matched earlier is given the AI resources last.
            mediaList.indexOfFirst { it?.showAIIndicator == true && it.isVideo }.takeIf { it >= 0 }?.let {
                binding.dotPageIndicator.setPageResources(
                    it,
                    R.drawable.ic_ai_indicator_default,
                    R.drawable.ic_ai_indicator
                )
            }

            val sellingPointIndex = findSellingPointIndex(mediaList)
            // With one page or none, the indicator is hidden.
            binding.dotPageIndicator.visibility =
                if (pagerAdapter.count > 1) View.VISIBLE else View.GONE
            if (isInfinitePagerEnable) {
                // Infinite mode starts five page counts ahead so there are pages to swipe back to;
                // with 4 pages and currentIndex 0 this is item 20, or 21 when
                // findSellingPointIndex returns 0, which moves one page past the selling point.
                if (sellingPointIndex == 0 && currentIndex == 0) {
                    binding.viewPager.setCurrentItem(
                        currentIndex + 1 + pagerAdapter.count * 5,
                        true,
                    )
                } else {
                    binding.viewPager.setCurrentItem(currentIndex + pagerAdapter.count * 5, true)
                }
            } else {
                // Without infinite paging, currentIndex is used as is.
                binding.viewPager.setCurrentItem(currentIndex, true)
            }
            // Only a non-video starting page reports its selection here; a video page or a missing
            // item skips the call.
            pagerAdapter.getMediaItem(currentIndex)?.let {
                if (!it.isVideo) {
                    getViewModel().onPageSelected(pageIndex = currentIndex, isSellingPointOrReviewSummary = false)
                }
            }
        }
        // Registered on every call, including a null list, so the pager is always tracked under
        // this content id.
        ImplicitManager.getInstance().registerComponentView(binding.viewPager, getViewModel().contentsId, "viewPager")
    }
}
