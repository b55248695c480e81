/*
 * Image view that can hold its height at a fixed proportion of its measured width, and that keeps
 * a tint and an alpha across drawable changes. A "w:h" string sets the two ratio fields. Their
 * setters request a new layout only when the value changes, and onMeasure then derives the height
 * spec from the width. The tint and alpha properties act on the current drawable when set, and
 * setImageDrawable applies them again to each new drawable.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import kotlin.math.roundToInt

class ResponsiveImageView(context: Context): AppCompatImageView(context) {

    /**
     * Zero in either ratio means there is no fixed proportion, and onMeasure falls back to normal
     * measuring.
     */
    private var widthRatio = 0f
        set(value) { if(field != value) { field = value; requestLayout() } }

    private var heightRatio = 0f
        set(value) { if(field != value) { field = value; requestLayout() } }

    var drawableTintColor: ColorStateList? = null
        set(value) {
            if(field != value) {
                field = value
                ImageViewCompat.setImageTintList(this, value)
                ImageViewCompat.setImageTintMode(this, if (value != null) PorterDuff.Mode.SRC_IN else null)
            }
        }

    var drawableAlpha: Int? = null
        set(value) {
            if (field != value) {
                field = value
                // A null value leaves the drawable's current alpha as it is.
                value?.let { drawable?.alpha = it }
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (widthRatio == 0f || heightRatio == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)

            // Height is the width size / widthRatio * heightRatio, rounded, and it takes the
            // width's measure mode; for example, 300 px at "16:9" gives 300 / 16 * 9 = 168.75,
            // which rounds to 169.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((widthSize / widthRatio * heightRatio).roundToInt(), widthMode))
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        drawableTintColor?.let {
            ImageViewCompat.setImageTintList(this, it)
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
        }
        drawableAlpha?.let { drawable?.alpha = it }
    }

    fun setWidthHeightRatio(raw: String?) {
        raw ?: return
        val split = raw.split(":")
        widthRatio = split.getOrNull(0)?.toFloat() ?: 0f
        heightRatio = split.getOrNull(1)?.toFloat() ?: 0f
    }
}
