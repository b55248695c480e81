/*
 * Shows a product's paged thumbnail carousel inside a ConstraintLayout list item, with floating
 * side containers for e-gift, share and a similar-product button. observeEvents subscribes to
 * LiveDataBus channels whose keys join the event class, property name and page instance id. Those
 * channels carry body scroll detail and offset, title bar state, a similar deal list and a similar
 * review. Scroll detail resizes or collapses the container, and a review arriving on the
 * similar-product page can hide the side views. Other helpers shift the floating containers' top
 * margins from a top height and fade single views out or in over 500 ms. Subscriptions happen only
 * when lifecycleOwner is non-null and contextHash is not 0.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.SimilarProductThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.ThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.OverlayPinchZoomVO
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.NavigateTitleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ThumbnailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton.SimilarButtonView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.domain.sdp.presentation.viewstate.NavigateTitleBarState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ProductThumbnailEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder, AsyncAPIProvider {
    private var theme: Theme? = null
    /**
     * Set elsewhere; applyPendingTopHeight clears it after applying margins, and
     * onTopHeightChanged leaves it untouched.
     */
    private var delayPending = false
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    private var similarReview: SimilarProductThumbnailReviewVO? = null
    private var similarButtonVo: SdpSimilarButtonVO? = null
    /**
     * Becomes true on the first similar review event, even when that event's value is null, and is
     * never reset here.
     */
    private var isSimilarReviewLoaded = false
    private var pageIndex = 0
    private var pageCount = 0
    private var currentPosition = 0
    private var currentMediaType: MediaType? = null
    /**
     * lateinit, so any read before the store is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var scopedModuleStore: ProductDetailScopedModuleStore
    /**
     * Appended to bus keys for fragment-scoped events; string concatenation turns a null value
     * into the text "null", so the key still forms but differs from one built with a real value.
     */
    override var contextInfo: String? = null
    private var expandedHeight = 0

    private var overlayView: View? = null
    private var overlayView2: View? = null
    private var badgeImage: ImageView? = null
    private var eGiftView: EGiftView? = null
    private var shareView: ProductDetailShareView? = null
    private var eGiftContainer: View? = null
    /**
     * Page index that the similar-review observer uses to fetch the current media item from
     * pagerAdapter and check whether it is the similar-product page.
     */
    private var currentIndex = 0
    private var buttonComponentView: ButtonComponentView? = null
    private var isEGiftContainerHidden = false
    private var endSnapPending = false
    private var firstDrawDone = false
    private var buttonVisibilityState: ButtonVisibilityState? = null
    private val mainThreadHandler: Lazy<Handler>
    private val activityHash: Lazy<Int>
    private val imageResponseListener: ImageResponseListener
    private val imageResponseListener2: ImageResponseListener
    /**
     * Tracks the last title bar state; a null state counts as visible.
     */
    private var isTitleBarVisible = false
    /**
     * Cleared by onFirstBindConsumed whatever value that callback receives.
     */
    private var isFirstBind = false
    private val baseContextHash: Lazy<Int>
    private val errorHandler: (Any?, Any?, Any?) -> Unit
    private val pagerAdapter: ThumbnailPagerAdapter
    private val infinitePagerAdapter: InfinitePagerAdapter
    private val itemClickConsumer: Consumer<Pair<Int, MediaItem>>
    private val binding: ProductDetailViewThumbnailsBinding
    private val viewModelLazy: Lazy<ProductDetailThumbnailViewModel>
    private val thumbnailReviewHandler: ThumbnailReviewHandler
    private val similarReviewHandler: SimilarProductThumbnailReviewHandler
    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    private var lastPosition = 0
    private var flexboxLayout: FlexboxLayout? = null

    // Subscribes to the page-scoped live-data events this view reacts to.
    // Each key is "<event class>/<property>/<instance id>", plus the context info for fragment-scoped events.
    private fun observeEvents() {
        // The property reference is used only for its name, which becomes the middle segment of
        // the bus key.
        val scrollDetailProperty: KCallable<*> = BodyEvent::thumbnailScrollDetail
        // A null model is ignored; while scrolling the container height follows model.distance,
        // and any non-scrolling update starts the collapse animation.
        val onScrollDetail: (ThumbnailScrollDetailModel?) -> Unit = { model ->
            if (model != null) {
                if (model.isScrolling) {
                    updateContainerHeight(model.distance)
                } else {
                    startCollapseAnimation()
                }
            }
        }
        // Without a lifecycle owner this channel is not observed at all, and no warning is logged.
        val owner: LifecycleOwner? = lifecycleOwner
        if (owner != null) {
            val liveData: LiveDataBus.BusMutableLiveData<ThumbnailScrollDetailModel?>?
            if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                // The instance id separates channels of different product pages open at once, so
                // one page's events do not reach another page's view.
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = BodyEvent::class.java.canonicalName + "/" + scrollDetailProperty.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events get contextInfo as a fourth segment, e.g. "<BodyEvent
                // canonical name>/thumbnailScrollDetail/<instance id>/<contextInfo>"; otherwise
                // the key stops after the instance id.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::"
                                + scrollDetailProperty.name + " [" + key + "]")
                // The safe cast yields null when the channel is not a BusMutableLiveData, and then
                // nothing is observed; the generic type is not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ThumbnailScrollDetailModel?>
            }
            // Observing through the owner ties delivery to its lifecycle, so callbacks run only
            // while the owner is active.
            liveData?.observe(owner, onScrollDetail)
        }

        val scrollOffsetProperty: KCallable<*> = BodyEvent::thumbnailScrollOffset
        // Null offsets are dropped; any other value is forwarded to the thumbnail scroll update.
        val onScrollOffset: (Int?) -> Unit = { offset ->
            if (offset != null) {
                updateThumbnailScroll(offset)
            }
        }
        // Same key scheme and guards as the scroll-detail subscription, applied to the offset
        // property.
        val owner1: LifecycleOwner? = lifecycleOwner
        if (owner1 != null) {
            val liveData: LiveDataBus.BusMutableLiveData<Int?>?
            if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = BodyEvent::class.java.canonicalName + "/" + scrollOffsetProperty.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::"
                                + scrollOffsetProperty.name + " [" + key + "]")
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int?>
            }
            liveData?.observe(owner1, onScrollOffset)
        }

        val titleBarStateProperty: KCallable<*> = NavigateTitleBarEvent::titleBarState
        // A null state or null visibility defaults to true, so the bar is treated as shown until
        // told otherwise.
        val onTitleBarState: (NavigateTitleBarState?) -> Unit = { state ->
            isTitleBarVisible = state?.isVisible ?: true
        }
        val owner2: LifecycleOwner? = lifecycleOwner
        if (owner2 != null) {
            val liveData: LiveDataBus.BusMutableLiveData<NavigateTitleBarState?>?
            if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // Keyed on NavigateTitleBarEvent, so this event's own scope annotation decides
                // whether contextInfo is appended.
                var key = NavigateTitleBarEvent::class.java.canonicalName + "/" + titleBarStateProperty.name + "/" + instanceId
                val annotation = NavigateTitleBarEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + NavigateTitleBarEvent::class.java.simpleName
                                + "::" + titleBarStateProperty.name + " [" + key + "]")
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<NavigateTitleBarState?>
            }
            liveData?.observe(owner2, onTitleBarState)
        }

        val similarDealListProperty: KCallable<*> = ThumbnailEvent::similarDealList
        // The view model gets the deal list and calls back with logging data; the exposure
        // tracking below is attached only inside that callback.
        val onSimilarDealList: (DealListVO?) -> Unit = { dealList ->
            getViewModel().handleSimilarDealList(dealList) { logging: LoggingVO? ->
                val similarButton: SimilarButtonView = binding.similarButton
                // With a ratio of 0, the exposure threshold is 0 px, so any visible strip counts:
                // a 120 px button with 1 px on screen gives rect height 1 > 0 and is logged.
                val exposeRatio: Float? = 0.0f
                // Reports the similar button exposure once it is drawn on screen
                val exposeListener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val rect = Rect()
                        // getGlobalVisibleRect returns false when no part of the button is on
                        // screen, which short-circuits the height test.
                        if (similarButton.isShown && similarButton.getGlobalVisibleRect(rect)
                                && rect.height() > similarButton.height * (exposeRatio ?: 0.0f)) {
                            // Removing itself before logging makes each listener report exposure
                            // at most once.
                            similarButton.viewTreeObserver?.removeOnPreDrawListener(this)
                            getViewModel().logSimilarButtonExposure(logging)
                        }
                        // Returning true never cancels the pending draw; the listener only
                        // observes.
                        return true
                    }
                }
                // Each similar deal list event adds another listener pair, so repeated events can
                // yield repeated exposure logs.
                similarButton.viewTreeObserver?.addOnPreDrawListener(exposeListener)
                // Detaching from the window removes the pre-draw listener, so a button that was
                // never seen does not leave it registered on the tree observer.
                similarButton.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {
                    }

                    override fun onWindowDetached() {
                        similarButton.viewTreeObserver?.removeOnPreDrawListener(exposeListener)
                    }
                })
            }
        }
        val owner3: LifecycleOwner? = lifecycleOwner
        if (owner3 != null) {
            val liveData: LiveDataBus.BusMutableLiveData<DealListVO?>?
            if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = ThumbnailEvent::class.java.canonicalName + "/" + similarDealListProperty.name + "/" + instanceId
                val annotation = ThumbnailEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + ThumbnailEvent::class.java.simpleName + "::"
                                + similarDealListProperty.name + " [" + key + "]")
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<DealListVO?>
            }
            liveData?.observe(owner3, onSimilarDealList)
        }

        val similarReviewProperty: KCallable<*> = ThumbnailEvent::similarProductReview
        // The handler is updated and the loaded flag set for every event, including a null review.
        val onSimilarReview: (SimilarProductThumbnailReviewVO?) -> Unit = { review ->
            similarReviewHandler.update(review)
            isSimilarReviewLoaded = true
            val type = pagerAdapter.getMediaItem(currentIndex)?.type
            val similarType = MediaType.SIMILAR_PRODUCT
            if (type == similarType && review?.hideLastPageButtons == true) {
                // Runs only when the current page is the similar-product page and the review asks
                // to hide last-page buttons; a null review or a false flag leaves the side views
                // as they are.
                animateSideViews(false, similarType, currentMediaType, true)
                // The similar button is hidden here only under the A/B test flag.
                if (CommonABTest.isSimilarButtonTest()) {
                    val similarButton: SimilarButtonView = binding.similarButton
                    similarButton.setGone()
                }
            }
            similarReview = review
        }
        val owner4: LifecycleOwner? = lifecycleOwner
        if (owner4 != null) {
            val liveData: LiveDataBus.BusMutableLiveData<SimilarProductThumbnailReviewVO?>?
            if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = ThumbnailEvent::class.java.canonicalName + "/" + similarReviewProperty.name + "/" + instanceId
                val annotation = ThumbnailEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + ThumbnailEvent::class.java.simpleName + "::"
                                + similarReviewProperty.name + " [" + key + "]")
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<SimilarProductThumbnailReviewVO?>
            }
            liveData?.observe(owner4, onSimilarReview)
        }
    }

    /**
     * For height 56 the shared top margin is 56 - 12 + 4 = 48 dp for the top-right, e-gift and
     * share containers, and the similar button gets 56 - 12 + 16 = 60 dp, both converted to
     * pixels.
     */
    private fun applyPendingTopHeight(height: Long) {
        val offset = 12L
        val topMargin = dpToPixels(height - offset + 4, context)
        WidgetUtil.setTopMargin(binding.topRightContainer, topMargin)
        WidgetUtil.setTopMargin(binding.eGiftContainer, topMargin)
        WidgetUtil.setTopMargin(binding.shareContainer, topMargin)
        WidgetUtil.setTopMargin(binding.similarButton, dpToPixels(height - offset + 16, context))
        // Clearing the flag marks the deferred margin update as done.
        delayPending = false
    }

    /**
     * Computes the same margins as applyPendingTopHeight, e.g. height 20 gives 12 dp and 24 dp,
     * but leaves delayPending as it is.
     */
    private fun onTopHeightChanged(height: Long) {
        val offset = 12L
        val topMargin = dpToPixels(height - offset + 4, context)
        WidgetUtil.setTopMargin(binding.topRightContainer, topMargin)
        WidgetUtil.setTopMargin(binding.eGiftContainer, topMargin)
        WidgetUtil.setTopMargin(binding.shareContainer, topMargin)
        WidgetUtil.setTopMargin(binding.similarButton, dpToPixels(height - offset + 16, context))
    }

    /**
     * The delivered value is ignored; any emission ends the first-bind state.
     */
    private fun onFirstBindConsumed(value: Boolean?) {
        isFirstBind = false
    }

    /**
     * Sets a -4.0f offset and places the tooltip to the left of its anchor, centered vertically.
     */
    private fun setupTooltip(wrapper: TooltipWrapper) {
        wrapper.setOffset(-4.0f)
        wrapper.setAlign(Align.Horizontal.TO_LEFT, Align.Vertical.CENTER)
    }

    /**
     * Does nothing, and skips onHide, unless the view is currently VISIBLE, so hiding an already
     * hidden view cannot replay the animation.
     */
    private fun animateHideView(view: View, offset: Float, onHide: () -> Unit) {
        view.takeIf { it.visibility == View.VISIBLE }?.let { target ->
            onHide()
            val animation: Animation = FadeInOutRightAnimation(target, false, offset)
            animation.duration = 500L
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The view stays VISIBLE while it fades and becomes GONE only when the
                    // animation ends, so layout space is freed only after the fade.
                    target.setGone()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            target.startAnimation(animation)
        }
    }

    /**
     * Unlike animateHideView there is no visibility check: onRestore always runs and the view is
     * made visible even if it already was.
     */
    private fun animateRestoreView(view: View, onRestore: () -> Unit) {
        onRestore()
        view.setVisible()
        // The fade-in waits for layout so the animation has the view's measured size; doOnLayout
        // runs at once if the view is already laid out with no layout pending.
        view.doOnLayout {
            val animation: Animation = FadeInOutRightAnimation(it, true)
            animation.duration = 500L
            it.startAnimation(animation)
        }
    }

    /**
     * Style handling is only padding, applied through the shared applyStylePadding extension.
     */
    private fun applyStyle(style: StyleVO?) {
        applyStylePadding(style)
    }

    private fun handlePinchZoom(zoomVO: OverlayPinchZoomVO) {
        // Passes this view to the adapter along with the zoom data.
        pagerAdapter.showPinchZoom(zoomVO, this)
    }
}
