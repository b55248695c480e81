/*
 * Shows the product thumbnail pager on the product detail page as a ConstraintLayout list view
 * holder for ProductThumbnailEntity, along with its overlay label, wish badge, e-gift view,
 * similar-product button and AI video tooltip. The view does not call its event sources directly.
 * It subscribes to channels on the shared LiveDataBus, and each channel key is built from an event
 * class, a property name and an instance id derived from the context hash. Scroll events resize or
 * collapse the container, deal lists are passed to viewModel, and similar-review updates can hide
 * the last-page side views. Page state (currentIndex, currentPosition, currentMediaType) is read
 * by the handlers, but none of the code here assigns it.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.res.ColorStateList
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.SimilarProductThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailPagerStrategyVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ThumbnailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ThumbnailScrollDetailModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton.SimilarButtonView
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishIconViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.doOnExpose
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setImageResourceTinted
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

/**
 * Registers this view under the list view type name PRODUCT_DETAIL_ITEM_THUMBNAILS through the
 * CommonViewTypeInList annotation.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView: ConstraintLayout, IViewHolder<ProductThumbnailEntity>, ContextEventHelper, ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider {

    private var pageChanged: Boolean = false
    /**
     * Holds the most recent value from the similar-review channel, including null, and is assigned
     * only after the handler and side views have reacted to it.
     */
    private var similarReview: SimilarProductThumbnailReviewVO? = null
    /**
     * Set to true by every similar-review update, whatever its value, and never reset to false
     * here.
     */
    private var isCollapsed = false
    private var pageIndex = 0
    private var pageCount = 0
    /**
     * Page index used to find the playback target in onPlaybackEvent; it is separate from
     * currentIndex, which onSimilarReviewChanged uses.
     */
    private var currentPosition = 0
    /**
     * Media type of the current page, passed to animateSideViews as the type being animated from.
     */
    private var currentMediaType: MediaType? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var infoText: String? = null
    /**
     * Nullable, so bindWishIcon does nothing until a badge view is assigned.
     */
    private var badgeImage: ImageView? = null
    /**
     * Nullable; bindEGift is a no-op while this is null.
     */
    private var eGiftView: EGiftView? = null
    private var overlayView2: View? = null
    /**
     * Page index checked against the adapter to tell whether the similar-product page is showing.
     */
    private var currentIndex = 0
    private val contextLazy: Lazy<*>
    private val exposurePresenterLazy: Lazy<*>
    private val imageResponseListener: ImageResponseListener
    private val ttiLoggerProviderLazy: Lazy<*>
    private val pagerAdapter: ThumbnailPagerAdapter
    private val binding: ProductDetailViewThumbnailsBinding
    private val similarReviewHandler: SimilarProductThumbnailReviewHandler

    /** video */
    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    private var activityHash: Int = 0

    /**
     * Observes the body and thumbnail events on the [LiveDataBus]. The channel key is
     * "<event class>/<event name>/<instance id>", with the context info appended for fragment-scoped events.
     */
    @Suppress("UNCHECKED_CAST")
    private fun registerEvents() {
        // Each of the four blocks below follows the same steps: get a lifecycle owner, build the
        // channel key, cast the channel and observe it. If the context hash is 0, or the channel
        // is not a BusMutableLiveData of the expected kind, the cast yields null and no observer
        // is added, silently.
        val scrollCallable: KCallable<*> = BodyEvent::thumbnailScrollDetail
        val scrollFunction: (ThumbnailScrollDetailModel?) -> Unit = { model -> onThumbnailScrollDetail(model) }
        // With no lifecycle owner, this channel is never observed, so scroll-detail events are
        // ignored for the life of the view.
        val scrollOwner = getLifecycleOwner()
        if (scrollOwner != null) {
            val scrollData: LiveDataBus.BusMutableLiveData<ThumbnailScrollDetailModel?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                scrollData = null
            } else {
                // The instance id separates channels of different product detail instances that
                // share the same event class and property name.
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // Example: with instance id 3, the key is
                // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/thumbnailScrollDetail/3".
                // A fragment-scoped event gets "/" plus the context info appended.
                var key = BodyEvent::class.java.canonicalName + "/" + scrollCallable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // The scope comes from the ProductDetailEvent annotation on the event class. If
                // that annotation is absent, the key gets no suffix.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::"
                        + scrollCallable.name + " [" + key + "]")
                scrollData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ThumbnailScrollDetailModel?>
            }
            // The observer is bound to the owner's lifecycle, so LiveData delivers only while the
            // owner is active and removes the observer when the owner is destroyed.
            scrollData?.observe(scrollOwner, Observer { scrollFunction(it) })
        }

        // Same key scheme as above, for the BodyEvent thumbnailScrollPosition channel.
        val positionCallable: KCallable<*> = BodyEvent::thumbnailScrollPosition
        val positionFunction: (Int?) -> Unit = { position -> onThumbnailScrollPosition(position) }
        val positionOwner = getLifecycleOwner()
        if (positionOwner != null) {
            val positionData: LiveDataBus.BusMutableLiveData<Int?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                positionData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = BodyEvent::class.java.canonicalName + "/" + positionCallable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::"
                        + positionCallable.name + " [" + key + "]")
                positionData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int?>
            }
            positionData?.observe(positionOwner, Observer { positionFunction(it) })
        }

        // The two ThumbnailEvent channels follow the same scheme, but take their key prefix and
        // scope annotation from ThumbnailEvent instead of BodyEvent.
        val dealListCallable: KCallable<*> = ThumbnailEvent::dealList
        val dealListFunction: (DealListVO?) -> Unit = { vo -> onDealListChanged(vo) }
        val dealListOwner = getLifecycleOwner()
        if (dealListOwner != null) {
            val dealListData: LiveDataBus.BusMutableLiveData<DealListVO?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                dealListData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = ThumbnailEvent::class.java.canonicalName + "/" + dealListCallable.name + "/" + instanceId
                val annotation = ThumbnailEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " observe " + ThumbnailEvent::class.java.simpleName + "::"
                        + dealListCallable.name + " [" + key + "]")
                dealListData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<DealListVO?>
            }
            dealListData?.observe(dealListOwner, Observer { dealListFunction(it) })
        }

        // Similar-review updates arrive here and are handled by onSimilarReviewChanged.
        val similarReviewCallable: KCallable<*> = ThumbnailEvent::similarProductThumbnailReview
        val similarReviewFunction: (SimilarProductThumbnailReviewVO?) -> Unit = { vo -> onSimilarReviewChanged(vo) }
        val similarReviewOwner = getLifecycleOwner()
        if (similarReviewOwner != null) {
            val similarReviewData: LiveDataBus.BusMutableLiveData<SimilarProductThumbnailReviewVO?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                similarReviewData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = ThumbnailEvent::class.java.canonicalName + "/" + similarReviewCallable.name + "/" + instanceId
                val annotation = ThumbnailEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " observe " + ThumbnailEvent::class.java.simpleName + "::"
                        + similarReviewCallable.name + " [" + key + "]")
                similarReviewData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<SimilarProductThumbnailReviewVO?>
            }
            similarReviewData?.observe(similarReviewOwner, Observer { similarReviewFunction(it) })
        }
    }

    private fun updateLabels(dataList: List<*>?) {
        // When VOUtil.isTextEmpty reports no text, both the overlay background and its text are
        // hidden together, so neither is left showing alone.
        if (VOUtil.isTextEmpty(dataList)) {
            binding.overlayView.visibility = GONE
            binding.overlayTextView.visibility = GONE
            return
        }

        binding.overlayView.visibility = VISIBLE
        binding.overlayTextView.visibility = VISIBLE
        SdpTextUtil.setPlainText(binding.overlayTextView, dataList)
    }

    private fun onThumbnailScrollDetail(model: ThumbnailScrollDetailModel?) {
        // Events are dropped while the view is detached, so a container that is not on screen is
        // never resized or animated.
        if (!isAttachedToWindow || model == null) {
            return
        }
        // During a scroll, the container height follows the reported distance. Any non-scrolling
        // event starts the collapse animation instead.
        if (model.isScrolling) {
            updateContainerHeight(model.distance)
        } else {
            startCollapseAnimation()
        }
    }

    private fun applyPagerStrategy(vo: ProductThumbnailPagerStrategyVO?) {
        binding.viewPager.setPagerStrategy(vo)
    }

    private fun bindWishIcon(iconVO: WishIconViewState?) {
        // The local name shadows the field, so the rest of the method works with a non-null badge;
        // a null field skips binding altogether.
        val badgeImage = badgeImage ?: return

        if (iconVO == null) {
            badgeImage.setGone()
            return
        }

        badgeImage.setVisible()

        // LIGHT removes all padding and clears the tint. Every other theme applies 6 dp top and 4
        // dp bottom padding unless withoutPadding is exactly true; a null withoutPadding still
        // gets the padding. Padding from the VO, if any, is then applied through
        // WidgetUtil.setPaddingFromVo.
        when (iconVO.theme) {
            Theme.LIGHT -> {
                badgeImage.setPadding(0, 0, 0, 0)
                badgeImage.imageTintList = null
            }
            else -> {
                if (iconVO.withoutPadding != true) {
                    badgeImage.setPadding(0, Dp.convertToPixels(context, 6), 0, Dp.convertToPixels(context, 4))
                }
                iconVO.padding?.also {
                    WidgetUtil.setPaddingFromVo(badgeImage, it)
                }
            }
        }

        // Since also returns its receiver, the tinted resource fallback runs only when iconImage
        // is null. The fallback uses iconRes tinted with iconColor.
        iconVO.iconImage?.also {
            ProductDetailUtil.loadImage(badgeImage, it, null)
        } ?: badgeImage.setImageResourceTinted(iconVO.iconRes, ColorStateList.valueOf(context.getColorSafely(iconVO.iconColor)))

        // Each bind replaces the click listener. A tap asks viewModel for the pending wish login
        // and logs an implicit "WISH" click with the thumbnail entity as logging data.
        ClickHookDispatcher.setOnClickListener(badgeImage) {
            viewModel.pendingWishLogin()
            ImplicitLoggingUtil.logImplicitClick(this, arrayOf(), "WISH", loggingData = viewModel.thumbnailEntity)
        }

        badgeImage.contentDescription = context.getString(iconVO.iconContentDescription)
    }

    private fun onThumbnailScrollPosition(position: Int?) {
        // Requires both an attached view and a non-null position before scrolling the thumbnails.
        if (isAttachedToWindow && position != null) {
            updateThumbnailScroll(position)
        }
    }

    private fun onDealListChanged(vo: DealListVO?) {
        // viewModel receives the deal list together with a callback, and that callback ties
        // exposure logging to the similar button through onDealListLogged.
        viewModel.bindDealList(vo) { loggingVO -> onDealListLogged(loggingVO) }
    }

    /** Posts the wish toast state; off the main thread it is posted and the call is reported. */
    @Suppress("UNCHECKED_CAST")
    private fun postWishToast(state: WishToastViewState?) {
        val wishToastCallable: KCallable<*> = WishEvent::wishToast
        // On the main thread, the value is set synchronously, so observers see it before this call
        // returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data: MutableLiveData<WishToastViewState?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = WishEvent::class.java.canonicalName + "/" + wishToastCallable.name + "/" + instanceId
                val annotation = WishEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " post " + WishEvent::class.java.simpleName + "::"
                        + wishToastCallable.name + " [" + key + "]")
                // The main-thread branch declares data as MutableLiveData but casts to
                // BusMutableLiveData; a channel of another kind leaves data null and the post is
                // skipped.
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<WishToastViewState?>
            }
            data?.value = state
        } else {
            val data: LiveDataBus.BusMutableLiveData<WishToastViewState?>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = WishEvent::class.java.canonicalName + "/" + wishToastCallable.name + "/" + instanceId
                val annotation = WishEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " post " + WishEvent::class.java.simpleName + "::"
                        + wishToastCallable.name + " [" + key + "]")
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<WishToastViewState?>
            }
            // postValue delivers the state later on the main thread. The post still goes out even
            // though the call is reported below.
            data?.postValue(state)
            // The exception is only created and passed to the error collector, never thrown, so
            // the caller carries on normally.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun refreshSimilarButton() {
        binding.similarButton.showCollapsed()
    }

    private fun onDealListLogged(loggingVO: LoggingVO?) {
        val similarButton: View = binding.similarButton

        // The logging VO from the deal-list callback is captured here, and exposure is logged only
        // once the similar button is exposed, not when the deal list arrives.
        similarButton.doOnExpose {
            viewModel.logExposure(loggingVO)
        }
    }

    private fun dismissTooltip() {
        // The popover is dismissed and also set to GONE.
        binding.aiVideoPopover.dismiss()
        binding.aiVideoPopover.visibility = GONE
    }

    private fun onSimilarReviewChanged(vo: SimilarProductThumbnailReviewVO?) {
        // Set before the value is inspected, so even a null review marks the view collapsed.
        isCollapsed = true

        similarReviewHandler.bindReviewVo(vo)

        // Side views react only when the page at currentIndex is the similar-product page. On any
        // other page, the review is just bound and stored.
        if (pagerAdapter.getMediaItem(currentIndex)?.type == MediaType.SIMILAR_PRODUCT) {
            // Example: if vo is null or hideLastPageButtons is false, nothing is animated and the
            // button stays visible, but the tooltip below is still dismissed.
            if (vo?.hideLastPageButtons == true) {
                animateSideViews(false, MediaType.SIMILAR_PRODUCT, currentMediaType, true)

                // Hiding the similar button also depends on the CommonABTest.isRluxW09Enabled
                // flag.
                if (CommonABTest.isRluxW09Enabled) {
                    val similarButton: SimilarButtonView = binding.similarButton
                    similarButton.setGone()
                }
            }

            dismissTooltip()
        }

        similarReview = vo
    }

    private fun bindEGift(vo: EGiftInfo) {
        // Passes the thumbnail entity from viewModel along with the e-gift info.
        eGiftView?.setEGiftView(vo, viewModel.thumbnailEntity)
    }

    private fun onPlaybackEvent(unit: Unit?) {
        // Playback looks up the item by currentPosition; the Unit argument carries no data and is
        // ignored.
        val item = pagerAdapter.getMediaItem(currentPosition)
        // Auto-play needs all three conditions: a video item, a disabled video controller, and
        // canAutoPlay returning true. Nothing plays if the delegate is null.
        if (item != null && item.isVideo && item.disableVideoController && canAutoPlay(item)) {
            videoPlayerDelegate?.play()
        }
    }
}
