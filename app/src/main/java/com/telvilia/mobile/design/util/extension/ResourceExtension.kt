/*
 * Helpers that turn color, drawable, float and text references into values. Each theme lookup
 * obtains a TypedArray and recycles it in a finally block, so the array is released even when a
 * read throws. A zero color counts as missing and is replaced by a fallback where one is given;
 * resolveColor and createColorStateList both go through resolveColorValue.
 */
package com.telvilia.mobile.design.util.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.telvilia.mobile.design.R

/**
 * Keeps the RGB channels and sets alpha to 255 times the ratio, truncated, so 0.5 gives 127 and 1
 * gives 255.
 */
fun Int.withAlpha(alphaRatio: Float) =
    Color.argb((255 * alphaRatio).toInt(), Color.red(this), Color.green(this), Color.blue(this))

fun Context.resolveColor(
    @ColorRes resId: Int? = null,
    @AttrRes attrId: Int? = null,
    lazyDefault: (() -> Number)? = null
): Int = resolveColorValue(this, resId, attrId, lazyDefault)

fun createColorStateList(
    context: Context,
    @ColorInt normalColor: Int,
    @ColorInt activeColor: Int
): ColorStateList {
    // A transparent argument means unset, so the theme's activated control color is used for the
    // checked and focused states.
    val targetColor = if (activeColor != Color.TRANSPARENT) {
        activeColor
    } else {
        resolveColorValue(context, attrId = R.attr.colorControlActivated)
    }

    // ColorStateList uses the first state set that matches, so the default row negates both states
    // to avoid matching checked or focused views.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_focused), // default
        intArrayOf(android.R.attr.state_checked), // checked (selected)
        intArrayOf(android.R.attr.state_focused) // focused
    )

    val colors = intArrayOf(
        if (normalColor != Color.TRANSPARENT) normalColor else resolveColorValue(context, attrId = R.attr.colorControlNormal) /* default */,
        targetColor /* checked */,
        targetColor /* focused */
    )

    return ColorStateList(states, colors)
}

fun Context.resolveDrawable(
    @DrawableRes resId: Int? = null,
    @AttrRes attrId: Int? = null,
    fallback: Drawable? = null
): Drawable? = when {
    // The attribute wins when both ids are given, and a missing drawable on either path yields
    // fallback.
    attrId != null -> {
        val typedArray = theme.obtainStyledAttributes(intArrayOf(attrId))
        try {
            typedArray.getDrawable(0) ?: fallback
        } finally {
            typedArray.recycle()
        }
    }
    resId != null -> ContextCompat.getDrawable(this, resId) ?: fallback
    else -> fallback
}

fun resolveColorValue(
    context: Context,
    @ColorRes resId: Int? = null,
    @AttrRes attrId: Int? = null,
    lazyDefault: (() -> Number)? = null
): Int = when {
    // A resolved 0 cannot be told apart from transparent, so it is swapped for lazyDefault when
    // one is supplied; resId is read only when attrId is null.
    attrId != null -> {
        val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attrId))
        try {
            typedArray.getColor(0, 0).let { color ->
                if (color != 0 || lazyDefault == null) color else lazyDefault().toInt()
            }
        } finally {
            typedArray.recycle()
        }
    }
    else -> ContextCompat.getColor(context, resId ?: 0)
}

/**
 * 테마 속성들의 색상을 한 번에 조회하고, 값이 없으면 fallback 결과를 사용한다.
 */
fun resolveColors(
    context: Context,
    attrs: IntArray,
    fallback: ((res: Int) -> Number)? = null
): IntArray {
    val typedArray = context.theme.obtainStyledAttributes(attrs)
    return try {
        // Colors are read by index in the same order as attrs, and a missing one becomes
        // fallback(attr), or 0.
        attrs.indices.map { i ->
            typedArray.getColor(i, 0).let { color ->
                if (color != 0) color else fallback?.invoke(attrs[i])?.toInt() ?: 0
            }
        }.toIntArray()
    } finally {
        typedArray.recycle()
    }
}

inline fun resolveFloat(
    context: Context,
    @AttrRes attrId: Int,
    defaultValue: Float
): Float {
    val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attrId))
    return try {
        typedArray.getFloat(0, defaultValue)
    } finally {
        typedArray.recycle()
    }
}

/**
 * Int형 리소스로부터 CharSequence를 가져온다.
 */
fun Context.resolveText(
    @StringRes resId: Int? = null,
    @StringRes fallbackResId: Int? = null
): CharSequence? {
    // resId is preferred over fallbackResId, and null or 0 for both returns null without a
    // resource lookup.
    val id = resId ?: fallbackResId ?: 0
    if (id == 0) return null
    return resources.getText(id)
}
