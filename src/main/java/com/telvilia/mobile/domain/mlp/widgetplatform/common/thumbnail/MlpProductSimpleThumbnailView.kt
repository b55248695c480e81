/*
 * Binds a product entity into a thumbnail frame with an optional colored overlay and a
 * quick-add-to-cart view. bind sizes the frame first, then sets the cart view's margins and data,
 * then styles the overlay and loads the image. Sizing works in one of two modes: fixed layout
 * params, or a stored aspect ratio that onMeasure turns into exact width and height specs.
 * overlayStyle is a single StyleVO that each bind mutates in place and reuses.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.VerticalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.base.ProductUnitSize
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorMetadata
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartAction
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.mlp.databinding.MlpProductSimpleThumbnailViewBinding
import com.telvilia.mobile.domain.mlp.extension.createBackgroundDrawable
import com.telvilia.mobile.domain.mlp.extension.dynamicData
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * Product thumbnail with a colored overlay and a quick-add-to-cart button.
 *
 * The thumbnail is sized either to a fixed size or to an aspect ratio, depending on the
 * product's view type.
 */
class MlpProductSimpleThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * FrameLayout.
     */
    private val binding: MlpProductSimpleThumbnailViewBinding =
        MlpProductSimpleThumbnailViewBinding.inflate(LayoutInflater.from(context), this)
    private val thumbnailImage: MlpRoundedImageView = binding.productThumbnailImage
    private val overlayView: View = binding.productThumbnailOverlay
    private val atcView: MlpQatcView = MlpQatcView(context, binding.atcContainer)
    /**
     * Starting style only; bindThumbnail overwrites its background and border on every bind.
     */
    private var overlayStyle: StyleVO = StyleVO().apply {
        background = "#000000"
        border = BorderVO(
            width = 0f, radius = 0,
            color = "#000000"
        )
    }
    // Width-to-height ratio; when set, the height follows the measured width.
    private var aspectRatio: Float? = null

    init {
        // When layout params already exist, both dimensions become -1, the MATCH_PARENT value.
        layoutParams?.apply {
            width = -1
            height = -1
        }
    }

    /**
     * Leaves layoutParams as they are and stores the ratio; requestLayout makes the next measure
     * pass use it through onMeasure.
     */
    private fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    /**
     * Picks the cart view's margin size from the view-type name; vertical large maps to LARGE,
     * vertical medium to MEDIUM, and every other type falls back to LARGE.
     */
    private fun resolveUnitSize(productBaseEntity: ProductBaseEntity<*>): ProductUnitSize =
        when (getViewTypeName(productBaseEntity)) {
            CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE.value() -> ProductUnitSize.LARGE
            CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_MEDIUM.value() -> ProductUnitSize.MEDIUM
            else -> ProductUnitSize.LARGE
        }

    /**
     * Clearing the ratio sends onMeasure back to the parent's specs, so the layout params alone
     * decide the size; with null params, only the ratio is cleared.
     */
    private fun setFixedSize(widthPx: Int, heightPx: Int) {
        aspectRatio = null
        layoutParams?.apply {
            width = widthPx
            height = heightPx
        }
        requestLayout()
    }

    // region Thumbnail Size
    private fun applyThumbnailSize(productBaseEntity: ProductBaseEntity<*>) {
        // Entities that are not ProductVitaminEntity return here, so the mode and size set by an
        // earlier bind stay in effect.
        val productVitaminEntity = productBaseEntity as? ProductVitaminEntity ?: return
        val displayItemVO = productVitaminEntity.displayItemVO
        val defaultWidth = 200
        val defaultHeight = 200
        // Missing thumbnail info falls back to 200 by 200 dp, converted to pixels.
        val wInner = Dp.toPixels(displayItemVO?.thumbnailSquareInfo?.width ?: defaultWidth, context)
        val hInner = Dp.toPixels(displayItemVO?.thumbnailSquareInfo?.height ?: defaultHeight, context)

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so main and rank units take the full width
        // and wrap their height.
        when (productVitaminEntity.commonViewTypeKt.value()) {
            CommonViewType.MLP_MAIN_PRODUCT.value() -> setFixedSize(-1, -2)
            CommonViewType.MLP_RANK_PRODUCT_UNIT.value() -> {
                setFixedSize(-1, -2)
                thumbnailImage.setSizeConstraint(wInner, hInner, true)
            }
            // Both sides are scaled by the same density, so the ratio matches the dp ratio up to
            // rounding; 160 by 200 dp gives 0.8, and a 400 px width then measures 500 px high.
            CommonViewType.MLP_PRODUCT_UNIT_VERTICAL.value(),
            CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE.value() ->
                setAspectRatio(wInner.toFloat() / hInner)
            else -> setFixedSize(wInner, hInner)
        }
    }
    // endregion

    // region Thumbnail Image
    private fun bindThumbnail(
        productBaseEntity: ProductBaseEntity<*>,
        productUnitVO: ProductUnitVO?,
        imageLoadRequester: Lazy<*>?,
        shareHandler: Lazy<*>?,
        eventTime: Int
    ) {
        // Overlay color and corner radius come from the product's thumbnail border
        val thumbnailRadius = (productBaseEntity as? ProductVitaminEntity)
            ?.dynamicData?.thumbnailBorder?.radius ?: 0
        // Mutates the shared style in place; a null overlay color nulls the background, which
        // makes applyOverlayStyle hide the overlay.
        overlayStyle = overlayStyle.apply {
            val color = productUnitVO?.data?.displayItem?.thumbnailOverlayColor
            background = color
            border = BorderVO(
                width = 0f,
                radius = thumbnailRadius,
                color = color
            )
        }
        applyOverlayStyle(overlayStyle)
        // The radius is given in dp and converted to rounded pixels, so the image corners match
        // the overlay border radius; with no border data it is 0.
        thumbnailImage.setCornerRadius(context.dpToPxRounded(thumbnailRadius))

        // Without an image URL the overlay and corner radius are still applied, but no image load
        // starts.
        val imageUrl = productUnitVO?.data?.thumbnailImage?.url ?: return
        // Uses the injected requester when the store supplies one and falls back to a requester
        // from the view's context otherwise.
        val injectedRequester = imageLoadRequester?.value as InjectedImageLoadRequesterProxy?
        val requester = injectedRequester?.imageLoadRequester
            ?: ImageLoader.requesterFromContext(context)
        requester
            .load(imageUrl)
            .from("mlp_pu")
            .placeholder(R.drawable.list_loadingimage_hc)
            .failedListener { exception ->
                val metadata = ProductImageLoadErrorMetadata.Builder()
                    .setDisplayItem(productUnitVO)
                    .setEventName("imageLoadingError")
                    .setFailedImageUrl(imageUrl)
                    .setRank(eventTime.toLong())
                    .setCacheType(null)
                    .build()
                (shareHandler?.value as ProductImageLoadErrorLogger?)?.logError(
                    exception, metadata
                )
                true
            }
            .into(
                thumbnailImage,
                LatencyManager.create().wrapListenerWithoutPage(imageUrl, thumbnailImage)
            )
    }
    // endregion

    // region Overlay View
    private fun applyOverlayStyle(styleVO: StyleVO?) {
        // The overlay is shown only when a background color is present; a null style or color sets
        // it to GONE.
        if (styleVO?.background != null) {
            overlayView.visibility = View.VISIBLE
            overlayView.background = styleVO.createBackgroundDrawable(context = context)
        } else {
            overlayView.visibility = View.GONE
        }
    }
    // endregion

    // region Bind
    fun bind(
        productBaseEntity: ProductBaseEntity<*>,
        productUnitVO: ProductUnitVO?,
        productScopedModuleStore: ProductScopedModuleStore?,
        productUnitScopedModuleHelper: ProductUnitScopedModuleHelper?,
        quickAddToCartAction: QuickAddToCartAction,
        eventTime: Int
    ) {
        // Sizing runs first, so the measure mode is set before the cart view and the image are
        // bound.
        applyThumbnailSize(productBaseEntity)
        atcView.applyStyleMargins(VerticalProductUnitStyleSet.DEFAULT, resolveUnitSize(productBaseEntity))
        atcView.bindAddToCart(
            productBaseEntity, productUnitVO?.data?.displayItem, eventTime,
            productUnitScopedModuleHelper, quickAddToCartAction
        )
        bindThumbnail(
            productBaseEntity, productUnitVO,
            productScopedModuleStore?.imageLoadRequester,
            productScopedModuleStore?.shareHandler,
            eventTime
        )
    }
    // endregion

    // region Custom Measure
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED width spec the size may be 0, which makes the derived height 0 too.
        val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val ratio = aspectRatio
        if (ratio != null) {
            // Height is derived from the available width and the aspect ratio
            val calculatedHeight = (parentWidth / ratio).toInt()
            // Both specs are EXACTLY, so the parent's height spec is ignored whenever a ratio is
            // set.
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(calculatedHeight, View.MeasureSpec.EXACTLY)
            )
        } else {
            // Fixed-size mode: the specs that come from the layout params set by setFixedSize pass
            // through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
    // endregion
}
