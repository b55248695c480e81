/*
 * Holds an ImageView's drawable and tint color and reapplies both through the view utilities
 * whenever either changes. Each setter sets the stored drawable with the current tint, then passes
 * that drawable to setVisibleIfDrawable.
 */
package com.telvilia.mobile.rds.parts.tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.telvilia.mobile.rds.parts.util.applyTintMode
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import com.telvilia.mobile.rds.parts.util.setVisibleIfDrawable

internal class ImageViewTintActionDelegate() {

    /**
     * Only the ImageView constructor sets this; after the no-arg constructor any setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView
    private var drawable: Drawable? = null
    private var tintColor: ColorStateList? = null

    constructor(imageView: ImageView) : this() {
        this.imageView = imageView
    }

    fun getDrawable(): Drawable? = drawable

    fun getTintColor(): ColorStateList? = tintColor

    fun setDrawable(value: Drawable?) {
        drawable = value
        imageView.setImageDrawableTinted(value, tintColor)
        imageView.setVisibleIfDrawable(drawable)
    }

    fun setTintColor(value: ColorStateList?) {
        tintColor = value
        // The tint mode is applied before the drawable is set again with the new tint, and this
        // happens even for null.
        imageView.applyTintMode(value)
        imageView.setImageDrawableTinted(drawable, value)
        imageView.setVisibleIfDrawable(drawable)
    }
}
