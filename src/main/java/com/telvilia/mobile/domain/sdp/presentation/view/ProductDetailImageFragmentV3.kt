/*
 * Shows a product's media as a vertical, snapping list of square image and video rows, paired with
 * a thumbnail strip docked at the bottom or left according to a JSON display config read from the
 * fragment arguments. Tapping a thumbnail smooth-scrolls the main list to that row, and dragging
 * or settling the main list moves the thumbnail selection and recenters the strip. The two lists
 * stay in step through selectedPosition and the programmaticScroll flag. Two-finger touches on the
 * current image open a pinch-zoom overlay, video rows play through one VideoPlayerDelegate created
 * per view, and exposure and click events are sent as the user moves through the list.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.adapter.ThumbnailImageAdapter
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.widget.ThumbnailImageView
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.PlaybackControlWithThumbnailV3
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailOverlayZoomLayout
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.FragmentProductDetailImageV3Binding
import com.telvilia.mobile.domain.sdp.dto.DockLocation
import com.telvilia.mobile.domain.sdp.dto.ImageDetailDisplayConfig
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.OverlayPinchZoomVO
import com.telvilia.mobile.domain.sdp.dto.ThumbnailConfig
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpImageClick
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.video.player.VideoPlayer
import com.telvilia.mobile.video.player.view.PlaybackControlView
import com.telvilia.mobile.video.player.view.VideoLoadingStyle
import com.telvilia.mobile.video.player.view.VideoPlayerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

/**
 * 세로 스크롤 기반의 이미지 상세 화면
 * - 이미지 및 비디오를 세로로 나열
 * - 초기 진입시 지정된 인덱스로 자동 스크롤 및 비디오 진행 상태 유지
 */
@AndroidEntryPoint
class ProductDetailImageFragmentV3 : Hilt_ProductDetailImageFragmentV3() {

    /**
     * Passed lazily to the thumbnail strip as its image loader; the main list rows use
     * ImageLoader.newRequester() instead.
     */
    lateinit var imageLoadRequester: ImageLoadRequester
    /**
     * Supplies the Gson used in onCreate to parse the display config, so it must be set before
     * onCreate runs.
     */
    lateinit var gsonProvider: CommonGsonProvider

    /**
     * Non-null only between onCreateView and onDestroyView; posted callbacks such as
     * scrollToPositionWithRetry check it before touching views.
     */
    private var _binding: FragmentProductDetailImageV3Binding? = null

    /**
     * Throws if read outside the view lifecycle, so code that may run late checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Null when the config argument is missing, empty or fails to parse; the strip is then set
     * vertical and added to no container.
     */
    private var thumbnailConfig: ThumbnailConfig ?= null
    /**
     * Zero-based row to open at, read from KEY_IMAGE_INDEX and defaulting to 0.
     */
    private var imageIndex: Int = 0
    private var snapHelper: LinearSnapHelper? = null
    /**
     * Row the main list last settled on, or the row a thumbnail tap targeted; handlePinchZoom
     * falls back to the snap view while this is NO_POSITION.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private var selectedVideoPosition: Int = RecyclerView.NO_POSITION
    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    /**
     * Becomes true after the first logVisibleItems pass and stays true, so only that pass marks
     * rows as visible at landing.
     */
    private var impressionLogged: Boolean = false
    /**
     * True while a thumbnail tap drives the main list, so onScrolled doesn't move the strip
     * selection mid-flight; cleared when the list settles.
     */
    private var programmaticScroll: Boolean = false
    /**
     * Rows counted as at least half visible on the previous logVisibleItems pass, used to send
     * exposure logs only for rows that have newly appeared.
     */
    private var exposedPositions: Set<Int> = emptySet()
    /**
     * Entries may be null; each consumer reads with getOrNull and safe calls, and a null entry
     * binds as an image row with no URL.
     */
    private var mediaItems: List<MediaItem?> = emptyList()

