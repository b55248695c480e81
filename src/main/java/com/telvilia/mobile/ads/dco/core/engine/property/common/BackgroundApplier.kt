/*
 * Builds a GradientDrawable from an item's border, background colour and corner radius, and sets
 * it as the view's background. createBackground returns null when the item defines none of the
 * three, and apply then leaves whatever background the view already has.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.ViewCompat
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.backgroundColor
import com.telvilia.mobile.ads.dco.core.model.border
import com.telvilia.mobile.ads.dco.core.model.cornerRadius
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.util.ObjectPool
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.toArgbColor

internal class BackgroundApplier {

    private fun createBackground(ctx: Context, view: View, dcoItem: DcoItem): Drawable? {
        val border = dcoItem.border()
        val color = dcoItem.backgroundColor()
        val cornerRadius = dcoItem.cornerRadius()

        // Any one of the three is enough, so a border with no colour still yields a drawable.
        val hasBackground = border != null || color != null || cornerRadius != null
        if (!hasBackground) {
            return null
        }

        val gradientDrawable = ObjectPool.getOrCreate(null, GradientDrawable::class.java)

        // Image views get no stroke from the border; only the colour and corners reach their
        // background.
        if (border != null && view !is DcoImageView) {
            gradientDrawable.setStroke(border.width.dpToPx(ctx), border.color.toArgbColor())
        }
        if (color != null) {
            gradientDrawable.setColor(color.toArgbColor())
        }

        // Each corner's value fills both its x and y radius, in the top-left, top-right,
        // bottom-right, bottom-left order that cornerRadii expects, so every corner is a circular
        // arc.
        cornerRadius?.run {
            val lt = leftTop.dpToPxFloat(ctx)
            val rt = rightTop.dpToPxFloat(ctx)
            val rb = rightBottom.dpToPxFloat(ctx)
            val lb = leftBottom.dpToPxFloat(ctx)
            gradientDrawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        }

        return gradientDrawable
    }

    fun apply(ctx: Context, view: View, dcoItem: DcoItem) {
        createBackground(ctx, view, dcoItem)
                ?.let { background ->
                    ViewCompat.setBackground(view, background)
                }
    }
}
