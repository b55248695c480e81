package com.telvilia.mobile.rds.parts.util

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.rds.foundation.view.RoundedDrawable

/**
 * Draws source drawable over solid-colored background on bitmap-backed canvas.
 */
fun Drawable?.toRoundedDrawable(imageWidth: Int,
                                imageHeight: Int,
                                cornerRadius: Float,
                                borderWidth: Float = 0f,
                                borderColor: Int = 0x00000000, // transparent
                                inset: Float = 0f, // padding visible background color around drawable
                                @ColorInt bgColor: Int = Color.WHITE): Drawable? {
    // The corner radius is set both when painting the bitmap and on the returned RoundedDrawable.
    if (this == null) return null
    return createRoundedBitmap(this, imageWidth, imageHeight, cornerRadius, inset, bgColor)?.let {
        RoundedDrawable.fromBitmap(it).apply {
            setCornerRadius(cornerRadius)
            setBorderWidth(borderWidth)
            // A borderColor of 0 skips setBorderColor, so the transparent default never overrides
            // the drawable's own border color.
            if (borderColor != 0) {
                setBorderColor(borderColor)
            }
        }
    }
}

private fun createRoundedBitmap(toBeRounded: Drawable,
                                outWidth: Int,
                                outHeight: Int,
                                radius: Float,
                                inset: Float,
                                @ColorInt backgroundColor: Int): Bitmap? {
    val roundedBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(roundedBitmap)

    val backgroundFillPaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
    }
    val imagePaint = Paint().apply {
        isAntiAlias = true
    }

    val outRect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
    // The background is painted first across the full rect, so the inset margin around the image
    // shows bgColor.
    canvas.drawRoundRect(outRect, radius, radius, backgroundFillPaint)
    getDrawableBitmap(toBeRounded, outWidth, outHeight)?.let {
        // The rect is shrunk only after the background is drawn, by inset on every side. For
        // 100x100 with inset 4, the image lands in a 92x92 area at (4,4).
        canvas.drawBitmap(it, null, outRect.apply {
            inset(inset, inset)
        }, imagePaint)
    }
    return roundedBitmap
}


private fun getDrawableBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
    val bitmap: Bitmap = RoundedDrawable.drawableToBitmap(drawable) ?: return null
    var bitmapScaled: Bitmap? = null
    return try {
        // Center-crops and scales to width×height. If it throws, bitmapScaled is still null, so
        // only the background is drawn.
        bitmapScaled = ThumbnailUtils.extractThumbnail(bitmap, width, height)
        bitmapScaled
    } catch (e: Exception) {
        bitmapScaled
    }
}

/**
 * Mutating the wrapper keeps the tint from reaching other drawables that share the same resource
 * state.
 */
fun Drawable.tint(color: Int) = DrawableCompat.wrap(this).mutate().apply {
    DrawableCompat.setTint(this, color)
}

fun Drawable.tintList(colorStateList: ColorStateList?) = DrawableCompat.wrap(this).mutate().apply {
    DrawableCompat.setTintList(this, colorStateList)
}

@JvmName("tintOf")
fun tint(drawable: Drawable, color: Int) = drawable.tint(color)

@JvmName("tintListOf")
fun tintList(drawable: Drawable, colorStateList: ColorStateList?) = drawable.tintList(colorStateList)

/**
 * A non-positive size falls back to the intrinsic size. Height defaults to width, so a single
 * value gives a square.
 */
fun Drawable?.setSizeBounds(width: Int, height: Int = width) {
    this?.also {
        it.setBounds(0, 0,
                if (width <= 0) intrinsicWidth else width,
                if (height <= 0) intrinsicHeight else height
        )
    }
}

fun ImageView?.setImageResourceTinted(@DrawableRes drawableRes: Int, colorStateList: ColorStateList?) {
    this?.also {
        if (drawable != null) {
            setImageResource(drawableRes)

            ImageViewCompat.setImageTintList(it, colorStateList)
            // SRC_IN replaces the pixel colors with the tint but keeps the image's alpha
            // shape.
            ImageViewCompat.setImageTintMode(it, PorterDuff.Mode.SRC_IN)
        }
    }
}

fun ImageView?.setImageDrawableTinted(drawable: Drawable?, colorStateList: ColorStateList?) {
    this?.also {
        // A null drawable leaves the current image and its tint untouched.
        if (drawable != null) {
            setImageDrawable(DrawableCompat.wrap(drawable).mutate())
            ImageViewCompat.setImageTintList(it, colorStateList)
            ImageViewCompat.setImageTintMode(it, PorterDuff.Mode.SRC_IN)
        }
    }
}

fun ImageView?.setVisibleIfDrawable(drawable: Drawable?) {
    this?.visibility = if (drawable != null) View.VISIBLE else View.GONE
}

fun Drawable.tintWithMode(color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) = DrawableCompat.wrap(this).apply {
    mutate()
    DrawableCompat.setTint(this, color)
    DrawableCompat.setTintMode(this, mode)
}

fun Drawable.tintListWithMode(color: ColorStateList, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) = DrawableCompat.wrap(this).apply {
    mutate()
    DrawableCompat.setTintList(this, color)
    DrawableCompat.setTintMode(this, mode)
}

fun ImageView?.applyTintMode(colorStateList: ColorStateList?) {
    this?: return
    colorStateList ?: return
    // If the color for the current state is transparent, DST leaves the image untinted.
    // Otherwise SRC_IN applies the tint.
    ImageViewCompat.setImageTintMode(this, if (this.getColorForViewState(colorStateList) == 0) PorterDuff.Mode.DST else PorterDuff.Mode.SRC_IN)
}