    /**
     * Reads the arguments before the view exists, because onViewCreated needs thumbnailConfig to
     * pick the dock container and the orientation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            parseDisplayConfig(it, gsonProvider.defaultGson)
            imageIndex = it.getInt("KEY_IMAGE_INDEX", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductDetailImageV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the delegate while the views still exist, then drops the binding so later posted
     * callbacks see a null _binding and return.
     */
    override fun onDestroyView() {
        videoPlayerDelegate?.stop()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only pauses here; the delegate is stopped in onDestroyView.
     */
    override fun onPause() {
        videoPlayerDelegate?.pause()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the strip is configured first because the thumbnail tap listener and the
        // main list's scroll listener both capture it. The zoom overlay is set up last.
        val thumbnailView = ThumbnailImageView(requireContext())

        setupThumbnailDockView(thumbnailView)

        // For a null config, or a dock that is neither BOTTOM nor LEFT, the strip is still
        // configured but joins no container, so it never shows.
        if(thumbnailConfig?.dockLocation == DockLocation.BOTTOM) {
            binding.thumbnailDockBottomContainer.addView(thumbnailView)
        }else if(thumbnailConfig?.dockLocation == DockLocation.LEFT) {
            binding.thumbnailDockLeftContainer.addView(thumbnailView)
        }

        setupThumbnailVerticalList(thumbnailView)
        setupZoomOverlay()
    }


    /**
     * Gson failures are swallowed by runCatching, leaving thumbnailConfig as it was, which is null
     * on a fresh fragment.
     */
    private fun parseDisplayConfig(bundle: Bundle, gson: Gson) {
        bundle.getString("KEY_IMAGE_DETAIL_DISPLAY_CONFIG")?.takeIf { it.isNotEmpty() }?.let {
            runCatching {
                thumbnailConfig = gson.fromJson(it, ImageDetailDisplayConfig::class.java).thumbnailConfig
            }
        }
    }

    /**
     * Configures the thumbnail strip from thumbnailConfig: a horizontal strip for a bottom dock
     * and vertical otherwise, with per-dock spacing. It then fills the strip with each media
     * item's small image and wires up the tap handling that drives the main list.
     */
    private fun setupThumbnailDockView(thumbnailView: ThumbnailImageView) {
        (thumbnailView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        thumbnailView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        thumbnailView.setExtendedMode(true)

        thumbnailView.setOrientation(
            if(thumbnailConfig?.dockLocation == DockLocation.BOTTOM)
                LinearLayout.HORIZONTAL
            else
                LinearLayout.VERTICAL
        )

        thumbnailView.setStyles(thumbnailConfig?.selectedStyle, thumbnailConfig?.unselectedStyle)
        thumbnailView.setItemRightMarginDp(0)

        // Only BOTTOM and LEFT get extra spacing; LEFT also gets a fading edge and the config's
        // maxHeight. Any other dock keeps the strip defaults.
        when(thumbnailConfig?.dockLocation) {
            DockLocation.BOTTOM ->{
                thumbnailView.setItemSpacingDp(10, 4)
                thumbnailView.setVerticalPadding(10)
            }
            DockLocation.LEFT ->{
                thumbnailView.setItemSpacingDp(16, 0)
                thumbnailView.applyFadingEdge()
                thumbnailConfig?.let { config -> thumbnailView.setMaxHeight(config.maxHeight) }
            }
            else ->{

            }
        }

        // One thumbnail per media row, in the same order, so a thumbnail index equals a main list
        // position.
        val imageItems = mediaItems.map { item ->
            ThumbnailImageAdapter.ImageItem.of(item?.small, false)
        }

        // Wrapping the requester in lazy defers reading imageLoadRequester until the strip asks
        // for it.
        thumbnailView.setRawItems(imageItems, lazy { imageLoadRequester })
        // Highlights the starting row before any scroll happens.
        thumbnailView.setSelectedImagePosition(imageIndex)

        // Tap flow: highlight the tapped thumbnail, mark the scroll as programmatic, close any
        // open zoom overlay, smooth-scroll the main list to the same index, then send an image
        // event and a scroll event.
        thumbnailView.setOnThumbnailImageListener { index, item ->
            thumbnailView.setSelectedImagePosition(index)
            programmaticScroll = true
            selectedPosition = index

            // An open overlay would keep showing the previous image over the list, so it is hidden
            // before scrolling.
            if (binding.thumbnailOverlayZoomLayout.isOverlayShown()) {
                binding.thumbnailOverlayZoomLayout.hideOverlay()
            }

            val context = binding.thumbnailVerticalList.context
            val smoothScroller = object : LinearSmoothScroller(context) {
                // Middle rows are centered in the list. For a view spanning 100..300 in a box of
                // 0..1000, viewCenter is 200 and boxCenter is 500, giving a shift of 300. The
                // first and last rows keep the default fit, so they rest against the list ends.
                override fun calculateDtToFit(
                    viewStart: Int, viewEnd: Int,
                    boxStart: Int, boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    // The count is read when the scroller runs; a missing adapter gives 0, so only
                    // index 0 counts as an edge.
                    val itemCount = binding.thumbnailVerticalList.adapter?.itemCount ?: 0
                    val isEdgeItem = index == 0 || index == itemCount - 1
                    return if (!isEdgeItem) {
                        // 중간 아이템: 무조건 뷰포트 정중앙 정렬
                        val viewCenter = (viewStart + viewEnd) / 2
                        val boxCenter = (boxStart + boxEnd) / 2
                        boxCenter - viewCenter
                    } else {
                        // 첫/끝 아이템: 기본 snapPreference 유지 (START/END 자연 스냅)
                        super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
                    }
                }

                // 8 ms per inch divided by screen density; at 480 dpi that is about 0.017 ms per
                // pixel, faster than LinearSmoothScroller's default of 25 ms per inch.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return SMOOTH_SCROLL_MS_PER_INCH / displayMetrics.densityDpi
                }

                // Cuts the final deceleration to 70% of the default; a default of 100 ms becomes
                // 70.
                override fun calculateTimeForDeceleration(dx: Int): Int {
                    return (super.calculateTimeForDeceleration(dx) * SMOOTH_SCROLL_DURATION_FACTOR).toInt()
                }
            }
            smoothScroller.targetPosition = index
            val layoutManager = binding.thumbnailVerticalList.layoutManager
            layoutManager?.startSmoothScroll(smoothScroller)

            // trackImageClick logs positions one-based; both events carry the same media type
            // name.
            trackImageClick(index, ACTION_TYPE_IMAGE, getMediaTypeName(index))
            trackImageClick(index, ACTION_TYPE_SCROLL, getMediaTypeName(index))
        }
    }

    /**
     * Builds the main list. It creates a centering layout manager when there is exactly one row,
     * then the video delegate, the adapter with the pinch and video callbacks, and the custom snap
     * helper. It then does the initial scroll and adds the scroll listener that keeps the
     * thumbnail strip and video playback in step.
     */
    private fun setupThumbnailVerticalList(thumbnailView: ThumbnailImageView) {
        // A single row shorter than the list would otherwise sit at the top;
        // CenteringLinearLayoutManager moves it to the middle.
        val layoutManager = if (mediaItems.size == 1) {
            CenteringLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        binding.thumbnailVerticalList.layoutManager = layoutManager

        // One delegate per view, reached by every VideoVH through this fragment field; it is
        // paused in onPause and stopped in onDestroyView.
        videoPlayerDelegate = VideoPlayerDelegate(requireContext())
        videoPlayerDelegate?.start()

        binding.thumbnailVerticalList.adapter = VerticalMediaAdapter(
            mediaItems,
            pinchZoomHandler = { view, event -> handlePinchZoom(view, event) },
            videoClickHandler = { position -> playVideoAt(position) }
        )

        // Must be attached before scrollToInitialIndex, because scrollToPositionWithRetry gives up
        // when snapHelper is null.
        snapHelper = CustomSnapHelper()
        (snapHelper as CustomSnapHelper).attachToRecyclerView(binding.thumbnailVerticalList)

        scrollToInitialIndex(imageIndex)

        // Removes itself on the first pre-draw and lets that frame draw; isAlive is checked
        // because a dead ViewTreeObserver throws on removal.
        binding.thumbnailVerticalList.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.thumbnailVerticalList.viewTreeObserver?.let { observer ->
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    }
                }
                return true
            }
        })

        binding.thumbnailVerticalList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val verticalAdapter = binding.thumbnailVerticalList.adapter as? VerticalMediaAdapter
                when (newState) {
                    // Any drag or fling pauses every bound video, so only the row the list settles
                    // on can play.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        verticalAdapter?.pauseAllVideos()
                    }

                    // On settle, the snap view decides the current row. That row becomes
                    // selectedPosition, the strip highlights and centers it, exposures are logged,
                    // and the programmatic flag clears so finger scrolling updates the strip
                    // again.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // If any lookup here fails, or the snap position is NO_POSITION,
                        // programmaticScroll stays set until a later settle gets through.
                        val snap = snapHelper ?: return
                        val lm = recyclerView.layoutManager ?: return
                        val snapView = snap.findSnapView(lm) ?: return
                        val snapPosition = lm.getPosition(snapView)
                        if (snapPosition == RecyclerView.NO_POSITION) return
                        selectedPosition = snapPosition
                        thumbnailView.setSelectedImagePosition(snapPosition)
                        scrollToCenter(thumbnailView, snapPosition)
                        logVisibleItems(0.5f)
                        programmaticScroll = false

                        // Auto-play happens only for a row shown as video, and only on Wi-Fi; on
                        // other networks the play icon stays until a tap goes through playVideoAt.
                        val targetItem = mediaItems.getOrNull(snapPosition)
                        val isVideo = targetItem?.type == MediaType.VIDEO && targetItem.shouldShowVideoItem
                        if (isVideo) {
                            selectedVideoPosition = snapPosition
                            if (NetworkInfoUtil.isWifiConnected(requireContext())) {
                                val url = targetItem.source
                                if (!url.isNullOrEmpty()) {
                                    verticalAdapter?.playVideoUrl(snapPosition, url)
                                }
                            }
                        } else {
                            selectedVideoPosition = RecyclerView.NO_POSITION
                        }
                    }
                }
            }

            // During finger scrolling, the strip follows the row whose middle is nearest the
            // list's center. For a 1000 px list with no padding the center is 500; rows with
            // middles at 300 and 650 are 200 and 150 away, so the second row wins.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (programmaticScroll) return
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Orientation is read from the outer layout manager; both choices in this method
                // are vertical, so the vertical center applies.
                val center = if (layoutManager.canScrollVertically()) {
                    recyclerView.paddingTop + (recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom) / 2
                } else {
                    recyclerView.paddingLeft + (recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight) / 2
                }
                var closestPos = RecyclerView.NO_POSITION
                var minDistance = Int.MAX_VALUE
                for (i in 0 until lm.childCount) {
                    val child = lm.getChildAt(i) ?: continue
                    val rawPos = lm.getPosition(child)
                    val mid = if (lm.canScrollVertically()) {
                        lm.getDecoratedTop(child) + lm.getDecoratedMeasuredHeight(child) / 2
                    } else {
                        lm.getDecoratedLeft(child) + lm.getDecoratedMeasuredWidth(child) / 2
                    }
                    val distance = abs(mid - center)
                    if (distance < minDistance) {
                        minDistance = distance
                        closestPos = rawPos
                    }
                }
                // With no laid-out children closestPos stays NO_POSITION and the strip is left as
                // it was.
                if (closestPos != RecyclerView.NO_POSITION) {
                    thumbnailView.setSelectedImagePosition(closestPos)
                    scrollToCenter(thumbnailView, closestPos)
                    logVisibleItems(0.5f)
                }
            }
        })
    }

    /**
     * Opens the zoom overlay only for the current row: selectedPosition, or the snap view when
     * nothing is selected yet. The touched view must be that row's view, at least one pointer must
     * fall inside its visible rect, and the image must have a drawable.
     */
    private fun handlePinchZoom(sourceView: ImageView, event: MotionEvent) {
        val layoutManager = binding.thumbnailVerticalList.layoutManager as? LinearLayoutManager
        var layoutPosition = selectedPosition
        if (layoutPosition == RecyclerView.NO_POSITION && layoutManager != null) {
            val snapView = snapHelper?.findSnapView(layoutManager)
            if (snapView != null) layoutPosition = layoutManager.getPosition(snapView)
        }
        if (layoutManager == null || layoutPosition == RecyclerView.NO_POSITION) return

        // Video rows are FrameLayouts, so this cast fails for them and they never zoom.
        val child = layoutManager.findViewByPosition(layoutPosition) as? ImageView ?: return
        if (sourceView != child) return

        val visibleRect = Rect()
        sourceView.getGlobalVisibleRect(visibleRect)

        var isPinching = false
        for (i in 0 until event.pointerCount) {
            if (visibleRect.contains(event.getX(i).toInt(), event.getY(i).toInt())) {
                isPinching = true
                break
            }
        }

        if (!isPinching) {
            return
        }

        val drawable = sourceView.drawable ?: return

        val rect = Rect()
        sourceView.getGlobalVisibleRect(rect)

        // With a bottom dock, the overlay is offset vertically by the dock's height.
        val topOffset = if (thumbnailConfig?.dockLocation == DockLocation.BOTTOM) {
            binding.thumbnailDockBottomContainer.height
        } else 0
        binding.thumbnailOverlayZoomLayout.setOffsets(0, topOffset)
        // A detached view has no parent, giving NO_POSITION, which falls through to the top-left
        // alignment below.
        val childPosition = if (sourceView.parent != null) {
            binding.thumbnailVerticalList.getChildAdapterPosition(sourceView)
        } else RecyclerView.NO_POSITION
        val itemCount = binding.thumbnailVerticalList.adapter?.itemCount ?: 0
        // Alignment by row: a lone row or a middle row is top-left, the first row is top and
        // horizontally centered, and the last row is top with AXIS_PULL_BEFORE.
        val alignGravity = if (itemCount <= 1) Gravity.TOP or Gravity.LEFT
                     else if (childPosition == 0) Gravity.CENTER_HORIZONTAL or Gravity.TOP
                     else if (childPosition == itemCount - 1) Gravity.TOP or Gravity.AXIS_PULL_BEFORE
                     else                             Gravity.TOP or Gravity.LEFT
        binding.thumbnailOverlayZoomLayout.setZoomAlignment(alignGravity)
        // MotionEvent.obtain hands the overlay its own copy, since the framework may recycle the
        // original after dispatch returns.
        binding.thumbnailOverlayZoomLayout.showOverlay(rect, MotionEvent.obtain(event), drawable, true)
    }

    /**
     * Tap path for video rows; unlike the settle path it does not check Wi-Fi. Nothing plays when
     * the row has no bound holder, because playVideoUrl needs one.
     */
    private fun playVideoAt(position: Int) {
        val item = mediaItems.getOrNull(position) ?: return
        if (item.type != MediaType.VIDEO || !item.shouldShowVideoItem) return
        val url = item.source
        if (url.isNullOrEmpty()) return
        val adapter = binding.thumbnailVerticalList.adapter as? VerticalMediaAdapter
        adapter?.playVideoUrl(position, url)
        trackImageClick(position, ACTION_TYPE_CLICK, VIDEO_AREA)
    }

    /**
     * Waits for the target row to be laid out, posting itself again up to retryCount more times.
     * It then smooth-scrolls by the snap helper's distance, so the row lands where a snap would
     * put it. With retryCount 5 that is at most six attempts, and if the row never appears nothing
     * happens.
     */
    private fun scrollToPositionWithRetry(position: Int, retryCount: Int) {
        if (_binding == null) return
        val layoutManager = binding.thumbnailVerticalList.layoutManager ?: return
        val snap = snapHelper ?: return
        val view = layoutManager.findViewByPosition(position)
        if (view == null) {
            if (retryCount > 0) {
                binding.thumbnailVerticalList.post { scrollToPositionWithRetry(position, retryCount - 1) }
            }
            return
        }
        // A null distance counts as zero, so no scroll starts.
        val distances = snap.calculateDistanceToFinalSnap(layoutManager, view) ?: intArrayOf(0, 0)
        val dx = distances.getOrNull(0) ?: 0
        val dy = distances.getOrNull(1) ?: 0
        if (dx != 0 || dy != 0) {
            binding.thumbnailVerticalList.smoothScrollBy(dx, dy)
        }
    }

    /**
     * Jumps first so the target row gets laid out, then corrects to the snap spot on the next
     * frame. Negative positions are ignored.
     */
    private fun scrollToInitialIndex(position: Int) {
        if (position < 0 || _binding == null) return
        binding.thumbnailVerticalList.layoutManager?.scrollToPosition(position)
        binding.thumbnailVerticalList.post { scrollToPositionWithRetry(position, 5) }
    }

    /**
     * Centers the given thumbnail along whichever axis the strip scrolls. Horizontal example:
     * width 360 with no padding, child left 400 and width 80 give childCenter 440 and a dx of 180
     * - 440 = -260.
     */
    private fun scrollToCenter(thumbnailView: ThumbnailImageView, position: Int) {
        val layoutManager = thumbnailView.layoutManager as? LinearLayoutManager ?: return
        val smoothScroller = object : LinearSmoothScroller(thumbnailView.context) {
            override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
                if (!layoutManager.canScrollHorizontally()) return 0
                val parentWidth = layoutManager.width - layoutManager.paddingLeft - layoutManager.paddingRight
                val childWidth = layoutManager.getDecoratedMeasuredWidth(view)
                val childCenter = layoutManager.getDecoratedLeft(view) + childWidth / 2
                return layoutManager.paddingLeft + parentWidth / 2 - childCenter
            }

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                if (!layoutManager.canScrollVertically()) return 0
                val parentHeight = layoutManager.height - layoutManager.paddingTop - layoutManager.paddingBottom
                val childHeight = layoutManager.getDecoratedMeasuredHeight(view)
                val childCenter = layoutManager.getDecoratedTop(view) + childHeight / 2
                return layoutManager.paddingTop + parentHeight / 2 - childCenter
            }
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private fun setupZoomOverlay() {
        binding.thumbnailOverlayZoomLayout.setup(
            OverlayPinchZoomVO("ZOOM_RETAINED"),
            binding.thumbnailDockBottomContainer,
            object : ThumbnailOverlayZoomLayout.LogCallback {
                override fun onImpression(widget: View, component: View) {}
                override fun onZoomAction(widget: View, action: String) {}
            })

        binding.thumbnailOverlayZoomLayout.setOverlayBackground(R.drawable.thumbnail_overlay_zoom_background_white)
        binding.thumbnailOverlayZoomLayout.setCoordinateMode(
            ThumbnailOverlayZoomLayout.CoordinateMode.OVERLAY_LOCAL,
            clampToParent = true,
            startAnchored = true,
            topAnchored = true
        )
    }

    /**
     * Builds and sends one SdpImageClick event, with the position one-based so row 0 is logged as
     * 1. The new-video flag is "true" only when the clicked area is "video"; getMediaTypeName
     * returns that same string, so a thumbnail tap on a video row also counts. The AI flags come
     * from the item and are false when it is missing.
     */
    private fun trackImageClick(position: Int, actionType: String, clickedArea: String) {
        SdpImageClick.Builder(null).apply {
            withAction(actionType)
            withClickedArea(clickedArea)
            withPosition(position + 1L)
            if(clickedArea == VIDEO_AREA){
                withIsNewVideo(VIDEO_TYPE)
            }else{
                withIsNewVideo(IMAGE_TYPE)
            }
            val item = mediaItems.getOrNull(position)
            withIsAiVideo(item?.type == MediaType.VIDEO && item.disableVideoController)
            withIsAiInfographic(item?.aiInfographic != null)
        }
        .build()
        .also { FluentLogger.createEventBuilder().withEvent(it).send() }
    }

    /**
     * Sends exposure logs for rows that are now at least threshold visible and were not on the
     * previous pass. With threshold 0.5, a 1080 px row showing 600 px has ratio 0.56 and counts,
     * while 400 px gives 0.37 and doesn't. Rows that leave the view drop out of the set, so they
     * log again when they return.
     */
    private fun logVisibleItems(threshold: Float) {
        val layoutManager = binding.thumbnailVerticalList.layoutManager as? LinearLayoutManager ?: return

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || last < first) return

        // This local set shadows the field; the field is replaced only at the end.
        val exposedPositions = mutableSetOf<Int>()

        for (pos in first..last) {
            val itemView = layoutManager.findViewByPosition(pos) ?: continue
            val rect = Rect()
            // getLocalVisibleRect returns false when no part of the row is on screen.
            if (!itemView.getLocalVisibleRect(rect)) continue

            val height = itemView.height
            if (height == 0) continue

            // Clamped to 0..1 before comparing with the threshold.
            val ratio = rect.height().toFloat().div(height).coerceIn(0f, 1f)

            if (ratio >= threshold) {
                exposedPositions.add(pos)
            }

        }

        val newPositions = exposedPositions.filterNot { it in this.exposedPositions }

        // Only the first pass marks its rows as visible at landing. impressionLogged is set right
        // after that pass, even when it found no rows.
        newPositions.forEach { newPos ->
            val item = mediaItems.getOrNull(newPos)
            if (!impressionLogged && item != null) {
                item.detailLogging?.setExposureMandatory("isVisibleWhenLanding", true)
            }
            ComponentLogFacade.sendExposureLogs(item?.detailLogging)
        }

        impressionLogged = true
        this.exposedPositions = exposedPositions
    }

    // 노출 스키마(목록 또는 단일)의 mandatory 값에 key/value를 기록한다.
    private fun LoggingVO.setExposureMandatory(key: String, value: Boolean) {
        // A list of schemas takes precedence; the single schema is written only when the list is
        // null.
        if (loggingBypass?.exposureSchemas != null) {
            loggingBypass?.exposureSchemas?.forEach { schema -> schema.mandatory[key] = value }
        } else if (loggingBypass?.exposureSchema != null) {
            loggingBypass?.exposureSchema?.mandatory?.put(key, value)
        }
    }

    /**
     * Returns "video" for any video row, including one not shown as video, and "image" for
     * everything else, including missing rows.
     */
    private fun getMediaTypeName(position: Int): String {
        return if (mediaItems.getOrNull(position)?.type == MediaType.VIDEO) "video" else "image"
    }

    /**
     * Lays out the single row, then moves it to the vertical center when it is shorter than the
     * list. A 1000 px container and a 600 px child give an offset of 200, so the child spans 200
     * to 800 below paddingTop. With more rows, or a child as tall as the list, the normal layout
     * stays.
     */
    private inner class CenteringLinearLayoutManager(context: Context, orientation: Int, reverse: Boolean) :
        LinearLayoutManager(context, orientation, reverse) {

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            super.onLayoutChildren(recycler, state)
            if (itemCount != 1 || childCount <= 0) return
            val child = getChildAt(0) ?: return
            val childSize = getDecoratedMeasuredHeight(child)
            val containerSize = height - paddingTop - paddingBottom
            if (childSize < containerSize) {
                val offset = (containerSize - childSize) / 2
                layoutDecorated(child, 0, paddingTop + offset, width, paddingTop + offset + childSize)
            }
        }
    }

    /**
     * Snaps to an edge row when it is fully visible, so the first and last rows rest at the list
     * ends instead of being pulled to the center; otherwise LinearSnapHelper's center snap
     * applies.
     */
    private inner class CustomSnapHelper : LinearSnapHelper() {
        /**
         * 첫 아이템/마지막 아이템을 위한 스냅 뷰를 찾는다.
         * - 첫 아이템이 완전히 보이면: 0번째 아이템을 스냅 뷰로 반환
         * - 마지막 아이템이 완전히 보이면: 마지막 아이템을 스냅 뷰로 반환
         * - 그 외: null → super.findSnapView() 기본 로직으로 위임
         */
        private fun findCenteredSnapView(layoutManager: LinearLayoutManager): View? {
            val firstCompleteVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompleteVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            // With no rows this is -1, equal to NO_POSITION, but findViewByPosition(-1) finds no
            // view, so the result is still null.
            val lastPosition = layoutManager.itemCount - 1

            // 첫 아이템이 완전히 보이는 경우
            if (firstCompleteVisible == 0) {
                return layoutManager.findViewByPosition(0)
            }

            // 마지막 아이템이 완전히 보이는 경우
            if (lastCompleteVisible == lastPosition) {
                return layoutManager.findViewByPosition(lastPosition)
            }

            return null
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            if (layoutManager is LinearLayoutManager) {
                val snapView = findCenteredSnapView(layoutManager)
                if (snapView != null) return snapView
            }
            return super.findSnapView(layoutManager)
        }
    }

    /**
     * Binds each media row either as an image row or, for videos shown as video, as a video row.
     * It keeps each video's playback position across detach so playback resumes from there. Both
     * kinds of row are as tall as the screen is wide.
     */
    inner class VerticalMediaAdapter(
        private val items: List<MediaItem?>,
        private val pinchZoomHandler: (ImageView, MotionEvent) -> Unit,
        private val videoClickHandler: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val imageViewType = 0
        private val videoViewType = 1

        // Progress tracking for video positions in the adapter
        private val videoProgress = mutableMapOf<Int, Int>()
        private var lastPlayingPosition = RecyclerView.NO_POSITION

        /**
         * 0 means start from the beginning; startVideoPlayback seeks only when the value is
         * positive.
         */
        fun getProgressAt(position: Int): Int {
            return videoProgress[position] ?: 0
        }

        /**
         * A video with shouldShowVideoItem false is shown as an image row.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items.getOrNull(position)
            return if (item?.type == MediaType.VIDEO && item.shouldShowVideoItem) videoViewType else imageViewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == videoViewType) {
                return VideoVH(createVideoPlaceholder(parent.context))
            } else {
                val iv = ImageView(parent.context)
                return ImageVH(iv)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items.getOrNull(position)
            when (holder) {
                is ImageVH -> holder.bind(item)
                is VideoVH -> {
                    holder.bind(item, position)
                    // Tags the row view with its holder.
                    holder.itemView.tag = holder
                }
            }
        }

        override fun getItemCount() = items.size

        /**
         * Saves a positive playback position under the row's adapter position, then pauses. The
         * position comes from the fragment's delegate, not from a per-row player.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is VideoVH) {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val currentProgress = holder.getPlaybackPosition()
                    if (currentProgress > 0) {
                        videoProgress[pos] = currentProgress
                    }
                }
                holder.pausePlayback()
            }
        }

        /**
         * Image row whose touch listener consumes every event and forwards multi-pointer events to
         * the pinch handler once an image is loaded.
         */
        @SuppressLint("ClickableViewAccessibility")
        private inner class ImageVH(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            init {
                // The height is set to the screen width in pixels.
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    imageView.resources.displayMetrics.widthPixels
                )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.adjustViewBounds = false
                imageView.isClickable = true
                TouchHookDispatcher.setViewOnTouchListener(imageView) { _, event ->
                    if (event.pointerCount > 1 && imageView.drawable != null) {
                        pinchZoomHandler(imageView, event)
                    }
                    // Returning true consumes all touches, including single-finger ones.
                    true
                }
            }

            fun bind(item: MediaItem?) {
                // For rows bound here, source is preferred and detail is the fallback; a null item
                // loads a null URL.
                val url = when {
                    item?.type == MediaType.VIDEO && item.shouldShowVideoItem -> item.detail ?: item.source
                    else -> item?.source ?: item?.detail
                }
                ImageLoader.newRequester().load(url).into(imageView)
                // Rows are numbered from 1 in the description.
                imageView.contentDescription = imageView.context.getString(
                    com.telvilia.mobile.commonui.R.string.description_product_image,
                    bindingAdapterPosition + 1
                )
            }
        }

        /**
         * Video row made of a thumbnail, a dimming overlay and a play icon stacked in a
         * FrameLayout, with a VideoPlayerView added on first playback. isPlaying guards both
         * pausing and starting, so repeated calls are ignored.
         */
        @SuppressLint("ClickableViewAccessibility")
        inner class VideoVH(private val container: FrameLayout) : RecyclerView.ViewHolder(container) {
            private var thumbnailView: ImageView? = null
            private var overlayView: View? = null
            private var playIconView: ImageView? = null
            private var playerView: VideoPlayerView? = null
            private var isPlaying = false

            init {
                setupViews()
            }

            /**
             * Unlike pausePlayback, this also hides the player view and restores the overlay and
             * icon. bind calls it, so a recycled holder starts out as a thumbnail.
             */
            private fun releasePlayer() {
                if (isPlaying) {
                    videoPlayerDelegate?.getOrCreatePlayer()?.setVolume(0f)
                    videoPlayerDelegate?.pauseAndNotify()
                    playerView?.isVisible = false
                    isPlaying = false
                }
                overlayView?.isVisible = true
                playIconView?.isVisible = true
            }

            private fun createPlayerView(): VideoPlayerView {
                return VideoPlayerView(container.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundColor(ContextCompat.getColor(container.context, android.R.color.black))
                    // The controls hide 3 s after being shown.
                    setControllerShowTimeoutMs(3000)
                    setCustomControlView(PlaybackControlWithThumbnailV3(container.context))
                    setAlwaysShowShutter(false)
                    setLoadingStyle(VideoLoadingStyle.DEFAULT)
                }
            }

            /**
             * Mutes, then pauses; the player view, overlay and icon are left as they are.
             */
            fun pausePlayback() {
                if (isPlaying) {
                    videoPlayerDelegate?.getOrCreatePlayer()?.setVolume(0f)
                    videoPlayerDelegate?.pauseAndNotify()
                    isPlaying = false
                }
            }

            private fun setupViews() {
                thumbnailView = ImageView(container.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    adjustViewBounds = false
                }
                container.addView(thumbnailView)

                overlayView = View(container.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // Black at alpha 128 of 255, dimming the thumbnail by about half.
                    setBackgroundColor(Color.argb(128, 0, 0, 0))
                }
                container.addView(overlayView)

                playIconView = ImageView(container.context).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.playable_video_thumbnail_overlay))
                    layoutParams = FrameLayout.LayoutParams(
                        dpToPixels(68, context),
                        dpToPixels(68, context),
                        Gravity.CENTER
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                container.addView(playIconView)

                // A tap plays through the fragment's playVideoAt; NO_POSITION means the holder is
                // being removed, so the tap is ignored.
                ClickHookDispatcher.setOnClickListener(container) {
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        videoClickHandler(pos)
                    }
                }
            }

            fun bind(item: MediaItem?, position: Int) {
                releasePlayer()
                // The thumbnail prefers the small image, then detail.
                val thumbUrl = item?.small ?: item?.detail
                thumbnailView?.let {
                    ImageLoader.newRequester().load(thumbUrl).into(it)
                    it.contentDescription = it.context.getString(
                        com.telvilia.mobile.commonui.R.string.description_product_image,
                        position + 1
                    )
                }
            }

            fun getPlaybackPosition(): Int = videoPlayerDelegate?.getCurrentPosition() ?: 0

            /**
             * Hides the overlay and icon, adds the player view once, and looks up the saved
             * progress for this row. It then prepares the delegate's player, attaches it to the
             * view, mutes it, seeks when progress is positive and sets the URI. On Wi-Fi it plays,
             * hides the controls after 100 ms and loops; elsewhere it only shows the controls for
             * a manual start.
             */
            fun startVideoPlayback(videoUri: Uri) {
                if (isPlaying) return
                overlayView?.isVisible = false
                playIconView?.isVisible = false

                if (playerView == null) {
                    playerView = createPlayerView()
                    container.addView(playerView)
                }

                val progress = (binding.thumbnailVerticalList.adapter as? VerticalMediaAdapter)
                    ?.getProgressAt(bindingAdapterPosition) ?: 0
                playerView?.let { pv ->
                    pv.setVisible()

                    // Without a delegate this returns with the overlay and icon already hidden and
                    // isPlaying still false.
                    val videoPlayer = videoPlayerDelegate?.getOrCreatePlayer(load = false, isPlay = true) ?: return

                    videoPlayer.prepare()
                    videoPlayer.setVideoPlayerView(pv)
                    videoPlayer.setVolume(0f)
                    if (progress > 0) videoPlayer.seekTo(progress)
                    videoPlayer.setVideoURI(videoUri, null)
                    pv.customControlView?.apply {
                        setBaseExternalControlListener(object : PlaybackControlView.ExternalControlListener {
                            // At the end the video rewinds; off Wi-Fi it also pauses, so it stays
                            // at the start.
                            override fun onPlayFinish() {
                                videoPlayer.seekTo(0)
                                val fragmentContext = this@ProductDetailImageFragmentV3.context
                                if (fragmentContext != null && !NetworkInfoUtil.isWifiConnected(fragmentContext)) {
                                    videoPlayer.pause()
                                }
                            }

                            override fun onPlayClick() {

                            }

                            override fun onPauseClick() {

                            }

                            override fun onStartTrackingTouch(
                                pressedX: Int,
                                pressedY: Int,
                                totalPlayTime: Long
                            ) {

                            }

                            override fun onStopTrackingTouch(
                                releasedX: Int,
                                releasedY: Int,
                                totalPlayTime: Long
                            ) {

                            }

                            override fun onMuteClick() {

                            }

                            override fun onUnmuteClick() {

                            }
                        })

                        // The shutter covers the view while buffering and lifts once ready, in
                        // both cases only while playWhenReady is set.
                        videoPlayer.setListener { playWhenReady, playbackState ->
                            when {
                                playWhenReady && playbackState == VideoPlayer.PlayBackState.STATE_READY -> {
                                    pv.setShutterVisible(false)
                                }

                                playbackState == VideoPlayer.PlayBackState.STATE_BUFFERING && playWhenReady -> {
                                    pv.setShutterVisible(true)
                                }
                            }
                        }

                        if (NetworkInfoUtil.isWifiConnected(container.context)) {
                            pv.setShutterVisible(true)
                            videoPlayer.play()
                            pv.postDelayed({ hideController() }, 100)
                            pv.setInfiniteRepeatPlay(true)
                        } else {
                            show()
                        }
                        // Set even when only the controls are shown, so another startVideoPlayback
                        // on this row returns early until pausePlayback or bind clears it. It sits
                        // inside the customControlView block, so it stays false when that view is
                        // null.
                        isPlaying = true
                    }
                }
            }
        }

        private fun createVideoPlaceholder(context: Context): FrameLayout {
            return FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.displayMetrics.widthPixels
                )
            }
        }

        /**
         * Does nothing when the position has no bound holder or is not a video row.
         */
        fun playVideoUrl(position: Int, videoUrl: String) {
            val holder = binding.thumbnailVerticalList.findViewHolderForAdapterPosition(position) as? VideoVH
            holder?.startVideoPlayback(Uri.parse(videoUrl))
        }

        /**
         * Walks every position, but findViewHolderForAdapterPosition returns null for rows not
         * currently laid out, so only laid-out video rows are paused.
         */
        fun pauseAllVideos() {
            for (i in 0..<itemCount) {
                if (getItemViewType(i) == videoViewType) {
                    (binding.thumbnailVerticalList.findViewHolderForAdapterPosition(i) as? VideoVH)?.pausePlayback()
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds per inch for the thumbnail-tap scroll, used by calculateSpeedPerPixel.
         */
        private const val SMOOTH_SCROLL_MS_PER_INCH = 8f
        private const val SMOOTH_SCROLL_DURATION_FACTOR = 0.7f
        private const val VIDEO_AREA = "video"
        private const val ACTION_TYPE_IMAGE = "image"
        /**
         * String values passed to withIsNewVideo.
         */
        private const val VIDEO_TYPE = "true"
        private const val IMAGE_TYPE = "false"
        private const val ACTION_TYPE_SCROLL = "scroll"
        private const val ACTION_TYPE_CLICK = "click"

        @JvmStatic
        fun newInstance(bundle: Bundle?): ProductDetailImageFragmentV3 {
            return ProductDetailImageFragmentV3().apply { arguments = bundle }
        }
    }
}
