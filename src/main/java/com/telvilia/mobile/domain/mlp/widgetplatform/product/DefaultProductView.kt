/*
 * A product card that places an image part, a dynamic content part and a footer part from a
 * horizontal template, and fills them from a product entity. bindData stores the product, passes
 * the current style and the data to the image and dynamic parts, then sizes the image from the
 * cover image and sets alignment and background from the product's resource style. onDraw reads
 * the stored product to draw dividers through the inner decoration, so the dividers follow
 * whatever bindData last stored. The template is only inflated the first time viewBinding is read.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.applyProductExtension
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpWidgetInnerDecoration
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class DefaultProductView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, set, defStyleAttr), MlpProductView {

    /**
     * Default image size and right margin, in dp, used when the cover image gives no positive
     * value.
     */
    companion object {
        const val IMAGE_SIZE = 124
        const val IMAGE_MARGIN_RIGHT = 12
    }

    /**
     * The first read sets a white background and a ripple foreground on this view, then inflates
     * the template, which attaches its views to this view.
     */
    private val viewBinding: HorizontalProductViewTemplate by lazy {
        setBackgroundColor(Color.WHITE)
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
        HorizontalProductViewTemplate(context, this)
    }

    /**
     * Maps align "TOP" or "BOTTOM" to that edge combined with CENTER_VERTICAL; any other value, or
     * a null style, gives CENTER_VERTICAL alone.
     */
    private fun applyStyle(styleVO: StyleVO?) {
        // A safe cast, so if the dynamic part's params are not FrameLayout params, its gravity is
        // left as it was.
        val dynamicPartParam = viewBinding.dynamicPart.layoutParams as? LayoutParams
        dynamicPartParam?.gravity = when (styleVO?.align) {
            "TOP" -> Gravity.CENTER_VERTICAL or Gravity.TOP
            "BOTTOM" -> Gravity.CENTER_VERTICAL or Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }

        setStyledBackground(
            styleVO,
            -1
        )
    }

    /**
     * Hides the image part and returns when there is no cover image; otherwise shows it and sizes
     * it. For example, a width of 0 and no right margin give 124 dp by 124 dp with a 12 dp right
     * margin.
     */
    private fun applyImageLayout(displayItemModel: DisplayItemData) {
        if (displayItemModel.coverImage == null) {
            viewBinding.imagePart.setGone()
            return
        } else {
            viewBinding.imagePart.setVisible()
        }
        val imageVO: ImageVO? = displayItemModel.coverImage
        // Non-positive sizes and margins fall back to the defaults.
        if (MlpConfig.isImageContainerLayoutEnabled()) {
            with(viewBinding.imagePart) {
                setContainerSize(
                    width = Dp.toPx(imageVO?.width?.takeIf { it > 0 } ?: IMAGE_SIZE, this@DefaultProductView.context),
                    height = Dp.toPx(imageVO?.height?.takeIf { it > 0 } ?: 124, this@DefaultProductView.context)
                )

                setLayoutMargins(
                    left = Dp.toPx(imageVO?.imageMargin?.left?.takeIf { it > 0 } ?: 0, this@DefaultProductView.context),
                    top = Dp.toPx(imageVO?.imageMargin?.top?.takeIf { it > 0 } ?: 0, this@DefaultProductView.context),
                    right = Dp.toPx(imageVO?.imageMargin?.right?.takeIf { it > 0 } ?: IMAGE_MARGIN_RIGHT, this@DefaultProductView.context),
                    bottom = Dp.toPx(imageVO?.imageMargin?.bottom?.takeIf { it > 0 } ?: 0, this@DefaultProductView.context)
                )
            }
        } else {
            viewBinding.imagePart.layoutParams.apply {
                width = dpToPixels(imageVO?.width?.takeIf { it > 0 } ?: IMAGE_SIZE, this@DefaultProductView.context)
                height = dpToPixels(imageVO?.height?.takeIf { it > 0 } ?: 124, this@DefaultProductView.context)
            }
            (viewBinding.imagePart.layoutParams as MarginLayoutParams).setMargins(
                dpToPixels(imageVO?.imageMargin?.left?.takeIf { it > 0 } ?: 0, this@DefaultProductView.context),
                dpToPixels(imageVO?.imageMargin?.top?.takeIf { it > 0 } ?: 0, this@DefaultProductView.context),
                dpToPixels(imageVO?.imageMargin?.right?.takeIf { it > 0 } ?: IMAGE_MARGIN_RIGHT, this@DefaultProductView.context),
                dpToPixels(imageVO?.imageMargin?.bottom?.takeIf { it > 0 } ?: 0, this@DefaultProductView.context)
            )
        }
    }

    /**
     * Applied to both the image and dynamic parts on every bindData, so a change takes effect on
     * the next bind.
     */
    override var style: ProductUnitStyle = ProductUnitStyle.HORIZONTAL_LARGE

    private val innerDecoration = MlpWidgetInnerDecoration<ProductVitaminEntity>(context)
    /**
     * The last bound product; onDraw reads it, and when it is null no dividers are drawn.
     */
    private var product: ProductVitaminEntity? = null

    /**
     * Clears the footer first, so a recycled view never keeps an earlier footer; a new one is
     * added only when both the header data and the view are non-null.
     */
    override fun setFooter(bottom: HeaderVO?, footerView: View?) {
        viewBinding.footerPart.removeAllViews()
        if (bottom == null) return
        if (footerView == null) return
        viewBinding.footerPart.addView(footerView)
    }

    override val view: DefaultProductView
        get() = this

    override fun bindData(product: ProductVitaminEntity?, scope: ProductScopedModuleStore, chronometer: Chronometer) {
        // Stored before the null and product-unit checks, so a null product removes the dividers
        // while leaving the parts' earlier content in place.
        this.product = product
        if (product == null) {
            return
        }

        // Without a product unit nothing is rebound, though the stored product still drives the
        // dividers.
        val productUnitVO = product.getProductUnit() ?: return

        // Style is applied before the data in each part.
        viewBinding.imagePart.applyProductUnitStyle(style)
        viewBinding.imagePart.onBindData(product, scope, -1)
        viewBinding.imagePart.bindData(
            targetItem = product,
            productUnit = productUnitVO,
            scope = scope,
            widgetPosition = -1,
            chronometer = chronometer
        )
        // Taps on the image part are forwarded to this view's performClick, so the card's own
        // click listener handles them.
        viewBinding.imagePart.setCustomClickListener {
            performClick()
        }

        viewBinding.dynamicPart.applyProductUnitStyle(style)
        viewBinding.dynamicPart.bindData(
            targetItem = product,
            productUnit = productUnitVO,
            scope = scope,
            widgetPosition = -1,
            chronometer = chronometer
        )
        product.applyProductExtension()
        applyImageLayout(DisplayItemData(product))
        applyStyle(product.resource?.style)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val product = this.product ?: return
        innerDecoration.drawDividers(canvas, this, product)
    }
}
