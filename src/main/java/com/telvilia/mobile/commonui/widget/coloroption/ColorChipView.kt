/*
 * Draws a circular color chip as an image button's drawable. setChipColors picks one of two
 * builders. Representative chips get a LayerDrawable with an inset fill under a full-size stroked
 * ring, and the others get a single oval that is both filled and stroked. Sizes come from the
 * companion constants, converted once per view.
 */
package com.telvilia.mobile.commonui.widget.coloroption

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp

class ColorChipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr) {
    /**
     * These are converted at construction, so every drawable this instance builds shares the same
     * pixel sizes.
     */
    private val borderWidth: Int = Dp.dpToPx(this, DEFAULT_BORDER_WIDTH)
    private val chipSize: Int = Dp.dpToPx(this, DEFAULT_CHIP_SIZE)
    private val outlinePadding: Int = Dp.dpToPx(this, DEFAULT_OUTLINE_PADDING)

    private fun createSwatchDrawable(@ColorInt color: Int, @ColorInt innerLineColor: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setSize(chipSize, chipSize)
        drawable.setStroke(borderWidth, innerLineColor)
        drawable.setColor(color)

        return drawable
    }

    private fun createLayeredSwatchDrawable(@ColorInt color: Int, @ColorInt outLineColor: Int): Drawable {
        val colorDrawable = GradientDrawable()
        colorDrawable.shape = GradientDrawable.OVAL
        colorDrawable.setSize(chipSize, chipSize)
        colorDrawable.setColor(color)

        val outlineDrawable = GradientDrawable()
        outlineDrawable.shape = GradientDrawable.OVAL
        outlineDrawable.setSize(chipSize, chipSize)
        outlineDrawable.setStroke(borderWidth, outLineColor)

        val layerDrawable = LayerDrawable(arrayOf(colorDrawable, outlineDrawable))
        // Only the fill layer is inset, which leaves a gap of outlinePadding between it and the
        // ring drawn above it as the later layer. With the defaults, layer 0 needs 22 plus 3 on
        // each side, so the drawable's intrinsic size grows to 28 while the fill stays 22.
        layerDrawable.setLayerInset(0, outlinePadding, outlinePadding, outlinePadding, outlinePadding)

        return layerDrawable
    }

    fun setChipColors(color: String?, innerLineColor: String?, outLineColor: String?, isRepresentative: Boolean) {
        // Representative chips ignore innerLineColor, and the others ignore outLineColor.
        val chipDrawable = if (isRepresentative) {
            createLayeredSwatchDrawable(WidgetUtil.parseColor(color, 0), WidgetUtil.parseColor(outLineColor, Color.BLACK))
        } else {
            createSwatchDrawable(WidgetUtil.parseColor(color, 0), WidgetUtil.parseColor(innerLineColor, Color.LTGRAY))
        }

        setImageDrawable(chipDrawable)
    }

    companion object {
        const val DEFAULT_BORDER_WIDTH = 1
        const val DEFAULT_CHIP_SIZE = 22
        const val DEFAULT_OUTLINE_PADDING = 3
    }
}
