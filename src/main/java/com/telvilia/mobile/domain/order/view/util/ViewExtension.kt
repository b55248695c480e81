/*
 * Helpers for views: padding updates that call setPadding only when a value differs and report
 * whether they did, rounded GradientDrawable backgrounds that reuse the view's existing one,
 * detaching a view from its parent, pixel dimension lookups through the application Context held
 * by ModuleManager, and copying CheckoutImageInfo into ImageVO. setPaddingDp converts dp values to
 * pixels and then hands them to setPaddingIfChanged for the compare-and-set.
 */
package com.telvilia.mobile.domain.order.view.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.checkout.dto.CheckoutImageInfo
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely

/**
 * Sets padding given in dp; values that are not positive keep the current start/top/end/bottom padding.
 */
fun View.setPaddingDp(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
): Boolean {
    // A non-positive argument keeps the current side, so (0, 8, 0, 8) changes only top and bottom;
    // the result is true only if setPadding was actually called.
    return setPaddingIfChanged(
        left = if (left > 0) Dp.toPixels(left, context) else paddingStart,
        top = if (top > 0) Dp.toPixels(top, context) else paddingTop,
        right = if (right > 0) Dp.toPixels(right, context) else paddingEnd,
        bottom = if (bottom > 0) Dp.toPixels(bottom, context) else paddingBottom,
    )
}

/**
 * The defaults read the current padding, so callers can name just the sides they change; a null
 * receiver gets defaults of 0 and returns false.
 */
fun View?.setPaddingIfChanged(
    left: Int = this?.paddingLeft ?: 0,
    top: Int = this?.paddingTop ?: 0,
    right: Int = this?.paddingRight ?: 0,
    bottom: Int = this?.paddingBottom ?: 0
): Boolean {
    if (this == null) return false
    return if (left != paddingLeft || top != paddingTop || right != paddingRight || bottom != paddingBottom) {
        setPadding(left, top, right, bottom)
        true
    } else {
        false
    }
}

/**
 * An explicit receiver value wins and the style background is only a fallback; null results when
 * both are null.
 */
internal fun String?.resolveBackground(style: StyleVO?): String? {
    return this ?: style?.background
}

internal fun getApplicationContext(): Context {
    return ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT)
}

/**
 * Passes defaultDp, converted to pixels with the same context, as the fallback size for
 * getDimensionPixelSizeSafely.
 */
internal fun resolveDimension(resId: Int, defaultDp: Int): Int {
    val context = getApplicationContext()
    return context.getDimensionPixelSizeSafely(resId, defaultDp.dpToPixels(context))
}

/**
 * Does nothing when the view is null or its parent is not a ViewGroup.
 */
internal fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

internal fun View?.setRoundedBackground(color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) {
    // An existing GradientDrawable is mutated in place; otherwise a new one is installed as the
    // background, and a null receiver leaves drawable null so nothing is styled.
    val drawable = (this?.background as? GradientDrawable) ?: this?.run {
        GradientDrawable().also { background = it }
    }
    drawable?.apply {
        cornerRadius = radius
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }
}

/**
 * Only url, width, height and tintColor are copied; other ImageVO fields keep their defaults.
 */
fun toImageVO(img: CheckoutImageInfo): ImageVO {
    return ImageVO().also {
        it.url = img.url
        it.width = img.width
        it.height = img.height
        it.tintColor = img.tintColor
    }
}
