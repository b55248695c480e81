package com.telvilia.mobile.rds.parts.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources

// empty extensions

/**
 * Sets the text color from the state list; a null list leaves the current color.
 */
fun TextView?.applyTextColor(colorStateList: ColorStateList?) {
    colorStateList ?: return
    this?.setTextColor(colorStateList)
}

@Px
fun loadDimenPixelSize(context: Context, @DimenRes dimenRes: Int): Int =
    context.resources.getDimensionPixelSize(dimenRes)

/**
 * Resource id 0 means no drawable and gives null.
 */
fun loadDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
    if (drawableRes == 0) null else AppCompatResources.getDrawable(context, drawableRes)
