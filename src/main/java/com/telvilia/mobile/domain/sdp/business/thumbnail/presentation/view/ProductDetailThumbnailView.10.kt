/*
 * A list-row layout that shows a product's media pager and links it to a shared event bus and a
 * per-view view model. Scroll offsets drive a parallax shift of the pager, video auto-play near
 * the top of the list, and image view-time logging. Snack bars are posted to the bus, and pause,
 * wish and reset events are observed on it. Posters and observers meet only when they build the
 * same channel key: the BodyEvent canonical name, the member name and an instance id from the
 * context hash, plus a context suffix for fragment-scoped events. Heights change by rewriting the
 * layout params of the pager and its current image, either at once or through a short collapse
 * animation. A companion object gives outside code entry points that set private state or forward
 * to member functions.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.image.SdpImageTimeLabel
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentLogger
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.ProductDetailImageActivity
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewmodels.ProductDetailThumbnailViewModel
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewstate.OpenProductDetailImagePageState
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.ButtonVisibilityConfig
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonVO
import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorSafely
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max
import kotlin.reflect.KCallable

/**
 * Registered as a list item type under the given string and bound with ProductThumbnailEntity data
 * through IViewHolder.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    IViewHolder<ProductThumbnailEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider {

    /**
     * Passed to the image detail screen by openProductDetailImage; null is forwarded as is.
     */
    private var theme: Theme? = null
    
    /**
     * Holds viewPager, which is the view this class translates, resizes and reads the current item
     * from.
     */
    private val binding: ProductDetailViewThumbnailsBinding

    /**
     * Supplies the current image view for resizing and the media item at a position for video
     * control.
     */
    private val pagerAdapter: ThumbnailPagerAdapter

    /**
     * Debounce flag for scheduleDelayedUpdate; while it is true, further calls queue nothing.
     */
    private var delayPending = false

    private var pageIndex = 0

    private var pageCount = 0

    /**
     * Written only through the companion's setScrollOffset, which stores its offset argument here.
     */
    private var currentIndex = 0

    /**
     * Position used by updateThumbnailScroll to look up the media item that may auto-play; set
     * through the companion's setCurrentPosition.
     */
    private var currentPosition = 0

    /**
     * Source of the video performance logger; while null, resolveVideoPerformanceLogger returns
     * null.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Must be assigned before createViewModel runs, because the factory reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    /**
     * Base pager height in pixels: updateContainerHeight adds its delta to it, and
     * CollapseAnimation shrinks toward it.
     */
    private var expandedHeight = 0

    /**
     * Heart icon that updateWishIcon restyles; while null, wish updates change nothing.
     */
    private var badgeImage: ImageView? = null

    private var anchorView: View? = null

    /**
     * Cleared by the companion's resetEndSnapPending.
     */
    private var endSnapPending = false

    /**
     * Cleared by the companion's resetReloadPending.
     */
    private var firstDrawDone = false

    /**
     * Cleared by the companion's resetStartSnapPending.
     */
    private var isEGiftContainerHidden = false

    /**
     * While true, scrolling moves the pager by a third of the offset; while false, any leftover
     * translation is reset to zero.
     */
    private var isFirstBind = false

    /**
     * Plays the video and toggles its controls; a null delegate makes those calls do nothing, but
     * view model logging still runs.
     */
    private var videoPlayerDelegate: VideoPlayerDelegate? = null

    private var lastOffset = 0

    /**
     * Shrinks a container and an image together from the image's current height down to
     * expandedHeight. For example, original 1000 and expanded 800 give a distance of 200, and at
     * interpolated time 0.5 both heights become 900. The image height must be a concrete pixel
     * value; a negative layout constant would enter the arithmetic as a number.
     */
    class CollapseAnimation(
        private val containerView: View,
        private val imageView: View,
        expandedHeight: Int
    ) : Animation() {

        /**
         * Sets the duration to 150 ms with deceleration, so most of the shrink happens early.
         */
        init {
            duration = 150
            interpolator = DecelerateInterpolator()
        }

        /**
         * Holds the views' own LayoutParams objects and writes to them directly, so requestLayout
         * applies the new heights.
         */
        private var containerLayoutParams: ViewGroup.LayoutParams = containerView.layoutParams
        private var imageLayoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        /**
         * Captured once at construction; later height changes are not seen by a running animation.
         */
        private var originalHeight = imageLayoutParams.height
        private var collapseDistance = originalHeight - expandedHeight

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            // At time 0 this gives originalHeight and at time 1 it gives expandedHeight; the
            // container and image always get the same value.
            val newHeight = originalHeight - (collapseDistance * interpolatedTime).toInt()
            containerLayoutParams.height = newHeight
            imageLayoutParams.height = newHeight
            containerView.requestLayout()
            imageView.requestLayout()
        }
    }

    /**
     * Builds a snack bar model whose action callback routes to onCancelAction and sends it on the
     * BodyEvent showSnackBar channel. A context hash of 0 only logs, and nothing is delivered.
     */
    private fun showSnackBar(snackbarVO: SnackbarVO?) {
        val snackBarEvent: KCallable<*> = BodyEvent::showSnackBar
        val model = ShowSnackBarDetailModel(snackbarVO) { clickedView, actionVO ->
            onCancelAction(this, clickedView, actionVO)
        }
        // LiveData.setValue throws off the main thread, so the thread decides between setValue and
        // postValue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data: MutableLiveData<ShowSnackBarDetailModel>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // Key shape: the canonical name, then "/showSnackBar/", then the instance id, for
                // example ending in "/showSnackBar/3" for instance 3.
                var key = BodyEvent::class.java.canonicalName + "/" + snackBarEvent.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events add the context info, giving each fragment its own
                // channel; observers must add the same suffix or they never receive the event.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            snackBarEvent.name + " [" + key + "]"
                )
                // The safe cast gives null if the channel has another type, and then the event is
                // dropped silently.
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
            }
            // Delivered synchronously to active observers before this call returns.
            data?.setValue(model)
        } else {
            val data: LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + snackBarEvent.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            snackBarEvent.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel>
            }
            // Queued to the main thread, so observers run later and several quick posts may
            // coalesce into the last value.
            data?.postValue(model)
            // Posting off the main thread still delivers the event but is reported as an error
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Returns without animating when the adapter has no current image. The animation runs on this
     * view but resizes the pager and the image.
     */
    private fun startCollapseAnimation() {
        val currentImageView = pagerAdapter.getCurrentImageView() ?: return
        startAnimation(CollapseAnimation(binding.viewPager, currentImageView, expandedHeight))
    }

    /**
     * Negative offsets clamp to 0, and the pager moves by a third of the offset: 90 gives 30 px,
     * and -20 gives 0.
     */
    private fun updateThumbnailScroll(offset: Int) {
        val scrollOffset = max(offset, 0)
        val offsetValue: Float = (scrollOffset.toFloat()) / 3

        if (isFirstBind) {
            binding.viewPager.translationY = offsetValue
        } else if (binding.viewPager.translationY != 0f) {
            binding.viewPager.translationY = 0f
        }

        val mediaItem = pagerAdapter.getMediaItem(currentPosition)

        // Only a video whose first frame is ready and that the user did not pause manually is
        // acted on; images and other media skip this block.
        if (mediaItem != null && mediaItem.isVideo && mediaItem.isFirstFrameReady && !mediaItem.isManualPause) {
            // Without a network, the controls are shown and a failure is logged instead of trying
            // playback.
            if (!NetworkInfoUtil.isNetworkAvailable(context)) {
                videoPlayerDelegate?.setControlsVisible(true)
                viewModel.addVideoFailLog(mediaItem)
            } else if (scrollOffset <= 5 && canAutoPlay(mediaItem)) {
                videoPlayerDelegate?.setControlsVisible(false)
                videoPlayerDelegate?.play()
                viewModel.onPlayClick(mediaItem)
            }
        }
        
        // Runs on every scroll and stamps the pager's current item with wall-clock milliseconds,
        // as a start when the visibility check with 100 passes and as an end otherwise.
        if (isViewVisibleEnough(binding.viewPager, 100)) {
            SdpImageTimeSpentLogger.recordImageTime(
                SdpImageTimeLabel.IMAGE_START, binding.viewPager.currentItem,
                System.currentTimeMillis()
            )
        } else {
            SdpImageTimeSpentLogger.recordImageTime(
                SdpImageTimeLabel.IMAGE_END, binding.viewPager.currentItem,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * The height argument is a delta on expandedHeight: 800 plus 120 gives 920 for both the pager
     * and the image, and a negative delta shrinks them. Returns early when there is no current
     * image.
     */
    private fun updateContainerHeight(height: Int) {
        val currentImageView = pagerAdapter.getCurrentImageView() ?: return
        val viewPagerParams = binding.viewPager.layoutParams
        val imageParams = currentImageView.layoutParams
        val adjustedHeight = expandedHeight + height
        viewPagerParams.height = adjustedHeight
        imageParams.height = adjustedHeight
        binding.viewPager.requestLayout()
        currentImageView.requestLayout()
    }

    /**
     * A favorite shows a filled heart tinted red, and otherwise an outline tinted gray. The tint
     * is resolved through getColorSafely.
     */
    private fun updateWishIcon(wishInfo: WishInfo) {
        badgeImage?.let {
            val iconRes = if (wishInfo.favorite) R.drawable.rds_ic_heart_fill else R.drawable.rds_ic_heart_outline
            val colorRes = if (wishInfo.favorite) R.color.rds_red_600 else R.color.rds_gray_800
            it.setImageResource(iconRes)
            it.imageTintList = ColorStateList.valueOf(
                getColorSafely(context, colorRes)
            )
        }
    }

    /**
     * Sends A/B and exposure logs only when the state carries logging data, then starts the image
     * detail activity with the state's lists, positions and ids. A null productId or itemId is
     * sent as 0.
     */
    private fun openProductDetailImage(state: OpenProductDetailImagePageState) {
        state.imageDetailLogging?.let { loggingStatus ->
            ComponentLogFacade.sendAbTrackings(loggingStatus)
            ComponentLogFacade.sendExposureLogs(loggingStatus)
        }

        ProductDetailImageActivity.newIntentBuilder()
            .setImageList(state.detailImageList)
            .setThumbnailList(state.thumbnailImageList)
            .setImageIndex(state.position)
            .setVendorItemId(state.vendorItemId)
            .setVisitKey(state.sdpVisitKey)
            .setDisplayConfig(state.imageDetailDisplayConfig)
            .setVideoUrlList(state.videoUrlList)
            .setAiVideoDetailDisclaimerList(state.aiVideoDetailDisclaimerList)
            .setDisableVideoControllerList(state.disableVideoControllerList)
            .setAutoPlayLteList(state.isAutoPlayLTEList)
            .setVideoPosition(state.videoPosition)
            .setProductId(state.productId ?: 0L)
            .setItemId(state.itemId ?: 0L)
            .setImageBlockResizing(state.isImageBlockResizing)
            .setTheme(theme)
            .setAiInfographicDisclaimerList(state.aiInfographicDisclaimerList)
            .start(context)
    }

    /**
     * A feature flag picks between two sets of event registrations. The pause, wish and reset
     * channels are then observed with the same key rules as showSnackBar. Each channel is skipped
     * when there is no lifecycle owner or the context hash is 0. Each call adds new observers, so
     * repeated calls cause duplicate handling.
     */
    private fun registerEvent() {
        FeatureControl.runFeatureOrDefault(
            "MPA-4084",
            { registerFeatureEvents(this@ProductDetailThumbnailView) },
            { registerDefaultEvents(this@ProductDetailThumbnailView) }
        )

        val pauseEvent: KCallable<*> = BodyEvent::pauseVideo
        val pauseHandler: (Unit) -> Unit = { unit -> pauseVideoIfNeeded(this, unit) }
        // Observers are tied to this owner, so LiveData stops delivering to them when it is
        // destroyed.
        val lifecycleOwner = getLifecycleOwner()
        if (lifecycleOwner != null) {
            val data: LiveDataBus.BusMutableLiveData<Unit>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + pauseEvent.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                            pauseEvent.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Unit>
            }
            // Each pause event goes to pauseVideoIfNeeded with this view.
            data?.observe(lifecycleOwner, Observer { pauseHandler(it) })
        }

        val wishEvent: KCallable<*> = BodyEvent::updateWishInfo
        val wishHandler: (WishInfo) -> Unit = { info -> applyWishInfo(this, info) }
        val wishLifecycleOwner = getLifecycleOwner()
        if (wishLifecycleOwner != null) {
            val data: LiveDataBus.BusMutableLiveData<WishInfo>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + wishEvent.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                            wishEvent.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<WishInfo>
            }
            // Wish updates go to applyWishInfo with this view.
            data?.observe(wishLifecycleOwner, Observer { wishHandler(it) })
        }

        val resetEvent: KCallable<*> = BodyEvent::resetViewModelFlag
        val resetHandler: (Unit) -> Unit = { unit -> resetViewModelFlag(this, unit) }
        val resetLifecycleOwner = getLifecycleOwner()
        if (resetLifecycleOwner != null) {
            val data: LiveDataBus.BusMutableLiveData<Unit>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + resetEvent.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                            resetEvent.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Unit>
            }
            // Reset events go to resetViewModelFlag with this view.
            data?.observe(resetLifecycleOwner, Observer { resetHandler(it) })
        }
    }

    /**
     * Left empty: binding a thumbnail entity applies no extra style here.
     */
    override fun adjustStyle(entity: ProductThumbnailEntity?) {}

    /**
     * Static-style entry points that take the view explicitly, so callers can set its private
     * state or call its members.
     */
    companion object {

        /**
         * Passes all four arguments unchanged to the view's animateSideViews.
         */
        fun dispatchMediaUpdate(
            view: ProductDetailThumbnailView,
            isShowImage: Boolean,
            mediaType: MediaType,
            previousMediaType: MediaType,
            showVideoController: Boolean?
        ) = view.animateSideViews(isShowImage, mediaType, previousMediaType, showVideoController)

        /**
         * Changes which media item the next scroll update checks for auto-play.
         */
        fun setCurrentPosition(view: ProductDetailThumbnailView, position: Int) {
            view.currentPosition = position
        }

        private fun handleSimilarButton(view: ProductDetailThumbnailView, vo: SdpSimilarButtonVO) =
            view.bindSimilarButton(vo)

        fun invokeDeferredUpdate(view: ProductDetailThumbnailView) =
            view.ensureSimilarButtonVisible()
        fun invokeRefreshLayout(view: ProductDetailThumbnailView) =
            view.restoreButtonVisibility()

        private fun handleToolTip(
            view: ProductDetailThumbnailView,
            tooltip: ToolTip
        ) = view.showTooltipDelayed(tooltip)

        private fun handleThumbnailList(
            view: ProductDetailThumbnailView,
            thumbnails: List<String>
        ) = view.updateLabels(thumbnails)

        /**
         * Stores the offset into currentIndex, not into lastOffset.
         */
        fun setScrollOffset(view: ProductDetailThumbnailView, offset: Int) {
            view.currentIndex = offset
        }

        /**
         * Debounces width updates: the first call sets the flag and schedules
         * updateThumbnailWidths 500 ms later on the view's handler. Later calls are dropped while
         * the flag is set, so only the first call's offset is used.
         */
        private fun scheduleDelayedUpdate(view: ProductDetailThumbnailView, offset: Long?) {
            if (!view.delayPending) {
                view.delayPending = true
                view.postDelayed({ updateThumbnailWidths(offset, view) }, 500)
            }
        }

        /**
         * Clears one flag only; nothing else changes.
         */
        private fun resetEndSnapPending(view: ProductDetailThumbnailView) {
            view.endSnapPending = false
        }

        /**
         * Despite the name, clears firstDrawDone.
         */
        private fun resetReloadPending(view: ProductDetailThumbnailView) {
            view.firstDrawDone = false
        }

        /**
         * Forwards the visibility config unchanged to setKeyHighlightButtonVisibility.
         */
        fun applyKeyHighlightVisibility(
            view: ProductDetailThumbnailView,
            KeyHighlightButtonVisibility: ButtonVisibilityConfig
        ) = view.setKeyHighlightButtonVisibility(KeyHighlightButtonVisibility)

        /**
         * Despite the name, clears isEGiftContainerHidden.
         */
        private fun resetStartSnapPending(view: ProductDetailThumbnailView) {
            view.isEGiftContainerHidden = false
        }

        /**
         * Forwards to logCheckPointTabImpression.
         */
        fun invokeCollapseUpdate(view: ProductDetailThumbnailView) =
            view.logCheckPointTabImpression()

        //==============================================
        // Private Helper Methods
        //==============================================

        private fun resolveVideoPerformanceLogger(view: ProductDetailThumbnailView): VideoPerformanceLogger? =
            view.scopedModuleStore?.videoPerformanceLogger?.value

        /**
         * Resolves the provider through a Hilt entry point on the application, so the view needs
         * no injection of its own.
         */
        private fun resolveNetworkInfoProvider(context: Context): NetworkInfoProvider =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .networkInfoProvider

        /**
         * Scoped to the view's ViewModelStoreOwner, so repeated calls on the same owner return the
         * same instance. The factory gets sharedViewModel, which must already be set.
         */
        private fun createViewModel(
            view: ProductDetailThumbnailView,
            context: Context
        ): ProductDetailThumbnailViewModel = ViewModelProvider(
            view.asViewModelStoreOwner(),
            ProductDetailThumbnailViewModel.createFactory(context, view.sharedViewModel)
        ).get(ProductDetailThumbnailViewModel::class.java)

        /**
         * Calls the observer once with the event as given.
         */
        private fun invokeListenerCallback(observer: (Any?) -> Unit, event: Any?) {
            observer(event)
        }

        /**
         * Same single call as invokeListenerCallback.
         */
        private fun invokeFunctionCallback(observer: (Any?) -> Unit, event: Any?) {
            observer(event)
        }

        /**
         * Same single call as invokeListenerCallback.
         */
        private fun invokeObserverCallback(observer: (Any?) -> Unit, event: Any?) {
            observer(event)
        }
    }

}
