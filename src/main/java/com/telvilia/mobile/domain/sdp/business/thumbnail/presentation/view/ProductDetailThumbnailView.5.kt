/*
 * Hosts the product detail page's thumbnail pager as a list item and connects the view model's
 * LiveData streams to the code that updates the pager, badges, overlays and snackbars. It also
 * republishes wish and body events onto a shared LiveDataBus. registerViewModelObserving attaches
 * every observer to the lifecycle owner from getOrCreateLifecycleOwner(this). Each observer passes
 * its value to a helper that takes the view as its first argument, and the companion helpers among
 * them read private state such as binding, pagerAdapter, similarReviewHandler and activityHash
 * directly. Event publishing sets the value synchronously on the main thread; on any other thread
 * it posts the value and records an error report.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.DataSource
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.SimilarProductThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.ThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.OverlayPinchZoomVO
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.ATFImageLoadingCoordinator
import com.telvilia.mobile.domain.sdp.presentation.viewstate.SimilarProductThumbnailReviewPageState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.video.player.ExoVideoPlayer
import com.google.android.flexbox.FlexboxLayout
import kotlin.jvm.functions.Function3
import kotlin.reflect.KCallable

/**
 * The class is both the view and its own list view holder for ProductThumbnailEntity, and it
 * supplies the contextInfo used in fragment-scoped event keys.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView(context: Context) : ConstraintLayout(context),
    IViewHolder<ProductThumbnailEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider {

    /**
     * The fade helpers use this binding to reach thumbnailImageView, so it must exist before any
     * image load callback fires.
     */
    private val binding: ProductDetailViewThumbnailsBinding

    private var pageIndex = 0
    private var pageCount = 1
    private var currentPosition = 0
    private var theme: Theme? = null

    private var sharedViewModel: ProductDetailSharedViewModel? = null
    /**
     * Passed to ATFImageLoadingCoordinator.setVisible when the main image starts fading, which
     * ties the visibility flag to this screen's hash.
     */
    private var activityHash: Int = 0
    /**
     * Appended to the bus key for fragment-scoped events; if it is null, Kotlin string
     * concatenation appends the text "null" rather than skipping it.
     */
    override var contextInfo: String? = null

    private var overlayView: View? = null
    private var overlayView2: View? = null
    private var buttonComponentView: ButtonComponentView? = null
    private var flexboxLayout: FlexboxLayout? = null
    private var isEGiftContainerHidden = false

    /**
     * Holds the last VO applied by applySimilarReviewPage, stored after the handler has been bound
     * with it.
     */
    private var similarReview: SimilarProductThumbnailReviewVO? = null
    private var similarButtonVo: SdpSimilarButtonVO? = null
    private var delayPending = false
    private var isCollapsed = false
    private var firstDrawDone = false
    private var buttonVisibilityState: ButtonVisibilityState? = null

    private val imageResponseListener: ImageResponseListener
    private val thumbnailCallback: Function3<*, *, *, *>

    /**
     * When this is null, getVideoPlayerForTheme returns null instead of creating a player.
     */
    private var videoPlayerDelegate: VideoPlayerDelegate? = null

    private var expandedHeight: Int = 0

    private var isFirstAttach = false
    private var isFirstBind = false

    /**
     * Receives the main image badge and page-loaded notifications from the observers and helpers
     * below.
     */
    private val pagerAdapter: ThumbnailPagerAdapter
    private val infinitePagerAdapter: InfinitePagerAdapter

    private val viewModelLazy: Lazy<ProductDetailThumbnailViewModel>

    private var endSnapPending = false
    private val thumbnailReviewHandler: ThumbnailReviewHandler
    /**
     * Bound with each new similar-product review VO before that VO is cached in similarReview.
     */
    private val similarReviewHandler: SimilarProductThumbnailReviewHandler

    /**
     * Every call adds a fresh lambda observer, and LiveData keeps each one, so calling this twice
     * on the same owner would make every handler run twice per emission. Call it once per owner.
     */
    private fun registerViewModelObserving() {
        viewModel.mediaListLiveData.observe(getOrCreateLifecycleOwner(this)) { onMediaListChanged(this, it) }
        viewModel.mediaListStateLiveData.observe(getOrCreateLifecycleOwner(this)) { onMediaListStateChanged(this, it) }
        viewModel.mainImageBadgeLiveData.observe(getOrCreateLifecycleOwner(this)) { onMainBadgeChanged(this, it) }
        viewModel.openImagePageLiveData.observe(getOrCreateLifecycleOwner(this)) { onOpenImagePageState(this, it) }
        viewModel.thumbnailItemLiveData.observe(getOrCreateLifecycleOwner(this)) { onThumbnailItemChanged(this, it) }
        viewModel.eGiftInfoLiveData.observe(getOrCreateLifecycleOwner(this)) { forwardEGiftInfo(this, it) }
        viewModel.hideEGiftLiveData.observe(getOrCreateLifecycleOwner(this)) { onEGiftHidden(this, it) }
        viewModel.tooltipLiveData.observe(getOrCreateLifecycleOwner(this)) { forwardToolTip(this, it) }
        viewModel.shareInfoLiveData.observe(getOrCreateLifecycleOwner(this)) { forwardShareInfo(this, it) }
        viewModel.refreshLiveData.observe(getOrCreateLifecycleOwner(this)) { refreshOnEvent(this, it) }
        viewModel.secondaryToolTipLiveData.observe(getOrCreateLifecycleOwner(this)) { handleToolTip(this, it) }
        viewModel.toggleListLiveData.observe(getOrCreateLifecycleOwner(this)) { handleThumbnailList(this, it) }
        viewModel.similarButtonLiveData.observe(getOrCreateLifecycleOwner(this)) { handleSimilarButton(this, it) }
        viewModel.wishTimeLiveData.observe(getOrCreateLifecycleOwner(this)) { scheduleDelayedUpdate(this, it) }
        viewModel.widthUpdateLiveData.observe(getOrCreateLifecycleOwner(this)) { refreshThumbnailWidths(this, it) }
        viewModel.loadingLiveData.observe(getOrCreateLifecycleOwner(this)) { onRefreshDone(this, it) }
        viewModel.styleLiveData.observe(getOrCreateLifecycleOwner(this)) { applyStyle(this, it) }
        viewModel.pagerStrategyLiveData.observe(getOrCreateLifecycleOwner(this)) { applyPagerStrategy(this, it) }
        viewModel.wishToastLiveData.observe(getOrCreateLifecycleOwner(this)) { postWishToast(this, it) }
        // Unlike its neighbours, this handler receives only the emitted value and no view
        // reference.
        viewModel.wishEventLiveData.observe(getOrCreateLifecycleOwner(this)) { postWishEventToBus(it) }
        viewModel.wishStateLiveData.observe(getOrCreateLifecycleOwner(this)) { postWishEvent(this, it) }
        viewModel.loginLiveData.observe(getOrCreateLifecycleOwner(this)) { postLoginFavoriteEvent(this, it) }
        viewModel.showSnackBar.observe(getOrCreateLifecycleOwner(this)) { onSnackBarRequested(this, it) }
        viewModel.wishPairLiveData.observe(getOrCreateLifecycleOwner(this)) { onWishEvent(this, it) }
        viewModel.pinchZoomLiveData.observe(getOrCreateLifecycleOwner(this)) { handleOverlayPinchZoom(this, it) }
        viewModel.toggleLiveData.observe(getOrCreateLifecycleOwner(this)) { onToggleStateChanged(this, it) }
        viewModel.reviewPageLiveData.observe(getOrCreateLifecycleOwner(this)) { onReviewPageStateChanged(this, it) }
        viewModel.reviewResetLiveData.observe(getOrCreateLifecycleOwner(this)) { resetThumbnailPager(this, it) }
        viewModel.similarReviewLiveData.observe(getOrCreateLifecycleOwner(this)) { applySimilarReviewPage(this, it) }
        viewModel.bodyLiveData.observe(getOrCreateLifecycleOwner(this)) { onBodyEvent(this, it) }
    }

    /**
     * The first flag is true only for the RLUX theme, so a null theme counts as non-RLUX; the
     * second argument is always true.
     */
    private fun getVideoPlayerForTheme(theme: Theme?): ExoVideoPlayer? =
        videoPlayerDelegate?.getOrCreatePlayer(theme == Theme.RLUX, true)

    /**
     * The badge, including null, goes straight to the adapter, which decides how to render or
     * clear it.
     */
    private fun updateMainImageBadge(vo: MainImageBadgeVO?) {
        pagerAdapter.setMainImageBadge(vo)
    }

    companion object {
        /**
         * A null snackbar emission throws a NullPointerException here instead of being ignored.
         */
        private fun onSnackBarRequested(view: ProductDetailThumbnailView, vo: SnackbarVO?) {
            view.showSnackBar(vo!!)
        }

        /**
         * The Void value only acts as a signal. With a count of 1 nothing happens; with a count of
         * 3, page 1 is reported as loaded.
         */
        private fun resetThumbnailPager(view: ProductDetailThumbnailView, v: Void?) {
            if (view.pagerAdapter.count > 1) {
                view.pagerAdapter.onPageLoaded(1)
            }
        }

        /**
         * The fade runs for 500 ms and then hides the image. The loaded flag and data source are
         * not consulted, so every call starts the same fade.
         */
        private fun fadeOutMainImage(view: ProductDetailThumbnailView, loaded: Boolean, source: DataSource?) {
            ViewCompat.animate(view.binding.thumbnailImageView)
                .alpha(0f)
                .withEndAction { hideMainImageAfterFade(view) }
                .setDuration(500L)
                .start()

            // The ATF visibility flag is set as soon as the fade starts, not when it ends.
            if (SdpABTestMap.isAtfImageLoadingEnabled()) {
                ATFImageLoadingCoordinator.setVisible(view.activityHash, true)
            }
        }

        /**
         * Alpha is reset to 1 after the view is hidden, so the image is fully opaque the next time
         * it is made visible.
         */
        private fun hideMainImageAfterFade(view: ProductDetailThumbnailView) {
            view.binding.thumbnailImageView.visibility = View.INVISIBLE
            view.binding.thumbnailImageView.alpha = 1f
        }

        /**
         * The handler is bound before the field is updated, so similarReview still holds the
         * previous VO while bindReviewVo runs.
         */
        private fun applySimilarReviewPage(view: ProductDetailThumbnailView, state: SimilarProductThumbnailReviewPageState) {
            view.similarReviewHandler.bindReviewVo(state.similarProductThumbnailReviewVO)
            view.similarReview = state.similarProductThumbnailReviewVO
        }

        // Publishes the value on the event bus channel keyed by event class, member and page instance;
        // off the main thread the value is posted and the call is reported.
        @Suppress("UNCHECKED_CAST")
        private fun onWishEvent(view: ProductDetailThumbnailView, pair: Pair<*, *>?) {
            val callable: KCallable<*> = WishEvent::onWishEvent
            // Compares the main looper with the current thread's looper; a thread without a looper
            // counts as off the main thread.
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            // A zero context hash yields no channel, so the value is dropped on both paths. Off
            // the main thread the error report is still recorded.
            val data = if (view.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
                // The key is "<canonical class name>/<member name>/<instance id>". For instance id
                // 3 this gives
                // "com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent/onWishEvent/3",
                // so each page instance gets its own channel.
                var key = WishEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                // The annotation is read by reflection; without it the scope is null and the key
                // gets no contextInfo suffix.
                val annotation = WishEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + view.contextInfo
                }
                L.info(
                    "EventHelper",
                    view.javaClass.simpleName + " post " + WishEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                // If the channel is not a BusMutableLiveData, the safe cast gives null and the
                // value is silently dropped.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            // On the main thread the value is set synchronously, so observers see it before this
            // method returns.
            if (isMainThread) {
                data?.value = pair
            } else {
                // postValue queues delivery to the main thread. The exception is only passed to
                // the collector for reporting and is never thrown.
                data?.postValue(pair)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        // Same publishing as onWishEvent, on the BodyEvent channel.
        @Suppress("UNCHECKED_CAST")
        private fun onBodyEvent(view: ProductDetailThumbnailView, value: String?) {
            val callable: KCallable<*> = BodyEvent::onBodyEvent
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            // If the hash is zero, the string is dropped the same way a wish pair is in
            // onWishEvent.
            val data = if (view.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
                var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + view.contextInfo
                }
                L.info(
                    "EventHelper",
                    view.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            if (isMainThread) {
                // Null strings are published as-is; observers on this channel receive null.
                data?.value = value
            } else {
                data?.postValue(value)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        /**
         * The overlay VO, including null, is handed to the view's handlePinchZoom without any
         * checks here.
         */
        private fun handleOverlayPinchZoom(view: ProductDetailThumbnailView, vo: OverlayPinchZoomVO?) {
            view.handlePinchZoom(vo)
        }
    }
}
