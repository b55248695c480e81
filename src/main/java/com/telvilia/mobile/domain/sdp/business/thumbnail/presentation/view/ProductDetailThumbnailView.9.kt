/*
 * A product-detail list item that shows the product's media in a ViewPager, with overlays and
 * buttons placed over the pager. The helpers shown here do several jobs: they decide whether a
 * video item may auto-play, and they swap an AI infographic panel in and out while sliding the
 * gift container, the overlay view and the similar-item buttons aside and back. They also report
 * failed image loads, change button visibility for key highlights, choose a page transformer, and
 * add an AI video disclaimer widget. Three Boolean flags record which side views are currently
 * slid away, so a later restore animates only those views. The scoped module store, when it is
 * bound, supplies the RDS config and the image-error logger.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorMetadata
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.ThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.ButtonVisibilityConfig
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductDetailUWidgetEntity
import com.telvilia.mobile.domain.sdp.dto.ProductDetailUWidgetItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.uwidget.ProductDetailUWidgetView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * Registered under the list view type shown in the annotation. The class acts as the list view
 * holder for a nullable ProductThumbnailEntity, and it also takes a ProductDetailScopedModuleStore
 * through the binder interface.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView(context: Context) : ConstraintLayout(context),
    IViewHolder<ProductThumbnailEntity?>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider {
    private val binding: ProductDetailViewThumbnailsBinding
    private val thumbnailReviewHandler: ThumbnailReviewHandler
    private val imageResponseListener: ImageResponseListener
    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    private var sharedViewModel: ProductDetailSharedViewModel? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var pageCount = 0
    private var shareView: ProductDetailShareView? = null
    private var eGiftContainer: View? = null
    /**
     * Set to true by the callback of the hide animation on eGiftContainer, and back to false by
     * the callback of the restore animation, so each direction runs only once per infographic
     * change.
     */
    private var isEGiftContainerHidden = false
    /**
     * Tracks whether overlayView is slid aside for the infographic; it is set and cleared through
     * the animation callbacks in updateAiInfographic.
     */
    private var endSnapPending = false
    /**
     * Tracks whether binding.similarButtonContainer is slid aside for the infographic; it is set
     * and cleared through the animation callbacks in updateAiInfographic.
     */
    private var firstDrawDone = false
    private var overlayView: View? = null
    private var eGiftView: EGiftView? = null
    private var buttonComponentView: ButtonComponentView? = null
    private var badgeImage: ImageView? = null
    /**
     * Holds the visibilities of the four header views captured before the first key-highlight
     * change; it stays null until setKeyHighlightButtonVisibility first receives a non-null
     * config.
     */
    private var buttonVisibilityState: ButtonVisibilityState? = null
    /**
     * Resolved through the Hilt application entry point on first access only, so building the view
     * does not look the provider up.
     */
    private val ttiLoggerProviderLazy: Lazy<TTILoggerProvider> = lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).ttiLoggerProvider
    }
    private var flexBoxLayout: FlexboxLayout? = null
    private var currentMediaType: MediaType? = null
    /**
     * True when NetworkInfoUtil.e(context) returns true, or when the item itself allows auto-play
     * on LTE through isAutoPlayLTE.
     */
    private fun canAutoPlay(mediaItem: MediaItem): Boolean {
        return context != null && (NetworkInfoUtil.e(context) || mediaItem.isAutoPlayLTE)
    }

    private fun isAutoPlayVideo(mediaItem: MediaItem?): Boolean {
        // A null item gives a null type, which is not VIDEO, so the result is false. Only a VIDEO
        // item that also passes canAutoPlay returns true.
        return if (mediaItem?.type != MediaType.VIDEO || !canAutoPlay(mediaItem)) {
            false
        } else true
    }

    /**
     * With a null item or no aiInfographic, the panel is hidden and any slid-away views are
     * restored. Otherwise the panel is bound and faded in, and the side views are slid away. The
     * method does nothing if flexBoxLayout has not been set.
     */
    private fun updateAiInfographic(mediaItem: MediaItem?) {
        val flexBoxLayout = this.flexBoxLayout ?: return

        val aiInfographic = mediaItem?.aiInfographic
        if (aiInfographic == null) {
            // No infographic: fade it out and bring back the views that were moved aside for it
            flexBoxLayout.clearAnimation()
            // A fade-out is only started when the panel is visible; a panel that is already hidden
            // is simply set to gone without an animation.
            if (flexBoxLayout.visibility == View.VISIBLE) {
                val fadeOutRightToLeftRight: Animation =
                    FadeInOutRightAnimation(flexBoxLayout, false)
                fadeOutRightToLeftRight.duration = 500
                fadeOutRightToLeftRight.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Hiding waits for the fade to finish, so the panel stays visible
                            // while it animates out.
                            flexBoxLayout.setGone()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    }
                )
                flexBoxLayout.startAnimation(fadeOutRightToLeftRight)
            } else {
                flexBoxLayout.setGone()
            }
            // Each restore is guarded by its flag, so a view is slid back only if an earlier hide
            // moved it.
            if (isEGiftContainerHidden) {
                eGiftContainer?.run {
                    animateRestoreView(this) {
                        isEGiftContainerHidden = false
                    }
                }
            }
            if (endSnapPending) {
                overlayView?.run {
                    animateRestoreView(this) {
                        endSnapPending = false
                    }
                }
            }
            if (firstDrawDone) {
                binding.similarButtonContainer.run {
                    animateRestoreView(binding.similarButtonContainer) {
                        firstDrawDone = false
                    }
                }
            }
        } else {
            // Falls back to the default extension provider when the store, its RDS config or the
            // config's value is null.
            val serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefaultServiceExtensionProvider()
            val dependencies = DependenciesProviderImpl(
                gsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider,
                serviceExtensionProvider = serviceExtensionProvider,
                protocol = Protocol.UNIFIED_PROTOCOL
            )
            // The infographic content is bound before the panel becomes visible, so the fade-in
            // animates the new content.
            flexBoxLayout.bindFlexLayoutSized(aiInfographic, dependencies)
            flexBoxLayout.clearAnimation()
            flexBoxLayout.setVisible()
            // The fade-in starts only once the panel has been laid out, so the animation runs on a
            // view that already has its measured size.
            flexBoxLayout.doOnLayout {
                val fadeInRightToLeftRight: Animation = FadeInOutRightAnimation(flexBoxLayout, true)
                fadeInRightToLeftRight.setDuration(500)
                flexBoxLayout.startAnimation(fadeInRightToLeftRight)
            }

            // Move the gift, overlay and similar-item buttons aside while the infographic is shown
            val buttonContainer =
                if (binding.similarButtonContainer.visibility == View.VISIBLE) binding.similarButtonContainer else null
            // The similar-item buttons move by their own width only while they are visible. For
            // example, a visible container 120 px wide moves 120 px, and a gone container gives
            // 0f, so it does not move.
            val viewMoveDistance = buttonContainer?.width?.toFloat() ?: 0f
            if (!isEGiftContainerHidden) {
                eGiftContainer?.let { giftView ->
                    animateHideView(giftView, giftView.width.toFloat()) {
                        isEGiftContainerHidden = true
                    }
                }
            }

            if (!endSnapPending) {
                overlayView?.let { overlay ->
                    animateHideView(overlay, overlay.width.toFloat()) {
                        endSnapPending = true
                    }
                }
            }

            // Unlike the two hides above, this call is not guarded by firstDrawDone, so it runs on
            // every update that carries an infographic.
            animateHideView(binding.similarButtonContainer, viewMoveDistance) {
                firstDrawDone = true
            }
        }
    }

    // Reports a failed product image load together with the landing parameters
    private fun reportImageLoadError(e: Exception, imageUrl: String, rank: Int) {
        // The cache type is passed as null, and the rank is widened to Long for the metadata.
        val metadataBuilder = ProductImageLoadErrorMetadata.Builder()
            .setEventName("imageLoadingError")
            .setFailedImageUrl(imageUrl)
            .setRank(rank.toLong())
            .setCacheType(null)

        val activity = ActivityUtil.findActivity(getContext())
        // Landing parameters are only added when the hosting activity can supply the shared
        // ViewModel. Any missing id, keyword or source value is sent as an empty string.
        if (null != activity && activity is ViewModelStoreOwner) {
            val param = ViewModelProvider(activity).get(ProductDetailSharedViewModel::class.java)
                .dataStore.landingParam
            metadataBuilder.setItemIdString(param?.itemId ?: "")
                .setVendorItemIdString(param?.vendorItemId ?: "")
                .setSearchKeyword(param?.keyword ?: "")
                .setProductIdString(param?.productId?: "")
                .setSourceType(param?.sourceType ?: "")
                .setSearchId(param?.searchId?: "")
                .build()
        }

        // Nothing is logged unless a scoped module store with an image-error logger has been
        // bound.
        scopedModuleStore?.imageLoadingErrorLogger?.value?.logError(e, metadataBuilder.build())
    }

    /**
     * Does nothing when eGiftContainer has not been set; true makes it visible, and false sets it
     * to gone.
     */
    private fun setEGiftContainerVisibility(isVisible: Boolean) {
        eGiftContainer?.run {
            if (isVisible) {
                setVisible()
            } else {
                setGone()
            }
        }
    }

    /**
     * A null config leaves every view unchanged. Otherwise the gift and share views are always
     * hidden, while the action button and the badge follow showProductDetailButton and
     * showWishButton.
     */
    private fun setKeyHighlightButtonVisibility(keyHighlightButton: ButtonVisibilityConfig?) {
        keyHighlightButton?.run {

            // The visibilities are captured only on the first call, so later calls cannot
            // overwrite the original state with values they hid themselves. A view that is missing
            // is recorded as GONE.
            if(buttonVisibilityState == null) {
                buttonVisibilityState = ButtonVisibilityState(
                    eGiftView?.visibility?:View.GONE,
                    shareView?.visibility?:View.GONE,
                    buttonComponentView?.visibility?:View.GONE,
                    badgeImage?.visibility?:View.GONE
                )
            }
            eGiftView?.visibility = View.GONE
            shareView?.visibility = View.GONE
            buttonComponentView?.visibility = if (showProductDetailButton) View.VISIBLE else View.GONE
            badgeImage?.visibility = if (showWishButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * A transformer is set when at least one item has specInfo; otherwise null is passed, which
     * removes any transformer set earlier. For example, the list [image, image with specInfo]
     * installs applyPageTransform, while [image, video] clears it. The false argument keeps the
     * normal drawing order of the pages.
     */
    private fun setPageTransformerByMediaList(mediaList: List<MediaItem?>?) {
        var mediaSpecView: ViewPager.PageTransformer? = null

        val firstHasSpecInfo =
            mediaList?.firstOrNull{ it?.specInfo != null }

        if (firstHasSpecInfo != null) {
            mediaSpecView = ViewPager.PageTransformer { view, position ->
                applyPageTransform(view, position)
            }
        }
        binding.viewPager.setPageTransformer(false, mediaSpecView)
    }

    private fun setupAiDisclaimerOverlay(mediaList: List<MediaItem?>) {
        // Not shown while the AB test is off
        if(!CommonABTestMap.isAICreativeVideoEnabled()) return

        // Uses the first item whose overlay carries a disclaimer widget; any later items are
        // ignored.
        val hasAiDisclaimer = mediaList.firstOrNull { it?.overlay?.aiVideoDisclaimer?.widget != null }?.overlay?.aiVideoDisclaimer
        val aiDisclaimerWidget = hasAiDisclaimer?.widget

        // When no item has a widget, the container is left exactly as it was.
        if (aiDisclaimerWidget != null) {

            val aiDisclaimerContents = ProductDetailUWidgetView(context).apply {
                // The inner view receives the same scoped module store when one is bound, so it
                // uses the same shared modules as this view.
                this@ProductDetailThumbnailView.scopedModuleStore?.let { bindScopedModuleStore(it) }
                data = ProductDetailUWidgetEntity().apply {
                    val itemDTO = ProductDetailUWidgetItemDTO(
                        aiDisclaimerWidget
                    )
                    entity = itemDTO
                }
            }
            // Views from earlier calls are removed first, so calling this method again replaces
            // the disclaimer rather than stacking a second copy.
            binding.aiDisclaimerOverlayContainer.removeAllViews()
            binding.aiDisclaimerOverlayContainer.addView(aiDisclaimerContents)
            binding.aiDisclaimerOverlayContainer.visibility = View.VISIBLE
        }
    }
}
