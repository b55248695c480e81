/*
 * Shows a product's media as a paged image and video header, with a preload image covering the
 * pager until the first pager image finishes loading. The presenter gets the product data from
 * bindView and calls back into the show* methods, which fill the pager, page indicator, overlay
 * text and share and e-gift buttons. Scroll callbacks stretch, shift and restore the pager height,
 * and start video near the top of the screen. Page changes and player events are passed to the
 * presenter as pause, play, complete and exposure calls. Image load timing goes to a TTI logger,
 * which is looked up by the context hash set in init.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.thumbnail

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.interstellar.widget.VideoPlayerActionListener
import com.telvilia.mobile.domain.sdp.redesign.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.MediaItem
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.redesign.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.ToolTipManager
import com.telvilia.mobile.domain.sdp.view.ProductDetailImageActivity
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.mobile.video.player.ExoVideoPlayer

import io.reactivex.functions.Consumer

class ProductDetailThumbnailView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): MvpFrameLayout<ThumbnailViewInterface, ThumbnailPresenter>(context, attrs, defStyle), IViewHolder<ProductThumbnailEntity>,
    ThumbnailViewInterface, ContextEventHelper {

    /**
     * The two-argument inflate attaches the layout's views directly to this FrameLayout, so they
     * become its children.
     */
    private val binding: ProductDetailViewThumbnailsBinding = ProductDetailViewThumbnailsBinding.inflate(LayoutInflater.from(context), this)

    private val thumbnailAdapter: ThumbnailPagerAdapter = ThumbnailPagerAdapter()

    /**
     * The callback runs only when the delegate fires, after all fields are initialized. It reads
     * currentPosition at that moment, so the pause is reported for the page shown then.
     */
    private var videoDelegate: VideoPlayerDelegate? = VideoPlayerDelegate(context).apply {
        setCallback(object : VideoPlayerDelegate.OnVideoCallback {
            override fun onPlayerEvent() {
                val mediaItem = thumbnailAdapter.getMediaItem(currentPosition)
                if (mediaItem != null) {
                    presenter.onVideoPause(mediaItem)
                }
            }
        })
    }

    /**
     * A single inflated stub is shared by the share and e-gift views, because a ViewStub can be
     * inflated only once.
     */
    private var stubView: View? = null

    private var shareView: ProductDetailShareView? = null

    private var eGiftView: EGiftView? = null

    private var productId: String? = null
    /**
     * currentPosition is the raw ViewPager position, so readers that need a page index take it
     * modulo the adapter count.
     */
    private var currentPosition = 0
    /**
     * Holds the last selected page so showMedias can return to it after the adapter is rebuilt.
     */
    private var pendingPosition = 0
    private var screenHeight = 0
    /**
     * The base pager height. Init sets it to the device width, giving a square header, and scroll
     * resizing is measured from it.
     */
    private var viewHeight = 0
    private var contextHash: Int = 0

    /**
     * Becomes the adapter's click action and opens the gallery at the tapped page. For example,
     * currentItem 7 with 3 pages gives index 1. The zero-count check returns early, because Int
     * modulo by zero would throw.
     */
    private val pageChangeConsumer =
        Consumer<Any> {
            val pageCount = thumbnailAdapter.count
            if (pageCount == 0) return@Consumer
            val position = binding.viewPager.currentItem % pageCount
            presenter.openImageGallery(position)
        }

    /**
     * 이미지 프로파일링 정보 관리하는 class
     * startTimeMs 값이 설정되면 이후 값은 변경하지 않음
     */
    class ImageResponseListener : ImageDownLoadListener {
        /**
         * Stays null until beginLoad runs, so completions that arrive earlier record nothing.
         */
        private var profileImage: Profile.Image? = null
        private var startTimeMs: Long = 0
        private var instanceId: Int = 0

        private var nestedListener: ImageDownLoadListener? = null

        private fun createImage(name: String) = Profile.Image().apply {
            setName(name)
        }

        /**
         * The logger is looked up by instanceId on every completion, and the image is added each
         * time. Its time and cache flag are set only while it has no duration yet. The nested
         * listener is called only when both a logger and a started profile image exist.
         */
        override fun onDownloadComplete(hashCodeId: String, memoryCacheHit: Boolean) {
            val ttiLogger = ProductDetailInstanceManager.getInstanceInfo(instanceId).getTtiLogger()

            ttiLogger?.also { logger ->
                profileImage?.also { image ->
                    logger.addImage(image)

                    if (image.getDuration() == null) {
                        image.setTime(startTimeMs, SystemClock.elapsedRealtime())
                        image.setFromMemory(memoryCacheHit)
                    }

                    nestedListener?.onDownloadComplete(hashCodeId, memoryCacheHit)
                }
            }
        }

        /**
         * A non-zero start time means a load was already started, so later calls keep the first
         * type, URL and start time.
         */
        fun beginLoad(type: String, url: String) {
            if (startTimeMs != 0L) return

            startTimeMs = SystemClock.elapsedRealtime()
            profileImage = createImage(type).apply {
                setType(type)
                setUrl(url)
            }
        }

        fun setInstanceId(instanceId: Int) {
            this.instanceId = instanceId
        }

        fun setNestedListener(nestedListener: ImageDownLoadListener?) {
            this.nestedListener = nestedListener
        }
    }

    /**
     * One listener times the pager's first media image and the other times the preload image. Each
     * keeps its own start time.
     */
    private val atfListener = ImageResponseListener()

    private val preloadListener = ImageResponseListener()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        videoDelegate?.attach()
    }

    /**
     * The player is detached and the adapter released before the superclass finishes detaching.
     */
    override fun onDetachedFromWindow() {
        videoDelegate?.detach()
        thumbnailAdapter.release()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Losing window focus pauses playback, and no pause event is sent to the presenter here.
        if (!hasWindowFocus) {
            videoDelegate?.pausePlayer()
        }
    }

    /**
     * Animates both views from their current height back to restoreHeightPx over 150 ms. For
     * example, a start of 1300 with restore 1080 gives a delta of 220. At interpolated time 0.5
     * the height is 1190, and at 1.0 it is 1080. A negative delta grows the views back instead.
     */
    class CollapseAnimation(private val containerView: View, private val imageView: View, restoreHeightPx: Int): Animation() {
        /**
         * The params and start height are captured when the animation is built, so it starts from
         * the height left by the last onScrolling call.
         */
        private var containerParams = containerView.layoutParams
        private var imageParams = imageView.layoutParams

        // 애니메이션 시작 시점의 이미지 높이
        private var originalHeight = imageParams.height
        // 시작 높이와 복원할 높이의 차이값
        private var heightDelta = originalHeight - restoreHeightPx

        init {
            duration = 150
            interpolator = DecelerateInterpolator()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val adjustedHeight = originalHeight - (heightDelta * interpolatedTime).toInt()
            containerParams.height = adjustedHeight
            imageParams.height = adjustedHeight
            containerView.requestLayout()
            imageView.requestLayout()
        }
    }

    /**
     * The player is read through the delegate on every access, so the adapter's lambda always gets
     * the delegate's current player.
     */
    private val videoPlayer: ExoVideoPlayer?
        get() = videoDelegate?.player

    init {
        // Sets the pager and preload heights to the device width.
        screenHeight = DeviceInfoSharedPref.getDeviceHeight()
        setViewHeight(DeviceInfoSharedPref.getDeviceWidth())
        thumbnailAdapter.setClickAction(pageChangeConsumer)
        // The context hash ties both timing listeners to this screen's TTI logger.
        contextHash = getContext().hashCode()
        atfListener.setInstanceId(contextHash)
        preloadListener.setInstanceId(contextHash)

        // 페이지 변경 리스너
        registerPageListener()

        // BodyEvent::registerScrollWidget 채널에 이 뷰를 전달
        val eventFunction = BodyEvent::registerScrollWidget
        // A context hash of 0 means no channel key can be built, so nothing is posted.
        val eventContextHash = getContextHash()
        var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
        if (eventContextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
            // The key is the BodyEvent class name, registerScrollWidget and the instance index,
            // joined by "/". Fragment-scoped events also get the context info appended.
            var key = BodyEvent::class.java.canonicalName + "/" + eventFunction.name + "/" + instanceIndex
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" + eventFunction.name +
                    " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast leaves liveData null and
            // nothing is posted.
            liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
        }
        // postValue delivers this view to the channel's observers later, on the main thread.
        liveData?.postValue(this)
    }

    private fun registerPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // currentPosition is updated first, so the adapter and video callbacks that read it
            // see the new page.
            override fun onPageSelected(position: Int) {
                // 뷰페이저 현재페이지 선언
                currentPosition = position
                // 페이지 컨텐츠 로드
                thumbnailAdapter.loadPageContent(position)
                // The modulo maps a raw position beyond the count back onto the indicator's page
                // range.
                binding.pageIndicator.setCurrentPage(position % thumbnailAdapter.count)
                presenter.onPageChanged(position)

                // Onscreen 임프레션 수집
                thumbnailAdapter.getMediaItem(position)?.also { mediaItem ->
                    if (mediaItem.isVideo) {
                        // The presenter is told autoplay applies only when a network connection is
                        // present.
                        val isVideoAutoPlay = context != null && NetworkInfoUtil.isConnected(context)
                        presenter.onMediaExposed(mediaItem, isVideoAutoPlay)
                    } else {
                        // Moving to a non-video page pauses any playing video.
                        videoDelegate?.pausePlayer()
                    }
                }
                pendingPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * The product id is read from the shared view model when the presenter is created.
     */
    override fun createPresenter(): ThumbnailPresenter {
        return ThumbnailPresenter(getContextHash(), getProductId())
    }

    /**
     * Returns the last id found if the context is not a ViewModelStoreOwner or has no landing
     * param. ViewModelProvider returns the one ProductDetailSharedViewModel held by that owner.
     */
    private fun getProductId(): String? {
        if (context is ViewModelStoreOwner) {
            val viewModelStoreOwner = context as ViewModelStoreOwner
            val viewModel = ViewModelProvider(viewModelStoreOwner).get(ProductDetailSharedViewModel::class.java)
            val landingModel = viewModel.getDataStore().getLandingParam()
            if (landingModel != null) {
                productId = landingModel.productId
            }
        }
        return productId
    }

    private fun setViewHeight(height: Int) {
        viewHeight = height
        // Each view gets its own LayoutParams, so the pager height changes in onScrolling and
        // CollapseAnimation do not resize the preload image.
        var params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, viewHeight)
        binding.viewPager.layoutParams = params
        params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, viewHeight)
        binding.preloadImageView.layoutParams = params
    }

    /**
     * When preload image info is present, only the preload image is shown and the presenter gets
     * no data from this call. The media are filled only by a bind without preload info.
     */
    override fun bindView(item: ProductThumbnailEntity?, viewEventSender: ViewEventSender?) {
        val thumbnail = item?.entity
        var isFirstImage = false

        thumbnail?.preloadImageInfo?.also { preloadImage ->
            loadPreloadImage(preloadImage)
            isFirstImage = true
        }

        if (!isFirstImage) {
            thumbnail?.also { data ->
                // ATF zone 미디어 셋팅
                presenter.setThumbnailInfo(data)
            }
        }
    }

    /**
     * 미디어 목록 세팅 (ATF zone)
     */
    override fun showMedias(mediaItemList: List<MediaItem>?) {
        // A null list changes nothing. Otherwise the player, indicator and adapter are cleared
        // before the new items are set.
        mediaItemList?.also { list ->
            videoDelegate.also { it?.stopPlayer() }
            binding.pageIndicator.clear()
            thumbnailAdapter.reset()

            // ATF 이미지 로드 완료 시 preload 이미지를 fade out 후 숨김 처리
            atfListener.setNestedListener(object : ImageDownLoadListener {
                override fun onDownloadComplete(hashCodeId: String, memoryCacheHit: Boolean) {
                    ViewCompat.animate(binding.preloadImageView)
                        .alpha(0f)
                        .withEndAction {
                            binding.preloadImageView.visibility = View.INVISIBLE
                            binding.preloadImageView.alpha = 1f
                        }
                        .setDuration(500)
                        .start()
                }
            })
            // Timing starts with the first item's detail URL, and beginLoad ignores later calls.
            atfListener.beginLoad("ATF", StringUtil.checkEmpty(list.getOrNull(0)?.detail))

            // The adapter gets the player as a lambda, plus video callbacks that each act on the
            // media item at currentPosition.
            thumbnailAdapter.setMediaItems(list, { videoPlayer }, object : VideoPlayerActionListener {
                override fun onPlay() {
                    thumbnailAdapter.getMediaItem(currentPosition)?.also { mediaItem ->
                        val isVideoAutoPlay = context != null && NetworkInfoUtil.isConnected(context)

                        presenter.onMediaExposed(mediaItem, isVideoAutoPlay)
                        // Exposure is always reported, but a play event is sent only when
                        // connected.
                        if ( isVideoAutoPlay ) presenter.onVideoPlay(mediaItem)
                    }
                }

                override fun onEnd() {
                    thumbnailAdapter.getMediaItem(currentPosition)?.also {
                        presenter.onVideoComplete(it)
                    }
                }

                override fun onPause() {
                    thumbnailAdapter.getMediaItem(currentPosition)?.also {
                        presenter.onVideoPause(it)
                    }
                }

                // A reset is reported as a media click followed by a play.
                override fun onReset() {
                    thumbnailAdapter.getMediaItem(currentPosition)?.also {
                        presenter.logMediaClick(it)
                        presenter.onVideoPlay(it)
                    }
                }
            }, atfListener as ImageDownLoadListener)

            binding.viewPager.adapter = thumbnailAdapter
            binding.pageIndicator.setPageCount(thumbnailAdapter.count)
            // The indicator is hidden when there are zero or one pages.
            binding.pageIndicator.visibility = if (thumbnailAdapter.count <= 1) View.GONE else View.VISIBLE
            // Smooth-scrolls back to the page selected before the rebuild, or to page 0 on first
            // fill.
            binding.viewPager.setCurrentItem(pendingPosition, true)
        }
    }

    /** ATF ITEM Preload 이미지 노출 */
    fun loadPreloadImage(imageVO: ImageVO) {
        // The preload image is made visible again, and its nested listener is cleared so its own
        // completion does not fade it out.
        binding.preloadImageView.visibility = View.VISIBLE
        binding.preloadImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        preloadListener.setNestedListener(null)
        preloadListener.beginLoad("PRELOAD", StringUtil.checkEmpty(imageVO.url))
        SdpImageUtil.loadImageFromVo(imageVO, binding.preloadImageView, preloadListener)
    }

    /** 현재 재생 중인 썸네일 영상 일시정지 */
    fun pauseCurrentVideo() {
        // Does nothing when the current page has no media item or the player is not playing.
        val mediaItem = thumbnailAdapter.getMediaItem(currentPosition) ?: return
        if (videoDelegate?.isPlaying == true) {
            videoDelegate?.pausePlayer()
            presenter.onVideoPause(mediaItem)
        }
    }

    /**
     * Animates the current page back to viewHeight once scrolling stops. Without a primary view,
     * nothing happens.
     */
    override fun onScrollIdle() {
        thumbnailAdapter.getPrimaryView()?.also { primaryView ->
            startAnimation(CollapseAnimation(binding.viewPager, primaryView, viewHeight))
        } ?: return
    }

    override fun onScrollYChanged(scrollY: Int) {
        // Negative scroll is clamped to 0, and the pager moves down by a third of the scroll. For
        // example, scrollY 300 gives a translationY of 100.
        val top = scrollY.coerceAtLeast(0)
        binding.viewPager.translationY = top.toFloat() / 3

        // Autoplay needs a video page with its first frame ready, no manual pause, a scroll offset
        // of at most 5, and a network connection.
        thumbnailAdapter.getMediaItem(currentPosition)?.also { mediaItem ->
            if (mediaItem.isVideo && mediaItem.isFirstFrameReady) {
                if (mediaItem.isManualPause) return
                if (top > 5) return    // 스크롤 오프셋 5 이하일 때만 재생

                // 네트워크 사용가능한 상태 시에만 자동 실행
                if (context != null && NetworkInfoUtil.isConnected(context)) {
                    videoDelegate?.play()

                    presenter.onVideoPlay(mediaItem)
                }
            }
        }
    }

    /**
     * The height is viewHeight plus distance with no clamping, so 1080 + 120 gives 1200. A
     * negative distance shrinks the pager.
     */
    override fun onScrolling(distance: Int) {
        val primaryView = thumbnailAdapter.getPrimaryView() ?: return
        val viewPagerParams = binding.viewPager.layoutParams
        val imageParams = primaryView.layoutParams

        // 현재 container와 imageView에 들어갈 적정높이 계산(최소/최대 고려필요)
        val adjustedHeight = viewHeight + distance
        viewPagerParams.height = adjustedHeight
        imageParams.height = adjustedHeight
        binding.viewPager.requestLayout()
        primaryView.requestLayout()
    }

    /**
     * An empty or null message list hides both the overlay background and the overlay text.
     */
    override fun showImageOverlay(imageOverlayMsg: List<TextAttributeVO>?) {
        if (VOUtil.isEmpty(imageOverlayMsg)) {
            binding.overlayBackground.visibility = View.GONE
            binding.overlayTextView.visibility = View.GONE
        } else {
            binding.overlayBackground.visibility = View.VISIBLE
            binding.overlayTextView.visibility = View.VISIBLE
            SdpTextUtil.setTextAttributes(binding.overlayTextView, imageOverlayMsg)
        }
    }

    override fun showShareInfo(shareInfo: ShareInfo?) {
        // The stub is inflated only on the first call from either showShareInfo or showEGiftInfo,
        // because inflating it twice would fail.
        if (stubView == null) {
            stubView = binding.actionStub.inflate()
        }
        if (shareView == null) {
            shareView = stubView?.findViewById(R.id.share_view)
        }
        // The share view is updated only if it exists, and its presenter may be null.
        shareView?.also { view ->
            view.presenter?.setShareInfo(shareInfo)
            view.initClickListener()
        }
    }

    override fun showEGiftInfo(eGiftInfo: EGiftInfo?) {
        if (stubView == null) {
            stubView = binding.actionStub.inflate()
        }
        // The e-gift view is looked up once and reused by its tooltip.
        if (eGiftView == null) {
            eGiftView = stubView?.findViewById(R.id.e_gift_view)
        }
        eGiftView?.setEGiftView(eGiftInfo)
    }

    @SuppressLint("Range")
    override fun showShareTooltip(shareTooltip: ToolTip?) {
        // The tooltip is posted 500 ms later, when the companion helper reads shareView.
        postDelayed({ showShareTooltip(shareTooltip, this) }, 500L)
    }

    @SuppressLint("Range")
    override fun showEGiftTooltip(eGiftTooltip: ToolTip?) {
        // Uses the same 500 ms delay. The helper shows nothing if eGiftView was never found.
        postDelayed({ showEGiftTooltip(eGiftTooltip, this) }, 500L)
    }

    override fun showImageGallery(thumbnailImageList: List<String>?, detailImageList: List<String>?, startPosition: Int) {
        // Opens the image gallery activity with both image lists, starting at startPosition.
        ProductDetailImageActivity.builder().detailImages(detailImageList).thumbnailImages(thumbnailImageList).startPosition(startPosition).start(context)
    }

    override fun updateView(item: ProductThumbnailEntity?) {
    }

    companion object {
        /**
         * A null tip shows nothing. Otherwise a small tooltip is built with a bottom arrow at 95
         * percent of its width, hiding after the tip's time. It is placed right-aligned above the
         * share view.
         */
        private fun showShareTooltip(shareTooltip: ToolTip?, view: ProductDetailThumbnailView) {
            shareTooltip?.also { tip ->
                val tooltipView =
                    TooltipV2(view.context).apply {
                        setText(SdpTextUtil.buildText(tip.getTitle()))
                        setStyle(TooltipV2.Style.SMALL)
                        setArrowPosition(TooltipV2.ArrowPosition.BOTTOM)
                        setArrowPercentageOffset(95f)
                        setAutoHideDuration(tip.hidingTime)
                    }
                view.shareView?.also { shareView ->
                    ToolTipManager
                        .createTooltip(view.context)
                        .setTooltip(tooltipView)
                        .setAlign(
                            Align.Horizontal.ALIGN_RIGHT,
                            Align.Vertical.ABOVE,
                        ).show(shareView)
                }
            }
        }

        /**
         * Builds the same tooltip as the share version, but anchors it to the e-gift view. It is
         * skipped when the tip or view is null.
         */
        private fun showEGiftTooltip(eGiftTooltip: ToolTip?, view: ProductDetailThumbnailView) {
            eGiftTooltip?.also { tip ->
                val tooltipView =
                    TooltipV2(view.context).apply {
                        setText(SdpTextUtil.buildText(tip.getTitle()))
                        setStyle(TooltipV2.Style.SMALL)
                        setArrowPosition(TooltipV2.ArrowPosition.BOTTOM)
                        setArrowPercentageOffset(95f)
                        setAutoHideDuration(tip.hidingTime)
                    }
                view.eGiftView?.also { eGiftView ->
                    ToolTipManager
                        .createTooltip(view.context)
                        .setTooltip(tooltipView)
                        .setAlign(
                            Align.Horizontal.ALIGN_RIGHT,
                            Align.Vertical.ABOVE,
                        ).show(eGiftView)
                }
            }
        }
    }
}
