/*
 * A GradientDrawable that stores its stroke color and width, so each can be changed alone while
 * the other stored value is reapplied. The width starts at 1dp, rounded to pixels.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.annotation.Px
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

internal class BackgroundDrawable(
    private val context: Context,
) : GradientDrawable() {

    private var strokeColor: ColorStateList? = null

    private var strokeWidth: Int = context.dpToPxRounded(1)

    fun setStrokeColor(colors: ColorStateList?) {
        strokeColor = colors
        setStroke(strokeWidth, colors)
    }

    fun setStrokeWidth(@Px px: Int) {
        strokeWidth = px
        // Until a color has been set, a width change is only stored and draws no stroke.
        strokeColor?.let { colors ->
            setStroke(px, colors)
        }
    }

    fun setFillColor(colors: ColorStateList?) {
        setColor(colors)
    }
}
