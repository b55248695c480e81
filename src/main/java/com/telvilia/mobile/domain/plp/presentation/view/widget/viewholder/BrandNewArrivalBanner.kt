/*
 * A banner layout for brand new arrivals that fills the width, with default padding that a style
 * may override. Binding applies the optional style, then fills the subtitle, a highlight title
 * with an optional gradient, and a notice with text, a left icon and a gradient border background.
 * The border is built as a layered drawable: a gradient rectangle underneath and a solid, inset
 * rectangle on top, so only a ring of the gradient shows. A null item hides the view.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.plp.databinding.ItemBrandNewArrivalBannerBinding
import com.telvilia.mobile.domain.plp.dto.BrandNewArrivalBannerEntity
import com.telvilia.mobile.domain.plp.dto.GradientBorderVO
import com.telvilia.mobile.domain.plp.dto.GradientOrientation
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toFloatPixels
import com.telvilia.mobile.rds.extension.bindImageView
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * PLP Brand New Arrival 배너
 */
internal class BrandNewArrivalBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation waits until binding first touches a child view, and the inflated layout is
     * attached to this banner.
     */
    private val binding: ItemBrandNewArrivalBannerBinding by lazy {
        ItemBrandNewArrivalBannerBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These paddings apply only until a non-null style supplies its own padding in applyStyle.
        setPadding(
            16.dpToPixels(context),
            28.dpToPixels(context),
            16.dpToPixels(context),
            12.dpToPixels(context)
        )
    }

    fun bind(item: BrandNewArrivalBannerEntity?) {
        if (item == null) {
            setGone()
            return
        }

        applyStyle(item.style)
        bindHighlightContent(item)
    }

    private fun applyStyle(styleVO: StyleVO?) {
        // Without a style, the init padding and the current background stay in place.
        if (styleVO == null) return

        WidgetUtil.setPaddingFromVo(this, styleVO.padding)
        WidgetUtil.applyBackgroundColor(this, styleVO)
    }

    private fun bindHighlightContent(item: BrandNewArrivalBannerEntity) {
        binding.subTitle.bindTextView(item.subTitle)

        val highlightTitleVO = item.highlightTitle
        binding.highlightTitle.bindTextView(highlightTitleVO?.text)
        highlightTitleVO?.gradient?.let { binding.highlightTitle.setGradient(it) }

        val noticeVO = item.highlightNotice

        // Notice Text
        noticeVO?.text?.let {
            binding.noticeText.bindTextView(it)
        } ?: run {
            binding.noticeText.text = ""
        }

        // Notice Left Icon
        binding.noticeLeftIcon.bindImageView(noticeVO?.leftIcon)

        // Notice Background Gradient
        createGradientBorderDrawable(noticeVO?.gradientBorder)?.let {
            binding.highlightNotice.background = it
        }
    }

    private fun createGradientBorderDrawable(gradientBorder: GradientBorderVO?): Drawable? {
        if (gradientBorder == null) return null
        // A null colors list means no gradient can be drawn, so no border drawable is returned at
        // all.
        val colors =
            gradientBorder.colors?.map { WidgetUtil.parseColor(it) }?.toIntArray() ?: return null
        val gradientProperty = gradientBorder.orientation

        val orientation = gradientProperty.toDrawableOrientation()
        val cornerRadiusPx =
            gradientBorder.cornerRadius?.toFloatPixels(context) ?: 0f
        val borderWidthPx =
            gradientBorder.borderWidth?.toFloatPixels(context) ?: 0f

        // Rounding up keeps the ring at least as thick as requested, since layer insets are whole
        // pixels. For example, 1.5 px becomes 2, and an 8 px outer radius gives the inner layer 8
        // - 2 = 6 px.
        val borderWidthPxInt = Math.ceil(borderWidthPx.toDouble())
            .toInt()
        val outerDrawable = GradientDrawable(
            orientation,
            colors
        ).apply {
            cornerRadius =
                cornerRadiusPx
            shape = GradientDrawable.RECTANGLE
        }

        val backgroundDrawable = GradientDrawable().apply {
            cornerRadius =
                cornerRadiusPx - borderWidthPxInt
            shape = GradientDrawable.RECTANGLE
            setColor(WidgetUtil.parseColor(gradientBorder.backgroundColor))
        }
        // Layer 0, the gradient, fills the whole bounds, and layer 1, the background, is inset on
        // all four sides by the border width, so the gradient shows only as the border ring.
        val layered = LayerDrawable(arrayOf(outerDrawable, backgroundDrawable))
        layered.setLayerInset(
            1,
            borderWidthPxInt,
            borderWidthPxInt,
            borderWidthPxInt,
            borderWidthPxInt
        )
        return layered
    }

    /**
     * A one-to-one mapping written as an exhaustive when over the enum, so adding a
     * GradientOrientation value without a branch here fails to compile.
     */
    private fun GradientOrientation.toDrawableOrientation(): GradientDrawable.Orientation {
        return when (this) {
            GradientOrientation.TOB_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
            GradientOrientation.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
            GradientOrientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            GradientOrientation.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            GradientOrientation.TOP_LEFT_BOTTOM_RIGHT -> GradientDrawable.Orientation.TL_BR
            GradientOrientation.TOP_RIGHT_BOTTOM_LEFT -> GradientDrawable.Orientation.TR_BL
            GradientOrientation.BOTTOM_LEFT_TOP_RIGHT -> GradientDrawable.Orientation.BL_TR
            GradientOrientation.BOTTOM_RIGHT_TOP_LEFT -> GradientDrawable.Orientation.BR_TL
        }

    }
}
