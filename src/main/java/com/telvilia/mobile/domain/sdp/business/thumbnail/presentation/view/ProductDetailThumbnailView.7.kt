/*
 * A product-detail list item that shows the product's media in a pager and places share, wish,
 * e-gift and detail-button overlays over it. setThumbnailHeight sizes the pager and the review
 * container to one height and gives both the same optional dp padding. setupShareEGiftLayout
 * inflates one of three stub layouts, depending on the layout type and on whether a detail button
 * is configured, and rebinds the shared overlay references to that container. The hide helpers act
 * on whichever container was bound last. On resume, handleLifecycleEvent feeds the image
 * time-spent logger, so sharedViewModel must be assigned before the first resume event arrives.
 * showAiVideoPopover shows a video popover only when every guard and both exposure strategies
 * allow it.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.image.SdpImageTimeLabel
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentLogger
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentMetadata
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.SimilarProductThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.ThumbnailReviewHandler
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewThumbnailsBinding
import com.telvilia.mobile.domain.sdp.dto.AiVideoPopoverVO
import com.telvilia.mobile.domain.sdp.dto.EGiftInfo
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyMargin
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyPadding
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponent
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.setStyles
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfigDefaults
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.Lazy

/**
 * The type string registers this view as the list view type for product-detail thumbnail items.
 */
@CommonViewTypeInList(
    type = "PRODUCT_DETAIL_ITEM_THUMBNAILS"
)
/**
 * As an IViewHolder of a nullable ProductThumbnailEntity, the view can be bound with null data, so
 * binding code has to tolerate a missing entity.
 */
class ProductDetailThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), IViewHolder<ProductThumbnailEntity?>, ContextEventHelper,
    ProductDetailScopedModuleStoreBinder, AsyncAPIProvider {
    private val mainEventController: Lazy<*>
    private val itemContext: Lazy<Context>
    private val imageResponseListener: ImageResponseListener
    private val exposurePresenterLazy: Lazy<ExposurePresenter>
    private val pagerAdapter: ThumbnailPagerAdapter

    /**
     * handleLifecycleEvent reads this without a guard, so an ON_RESUME that arrives before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    private var similarProductReview: SimilarProductThumbnailReviewVO? = null
    private var currentPosition = 0
    private var screenWidth = 0
    private var thumbnailWidth = 0
    /**
     * Starts as IMAGE, so code that reads it before any media is bound treats the item as an
     * image.
     */
    private var mediaType: MediaType? = MediaType.IMAGE
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null
    private var logProductId: String? = ""
    private var thumbnailHeight = 0
    /**
     * Holds the view inflated from either the share-above-detail stub or the
     * e-gift-bottom-horizontal stub. A ViewStub can be inflated only once, because inflating
     * removes it from its parent, so the null check before inflating stops a second inflate.
     */
    private var detailButtonContainer: View? = null
    /**
     * Holds the view inflated from the e-gift-above-share stub, the layout used when no detail
     * button is configured. It stays null until that branch runs once.
     */
    private var shareContainer: View? = null
    /**
     * This field and the next three are looked up again on each layout setup in whichever
     * container is active. They are null when that layout has no view with the matching id.
     */
    private var wishView: ImageView? = null
    private var eGiftView: EGiftView? = null
    private var shareView: ProductDetailShareView? = null
    private var containerWithoutDetailButton: View? = null
    private var bottomOffset = 0
    private var detailButton: ButtonComponentView? = null
    private var detailButtonEnabled = false
    private val binding: ProductDetailViewThumbnailsBinding

    private val thumbnailReviewHandler: ThumbnailReviewHandler
    private val similarProductReviewHandler: SimilarProductThumbnailReviewHandler

    private var videoPlayerDelegate: VideoPlayerDelegate? = null
    private var displayMode = 0

    /**
     * On resume, records the image time-spent metadata and, when the pager is fully visible,
     * the start time of the current image.
     */
    private fun handleLifecycleEvent(event: Lifecycle.Event) {
        // Only ON_RESUME does anything; every other event falls through to the empty branch.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The logger is referenced without being constructed, so the metadata and time
                // marks are shared state rather than per-view state.
                val logger = SdpImageTimeSpentLogger
                // Each metadata field comes from a null-safe chain, so a missing page session,
                // item detail or landing parameter gives a null field instead of an exception.
                logger.setMetadata(
                    SdpImageTimeSpentMetadata(
                        sharedViewModel.getDataStore().getMainInfo().pageSession?.sdpVisitKey,
                        sharedViewModel.getDataStore().getMainInfo().itemDetail?.vendorItemId,
                        sharedViewModel.getDataStore().getMainInfo().itemDetail?.productId,
                        sharedViewModel.getDataStore().getMainInfo().itemDetail?.itemId,
                        sharedViewModel.getDataStore().getLandingParam()?.getSourceType(),
                        sharedViewModel.getDataStore().getLandingParam()?.getSearchId()
                    )
                )
                // When the pager is not visible enough, only the metadata is refreshed and no
                // start mark is written for this resume.
                if (isViewVisible(binding.viewPager, 100)) {
                    // The start mark is keyed by the pager's current item index and stamped with
                    // wall-clock milliseconds.
                    logger.markTime(
                        SdpImageTimeLabel.IMAGE_START,
                        binding.viewPager.currentItem,
                        System.currentTimeMillis()
                    )
                }
            }
            else -> {
            }
        }
    }

    private fun hideEGiftView() {
        // Does nothing until a layout containing an e-gift view has been inflated and bound.
        this.eGiftView?.visibility = View.GONE
    }

    // Slides the page against the scroll direction and fades it out while it leaves.
    private fun transformPage(page: View, position: Float) {
        // Only pages strictly between -1 and 1 are changed; pages at or beyond one full width keep
        // their previous translation and alpha. For a 400px page at position 0.25, translationX
        // becomes -100 and alpha 0.75. At position -0.25, translationX becomes 100 and alpha stays
        // unchanged.
        if (position > -1.0f && position < 1.0f) {
            page.translationX = page.width * -position
            if (position > 0.0f) {
                page.alpha = 1 - position
            }
        }
    }

    private fun hideShareView() {
        this.shareView?.visibility = View.GONE
    }

    private fun onEGiftInfoChanged(info: EGiftInfo) {
        // Forwards the new e-gift info to bindEGiftInfo; it has no logic of its own.
        bindEGiftInfo(info)
    }

    private fun setThumbnailHeight(height: Int, vo: StyleVO? = null) {
        this.thumbnailHeight = height
        // The new FrameLayout params replace the pager's old ones, so any earlier margins or
        // gravity are lost and the width is always match-parent.
        val vpLayoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.thumbnailHeight)
        this.binding.viewPager.setLayoutParams(vpLayoutParams)
        val padding: MarginVO? = vo?.padding
        // Each padding side is given in dp and converted to pixels, and a null side counts as 0.
        // For example, a left padding of 16 becomes 48px on a 3x-density screen.
        if (padding != null) {
            this.binding.viewPager.setPadding(
                Dp.viewToPixels(this, padding.left ?: 0),
                Dp.viewToPixels(
                    this,
                    padding.top ?: 0
                ),
                Dp.viewToPixels(
                    this, padding.right ?: 0
                ),
                Dp.viewToPixels(
                    this,
                    padding.bottom ?: 0
                )
            )
        } else {
            // A null style or padding clears to zero any padding left by an earlier call, so the
            // pager never keeps stale insets.
            this.binding.viewPager.setPadding(0, 0, 0, 0)
        }
        // The review container gets the same height and the same padding as the pager so that the
        // two line up exactly.
        val reviewLayoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.thumbnailHeight)
        this.binding.reviewContainer.setLayoutParams(reviewLayoutParams)
        val reviewPadding: MarginVO? = vo?.padding
        if (reviewPadding != null) {
            this.binding.reviewContainer.setPadding(
                Dp.viewToPixels(this, reviewPadding.left ?: 0),
                Dp.viewToPixels(
                    this,
                    reviewPadding.top ?: 0
                ),
                Dp.viewToPixels(
                    this, reviewPadding.right ?: 0
                ),
                Dp.viewToPixels(
                    this,
                    reviewPadding.bottom ?: 0
                )
            )
        } else {
            this.binding.reviewContainer.setPadding(0, 0, 0, 0)
        }
    }

    private fun setupShareEGiftLayout(dto: ProductThumbnailItemDTO) {
        // Three cases follow: vertical-detail layout; any other layout with a detail button; and
        // any other layout without one.
        if (dto.layoutType === ProductThumbnailItemDTO.LayoutType.VERTICAL_DETAIL) {
            if (this.detailButtonContainer == null) {
                val layoutRes: Int = R.layout.product_detail_view_share_egift_share_above_detail
                val viewStub: ViewStub = this.binding.shareAboveDetailStub
                viewStub.setLayoutResource(layoutRes)
                // The stub gets a right inset of 16dp and a bottom inset of 12dp, converted to
                // pixels here, before it is inflated.
                viewStub.applyMargin(MarginVO(0, 0, 0, 0))
                viewStub.applyPadding(MarginVO(0, 0, 16.dpToPixels(viewStub.getContext()), 12.dpToPixels(viewStub.getContext())))
                // Turning padding clipping off on this view lets overlay children draw into its
                // padding area.
                clipToPadding = false
                this.detailButtonContainer = viewStub.inflate()
            }
            // The references are looked up again even when the container existed already, so they
            // always point into the current container.
            this.wishView = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.wish_view) else null
            this.eGiftView = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.e_gift_view) else null
            this.shareView = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.share_view) else null
            this.detailButton = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.detail_button) else null
            this.containerWithoutDetailButton =
                if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.container_without_detail_button) else null

            // The same elevation of 8 is given to the wish, e-gift and share views, and later to
            // the detail button, which raises them above the pager content.
            this.wishView?.elevation = 8.0f
            this.eGiftView?.elevation = 8.0f
            this.shareView?.elevation = 8.0f

            if (dto.productDetailButton != null) {
                // When the scoped store or its RDS config is absent, the default extension service
                // provider is used instead.
                this.detailButton.applyButtonConfigDefaults(
                    dto.productDetailButton,
                    serviceExtensionProvider = this.scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                        ?: RdsExtensionServiceProvider.Companion.getDefault(),
                    tag = "BadgesView"
                )
                val button = this.detailButton
                if (button != null) {
                    val buttonComponent: ButtonComponent? =
                        button.component
                    if (buttonComponent != null) {
                        // A corner radius of 1000 is far larger than the button's height, which
                        // gives it a pill shape with white background.
                        buttonComponent.setStyles {
                            this.setCornerRadius(1000.0f)
                            this.setHorizontalPadding(10)
                            this.setBackgroundColor(
                                this@ProductDetailThumbnailView.context.getColorSafely(R.color.rds_white)
                            )
                        }
                    }
                }

                // This sets outline clipping on the thumbnail view itself, not on the detail
                // button.
                clipToOutline = true
                this.detailButton?.elevation = 8.0f
            } else {
                val share = this.shareView
                if (share != null) {
                    // The cast expects the share view's params to be MarginLayoutParams and throws
                    // ClassCastException otherwise.
                    val params: ViewGroup.MarginLayoutParams =
                        share.layoutParams as ViewGroup.MarginLayoutParams
                    // Without a detail button, the share view gets a 4dp bottom margin instead.
                    params.bottomMargin = 4.dpToPx(getContext())
                    share.setLayoutParams(params)
                }
            }

            this.detailButton?.setVisible()
            this.detailButtonContainer?.setVisible()
            // Hides the share-container layout if an earlier bind inflated it, so only one overlay
            // set is ever visible.
            this.shareContainer?.setGone()
        } else {
            if (dto.productDetailButton != null) {
                // The stub is inflated when there is no container yet, or when the existing
                // container has no detail button.
                if (this.detailButtonContainer == null || this.detailButton == null) {
                    val layoutRes: Int =
                        R.layout.product_detail_view_share_egift_egift_bottom_horizontal
                    val viewStub: ViewStub = this.binding.eGiftBottomHorizontalStub
                    viewStub.setLayoutResource(layoutRes)
                    this.detailButtonContainer = viewStub.inflate()
                }

                this.wishView = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.wish_view) else null
                this.eGiftView = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.e_gift_view) else null
                this.shareView = if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.share_view) else null
                this.detailButton =
                    if (this.detailButtonContainer != null) this.detailButtonContainer!!.findViewById(R.id.detail_button) else null

                // Called on the nullable button reference through an extension, so a missing
                // button does not stop this call.
                this.detailButton.applyButtonConfigDefaults(
                    dto.productDetailButton,
                    serviceExtensionProvider = this.scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                        ?: RdsExtensionServiceProvider.Companion.getDefault(),
                    tag = "BadgesView"
                )

                this.detailButton?.setVisible()
                this.detailButtonContainer?.setVisible()
                this.shareContainer?.setGone()
            } else {
                // This branch reads the wish, e-gift and share views from shareContainer, not from
                // detailButtonContainer.
                if (this.shareContainer == null) {
                    val layoutRes: Int =
                        R.layout.product_detail_view_share_egift_egift_above_share
                    val viewStub: ViewStub = this.binding.eGiftAboveShareStub
                    viewStub.setLayoutResource(layoutRes)
                    this.shareContainer = viewStub.inflate()
                }
                this.wishView = if (this.shareContainer != null) this.shareContainer!!.findViewById(R.id.wish_view) else null
                this.eGiftView = if (this.shareContainer != null) this.shareContainer!!.findViewById(R.id.e_gift_view) else null
                this.shareView = if (this.shareContainer != null) this.shareContainer!!.findViewById(R.id.share_view) else null

                // A detail button kept from an earlier bind is hidden here, and its container is
                // hidden two lines below.
                this.detailButton?.setGone()
                this.shareContainer?.setVisible()
                this.detailButtonContainer?.setGone()
            }
        }
    }

    private fun onEGiftHidden() {
        hideEGiftView()
    }

    /**
     * 设置AiVideoPopover
     */
    private fun showAiVideoPopover(item: MediaItem?) {
        // The guards return in order: no item, not a video, video controller still enabled, no
        // popover, then a null or empty message.
        if (item == null) return
        if (!item.isVideo()) return
        if (!item.disableVideoController) return
        val popover: AiVideoPopoverVO = item.aiVideoPopover ?: return
        if (
            popover.message == null ||
            popover.message!!.isEmpty()
        ) return
        val popoverExposureStrategy: ExposureStrategyVO? = item.popoverExposureStrategy
        val exposureStrategy: ExposureStrategyVO? = popover.exposureStrategy

        // Both the item-level and the popover-level exposure strategies must pass before anything
        // is shown.
        if (!getExposurePresenter().evaluateVoDefault(popoverExposureStrategy)) return
        if (!getExposurePresenter().evaluateVoDefault(exposureStrategy)) return

        this.binding.aiVideoPopover.setData(popover)
        // On close, visits are recorded for both strategies, so the item-level strategy is counted
        // only when the user dismisses the popover.
        this.binding.aiVideoPopover.setOnCloseListener {
            getExposurePresenter().recordVisit(popoverExposureStrategy)
            getExposurePresenter().recordVisit(exposureStrategy)
        }
        // Showing the popover records a visit for the popover's own strategy immediately.
        getExposurePresenter().recordVisit(exposureStrategy)
        this.binding.aiVideoPopover.setVisibility(View.VISIBLE)
        this.binding.aiVideoPopover.show()

        val logging = popover.logging
        // Exposure logs are sent once each time the popover is shown, and only when the popover
        // carries logging data.
        if (logging != null) ComponentLogFacade.sendExposureLogs(logging)
        // Runs after the popover becomes visible, so the other overlays are refreshed with the
        // popover already showing.
        refreshOverlayViews()
    }
}
