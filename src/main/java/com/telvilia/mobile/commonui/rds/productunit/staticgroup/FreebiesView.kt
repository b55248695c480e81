/*
 * Shows a product unit's overlay image, which is a framed picture with an optional small icon
 * badge. bindData reads the overlay data from the unit and hides the whole view when that data is
 * absent. bindOverlayImage loads the image and the icon, and it hides each container whose source
 * is null. applyStyle then tints both containers, picks one of two size presets and sets this
 * view's margins. Style is applied only when the data carries one, so sizes and margins set by an
 * earlier bind stay in place otherwise.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.OverlayImageVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupFreebiesBinding
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.constrainImageSize

class FreebiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitGroup {

    /**
     * The two-argument inflate attaches the layout's children directly to this view.
     */
    private val binding = ProductUnitGroupFreebiesBinding.inflate(LayoutInflater.from(context), this)

    init {
        // ConstraintLayout.LayoutParams is a MarginLayoutParams, so the margin cast in applyStyle
        // succeeds while these params are in place.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private fun applyStyle(style: StyleVO, tintColor: String?) {
        // One tint colour feeds both the badge background and the frame stroke, so the two always
        // match.
        binding.iconContainer.setCardBackgroundColor(WidgetUtil.parseColor(tintColor))
        binding.imageViewContinaer.setStrokeColor(WidgetUtil.parseColor(tintColor))

        // Any other type value leaves the current sizes untouched.
        when (style.type) {
            "medium" -> applyMediumSize()
            "small" -> applySmallSize()
        }

        // Margins are set only when the params support them, and the style's spacing values are
        // converted from dp.
        val parentLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        parentLayoutParams?.run {
            topMargin = Dp.toPixels(style.topSpace, context)
            marginEnd = Dp.toPixels(style.rightSpace, context)
        }
    }

    /**
     * The medium preset changes the existing layout params in place rather than assigning new
     * ones.
     */
    private fun applyMediumSize() {
        with(binding.imageViewContinaer) {
            radius = context.getDimensionPixelSizeSafely(R.dimen.freebiew_stroke_radius_medium).toFloat()
            strokeWidth = context.getDimensionPixelSizeSafely(R.dimen.freebiew_stroke_width_medium)
        }

        // If the frame's params are not margin params, only its radius and stroke change.
        val containerLayoutParams = binding.imageViewContinaer.layoutParams as? ViewGroup.MarginLayoutParams
        containerLayoutParams?.run {
            marginStart = Dp.toPixels(10, context)
            width = Dp.toPixels(80, context)
            height = Dp.toPixels(80, context)
        }

        // No cast is needed here, because width and height exist on every ViewGroup.LayoutParams.
        binding.iconContainer.layoutParams.run {
            width = Dp.toPixels(20, context)
            height = Dp.toPixels(20, context)
        }
    }

    private fun applySmallSize() {
        with(binding.imageViewContinaer) {
            radius = context.getDimensionPixelSizeSafely(R.dimen.freebiew_stroke_radius_small).toFloat()
            strokeWidth = context.getDimensionPixelSizeSafely(R.dimen.freebiew_stroke_width_small)
        }

        val containerLayoutParams = binding.imageViewContinaer.layoutParams as? ViewGroup.MarginLayoutParams
        containerLayoutParams?.run {
            marginStart = Dp.toPixels(7, context)
            width = Dp.toPixels(48, context)
            height = Dp.toPixels(48, context)
        }

        binding.iconContainer.layoutParams.run {
            width = Dp.toPixels(14, context)
            height = Dp.toPixels(14, context)
        }
    }

    fun bindOverlayImage(data: OverlayImageVO) {
        data.image?.let {
            binding.imageView.loadImage(it)
            binding.imageViewContinaer.setVisible()
        } ?: binding.imageViewContinaer.setGone()

        data.icon?.let {
            binding.icon.loadImage(it)
            // The icon's declared width and height are treated as dp and converted to pixels
            // before the image size is constrained.
            binding.icon.constrainImageSize(it, Dp.toPixels(it.width, context), Dp.toPixels(it.height, context))
            binding.iconContainer.setVisible()
        } ?: binding.iconContainer.setGone()

        // Without a style, the tint, size preset and margins keep their previous values.
        data.style?.let {
            applyStyle(it, data.tintColor)
        }
    }

    /**
     * Only productUnitVO is read; entity, scopedModuleStore, position and chronometer play no part
     * in binding.
     */
    override fun bindData(
        entity: ProductBaseEntity,
        productUnitVO: ProductUnitVO?,
        scopedModuleStore: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        // A null at any step of this chain hides the entire view.
        val freebiewData = productUnitVO?.data?.displayItem?.overlayImage
        if (freebiewData != null) {
            bindOverlayImage(freebiewData)
            setVisible()
        } else {
            setGone()
        }
    }
}
