/*
 * Reads dimensions from resources or theme attributes, or converts dp to pixels with the display
 * density. Theme reads fall back to a default when the attribute is unset or the read throws, and
 * they always recycle the TypedArray.
 */
package com.telvilia.mobile.design.util.extension

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes

fun Context.resolveDimension(@DimenRes resId: Int? = null, @AttrRes attrId: Int? = null, default: Float = 0f): Float = when {
    // The resource id takes precedence over the attribute.
    resId != null -> resources.getDimension(resId)
    attrId != null -> {
        val typedArray = theme.obtainStyledAttributes(intArrayOf(attrId))
        try {
            typedArray.getDimension(0, default)
        } catch (e: Exception) {
            default
        } finally {
            typedArray.recycle()
        }
    }
    else -> default
}

fun Context.dimenPixelSize(@DimenRes smallImageSize: Int) = resources.getDimensionPixelSize(smallImageSize)

/**
 * Returns a Float pixel count, so 16 dp at density 2.0 gives 32f.
 */
fun Context.dpToPx(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
fun View.dpToPx(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

inline fun Context.resolveDimension(@AttrRes attrId: Int, lazyDefault: (() -> Number)?): Float {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(attrId))
    return try {
        // lazyDefault is evaluated before the read and evaluated again if the read throws.
        typedArray.getDimension(0, lazyDefault?.invoke()?.toFloat() ?: 0f)
    } catch (e: Exception) {
        lazyDefault?.invoke()?.toFloat() ?: 0f
    } finally {
        typedArray.recycle()
    }
}
