package com.telvilia.mobile.rds.parts.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context?.dpToPx(dp: Float): Float =
    try {
        // A null context or null metrics returns dp unchanged, as if the density were 1.
        this?.resources?.displayMetrics?.let {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, it)
        } ?: dp
    } catch (e: Exception) {
        dp
    }

fun Context?.dpToPxRounded(dp: Int): Int {
    var pixel = dp
    this?.apply {
        try {
            val value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
            // Rounds half away from zero. At density 1.5, 3dp gives 4.5 and becomes 5, and -3dp
            // becomes -5.
            pixel = if (value > 0) (value + 0.5f).toInt() else (value - 0.5f).toInt()
        } catch (e: Exception) {
            // pixel = dp 로 동일하게 반환
        }
    }
    return pixel
}

fun Context?.dpToPxFloat(dp: Int): Float =
    try {
        this?.resources?.displayMetrics?.let {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), it)
        } ?: dp.toFloat()
    } catch (e: Exception) {
        dp.toFloat()
    }

/**
 * Walks the ContextWrapper chain until it reaches an Activity. Returns null if the chain ends
 * without one.
 */
tailrec fun Context?.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun Context?.getScreenLongSide(): Int = getScreenSize()[1]

/**
 * Sorted by length, so index 0 is the short side and index 1 the long side in either orientation.
 */
fun Context?.getScreenSize(): IntArray {
    val size = IntArray(2)
    val p = Point()
    (this?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(p)
    p.apply {
        if (y > x) {
            size[0] = x
            size[1] = y
        } else {
            size[0] = y
            size[1] = x
        }
    }
    return size
}

fun Context?.getScreenShortSide(): Int = getScreenSize()[0]

fun Context?.getStatusBarHeight(): Int {
    // Returns 0 when the context is null or the platform has no such dimen.
    val resourceId = this?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
    return if (resourceId > 0 && this != null) resources?.getDimensionPixelSize(resourceId) ?: 0 else 0
}

fun Context?.pxToDp(px: Int): Int =
    try {
        (px / (this?.resources?.displayMetrics?.densityDpi?.toFloat()?.div(DisplayMetrics.DENSITY_DEFAULT) ?: 1f)).toInt()
    } catch (e: Exception) {
        px
    }

/*
* Missing Resource Safety extensions start
* */

fun Context?.getColorSafely(@ColorRes colorRes: Int) =
        if (this == null || colorRes == 0) {
            0
        } else try {
            ResourcesCompat.getColor(resources, colorRes, theme)
        } catch (ex: Exception) {
            0
        }


fun Context?.getColorStateListSafely(@ColorRes colorRes: Int) =
        if (this == null || colorRes == 0) {
            null
        } else try {
            ResourcesCompat.getColorStateList(resources, colorRes, theme)
        } catch (ex: Exception) {
            null
        }

fun Context?.getDimensionPixelSizeSafely(@DimenRes dimenRes: Int, default: Int = 0) =
        if (this == null || dimenRes == 0) {
            default
        } else try {
            resources.getDimensionPixelSize(dimenRes)
        } catch (ex: Exception) {
            default
        }

fun Context?.getDimensionSafely(@DimenRes dimenRes: Int, default: Float = 0f) =
        if (this == null || dimenRes == 0) {
            default
        } else try {
            resources.getDimension(dimenRes)
        } catch (ex: Exception) {
            default
        }

fun Context?.getDrawableSafely(drawableRes: Int): Drawable? =
        if (this == null || drawableRes == 0) {
            null
        } else try {
            ResourcesCompat.getDrawable(resources, drawableRes, theme)
        } catch (ex: Exception) {
            null
        }

/**
 * Renders the drawable at exactly width×height. Non-positive sizes make createBitmap throw, which
 * ends up as null.
 */
fun Context?.getScaledDrawable(drawableRes: Int, width: Int, height: Int): Drawable? =
        try {
            if (this == null || drawableRes == 0) {
                null
            } else
                ContextCompat.getDrawable(this, drawableRes)?.let {
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        val canvas = Canvas(this)
                        // Turns on anti-aliasing and bitmap filtering so the drawable stays smooth
                        // when it is scaled.
                        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        it.setBounds(0, 0, width, height)
                        it.draw(canvas)
                    }
                }?.let {
                    BitmapDrawable(resources, it)
                }
        } catch (ex: Exception) {
            null
        }



fun Context?.spToPx(sp: Int): Int =
        try {
            this?.resources?.displayMetrics?.let {
                // Truncates instead of rounding, so 14sp at a scale of 1.75 gives 24, not 25.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), it).toInt()
            } ?: sp
        } catch (e: Exception) {
            sp
        }

/*
* Missing Resource Safety extensions end
* */

/*
* The same extensions in the form most callers write them, with the context as first argument.
* */

@JvmName("dpToPxOf")
fun dpToPx(context: Context?, dp: Float): Float = context.dpToPx(dp)

@JvmName("dpToPxRoundedOf")
fun dpToPxRounded(context: Context?, dp: Int): Int = context.dpToPxRounded(dp)

@JvmName("dpToPxFloatOf")
fun dpToPxFloat(context: Context?, dp: Int): Float = context.dpToPxFloat(dp)

@JvmName("getStatusBarHeightOf")
fun getStatusBarHeight(context: Context?): Int = context.getStatusBarHeight()

@JvmName("getColorSafelyOf")
fun getColorSafely(context: Context?, @ColorRes colorRes: Int): Int = context.getColorSafely(colorRes)

@JvmName("getColorStateListSafelyOf")
fun getColorStateListSafely(context: Context?, @ColorRes colorRes: Int) = context.getColorStateListSafely(colorRes)

@JvmName("getDimensionPixelSizeSafelyOf")
fun getDimensionPixelSizeSafely(context: Context?, @DimenRes dimenRes: Int, default: Int = 0): Int =
        context.getDimensionPixelSizeSafely(dimenRes, default)

@JvmName("getDrawableSafelyOf")
fun getDrawableSafely(context: Context?, drawableRes: Int): Drawable? = context.getDrawableSafely(drawableRes)

@JvmName("spToPxOf")
fun spToPx(context: Context?, sp: Int): Int = context.spToPx(sp)
