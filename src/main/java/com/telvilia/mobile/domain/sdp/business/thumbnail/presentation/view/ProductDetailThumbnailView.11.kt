/*
 * Sizes a product thumbnail pager from the entity's width:height ratio and style padding, hands
 * the entity to viewModel, and ties video playback to window attach, detach and focus changes.
 * setData first sizes the pager, then counts the call, then either loads a preload image or has
 * viewModel load the thumbnails, and finally subscribes to lifecycle events. The attach and detach
 * hooks compare an attach counter with the setData counter and send any mismatch to the error
 * collector. pagerAdapter is lateinit, so it must be assigned before setData or any window
 * callback runs.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.math.roundToInt

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ProductThumbnailEntity>,
    ContextEventHelper, ProductDetailScopedModuleStoreBinder, AsyncAPIProvider {
    /**
     * Counts setData calls rather than a page position; it is logged as setDataCount.
     */
    private var pageIndex = 0
    /**
     * Counts onAttachedToWindow calls; it is logged as attachCount.
     */
    private var pageCount = 0
    /**
     * Pager position used to look up the media item for focus-driven play and for
     * stopCurrentVideo.
     */
    private var currentPosition = 0
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var shareView : ProductDetailShareView? = null
    private var overlayView2 : View? = null
    private var isEGiftContainerHidden = false
    /**
     * This flag and the two around it are cleared on detach, so a reattached view starts from
     * false.
     */
    private var endSnapPending = false
    private var firstDrawDone = false

    private lateinit var pagerAdapter: ThumbnailPagerAdapter
    private lateinit var imageResponseListener: ImageResponseListener
    private var videoPlayerDelegate: VideoPlayerDelegate? = null

    fun updateThumbnailHeight(entity: ProductThumbnailEntity?) {
        // A ratio such as "4:5" splits into ["4", "5"]. An empty string counts as missing.
        val widthHeightRatio = entity?.entity?.spec?.widthHeightRatio
                ?.takeIf {it.isNotEmpty()}
            ?.split(":")
        // With no ratio, the pager is square and its height equals the screen width, with no
        // padding applied.
        if (widthHeightRatio == null) {
            // 비율 정보가 없으면 정사각형으로 화면 너비만큼 표시
            pagerAdapter.setSquareRatio(true)
            applyImageLayout(DeviceInfoUtil.getScreenWidth(ActivityUtil.findActivity(context)))
            return
        }
        // A missing part defaults to 1, so "4" alone becomes 4:1.
        val width = widthHeightRatio.getOrNull(0)?.toFloat() ?: 1F
        val height = widthHeightRatio.getOrNull(1)?.toFloat() ?: 1F
        // The adapter is told the media is square only when both sides are equal.
        pagerAdapter.setSquareRatio(width == height)
        val screenWith = DeviceInfoUtil.getScreenWidth(ActivityUtil.findActivity(context))
        val leftPadding = entity?.entity?.style?.padding?.left ?: 0
        val leftPaddingToPixels = Dp.viewToPixels(this@ProductDetailThumbnailView, leftPadding)
        val rightPadding = entity?.entity?.style?.padding?.right ?: 0
        val rightPaddingToPixels = Dp.viewToPixels(this@ProductDetailThumbnailView, rightPadding)
        // Left and right padding shrink the width the image scales against.
        val contentWith = screenWith - leftPaddingToPixels - rightPaddingToPixels
        // For example, a content width of 1000 px at 4:5 gives 1000 * 5 / 4 = 1250 px.
        val convertHeight = (contentWith.toDouble() * height / width).roundToInt()
        val topPadding = entity?.entity?.style?.padding?.top ?: 0
        val topPaddingToPixels = Dp.viewToPixels(this@ProductDetailThumbnailView, topPadding)
        val bottomPadding = entity?.entity?.style?.padding?.bottom ?: 0
        val bottomPaddingToPixels = Dp.viewToPixels(this@ProductDetailThumbnailView, bottomPadding)
        // Top and bottom padding are added on top of the scaled image height, so the pager height
        // includes them.
        val contentHeight = bottomPaddingToPixels + topPaddingToPixels + convertHeight
        applyImageLayout(contentHeight, entity?.entity?.style)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        videoPlayerDelegate?.start()

        // This counter only grows. For example, two setData calls before the first attach leave
        // pageIndex at 2 and pageCount at 1, which gets reported.
        pageCount++
        if(pageCount != pageIndex) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception(
                    "{onAttachedToWindow: attachCount = $pageCount, " +
                            "setDataCount = $pageIndex}"
                )
            )
        }

        viewModel.updateView()
    }

    override fun onDetachedFromWindow() {
        videoPlayerDelegate?.stop()
        // Releases adapter resources and viewModel state, then clears the per-attach flags before
        // super runs.
        pagerAdapter.releaseResources()
        viewModel.resetOnDetach()
        viewModel.releaseOnDetach()
        dismissTooltip()
        isEGiftContainerHidden = false
        endSnapPending         = false
        firstDrawDone          = false

        super.onDetachedFromWindow()

        // The mismatch check runs after super, using the same counters as on attach.
        if(pageCount != pageIndex) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception(
                    "{onDetachedFromWindow: attachCount = $pageCount, " +
                            "setDataCount = $pageIndex}"
                )
            )
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            videoPlayerDelegate?.pauseAndNotify()
            dismissTooltip()
        } else {
            // On regaining focus, playback resumes only when the current item is a video with its
            // controller disabled and canAutoPlay allows it.
            pagerAdapter.getMediaItem(currentPosition)
                ?.takeIf { it.isVideo && it.disableVideoController }
                ?.takeIf { canAutoPlay(it) }
                ?.let { videoPlayerDelegate?.play() }
        }
    }

    fun isViewVisibleEnough(view: View, percentage: Int): Boolean {
        val rect = Rect()
        val isVisible = view.getLocalVisibleRect(rect)
        if(isVisible && view.isShown) {
            // getLocalVisibleRect returns false when the view is fully clipped. For example,
            // percentage 50 on a 400 px view needs at least 200 px of visible height.
            val visibleArea = rect.bottom - rect.top
            return visibleArea >= view.height * percentage * 0.01
        }
        return false
    }

    override fun triggerReviewAsyncAPI(url: String?) {
        // A null URL is ignored and no request is made.
        if (url != null) {
            viewModel.requestReviewAsyncApi(url)
        }
    }

    /* 현재 재생 중인 비디오 일시 정지 */
    fun stopCurrentVideo() {
        pagerAdapter.getMediaItem(currentPosition)?.let { item ->
            if (videoPlayerDelegate?.isPlaying() == true) {
                videoPlayerDelegate?.pauseAndNotify()
                viewModel.onVideoPaused(item)
            }
        }
    }

    override fun setData(entity: ProductThumbnailEntity?) {
        updateThumbnailHeight(entity)
        // The counter is bumped after sizing and before viewModel receives the entity.
        pageIndex++
        viewModel.updateEntity(entity)
        val preloadImageInfo = entity?.entity?.preloadImageInfo
        // When preload image info is present, it takes precedence and the thumbnails are not
        // loaded here.
        if (preloadImageInfo != null) {
            loadPreviewImage(preloadImageInfo)
        } else if (entity != null) {
            entity.entity?.let { item ->
                viewModel.setThumbnailItem(item)
                viewModel.loadThumbnails()
            }
        }
        // Passes each lifecycle event of the owner to handleLifecycleEvent together with this
        // view.
        getOrCreateLifecycleOwner().lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            handleLifecycleEvent(this@ProductDetailThumbnailView, owner, event)
        })
    }
}
