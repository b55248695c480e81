/*
 * A product-detail list item that shows the media pager, a preview image and side controls (share,
 * similar-style button, review summary). State events arrive through the on...Changed handlers,
 * which pass their data to the binding helpers, the pager adapter and the review handler. Some
 * fields carry state from one call to a later one. similarButtonVo is cached by
 * displaySimilarStyleButton and read by showSimilarButtonIfNeeded. savedButtonVisibility is
 * applied once by restoreButtonVisibility. theme is kept from the latest media list state. The
 * view model, the exposure presenter and the providers are resolved lazily on first use, and
 * sharedViewModel must be assigned before the preview image is loaded.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.ThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewmodels.ProductDetailThumbnailViewModel
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.viewstate.OpenProductDetailImagePageState
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailItemDTO
import com.telvilia.mobile.domain.sdp.dto.SdpSimilarButtonVO
import com.telvilia.mobile.domain.sdp.dto.ShareInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.presentation.viewstate.MediaListViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.ThumbnailReviewPageState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.ThumbnailToggleViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.doOnExpose
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.implicitlogging.logImplicitImpression
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context),
    IViewHolder<ProductThumbnailEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider
{

    companion object {
        /**
         * Duration in milliseconds for each fade that animateSideViews starts, on both the overlay
         * view and the similar-button container.
         */
        private const val OVERLAY_ANIM_DURATION = 500L
    }

    // Updated from each MediaListViewState before the thumbnails are bound, and null until the
    // first such state arrives.
    private var theme: Theme? = null
    // lateinit, and getImageScaleTypeOverride reads it. It must be assigned before
    // loadPreviewImage runs, or Kotlin throws UninitializedPropertyAccessException.
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    // displaySimilarStyleButton stores every value it receives here, null included, and
    // showSimilarButtonIfNeeded checks it before making the button visible again.
    private var similarButtonVo: SdpSimilarButtonVO? = null
    private var pageIndex = 0
    private var pageCount = 0
    private var currentPosition = 0
    private var currentMediaType: MediaType? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    // Cache for getProductId. It is only overwritten when a landing param is found, so the last
    // known id survives lookups that find nothing.
    private var productId: String? = null
    private var activityHash = 0
    private var overlayView: View? = null
    private var iconView: ImageView? = null
    private var eGiftView: EGiftView? = null
    private var shareView: ProductDetailShareView? = null
    private var overlayView2: View? = null
    private var expandedHeight = 0
    private var buttonComponentView: ButtonComponentView? = null
    // Snapshot of four control visibilities. restoreButtonVisibility applies it and then clears
    // it, so a second restore does nothing until a new snapshot is stored.
    private var savedButtonVisibility: ButtonVisibilityState? = null
    private val ttiLoggerProviderLazy: Lazy<TTILoggerProvider>
    private val networkInfoProviderLazy: Lazy<NetworkInfoProvider>
    private val imageResponseListener: ImageResponseListener
    private val imageResponseListener2: ImageResponseListener
    // When true, onReviewPageStateChanged binds the review without animation, because the handler
    // receives the negated value.
    private var skipReviewAnimation = false
    // Fetched from the application-level Hilt entry point only on first access through
    // getExposurePresenter, not during construction.
    private val exposurePresenterLazy = lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getExposurePresenter()
    }
    private val pagerAdapter: ThumbnailPagerAdapter
    // Inflated with attachToParent set to true, so the layout's children are added to this
    // ConstraintLayout as soon as the object is built, before any field that follows is used.
    private val binding = ProductDetailViewThumbnailsBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModelLazy: Lazy<ProductDetailThumbnailViewModel>
    private val thumbnailReviewHandler: ThumbnailReviewHandler
    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    private var currentIndex = 0
    private var flexboxLayout: FlexboxLayout? = null

    private fun bindShareButton(info: ShareInfo?) {
        // The button is shown only when both the icon image and the action are present; any other
        // case, including a null info, hides it. The impression is logged whenever the condition
        // holds, even if shareView is null, because the log call sits outside the let.
        if (info?.iconImage != null && info.action != null) {
            shareView?.let { view ->
                view.visibility = View.VISIBLE
                view.bind(info, getViewModel().thumbnailEntity)
                contentDescription = context.getString(com.telvilia.mobile.domain.sdp.R.string.description_share)
            }
            ComponentLogFacade.logImpression(info.logging)
            return
        }
        shareView?.setGone()
    }

    private fun showShareTooltip(tip: ToolTip?) {
        // The tooltip is built 500 ms after the call. A null tip makes the posted block do
        // nothing. Otherwise the tooltip appears only if shareView, the scoped module store and
        // its tooltip manager all exist at that moment.
        postDelayed({
            if (tip != null) {
                val tooltip = TooltipV2(context)
                tooltip.setText(SdpTextUtil.toStyledText(tooltip.context, tip.title))
                tooltip.setStyle(TooltipV2.Style.SMALL)
                tooltip.setArrowPosition(TooltipV2.ArrowPosition.RIGHT)
                // Arrow on the right edge, placed at 95 percent of the offset range the tooltip
                // exposes.
                tooltip.setArrowPercentageOffset(95.0f)
                tooltip.setAutoHideTime(tip.hidingTime)
                shareView?.let { anchor ->
                    scopedModuleStore?.lazyToolTipManagerV2?.value
                        ?.createTooltipWrapper(context)
                        ?.let { wrapper ->
                            wrapper.setTooltip(tooltip)
                            // The wrapper is positioned before showAt attaches it to the share
                            // view as anchor.
                            positionTooltip(wrapper)
                            wrapper.showAt(anchor)
                        }
                }
            }
        }, 500L)
    }

    private fun onMediaItemsChanged(list: List<MediaItem>) {
        bindThumbnails(list)
        // Thumbnails are always bound; only the page transformer depends on this feature flag.
        FeatureControl.runIfEnabled("PEQA-38032") {
            setPageTransformerByMediaList(list)
        }
    }

    private fun onToggleStateChanged(state: ThumbnailToggleViewState?) {
        thumbnailReviewHandler.bindToggleButton(state?.toggleButton)
    }

    private fun displaySimilarStyleButton(vo: SdpSimilarButtonVO?) {
        similarButtonVo = vo
        if (vo != null) {
            // The decision is delayed 500 ms. If the view is hidden or detached by then, the
            // button keeps its previous state, while similarButtonVo still holds vo for
            // showSimilarButtonIfNeeded.
            postDelayed({
                // The button is only shown while this view is actually on screen.
                if (visibility == View.VISIBLE && isShown && isAttachedToWindow) {
                    binding.similarButton.setVisible()
                    // The tooltip's showing state is read at bind time. A click routes vo.action
                    // and then logs an implicit click with the thumbnail entity's logging data.
                    binding.similarButton.bind(vo, binding.tooltipView.isShowing) { _ ->
                        EventRouter.route(context, vo.action)
                        logImplicitClick(
                            viewName = "SIMILAR_STYLE_BUTTON",
                            logging = getViewModel().thumbnailEntity
                        )
                    }
                    // Impression logging is registered only on this delayed, on-screen path, so a
                    // button that is never shown registers no exposure hook.
                    binding.similarButton.doOnExpose(1.0f) { exposedView ->
                        exposedView.logImplicitImpression(viewName = "SIMILAR_STYLE_BUTTON")
                    }
                }
            }, 500L)
        } else {
            // A null value hides the button at once, with no delay, unlike the show path.
            binding.similarButton.setGone()
        }
    }

    private fun onReviewPageStateChanged(state: ThumbnailReviewPageState) {
        // The same review goes to both the review handler and the pager adapter, so the overlay
        // and the pages are bound from one state object.
        thumbnailReviewHandler.bindReview(state.review, !skipReviewAnimation, state.titleBarTopContentHeight)
        pagerAdapter.setReview(state.review)
    }

    private fun onMediaListStateChanged(state: MediaListViewState) {
        theme = state.theme
        // Unlike onMediaItemsChanged, this path also passes the theme and the visibility flag
        // carried by the state.
        bindThumbnails(state.mediaList, state.theme, state.isVisible)
        FeatureControl.runIfEnabled("PEQA-38032") {
            setPageTransformerByMediaList(state.mediaList)
        }
    }

    private fun loadPreviewImage(image: ImageVO) {
        binding.thumbnailImageView.visibility = View.VISIBLE
        // A scale type from the landing param overrides the CENTER_CROP default. The chosen value
        // is read back from the view and passed to the loader, so the view and the request agree.
        binding.thumbnailImageView.scaleType = getImageScaleTypeOverride() ?: ImageView.ScaleType.CENTER_CROP
        // The download listener is cleared before a PRELOAD profile starts for this URL, so a
        // listener set by an earlier load does not receive this preview's response.
        imageResponseListener.setDownloadListener(null)
        imageResponseListener.startImageProfile("PRELOAD", StringUtil.checkEmpty(image.url))
        SdpImageUtil.loadImageWithLazy(
            image,
            binding.thumbnailImageView,
            binding.thumbnailImageView.scaleType,
            imageResponseListener,
            "thumbnail",
            scopedModuleStore?.injectedImageLoadRequesterProxy
        )
    }

    // Each of the four views is restored only if it exists; missing views are skipped, and the
    // snapshot is dropped either way.
    private fun restoreButtonVisibility() {
        savedButtonVisibility?.let { state ->
            eGiftView?.visibility = state.eGiftVisibility
            shareView?.visibility = state.shareVisibility
            buttonComponentView?.visibility = state.buttonVisibility
            iconView?.visibility = state.iconVisibility
            savedButtonVisibility = null
        }
    }

    private fun onMainImageBadgeChanged(vo: MainImageBadgeVO?) {
        applyMainImageBadge(vo)
    }

    private fun showSimilarButtonIfNeeded() {
        // This only ever reveals the button and never hides it. It needs a cached value object, so
        // after displaySimilarStyleButton(null) it does nothing.
        if (binding.similarButton.visibility != View.VISIBLE && similarButtonVo != null) {
            binding.similarButton.setVisible()
        }
    }

    private fun onImageLoadFailed(e: Exception?, url: String?, index: Int) {
        // Both the availability log and reportImageLoadError sit inside the block passed to
        // reportOnce, so that call decides whether they run for this exception.
        SDPAvailabilityLogger.reportOnce(e) {
            SDPAvailabilityLogger.logUnavailable(
                CspUnavailableEvent.EventType.RENDER,
                "sdpPage",
                "loadProductImageFailed",
                "Error: ${e?.message}",
                errorCode = "imageLoadingError"
            )
            reportImageLoadError(e, url, index)
        }
    }

    // Logged through logImplicitClick with view name CHECK_POINT_TAB and the thumbnail entity's
    // logging data.
    private fun logCheckPointTabImpression() {
        logImplicitClick(
            viewName = "CHECK_POINT_TAB",
            logging = getViewModel().thumbnailEntity
        )
    }

    private fun onOpenImagePage(state: OpenProductDetailImagePageState) {
        openProductDetailImage(state)
    }

    // Each side view animates only when its state changes. A VISIBLE view fades out when hiding,
    // and a GONE view fades in when showing. An INVISIBLE view is left alone in both directions.
    private fun animateSideViews(
        showSimilarButton: Boolean,
        baseMediaType: MediaType? = null,
        otherMediaType: MediaType? = null,
        shouldIncludeComplementaryPick: Boolean? = false
    ) {
        overlayView2?.let { view ->
            if (!showSimilarButton) {
                if (view.visibility == View.VISIBLE) {
                    view.startAnimation(
                        FadeInOutRightAnimation(view, false).apply {
                            duration = OVERLAY_ANIM_DURATION
                        }
                    )
                }
            } else if (view.visibility == View.GONE) {
                view.startAnimation(
                    FadeInOutRightAnimation(view, true).apply {
                        duration = OVERLAY_ANIM_DURATION
                    }
                )
            }
        }
        // The check is != true, so both null and false animate the container; only an explicit
        // true skips it.
        if (shouldIncludeComplementaryPick != true) {
            val view = binding.similarButtonContainer
            if (!showSimilarButton) {
                if (view.visibility == View.VISIBLE) {
                    view.startAnimation(
                        FadeInOutLeftAnimation(view, false).apply {
                            duration = OVERLAY_ANIM_DURATION
                        }
                    )
                }
            } else if (view.visibility == View.GONE) {
                view.startAnimation(
                    FadeInOutLeftAnimation(view, true).apply {
                        duration = OVERLAY_ANIM_DURATION
                    }
                )
            }
        }
    }

    // Returns the first index whose item type is SELLING_POINT or REVIEW_SUMMARY, skipping null
    // items, or -1 if there is none. Example: a list of an item of another type, then null, then
    // REVIEW_SUMMARY returns 2; an empty list returns -1.
    private fun findSellingPointIndex(mediaList: List<MediaItem?>): Int {
        var index = 0
        while (true) {
            if (index >= mediaList.size) {
                break
            }
            val mediaItem: MediaItem? = mediaList.get(index)
            val type: MediaType? = mediaItem?.type
            if (type == MediaType.SELLING_POINT) {
                return index
            }
            val type2: MediaType? = mediaItem?.type
            if (type2 == MediaType.REVIEW_SUMMARY) {
                return index
            }
            index++
        }
        return -1
    }

    private fun getExposurePresenter() = exposurePresenterLazy.value

    // Returns null when there is no landing param or no scale-type value, or when parseScaleType
    // returns null; loadPreviewImage then falls back to CENTER_CROP.
    private fun getImageScaleTypeOverride(): ImageView.ScaleType? {
        return sharedViewModel.dataStore.landingParam?.productImageScaleType?.parseScaleType()
    }

    private fun getNetworkInfoProvider() = networkInfoProviderLazy.value

    // Looks up the activity-scoped shared view model through ViewModelProvider on every call. If
    // the activity is not a ViewModelStoreOwner or has no landing param, the cached productId is
    // returned unchanged, and it may be null.
    private fun getProductId(): String? {
        val activity = ActivityUtil.findActivity(context)
        if (activity is ViewModelStoreOwner) {
            val param = ViewModelProvider(activity)
                .get(ProductDetailSharedViewModel::class.java).dataStore.landingParam
            if (param != null) {
                productId = param.productId
            }
        }
        return productId
    }

    private fun getTtiLoggerProvider() = ttiLoggerProviderLazy.value

    // The thumbnail view model is created lazily on the first call; the share, similar-button and
    // log paths all read thumbnailEntity through it.
    private fun getViewModel(): ProductDetailThumbnailViewModel {
        return viewModelLazy.value
    }

    // Returns 1 when the first item is REVIEW_SUMMARY or SELLING_POINT, and 0 otherwise. An empty
    // list or a null first item also gives 0. Example: SELLING_POINT followed by two images gives
    // 1.
    private fun resolveFirstItemOffset(mediaList: List<MediaItem?>): Int {
        val firstItem: MediaItem? = mediaList.firstOrNull()
        val firstType: MediaType? = firstItem?.type
        if (firstType != null) {
            when (firstType) {
                MediaType.REVIEW_SUMMARY, MediaType.SELLING_POINT -> {
                    return 1
                }
                else -> { }
            }
        }
        return 0
    }

    // The whole DTO is passed through unchanged to bindThumbnailLayout, with no checks here.
    private fun onThumbnailItemChanged(dto: ProductThumbnailItemDTO) {
        bindThumbnailLayout(dto)
    }
}
