/*
 * Supplies the pages of a ViewPager that shows product media, choosing per position by
 * MediaItem.type between static or animated images, videos, and reused single-instance pages:
 * review, similar product, selling point, review summary and key highlight. Callers load items and
 * collaborators through updateData. The pager then drives instantiateItem, setPrimaryItem and
 * destroyItem, and setPrimaryItem pauses and saves the video being left before binding the newly
 * primary video to the player from PlayerFetcher. Images at positions other than atfPosition show
 * a placeholder and wait in pendingPositions until onPageLoaded sets imagesReady; after that they
 * load at once. Per-position state lives in SparseArrays keyed by pager position: image views,
 * weakly held video views, and CachedVideoInfo with the saved play position and a softly held
 * screenshot used as the video shutter, which reset and releaseResources clear between data sets.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Priority
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref
import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentLogger
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FreebiesView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.QuantityBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.image.PressEffectImageView
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.KeyHighlightOverlayView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.PlaybackControlWithThumbnail
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.PlayerFetcher
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ProductDetailThumbnailView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.SimilarProductThumbnailReviewPageView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.SpecView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailOverlayZoomLayout
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailReviewPageView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.VideoPlayerActionListener
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.OverlayPinchZoomVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AiVideoOverlayView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.ReviewSummaryView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.SellingPointView
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.ObjectUtils
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageLoadBaseOptionKt
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.video.player.ControllerType
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.OnRenderedFirstFrameListener
import com.telvilia.mobile.video.player.view.PlaybackControlView
import com.telvilia.mobile.video.player.view.VideoLoadingStyle
import com.telvilia.mobile.video.player.view.VideoPlayerView
import com.google.android.exoplayer2.Player
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Pager adapter whose page objects are the page views themselves. failedListener receives the
 * exception, URL and position when an image load fails. scaleTypeProvider supplies a scale type
 * for items that carry none, and asyncApiProvider is asked to request review data whenever the
 * selling point page is built.
 */
