/*
 * Renders a product as a horizontal row: a white LinearLayout with a ripple foreground whose
 * image, dynamic and footer parts are reached through a HorizontalProductUnitViewV2 created in
 * init. bindData runs the ProductUnitView default binding, then sizes and spaces the image part
 * from the entity's cover image, and only for ProductVitaminEntity applies padding, margins,
 * vertical alignment and a background from the entity's resource style. MlpConfig flags choose
 * between code paths: which module store is forwarded, whether gravity is set, how the image is
 * sized and which drawable builder makes the background. onBindStyleSet resets the image to the
 * 124dp default, and setFooterView replaces the footer contents.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.applyVitaminExtension
import com.telvilia.mobile.domain.mlp.extension.createVitaminStyleDrawable
import com.telvilia.mobile.domain.mlp.extension.createLegacyStyleDrawable
import com.telvilia.mobile.domain.mlp.widgetplatform.common.HorizontalProductUnitViewV2
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels

class HorizontalProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScopedModuleStoreBinder<ProductScopedModuleStore>, ProductUnitView {
    /**
     * Filled by bindScopedModuleStore; bindData forwards it only when the align flag is off,
     * otherwise it forwards its own scopedModuleStore argument.
     */
    private var scopedModuleStore: ProductScopedModuleStore? = null
    private var unitStyle = ProductUnitStyle.HORIZONTAL_LARGE
    private var chronometer: Chronometer? = null
    private val unitView: HorizontalProductUnitViewV2
    /**
     * Backed by unitStyle, so reading before any assignment gives HORIZONTAL_LARGE.
     */
    override var style : ProductUnitStyle
        get() = unitStyle
        set(productUnitStyle) {
            unitStyle = productUnitStyle
        }
    init {
        // Built with this view as its second argument; imagePart, dynamicPart and footerPart used
        // below are all reached through it.
        unitView = HorizontalProductUnitViewV2(context, this)
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        // The ripple is set as the foreground, so it is kept when applyStyle later replaces or
        // clears the background.
        foreground = ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
    }

    val imagePart: MlpImageViewGroupView
        get() = unitView.imagePart

    /**
     * A null style zeroes the padding and, because fresh params are built, also leaves zero
     * margins; otherwise each space and margin value is converted from dp to pixels.
     */
    private fun applyStyle(styleItem: StyleVO?) {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (styleItem == null) {
            setPadding(0, 0, 0, 0)
        } else {
            setPadding(
                styleItem.leftSpace.dpToPixels(context),
                styleItem.topSpace.dpToPixels(context),
                styleItem.rightSpace.dpToPixels(context),
                styleItem.bottomSpace.dpToPixels(context)
            )

            val margin = styleItem.margin
            if (margin != null) {
                layoutParams.setMargins(
                    margin.left.dpToPixels(context),
                    margin.top.dpToPixels(context),
                    margin.right.dpToPixels(context),
                    margin.bottom.dpToPixels(context)
                )
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }
        // New params are assigned on every call, so margins from an earlier style never carry
        // over.
        this.layoutParams = layoutParams

        // align 처리.
        if (MlpConfig.isAlignEnabled()) {
            // Only the dynamic part's gravity changes, and only when its params are
            // LinearLayout.LayoutParams; any align value other than "TOP" or "BOTTOM", including a
            // null style, centers it vertically.
            val layoutParams = unitView.dynamicPart.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                val align = styleItem?.align
                val gravity = when (align) {
                    "TOP" -> Gravity.TOP
                    "BOTTOM" -> Gravity.BOTTOM
                    else -> Gravity.CENTER_VERTICAL
                }
                layoutParams.gravity = gravity
            }
        }

        // Under the new or legacy flag a null style gives a null background, which removes the
        // white set in init.
        background =
            if (MlpConfig.isNewStyleEnabled()) {
                styleItem?.createVitaminStyleDrawable(context, -1)
            } else if (MlpConfig.isLegacyStyleEnabled()) {
                styleItem?.createLegacyStyleDrawable(context, -1, true)
            } else {
                // In the fallback path, createBorderDrawable returns null when there is no border,
                // so the background is cleared even when a background color is present.
                val backgroundColor = styleItem?.background ?: BACKGROUND_DEFAULT
                createBorderDrawable(backgroundColor, styleItem?.border)
            }
    }

    /**
     * Builds a rounded rectangle filled with the parsed background color and stroked with the
     * border color, with width and radius converted from dp.
     */
    private fun createBorderDrawable(background: String, border: BorderVO?): Drawable? {
        if (border == null) return null
        val backgroundColor = WidgetUtil.parseColorOrDefault(background, R.color.rds_white)
        val borderColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
        val width = Dp.toPixels(border.width, rootView?.context)
        val radius = Dp.toPixels(border.radius, rootView?.context).toFloat()

        return GradientDrawable().apply {
            cornerRadius = radius
            setColor(backgroundColor)
            setStroke(width, borderColor)
        }
    }

    /**
     * Missing or non-positive sizes fall back to 124dp, the right margin falls back to 12dp and
     * the other margins to 0. For example, width 0 and height 90 give a 124x90dp image, and a
     * right margin of 0 still becomes 12dp.
     */
    private fun applyImageLayout(data: DisplayItemData) {
        if (MlpConfig.isImageSizeEnabled()) {
            imagePart.setContainerSize(
                Dp.toPixels(data.coverImage()?.width?.takeIf { it > 0 } ?: IMAGE_SIZE, context),
                Dp.toPixels(data.coverImage()?.height?.takeIf { it > 0 } ?: IMAGE_SIZE, context))

            imagePart.setLayoutMargins(
                Dp.toPixels(data.coverImage()?.imageMargin?.left?.takeIf { it > 0 } ?: 0, context),
                Dp.toPixels(data.coverImage()?.imageMargin?.top?.takeIf { it > 0 } ?: 0, context),
                Dp.toPixels(data.coverImage()?.imageMargin?.right?.takeIf { it > 0 } ?: IMAGE_MARGIN_RIGHT, context),
                Dp.toPixels(data.coverImage()?.imageMargin?.bottom?.takeIf { it > 0 } ?: 0, context)
            )
        } else {
            // Here the size is set only when a cover image exists and the params are
            // LinearLayout.LayoutParams, while the margins are always set; the cast assumes
            // MarginLayoutParams.
            val layoutParams = imagePart.layoutParams
            data.coverImage()?.let { image ->
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.width = (image.width.takeIf { it > 0 } ?: IMAGE_SIZE).dpToPixels(context)
                    layoutParams.height = (image.height.takeIf { it > 0 } ?: IMAGE_SIZE).dpToPixels(context)
                }
            }
            val marginLayoutParams = imagePart.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(
                (data.coverImage()?.imageMargin?.left?.takeIf { it > 0 } ?: 0).dpToPixels(context),
                (data.coverImage()?.imageMargin?.top?.takeIf { it > 0 } ?: 0).dpToPixels(context),
                (data.coverImage()?.imageMargin?.right?.takeIf { it > 0 } ?: IMAGE_MARGIN_RIGHT).dpToPixels(context),
                (data.coverImage()?.imageMargin?.bottom?.takeIf { it > 0 } ?: 0).dpToPixels(context)
            )
        }
    }

    /**
     * Order: the vitamin extension, then the interface's default binding, then the image layout,
     * then the style. Non-vitamin entities skip applyStyle, so they keep whatever padding, params
     * and background an earlier call left.
     */
    override fun bindData(
        entity: ProductBaseEntity,
        productUnitVO: ProductUnitVO,
        scopedModuleStore: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        val isVitotalon = entity is ProductVitaminEntity
        (entity as? ProductVitaminEntity)?.applyVitaminExtension()
        // The explicit super qualifier calls ProductUnitView's default bindData implementation.
        super<ProductUnitView>.bindData(
            entity, productUnitVO,
            if (MlpConfig.isAlignEnabled()) scopedModuleStore else this.scopedModuleStore,
            position, chronometer
        )
        applyImageLayout(DisplayItemData(entity))
        if (isVitotalon)
            // A null resource or style reaches applyStyle as null, which resets the padding and
            // margins.
            applyStyle((entity as ProductVitaminEntity).resource?.style)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    /**
     * The footer is emptied first, so passing a null contentView simply clears it.
     */
    fun setFooterView(contentView: View?, headerVO: HeaderVO?) {
        unitView.footerPart.removeAllViews()
        if (contentView != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The header style's space values become the content's margins; without a style the
            // margins are zero.
            val style = headerVO?.style

            if (style != null) {
                params.setMargins(
                    style.leftSpace.dpToPixels(contentView.context),
                    style.topSpace.dpToPixels(contentView.context),
                    style.rightSpace.dpToPixels(contentView.context),
                    style.bottomSpace.dpToPixels(contentView.context))
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            contentView.layoutParams = params
            unitView.footerPart.addView(contentView)
        }
    }

    /**
     * The style set argument is not read; the image is reset to 124x124dp through whichever sizing
     * path the image-size flag selects.
     */
    public override fun onBindStyleSet(styleSet: ProductUnitStyleSet?) {
        if (MlpConfig.isImageSizeEnabled()) {
            imagePart.setContainerSize(Dp.toPixels(IMAGE_SIZE, context), Dp.toPixels(IMAGE_SIZE, context))
        } else {
            val layoutParams: ViewGroup.LayoutParams = imagePart.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.width = Dp.toPixels(IMAGE_SIZE, context)
                layoutParams.height = Dp.toPixels(IMAGE_SIZE, context)
            }
        }
    }

    /**
     * The sizes are in dp and are converted with Dp.toPixels or dpToPixels where they are used.
     */
    companion object {
        const val BACKGROUND_DEFAULT = "#ffffff"
        const val IMAGE_SIZE = 124
        const val IMAGE_MARGIN_RIGHT = 12
    }

    /**
     * The row itself is the view that ProductUnitView callers receive.
     */
    override fun getView(): HorizontalProductView {
        return this

    }

}