internal class ThumbnailPagerAdapter(
    private val failedListener: (Exception?, String?, Int) -> Unit,
    private val injectedRequesterLazy: Lazy<InjectedImageLoadRequesterProxy>?,
    private val videoLoggerLazy: Lazy<VideoPerformanceLogger>?,
    context: Context,
    private val extensionServiceProvider: RdsExtensionServiceProvider,
    private val scaleTypeProvider: (() -> ImageView.ScaleType)?,
    private val asyncApiProvider: AsyncAPIProvider?
) : PagerAdapter() {

    private val context: Context = context
    /**
     * The review and similar-product pages are single instances created with the adapter, so every
     * position of those types returns the same view object and its bound data.
     */
    private val reviewPageView = ThumbnailReviewPageView(context)
    private val similarProductPageView = SimilarProductThumbnailReviewPageView(context)
    /**
     * Image views keyed by position: filled in createImageView, removed in destroyItem, and read
     * by onPageLoaded to reload deferred images and by findPreviousImageBitmap to borrow a decoded
     * bitmap.
     */
    private val imageViews: SparseArray<View> = SparseArray()
    /**
     * Positions whose image load was deferred behind a placeholder because the first page had not
     * finished loading yet; onPageLoaded and createImageView each remove an entry when they load
     * it, so each deferred load runs once.
     */
    private val pendingPositions: HashSet<Int> = HashSet()
    /**
     * Nullable entries are allowed: instantiateItem turns a null entry or out-of-range index into
     * an empty MediaItem, and getMediaType reports IMAGE for it.
     */
    private val mediaItems: ArrayList<MediaItem?> = arrayListOf()
    /**
     * Created on first use and reused for any later selling point position, so all such positions
     * share one view.
     */
    private var sellingPointView: SellingPointView? = null
    private var reviewSummaryView: ReviewSummaryView? = null
    private var keyHighlightOverlayView: KeyHighlightOverlayView? = null
    private var theme: Theme? = null
    /**
     * Fallback scale type when neither the item nor scaleTypeProvider gives one; also used for the
     * video shutter when it shows the small image.
     */
    private var defaultScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    /**
     * Used for the video shutter when it shows a captured screenshot, so the whole frame stays
     * visible.
     */
    private val insideScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
    /**
     * Position of the current primary page: -1 before the first setPrimaryItem call and again
     * after reset. getVideoInfo and storePlayPosition ignore negative positions, so the first page
     * change has no previous video to save.
     */
    private var currentPosition = -1
    /**
     * Marks positions whose URI was already handed to the player, so setVideoUriIfChanged can skip
     * re-setting the same source.
     */
    private val videoLoadedPositions = LinkedHashMap<Int, Boolean>()
    /**
     * Video views held weakly; instantiateVideo creates a new view when the reference has been
     * cleared, and releaseVideo or checkVideoVisibility do nothing for a cleared entry.
     */
    private val videoViews: SparseArray<WeakReference<VideoPlayerView>> = SparseArray()
    private var overlayPinchZoom: OverlayPinchZoomVO? = null
    /**
     * When true, bindVideoView moves the mute button of the thumbnail control view to fixed bottom
     * and left margins.
     */
    private var compactMuteButton = false
    /**
     * When true, video and single-instance pages stay in the container when the pager destroys
     * them, and their instantiation adds them only if they are not already children.
     */
    private var keepViewsAttached = false
    private var vendorItemId: Long? = null
    /**
     * Position whose image or video shutter load reports to imageDownLoadListener; reaching it in
     * instantiateItem also logs start cost.
     */
    private var atfPosition = 0
    /**
     * Set only when the primary object is itself a PressEffectImageView or VideoPlayerView; a
     * wrapped image, returned as a FrameLayout, and the other page types leave the earlier value
     * in place.
     */
    private var primaryItemView: View? = null
    private var clickAction: Consumer<Any>? = null
    private var clickDisposable: Disposable? = null
    /**
     * False until the first onPageLoaded call; while false, every image except the one at
     * atfPosition is deferred.
     */
    private var imagesReady = false
    /**
     * Badge bound into the quantity badge on the first image page; cleared when updateData
     * receives a new item list.
     */
    private var mainImageBadge: MainImageBadgeVO? = null
    /**
     * Badge view currently attached to the position-0 page; cleared when that page is destroyed or
     * on reset, so setMainImageBadge only updates a live view.
     */
    private var quantityBadgeView: QuantityBadgeView? = null

    /**
     * Created lazily by getVideoInfo; holds the play position and screenshot for each video
     * position.
     */
    private var videoInfos: SparseArray<CachedVideoInfo>? = null
    private var playerFetcher: PlayerFetcher? = null
    private var actionListener: VideoPlayerActionListener? = null
    private var imageDownLoadListener: ImageDownLoadListener? = null
    private var logDataProvider: ImplicitLogDataProvider? = null

    /**
     * Prefers source and falls back to detail when source is empty; a null entry yields null,
     * which callers treat as nothing to load.
     */
    private fun getMediaUrl(position: Int): String? {
        val mediaItem = mediaItems[position]

        return if (mediaItem != null) {
            if (StringUtil.isNotEmpty(mediaItem.source)) {
                mediaItem.source
            } else {
                mediaItem.detail
            }
        } else null
    }

    /**
     * A missing item counts as IMAGE, matching instantiateItem's default, while an item whose type
     * is null yields null and so matches neither the image nor the video branch of callers.
     */
    private fun getMediaType(position: Int): MediaType? {
        val mediaItem = getMediaItem(position)

        return if (mediaItem != null) mediaItem.type else MediaType.IMAGE
    }

    fun getPrimaryItemView(): View? {
        return primaryItemView
    }

    fun getMediaItem(position: Int): MediaItem? {
        return mediaItems.getOrNull(position)
    }

    /**
     * If several similar-product items exist, the last one is returned.
     */
    fun getSimilarProductItem(): MediaItem? {
        return mediaItems.lastOrNull { it?.type == MediaType.SIMILAR_PRODUCT }
    }

    fun getTheme(): Theme? {
        return theme
    }

    fun hasSimilarProduct(): Boolean {
        return mediaItems.any { it?.type == MediaType.SIMILAR_PRODUCT }
    }

    /**
     * Recycles every cached screenshot its soft reference still holds, then empties the video
     * caches and disposes the current click subscription; the views themselves are only forgotten,
     * not detached from their parents.
     */
    fun releaseResources() {
        videoViews.clear()
        videoInfos?.let { infos ->
            for (i in 0 until infos.size()) {
                val info = infos.get(i)
                info?.screenshot?.get()?.recycle()
            }
            infos.clear()
        }
        clickDisposable?.dispose()
    }

    /**
     * Prepares for a new data set by clearing position caches and the primary page, and by
     * returning every still-alive video view to its idle look: zoom, play-progress state, error
     * view, AI overlay and dim layer. The item list stays until the next updateData, and the video
     * views stay in videoViews for reuse.
     */
    fun reset() {
        currentPosition = -1
        primaryItemView = null
        imageViews.clear()
        videoLoadedPositions.clear()
        videoInfos?.clear()
        for (i in 0 until videoViews.size()) {
            val key = videoViews.keyAt(i)
            val playerView = videoViews.get(key)?.get()

            playerView?.let {
                it.resetZoom()
                it.customControlView?.let { control ->
                    if (control is PlaybackControlWithThumbnail) {
                        control.resetPlayProcess()
                    }
                }
                // Passing false hides the error view and tells any attached AI overlay that the
                // video is available again.
                updateOverlayVisibility(it, false)
                it.setDimmedVisible(false)
            }
        }
        quantityBadgeView = null
        theme = null
        keepViewsAttached = false
        keyHighlightOverlayView?.reset()
    }

    fun hideKeyHighlight() {
        keyHighlightOverlayView?.hide()
    }

    fun setClickAction(clickAction: Consumer<Any>) {
        this.clickAction = clickAction
    }

    override fun getCount(): Int {
        return mediaItems.size
    }

    /**
     * Only image positions are dropped from imageViews; video views remain in videoViews so a
     * later instantiateItem at the same position can reuse them.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val mediaType = getMediaType(position)

        if (mediaType?.isImage == true) {
            imageViews.remove(position)
        }

        // When removal is skipped, the reused views stay attached, and the matching create methods
        // check indexOfChild before adding them again.
        if (keepViewsAttached) {
            // 유지되는 페이지는 컨테이너에서 제거하지 않는다
            val shouldSkipRemove = mediaType == MediaType.VIDEO ||
                    mediaType == MediaType.SIMILAR_PRODUCT ||
                    mediaType == MediaType.SELLING_POINT ||
                    mediaType == MediaType.REVIEW_SUMMARY ||
                    mediaType == MediaType.KEY_HIGHLIGHT

            if (!shouldSkipRemove) {
                container.removeView(obj as View)
            }
        } else {
            container.removeView(obj as View)
        }

        // Position 0 carries the quantity badge, so its reference goes with the page and
        // setMainImageBadge has nothing to update until that page is built again.
        if (position == 0) {
            quantityBadgeView = null
        }
    }

    /**
     * Replaces items only when data is non-empty; a null or empty list keeps the previous items
     * but still replaces the player source, listeners, theme, keepViewsAttached and atfPosition.
     */
    fun updateData(
        theme: Theme?,
        data: List<MediaItem?>?,
        playerFetcher: PlayerFetcher?,
        actionListener: VideoPlayerActionListener?,
        imageDownLoadListener: ImageDownLoadListener?,
        logDataProvider: ImplicitLogDataProvider?,
        keepViewsAttached: Boolean,
        atfPosition: Int
    ) {
        if (!data.isNullOrEmpty()) {
            mediaItems.clear()
            mediaItems.addAll(data)
            // The badge belongs to the previous item list, so it stays null until
            // setMainImageBadge supplies a new one.
            mainImageBadge = null
        }
        this.playerFetcher = playerFetcher
        this.actionListener = actionListener
        this.imageDownLoadListener = imageDownLoadListener
        this.logDataProvider = logDataProvider
        this.theme = theme
        this.keepViewsAttached = keepViewsAttached
        this.atfPosition = atfPosition
    }

    fun setSquareRatio(isSquare: Boolean) {
        similarProductPageView.setSquareRatio(isSquare)
    }

    fun setVendorItemId(vendorItemId: Long?) {
        this.vendorItemId = vendorItemId
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Start cost is logged only when the download listener is the thumbnail view's
        // ImageResponseListener type.
        if (position == atfPosition) {
            (imageDownLoadListener as? ProductDetailThumbnailView.ImageResponseListener)?.logStartCost()
        }

        // Out-of-range positions and null entries both become an empty MediaItem, which then takes
        // the IMAGE branch because its type is null.
        val mediaItem: MediaItem = if (CollectionUtil.hasIndex(mediaItems, position)) {
            mediaItems[position] ?: MediaItem()
        } else {
            MediaItem()
        }

        val mediaType = mediaItem.type ?: MediaType.IMAGE
        val view = when (mediaType) {
            MediaType.IMAGE -> createImageView(mediaItem, container, position)
            MediaType.GIF_IMAGE -> createImageView(mediaItem, container, position)
            MediaType.VIDEO -> instantiateVideo(mediaItem, container, position)
            MediaType.REVIEW -> {
                // The review page loads its own thumbnail from the item only while the item does
                // not report review data as set.
                if (!mediaItem.isReviewDataSet) {
                    reviewPageView.loadThumbnail(mediaItem.source, mediaItem.imageStyle?.foreground)
                }

                container.addView(reviewPageView)
                reviewPageView
            }
            MediaType.SIMILAR_PRODUCT -> {
                // With keepViewsAttached the shared page may still be a child from an earlier
                // instantiation, and adding a view that already has a parent throws, hence the
                // indexOfChild check.
                if (keepViewsAttached) {
                    if (container.indexOfChild(similarProductPageView) == -1) {
                        container.addView(similarProductPageView)
                    }
                } else {
                    container.addView(similarProductPageView)
                }
                similarProductPageView
            }

            MediaType.SELLING_POINT -> {
                createSellingPointView(mediaItem, container, position)
            }
            MediaType.REVIEW_SUMMARY -> {
                createReviewSummaryView(mediaItem, container, position)
            }
            MediaType.KEY_HIGHLIGHT -> {
                createKeyHighlightView(mediaItem, container)
            }
        }

        return view
    }

    /**
     * Each object returned by instantiateItem is the page view itself, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return ObjectUtils.equals(view, any)
    }

    fun checkVideoVisibility(position: Int) {
        // Does nothing when no live video view exists at that position.
        val view = videoViews[position]?.get() ?: return
        refreshVideoOverlay(view)
    }

    fun refreshVideoOverlay(playerView: VideoPlayerView?) {
        playerView ?: return

        val rect = Rect()
        // A video counts as visible only when it is shown and a non-empty part of it lies on
        // screen; for example a view scrolled fully off screen fails getLocalVisibleRect and keeps
        // its overlay unrecorded.
        val visible = playerView.isShown && playerView.getLocalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
        if (visible) {
            hideAiOverlayOnce(playerView)
        }
    }

    fun setOverlayPinchZoom(overlayPinchZoomVO: OverlayPinchZoomVO?, topView: View) {
        // The config is stored even when null; createImageView reads it to decide whether later
        // image views get the multi-touch zoom hook.
        overlayPinchZoom = overlayPinchZoomVO
        overlayPinchZoomVO ?: return
        ThumbnailOverlayZoomLayout.findInActivity(ActivityUtil.findActivity(topView.context))?.setup(
            overlayPinchZoomVO,
            topView,
            object : ThumbnailOverlayZoomLayout.LogCallback {
                override fun onImpression(widgetView: View, componentView: View) {
                    // The log data provider is attached as a tag so the implicit logger can read
                    // page data from the widget view.
                    widgetView.setTag(com.telvilia.mobile.implicitlogging.R.id.implicit_logging_tag, logDataProvider)
                    ImplicitManager.getInstance()
                        .logImpression(componentView, COMPONENT_NAME, null, null, arrayOf())
                }

                override fun onZoomAction(componentView: View, actionType: String) {
                    componentView.setTag(com.telvilia.mobile.implicitlogging.R.id.implicit_logging_tag, logDataProvider)
                    // contentIndex is one-based: with currentPosition 2 and five items the log
                    // sends numContent 5 and contentIndex 3.
                    ImplicitLoggingUtil.logImplicitClick(
                        componentView, arrayOf(
                            "numContent" to mediaItems.size,
                            "contentIndex" to currentPosition + 1,
                            "actionType" to actionType
                        ), COMPONENT_NAME
                    )
                    // A zoom_in also records the current position as an image end index for
                    // time-spent logging.
                    if (actionType == "zoom_in") {
                        SdpImageTimeSpentLogger.addImageEndIndex(currentPosition)
                    }
                }
            })
    }

    fun resetKeyHighlight() {
        keyHighlightOverlayView?.playAnimation()
    }

    fun bindThumbnailReview(thumbnailReviewVO: ThumbnailReviewVO, primaryOnly: Boolean, mediaCount: Int) {
        // Review data goes into the single shared review page, so every review position shows the
        // same content.
        reviewPageView.setReviewData(thumbnailReviewVO, extensionServiceProvider, primaryOnly, mediaCount)
        reviewPageView.invalidate()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Called by the pager on every settle; the heavy work runs only when the wrapped position
        // differs from currentPosition.
        var position = position
        // Wraps the position into the item count; for example position 7 with 5 items becomes 2.
        position %= count

        // The video being left is paused and its position and screenshot saved before the new page
        // is bound, because both pages use the player from the same fetcher.
        if (currentPosition != position && getMediaType(currentPosition) == MediaType.VIDEO) {
            releaseVideo(currentPosition)
        }

        when (obj) {
            is PressEffectImageView -> {
                primaryItemView = obj
            }
            is VideoPlayerView -> {
                primaryItemView = obj
                // Binding only on a change keeps repeated calls for the same page from preparing
                // and seeking the player again.
                if (currentPosition != position) {
                    bindVideo(obj, position)
                }
            }
        }

        // Swipe logging is sent for the page being left, not the arriving one; on the first call
        // currentPosition is -1, so getOrNull finds nothing.
        if (currentPosition != position) {
            val swipeLogging = mediaItems.getOrNull(currentPosition)?.swipeLogging
            if (swipeLogging != null) {
                ComponentLogFacade.sendClickLogs(swipeLogging)
            }
        }
        currentPosition = position
    }

    fun setSellingPointReviews(thumbnailReviewVO: ThumbnailReviewVO) {
        // The tag lets implicit logging inside the selling point view find the log data provider.
        sellingPointView?.setTag(com.telvilia.mobile.implicitlogging.R.id.implicit_logging_tag, logDataProvider)
        sellingPointView?.bindReviewContent(thumbnailReviewVO.reviewContentsFlexbox)
    }

    fun bindSimilarProduct(vo: SimilarProductThumbnailReviewVO?) {
        similarProductPageView.bindPage(vo, extensionServiceProvider)
        similarProductPageView.invalidate()
    }

    fun setMainImageBadge(badge: MainImageBadgeVO?) {
        // The value is kept for the next first-image page and also pushed into the live badge view
        // if position 0 currently exists.
        mainImageBadge = badge
        quantityBadgeView?.bindBadge(badge)
    }

    fun onPageLoaded(position: Int) {
        // The first call always proceeds, because imagesReady is false and the short-circuit skips
        // the removal. Later calls proceed only for a position still in pendingPositions, removing
        // it: for example with 1 and 2 deferred, onPageLoaded(0) sets imagesReady, onPageLoaded(1)
        // loads 1, and a second onPageLoaded(1) returns early.
        if (imagesReady && !pendingPositions.remove(position)) {
            return
        }

        imagesReady = true
        val mediaType = getMediaType(position)
        if (mediaType?.isImage == true) {
            val imageView = imageViews.get(position) as ImageView?
            val imageUrl = getMediaUrl(position)
            if (imageView != null && StringUtil.isNotEmpty(imageUrl)) {
                buildImageOption(imageUrl, mediaType).into(imageView)
            }
        } else if (mediaType == MediaType.VIDEO) {
            // Video pages refresh their shutter instead, which can switch it to a captured
            // screenshot.
            val videoView = videoViews.get(position)?.get()

            if (videoView != null) {
                getMediaItem(position)?.let {
                    updateShutter(videoView, it, position)
                }
            }
        }
    }

    private fun createImageView(mediaItem: MediaItem, container: ViewGroup, position: Int): View {
        val context = container.context
        val imageView = PressEffectImageView(context)

        // Scale type falls back from the item's own, to the provider's, to CENTER_CROP.
        imageView.scaleType = mediaItem.scaleType ?: scaleTypeProvider?.invoke() ?: defaultScaleType
        imageView.layoutParams = ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // Padding from the item is applied only when the thumbnail padding test is enabled.
        if (SdpABTestMap.isThumbnailPaddingEnabled()) {
            applyPadding(imageView, mediaItem)
        }

        // Taps are throttled to the first within 500 ms, so a quick double tap triggers the click
        // action once.
        clickAction?.let {
            clickDisposable = imageView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it)
        }

        var frameLayout: View?
        if (mediaItem.specInfo != null) {
            // Items with spec info get a spec overlay and skip both the pinch-zoom hook and the
            // freebies wrapper.
            frameLayout = addSpecView(imageView, mediaItem)
            container.addView(frameLayout)
        } else {
            if (overlayPinchZoom != null) {
                // With more than one pointer on a loaded image, the activity's zoom layout opens
                // an overlay from a copy of the event and the image's on-screen rect; returning
                // false leaves the touch to the view's own handling.
                TouchHookDispatcher.setViewOnTouchListener(imageView) { v, event ->
                    if (event.pointerCount > 1 && imageView.drawable != null) {
                        ThumbnailOverlayZoomLayout.findInActivity(ActivityUtil.findActivity(v.context))?.let {
                            val imageRect = Rect()
                            imageView.getGlobalVisibleRect(imageRect)
                            val zoomEvent = MotionEvent.obtain(event)
                            it.showOverlay(imageRect, zoomEvent, imageView.drawable)
                        }
                    }
                    false
                }
            }

            // Returns the image itself when the item has no overlay image, otherwise a FrameLayout
            // holding the image and the freebies view.
            frameLayout = wrapWithFreebies(imageView, mediaItem)
            container.addView(frameLayout)
        }

        // 첫 번째 이미지에는 수량 뱃지를 붙인다
        if (position == 0) {
            // A bare image view is taken back out of the container so it can be placed inside a
            // new badge frame; an existing FrameLayout from the spec or freebies step receives the
            // badge directly.
            if (frameLayout == imageView) {
                container.removeView(frameLayout)
                frameLayout = null
            }
            if (frameLayout != null) {
                frameLayout = addQuantityBadge(imageView, frameLayout)
            } else {
                frameLayout = addQuantityBadge(imageView, null)
                container.addView(frameLayout)
            }
        }

        val imageUrl = getMediaUrl(position)

        // An empty URL leaves the view without any image or placeholder.
        if (StringUtil.isNotEmpty(imageUrl)) {
            // The atf position loads immediately and reports loading data to
            // imageDownLoadListener; failures of every immediate load go to failedListener with
            // the URL and position.
            if (position == atfPosition) {
                buildImageOption(imageUrl, mediaItem.type)
                    .failedListener { e ->
                        failedListener.invoke(e, imageUrl, position)
                        true
                    }
                    .notifyWithLoadingData(true)
                    .into(imageView, imageDownLoadListener)
            } else {
                // 첫 페이지 로딩 전에는 placeholder 를 보여주고 onPageLoaded 에서 로드한다
                if (imagesReady || pendingPositions.remove(position)) {
                    // Reached once images are ready, or when this position was already queued, for
                    // example when a deferred page is instantiated again; the queued entry is
                    // consumed here.
                    buildImageOption(imageUrl, mediaItem.type)
                        .failedListener { e ->
                            failedListener.invoke(e, imageUrl, position)
                            true
                        }
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.drawable.list_loadingimage_hc)
                    pendingPositions.add(position)
                }
            }
        }

        // Registered after the load starts so onPageLoaded can later load a deferred image into
        // this view.
        imageViews.put(position, imageView)

        val contentDescription = context.getString(R.string.description_product_image)
        // The description uses a one-based index, so position 0 reads as image 1.
        imageView.contentDescription = String.format(contentDescription, position + 1)

        // This object is what the pager later passes to destroyItem and setPrimaryItem.
        return frameLayout ?: imageView
    }

    private fun createKeyHighlightView(mediaItem: MediaItem, container: ViewGroup): KeyHighlightOverlayView {
        // One key highlight view is created on first use and rebound on every instantiation.
        val keyHighlightOverlayView = keyHighlightOverlayView
            ?: KeyHighlightOverlayView(context).also { keyHighlightOverlayView = it }

        // The background falls back to the item's small image URL when the key highlight data has
        // none.
        val backgroundImageUrl = mediaItem.keyHighlight?.backgroundImageUrl ?: mediaItem.small
        keyHighlightOverlayView.bind(
            mediaItem.keyHighlight,
            backgroundImageUrl
        )

        if (keepViewsAttached) {
            if (container.indexOfChild(keyHighlightOverlayView) == -1) {
                container.addView(keyHighlightOverlayView)
            }
        } else {
            container.addView(keyHighlightOverlayView)
        }

        return keyHighlightOverlayView
    }

    private fun applyPadding(imageView: PressEffectImageView, mediaItem: MediaItem) {
        // Padding values are taken as dp; a missing padding leaves the view's padding unchanged.
        val padding: PaddingVO = mediaItem.padding ?: return
        val context = imageView.context

        imageView.setPadding(
            Dp.toPixels(padding.start, context),
            Dp.toPixels(padding.top, context),
            Dp.toPixels(padding.end, context),
            Dp.toPixels(padding.bottom, context)
        )
    }

    private fun createReviewSummaryView(mediaItem: MediaItem, container: ViewGroup, position: Int): ReviewSummaryView {
        // One review summary view is created on first use and rebound on every instantiation.
        val reviewSummaryView = reviewSummaryView ?: ReviewSummaryView(context).also { reviewSummaryView = it }
        reviewSummaryView.setSummary(mediaItem.reviewSummary)

        // The background reuses the nearest earlier image page: its decoded bitmap when that view
        // is alive, else the small URL and scale type of the nearest earlier image item.
        val (previousImage, previousImageScaleType) = findPreviousImageBitmap(position) ?: (null to null)
        if (previousImage != null) {
            // A bitmap from an image without its own scale type uses the provider's, then
            // CENTER_CROP.
            val scaleType = previousImageScaleType ?: scaleTypeProvider?.invoke() ?: defaultScaleType
            reviewSummaryView.setBackgroundBitmap(previousImage, scaleType)
        } else {
            val previousImageItem = findPreviousImageItem(position)
            reviewSummaryView.setBackgroundImageUrl(previousImageItem?.small, previousImageItem?.scaleType)
        }
        // The single view is moved out of any other parent first, since a view can have only one
        // parent at a time.
        if (reviewSummaryView.parent !== container) {
            (reviewSummaryView.parent as? ViewGroup)?.removeView(reviewSummaryView)
            container.addView(reviewSummaryView)
        }
        return reviewSummaryView
    }

    private fun findPreviousImageItem(position: Int): MediaItem? {
        // Searches backwards from the page before; for position 4 with image items at 1 and 3,
        // item 3 wins if its small URL is non-empty, otherwise item 1 is checked.
        for (index in position - 1 downTo 0) {
            val item = mediaItems.getOrNull(index)
            if (item?.type?.isImage == true && item.small.isNullOrEmpty().not()) {
                return item
            }
        }
        return null
    }

    private fun createSellingPointView(mediaItem: MediaItem, container: ViewGroup, position: Int): SellingPointView {
        // Created on first use; later positions rebind the same view with their own selling point
        // contents.
        if (sellingPointView == null) {
            sellingPointView = SellingPointView(context)
        }
        sellingPointView?.bindContents(mediaItem.sellingPoint)

        // The review request is triggered for this item's URL on every instantiation;
        // setSellingPointReviews binds review content into the same view.
        asyncApiProvider?.triggerReviewAsyncAPI(mediaItem.thumbnailReviewRequestUrl)

        val view = sellingPointView
        // Added only when not already a child, whatever keepViewsAttached says.
        if (view != null && container.indexOfChild(view) == -1) {
            container.addView(view)
        }

        return sellingPointView ?: SellingPointView(context)
    }

    private fun findPreviousImageBitmap(position: Int): Pair<Bitmap, ImageView.ScaleType?>? {
        // Returns a bitmap only from an image view that is still registered and holds a
        // BitmapDrawable; pages that are destroyed or show another drawable type are skipped and
        // the search continues further back.
        for (index in position - 1 downTo 0) {
            val item = mediaItems.getOrNull(index) ?: continue
            if (item.type?.isImage == true) {
                val bitmap = ((imageViews.get(index) as ImageView?)?.drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    return bitmap to item.scaleType
                }
            }
        }
        return null
    }

    private fun instantiateVideo(mediaItem: MediaItem, container: ViewGroup, position: Int): VideoPlayerView {
        // Reuses the cached view for the position while the weak reference still holds it.
        val videoRef = videoViews.get(position)
        var playerView: VideoPlayerView? = videoRef?.get()

        // The AI overlay, the first-frame listener and the reload action are attached once, when
        // the view is created.
        if (playerView == null) {
            playerView = createVideoPlayerView(container.context)
            videoViews.put(position, WeakReference(playerView))

            createAiVideoOverlay(playerView, mediaItem)

            playerView.setOnRenderedFirstFrameListener(object : OnRenderedFirstFrameListener {
                override fun onRenderedFirstFrame() {
                    // This flag lets updateShutter prefer a captured screenshot over the small
                    // image.
                    mediaItem.isFirstFrameReady = true
                }
            })

            // Reload binds the video at the same position again, then tells the action listener.
            playerView.setReloadClickAction {
                bindVideo(playerView, position)
                actionListener?.onReloadButtonClicked()
            }
        }

        // Binding runs on every instantiation, including reuse, so controller mode, mute margins
        // and shutter match the current item.
        bindVideoView(playerView, mediaItem, position)
        if (keepViewsAttached) {
            if (container.indexOfChild(playerView) == -1) {
                container.addView(playerView)
            }
        } else {
            container.addView(playerView)
        }
        return playerView
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        return NetworkInfoUtil.isNetworkConnected(context)
    }

    private fun bindVideoView(videoView: VideoPlayerView, mediaItem: MediaItem, position: Int) {
        // Items with the controller disabled autoplay looping without controls, and taps go to the
        // click action with the same 500 ms throttle as images.
        if (mediaItem.disableVideoController) {
            videoView.setControllerType(ControllerType.AUTO_PLAY_NO_CONTROLLER)
            // The repeat mode is set only if a player is already attached to the view.
            videoView.player?.repeatMode = Player.REPEAT_MODE_ONE

            clickAction?.let {
                clickDisposable = videoView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it)
            }
        } else {
            val controlView = videoView.customControlView
            if (controlView is PlaybackControlWithThumbnail) {
                // The mute button moves to 21 dp left and 63 dp bottom margins, converted to
                // pixels.
                if (compactMuteButton) {
                    val muteView = controlView.getMuteView()
                    WidgetUtil.setBottomMargin(muteView, 63.dpToPixels(context))
                    WidgetUtil.setLeftMargin(muteView, 21.dpToPixels(context))
                }

                if (videoInfos != null) {
                    // The control counts as mid-playback when a stored position above zero exists;
                    // for example a stored 12000 sets true and 0 sets false.
                    controlView.setIsInPlayProcess((getVideoInfo(position)?.playPosition ?: 0) > 0)
                }
            }

            // Background taps send the item's thumbnail click logging when it has any.
            videoView.setBackgroundClickAction {
                mediaItem.thumbnailClickLogging?.let {
                    ComponentLogFacade.sendClickLogs(it)
                }
            }
        }

        updateShutter(videoView, mediaItem, position)
    }

    private fun createVideoPlayerView(context: Context): VideoPlayerView = VideoPlayerView(context).apply {
        setBackgroundColor(context.getColorSafely(R.color.black_000000))
        // Fixed 500 dp height, a controller that hides after 3000 ms, and a black loading style
        // for the RLUX theme.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPixels(500, context))
        setControllerShowTimeoutMs(3000)
        customControlView = PlaybackControlWithThumbnail(context)
        setAlwaysShowShutter(false)
        setLoadingStyle(
            if (theme == Theme.RLUX) {
                VideoLoadingStyle.BLACK
            } else {
                VideoLoadingStyle.DEFAULT
            }
        )
    }

    private fun createAiVideoOverlay(videoView: VideoPlayerView, videoOverlayMediaItem: MediaItem): AiVideoOverlayView? {
        // The overlay is added only when the item has overlay data and a vendor item id is set.
        val aiVideoOverlayVO = videoOverlayMediaItem.aiVideoOverlay ?: return null
        val vendorKey = vendorItemId?.toString() ?: return null

        // The stored set holds vendor item ids whose overlay was already shown; hideAiOverlayOnce
        // adds to it.
        val shownSet = ProductDetailSharedPref.getStringSet(
            "AI_VIDEO_OVERLAY_SHOWN_VENDOR_ITEM_IDS",
            HashSet<String>()
        )
        // 이미 노출된 상품에는 오버레이를 다시 붙이지 않는다
        if (shownSet.contains(vendorKey)) {
            return null
        }

        val overlay = AiVideoOverlayView(videoView.context)
        overlay.setData(aiVideoOverlayVO)
        // Starts hidden; the tag set below lets later code find this overlay on the video view.
        overlay.visibility = View.GONE
        videoView.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoView.setTag(com.telvilia.mobile.domain.sdp.R.id.ai_video_overlay_tag, overlay)
        return overlay
    }

    private fun bindVideo(videoView: VideoPlayerView, position: Int) {
        val mediaItem = getMediaItem(position) ?: return
        val videoUrl = mediaItem.source

        // Items without a source are not bound to the player at all.
        if (StringUtil.isEmpty(videoUrl)) {
            return
        }

        val videoUri = Uri.parse(videoUrl)

        // The shutter is refreshed first so a thumbnail or screenshot shows while the player
        // starts.
        updateShutter(videoView, mediaItem, position)
        if (CommonABTest.isSdpImageClickShareFallbackEnabled()) {
            refreshVideoOverlay(videoView)
        }

        // Without a player from the fetcher, only the shutter is updated.
        val player = playerFetcher?.getVideoPlayer()
        player?.let {
            setupVideoPlayer(it, videoView, position, mediaItem, videoUri)
        }
    }

    private fun setupVideoPlayer(
        player: ExoVideoPlayer,
        videoView: VideoPlayerView,
        position: Int,
        mediaItem: MediaItem,
        videoUri: Uri
    ) {
        // Cache hit reporting runs only for the RLUX theme.
        player.setCacheListener { hit ->
            if (theme != Theme.RLUX) return@setCacheListener
            videoLoggerLazy?.value?.useCache(videoUri.toString(), hit)
        }

        val context = videoView.context
        player.prepare()

        // The player is attached only if the view has none, and it starts muted at volume 0.
        if (videoView.player == null) {
            player.videoPlayerView = videoView
            player.videoPlayerView?.let {
                it.player?.volume = 0f
            }
        }

        // Controller items resume from the stored position; looping items without a controller do
        // not seek.
        if (!mediaItem.disableVideoController) {
            getVideoInfo(position)?.let {
                player.seekTo(it.playPosition)
            }
        }

        setupControls(position, videoView, mediaItem, videoUri, player)
        // Listeners are installed before play so the first buffering and ready states reach this
        // view.
        setPlayerListener(player, videoView, mediaItem.showDimmed, mediaItem.aiVideoOverlay != null, videoUri)

        // Controller-less items always autoplay.
        if (mediaItem.disableVideoController) {
            setVideoUriIfChanged(player, videoUri, position)
            videoView.setShutterVisible(true)
            player.play()
            videoView.customControlView?.hideController(true)
            updateOverlayVisibility(videoView, false)
            videoView.setInfiniteRepeatPlay(true)
        } else {
            // Other items autoplay on Wi-Fi, or on any connection when the item allows LTE
            // autoplay; with no network the error view is shown, otherwise the controls are shown
            // for a manual start.
            if (videoView.context != null && (NetworkInfoUtil.isWifiConnected(videoView.context) || canAutoPlay(context, mediaItem.isAutoPlayLTE))) {
                setVideoUriIfChanged(player, videoUri, position)
                videoView.setShutterVisible(true)
                player.play()
                videoView.customControlView?.hideController(true)
                updateOverlayVisibility(videoView, false)
                videoView.setInfiniteRepeatPlay(true)
            } else if (!isNetworkAvailable(context)) {
                player.pause()
                videoView.customControlView?.hideController(true)
                updateOverlayVisibility(videoView, true)
            } else {
                videoView.customControlView?.show()
                updateOverlayVisibility(videoView, false)
            }
        }

        // The action listener hears of the video page on every branch, including the error branch.
        actionListener?.onVideoPageSelected()
    }

    private fun setupControls(
        position: Int,
        videoView: VideoPlayerView,
        mediaItem: MediaItem,
        videoUri: Uri,
        player: ExoVideoPlayer
    ) {
        // Without a custom control view no control listener is installed.
        val controlView = videoView.customControlView ?: return

        controlView.setBaseExternalControlListener(object : PlaybackControlView.ExternalControlListener {
            override fun onPlayFinish() {
                // For the RLUX theme the offset reached at the end is logged before rewinding.
                if (theme == Theme.RLUX) videoLoggerLazy?.value?.logOffsetTime(player.getVideoURI().toString(), player.currentPosition.toLong())
                // Rewinds to 0 and stores that position, so returning to the page starts from the
                // beginning.
                player.seekTo(0)
                storePlayPosition(player, position)

                val context = videoView.context
                // Off Wi-Fi, playback stops unless LTE autoplay is allowed and a network exists.
                if (context != null && !NetworkInfoUtil.isWifiConnected(context)
                    && !canAutoPlay(context, mediaItem.isAutoPlayLTE)) {
                    player.pause()
                }

                actionListener?.onPlayComplete()

                // 비디오 컨트롤러 클릭 이벤트 로깅
                ImplicitLoggingUtil.logImplicitClick(controlView, arrayOf(), "PLAY_FINISH", null, logDataProvider)
            }

            override fun onPlayClick() {
                // Setting the URI on play gives a video that did not autoplay its source on the
                // first tap.
                setVideoUriIfChanged(player, videoUri, position)

                // manualPause records whether the user paused; a play tap clears it.
                mediaItem.manualPause = false

                actionListener?.onPlayButtonClicked()

                // 비디오 컨트롤러 클릭 이벤트 로깅
                ImplicitLoggingUtil.logImplicitClick(controlView, arrayOf(), "PLAY_BUTTON", null, logDataProvider)
            }

            override fun onPauseClick() {
                mediaItem.manualPause = true

                actionListener?.onPauseButtonClicked()

                // 비디오 컨트롤러 클릭 이벤트 로깅
                ImplicitLoggingUtil.logImplicitClick(controlView, arrayOf(), "PLAY_PAUSE", null, logDataProvider)
            }

            override fun onUnmuteClick() {
                actionListener?.onUnmuteClick()
            }

            override fun onMuteClick() {
                actionListener?.onMuteClick()
            }

            override fun onStartTrackingTouch(current: Int, total: Int, videoDuration: Long) {
            }

            override fun onStopTrackingTouch(current: Int, total: Int, videoDuration: Long) {
            }
        })
    }

    private fun setPlayerListener(
        player: ExoVideoPlayer,
        videoView: VideoPlayerView,
        showDimmed: Boolean,
        aiVideoOverlay: Boolean,
        videoUri: Uri
    ) {
        // Once playback reaches ready or an error, later buffering no longer brings the shutter
        // back; both flags are fresh for each call, so each bind starts over.
        var shouldShowDimmed = true
        var isPlaying = false

        player.setListener { playing, playBackState ->
            if (playBackState == VideoPlayer.PlayBackState.STATE_BUFFERING) {
                if (shouldShowDimmed) {
                    videoView.setShutterVisible(true)
                }
                if (playing) {
                    videoView.setDimmedVisible(showDimmed)
                    // The loading indicator shows on buffering only before the first playing ready
                    // state of this binding.
                    if (aiVideoOverlay && !isPlaying) {
                        setLoadingIndicator(videoView, true)
                    }
                }
            } else if (playing && playBackState == VideoPlayer.PlayBackState.STATE_READY) {
                // Ready while playing: for the RLUX theme logs total and start time, then hides
                // the shutter and dim layer.
                if (theme == Theme.RLUX) {
                    videoLoggerLazy?.value?.logTotalTime(videoUri.toString(), videoView.player?.duration ?: 0L)
                    videoLoggerLazy?.value?.logStartTime(videoUri.toString(), System.currentTimeMillis())
                }

                videoView.setShutterVisible(false)
                shouldShowDimmed = false
                videoView.setDimmedVisible(false)
                if (aiVideoOverlay) {
                    setLoadingIndicator(videoView, false)
                }
                isPlaying = true
            } else if (playBackState == VideoPlayer.PlayBackState.STATE_READY) {
                // Ready but not playing: for the RLUX theme logs the current offset and hides any
                // loading indicator.
                if (theme == Theme.RLUX) videoLoggerLazy?.value?.logOffsetTime(videoUri.toString(), videoView.player?.currentPosition ?: 0L)
                if (aiVideoOverlay) {
                    setLoadingIndicator(videoView, false)
                }
            } else if (playBackState == VideoPlayer.PlayBackState.STATE_ERROR) {
                // Errors hide the shutter, dim layer and loading indicator and show the error
                // view.
                if (theme == Theme.RLUX) videoLoggerLazy?.value?.logError(videoUri.toString())

                videoView.setShutterVisible(false)
                shouldShowDimmed = false
                videoView.setDimmedVisible(false)
                if (aiVideoOverlay) {
                    setLoadingIndicator(videoView, false)
                }
                updateOverlayVisibility(videoView, true)
            } else {
                if (aiVideoOverlay) {
                    setLoadingIndicator(videoView, false)
                }
            }

            // After every state change, a missing network pauses the player, hides and suppresses
            // the controls and shows the error view; with a network, controls are allowed and the
            // error view is hidden.
            val networkAvailable = isNetworkAvailable(videoView.context)
            if (!networkAvailable) {
                player.pause()
                videoView.customControlView?.hideController(true)
            }

            videoView.setControlsSuppressed(!networkAvailable)
            updateOverlayVisibility(videoView, !networkAvailable)
        }

    }

    private fun updateOverlayVisibility(videoView: VideoPlayerView, isFailed: Boolean) {
        // Failure shows the error view and notifies both the AI overlay and the action listener;
        // otherwise only the overlay is told the video is restored.
        videoView.setErrorVisible(isFailed)
        val overlayView = videoView.getTag(com.telvilia.mobile.domain.sdp.R.id.ai_video_overlay_tag) as? AiVideoOverlayView
        if (isFailed) {
            overlayView?.onVideoLoadFailed()
            actionListener?.onVideoLoadFailed()
        } else {
            overlayView?.onVideoLoadRestored()
        }
    }

    private fun setLoadingIndicator(videoView: VideoPlayerView, visible: Boolean) {
        videoView.setLoadingVisible(visible)
    }

    private fun updateShutter(videoView: VideoPlayerView, mediaItem: MediaItem, position: Int) {
        val context = videoView.context
        val shutterView = videoView.shutterView
        val videoInfo = getVideoInfo(position)

        // A screenshot is used only after the item's first frame has rendered and while the soft
        // reference still holds a bitmap that is not recycled.
        if (videoInfo?.screenshot != null && mediaItem.isFirstFrameReady) {
            val bitmap = videoInfo.screenshot?.get()
            if (bitmap != null && !bitmap.isRecycled && shutterView != null) {
                // Screenshots use CENTER_INSIDE so the captured frame is shown whole.
                shutterView.scaleType = insideScaleType
                shutterView.setImageBitmap(bitmap)
                return
            }
        }

        // Otherwise the small image URL loads into the shutter with the default scale type.
        if (shutterView != null) {
            val smallUrl = mediaItem.small
            shutterView.scaleType = defaultScaleType
            // A null small URL first sets the loading placeholder drawable.
            if (smallUrl == null) {
                shutterView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.list_loadingimage_hc))
            }
            val requester = injectedRequesterLazy?.value?.getImageLoadRequester()
                ?: ImageLoader.getRequester()
            // Only the atf position reports its shutter load to imageDownLoadListener.
            if (position == atfPosition) {
                requester.load(smallUrl)
                    .from(ATF_SOURCE_LABEL)
                    .into(shutterView, imageDownLoadListener)
            } else {
                requester.load(smallUrl)
                    .from(ATF_SOURCE_LABEL)
                    .into(shutterView)
            }
        }
    }

    private fun setVideoUriIfChanged(player: ExoVideoPlayer, videoUri: Uri, position: Int) {
        // Sets the source when this position was never loaded or the player now holds another URI;
        // for example after another video's URI was set on the same player, returning here sets it
        // again.
        if (videoLoadedPositions[position] != true || player.getVideoURI() != videoUri) {
            videoLoadedPositions[position] = true
            player.setVideoURI(videoUri, null)
            // For the RLUX theme the init time is logged with the sdp label.
            if (theme == Theme.RLUX) videoLoggerLazy?.value?.logInitTime2(videoUri.toString(), System.currentTimeMillis(), "sdp")
        }
    }

    private fun hideAiOverlayOnce(videoView: VideoPlayerView) {
        val overlayView = videoView.getTag(com.telvilia.mobile.domain.sdp.R.id.ai_video_overlay_tag) as? AiVideoOverlayView
            ?: return

        // Once the overlay reports it was shown, the vendor item id is stored, so
        // createAiVideoOverlay skips the overlay for that item on later views.
        if (overlayView.wasShown()) {
            vendorItemId?.let { itemId ->
                val vendorKey = itemId.toString()
                ProductDetailSharedPref.addToStringSet("AI_VIDEO_OVERLAY_SHOWN_VENDOR_ITEM_IDS", vendorKey)
            }
        }
    }

    private fun releaseVideo(position: Int) {
        val player = playerFetcher?.getVideoPlayer()
        // View work is skipped if the weak reference has been cleared; the player is still paused
        // below.
        val videoView: VideoPlayerView? = videoViews.get(position)?.get()
        if (videoView != null) {
            val overlayView = videoView.getTag(com.telvilia.mobile.domain.sdp.R.id.ai_video_overlay_tag) as? AiVideoOverlayView
            overlayView?.hide()
            videoView.setControllerVisibilityListener(null)
            val videoInfo = getVideoInfo(position)
            // A screenshot is captured into the cache and shown as the shutter when the flag asks
            // for one.
            if (videoInfo != null && videoInfo.needRefreshScreenshot) {
                saveScreenshot(videoView, position)
                val mediaItem = mediaItems[position]
                if (mediaItem != null) {
                    updateShutter(videoView, mediaItem, position)
                }
            }
        }

        if (player != null) {
            // Removing the listener stops later state changes from updating this view's shutter
            // and overlays.
            player.setListener(null)
            val mediaItem = getMediaItem(position)
            // A missing item still stores its position; only items with the controller disabled
            // skip it, matching setupVideoPlayer, which does not seek for them.
            if (mediaItem == null || mediaItem.disableVideoController.not()) {
                storePlayPosition(player, position)
            }
            player.pause()
            // The action listener is told of a pause whenever a video page is left with a player
            // present.
            actionListener?.onPauseButtonClicked()
        }
    }

    private fun canAutoPlay(ctx: Context, autoPlay: Boolean): Boolean {
        return isNetworkAvailable(ctx) && autoPlay
    }

    private fun getVideoInfo(position: Int): CachedVideoInfo? {
        // Negative positions, such as the initial currentPosition of -1, get no entry.
        if (position < 0) {
            return null
        }

        // The array and each entry are created on demand; for example getVideoInfo(3) on an empty
        // cache creates an entry with playPosition 0.
        if (videoInfos == null) {
            videoInfos = SparseArray()
        }

        videoInfos?.let {
            if (it.get(position) == null) {
                it.put(position, CachedVideoInfo())
            }
            return it.get(position)
        }
        return null
    }

    private fun saveScreenshot(videoView: VideoPlayerView, position: Int) {
        val videoInfo = getVideoInfo(position)
        videoInfo?.let {
            // Reads the current frame from the TextureView surface and holds it softly, so memory
            // pressure may clear it and updateShutter then falls back to the small image.
            val bitmap = (videoView.videoSurfaceView as TextureView).bitmap
            it.screenshot = SoftReference(bitmap)
        }
    }

    private fun storePlayPosition(player: ExoVideoPlayer, position: Int) {
        if (position < 0) {
            return
        }

        // Stores the player's current position for the given page, which setupVideoPlayer later
        // seeks back to.
        getVideoInfo(position)?.apply {
            playPosition = player.currentPosition
        }
    }

    private fun buildImageOption(
        imageUrl: String?,
        mediaType: MediaType?,
        haveToDisplayHighPriority: Boolean = true
    ): ImageOption {

        // The injected requester is used when available, otherwise the global image loader.
        val imageLoadRequester = injectedRequesterLazy?.value?.getImageLoadRequester()
            ?: ImageLoader.getRequester()

        // Every request uses the atf source label; priority is IMMEDIATE unless a caller passes
        // false.
        val imageOption = imageLoadRequester
            .load(imageUrl)
            .from(ATF_SOURCE_LABEL)
            .priority(if (haveToDisplayHighPriority) Priority.IMMEDIATE else Priority.NORMAL)
        // With the optimization test on, low-memory devices decode RGB_565 and others ARGB_8888.
        if (CommonABTestMap.isImageOptimizationEnabled()) {
            imageOption.format(
                if (DeviceInfoSharedPref.isLowMemoryDevice())
                    ImageLoadBaseOptionKt.DecodeFormat.RGB_565.value
                else
                    ImageLoadBaseOptionKt.DecodeFormat.ARGB_8888.value
            )
        }
        // GIF items animate without transformation only when the GIF test is on; everything else
        // loads static, fit to center if optimization is on.
        if (CommonABTestMap.isGifAnimationEnabled() && mediaType == MediaType.GIF_IMAGE) {
            imageOption.dontTransform()
            imageOption.doAnimate()
        } else {
            if (CommonABTestMap.isImageOptimizationEnabled()) {
                imageOption.fitCenter()
            }
            imageOption.dontAnimate()
        }

        return imageOption
    }

    private fun wrapWithFreebies(imageView: PressEffectImageView, mediaItem: MediaItem): View {
        // Items without an overlay image return the image view unchanged.
        val overlayImage = mediaItem.overlayImage ?: return imageView
        val context = imageView.context

        val container = FrameLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Inside the frame the image fills the container; the frame itself wraps its height.
        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        container.addView(imageView)

        val freebiesView = FreebiesView(context)
        freebiesView.bindOverlayImage(overlayImage)
        val flp = FrameLayout.LayoutParams(
            90.dpToPixels(context),
            80.dpToPixels(context)
        )
        // The freebies view is 90 by 80 dp, pinned top-end, with margins taken from the overlay
        // style in dp and defaulting to 0.
        flp.gravity = Gravity.TOP or Gravity.END
        flp.rightMargin = (overlayImage.style?.rightSpace ?: 0).dpToPixels(context)
        flp.topMargin = (overlayImage.style?.topSpace ?: 0).dpToPixels(context)
        freebiesView.layoutParams = flp

        container.addView(freebiesView)
        return container
    }

    private fun addQuantityBadge(imageView: PressEffectImageView, frameLayout: View?): View {
        val context = imageView.context

        // An existing FrameLayout receives the badge; null or any other view leads to a new frame
        // holding the image.
        val parentFrame = when (frameLayout) {
            is FrameLayout -> {
                frameLayout
            }
            else -> {
                FrameLayout(context)
                    .also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            /* width = */
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            /* height = */
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        it.addView(
                            imageView,
                            FrameLayout.LayoutParams(
                                /* width = */
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                /* height = */
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
            }
        }

        // The badge sits bottom-start with 16 dp left and bottom margins and takes the current
        // mainImageBadge; the view is kept so setMainImageBadge can update it later.
        val margin = 16.dpToPixels(context)
        val quantityBadgeView = QuantityBadgeView(context)
            .also {
                it.layoutParams = FrameLayout.LayoutParams(
                    /* width = */
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    /* height = */
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 하단 좌측 고정
                    gravity = Gravity.BOTTOM or Gravity.START
                    setMargins(margin, 0, 0, margin)
                }
                // 배지 데이터 바인딩
                it.bindBadge(mainImageBadge)
            }
        // FrameLayout 자식으로 배지 레이아웃 추가
        this.quantityBadgeView = quantityBadgeView.apply { parentFrame.addView(this) }
        return parentFrame
    }

    private fun addSpecView(imageView: PressEffectImageView, mediaItem: MediaItem): View {
        val context = imageView.context

        // The spec view is stacked over the image in one frame, and the image fills it.
        val container = FrameLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        container.addView(imageView)

        val specView = SpecView(context)
        specView.bindSpecInfo(mediaItem.specInfo)
        // The spec view starts observing the title bar when it is created.
        specView.observeTitleBar()
        container.addView(specView)
        return container
    }

    companion object {
        /**
         * Source label passed to every image and shutter request made here.
         */
        private const val ATF_SOURCE_LABEL = "atf"
        /**
         * Component name used for implicit logging of the pinch-zoom overlay.
         */
        private const val COMPONENT_NAME = "overlayPinchZoom"
    }

    /**
     * Per-position video state: the play position read from the player, a softly held screenshot,
     * and a flag releaseVideo checks before capturing a new screenshot, which starts as true.
     */
    private class CachedVideoInfo : VO {
        var playPosition: Int = 0
        var screenshot: SoftReference<Bitmap>? = null
        var needRefreshScreenshot = true
    }
}
