/*
 * Turns widget value objects and raw dimension numbers into view state: image loading with tint,
 * borders, margins and an enlarged touch target. Dimensions coming from the value objects or from
 * callers go through toPixels before use, except the touch size. The helpers that change layout
 * params cast them to MarginLayoutParams and then call requestLayout.
 */
package com.telvilia.mobile.domain.search.util

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * A width or height of exactly 0 uses the given dimension resource, and any other value is
 * converted with toPixels. Each side is decided on its own.
 */
fun ImageVO.loadImage(imageView: ImageView, defaultWidthResId: Int, defaultHeightResId: Int) {
    val imageWidth = width.run {
        if (this == 0) imageView.context.resources.getDimensionPixelSize(defaultWidthResId)
        else toPixels(imageView.context)
    }
    val imageHeight = height.run {
        if (this == 0) imageView.context.resources.getDimensionPixelSize(defaultHeightResId)
        else toPixels(imageView.context)
    }
    // Accumulates every URL requested for this view
    val imageTag = imageView.getTag(R.id.tag_re_render_check) as? List<String?>
    // The list grows by one entry on every call, null URLs included.
    if (imageTag == null) {
        imageView.setTag(R.id.tag_re_render_check, listOf(url))
    } else {
        imageView.setTag(R.id.tag_re_render_check, imageTag.plus(url))
    }
    val imageRequester = ImageLoader.requesterFromContext(imageView.context).load(url)
    if (shouldDoAnimate()) {
        imageRequester.doAnimate()
    }

    imageRequester.size(imageWidth, imageHeight).into(
        imageView,
        LatencyManager.create().wrapListenerWithCallback(null, url, imageView, null)
    )
    // Clearing the filter when there is no tint stops a filter set by an earlier call on the same
    // view from staying.
    val tint = tintColor
    if (tint != null) {
        imageView.setColorFilter(WidgetUtil.parseColor(tint))
    } else {
        imageView.colorFilter = null
    }
}

/**
 * Both branches replace any existing background. A border is drawn only when the width is positive
 * and a color is present.
 */
fun View.setBorder(borderVO: BorderVO?) {
    if (borderVO != null && borderVO.width > 0 && borderVO.color != null) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val colorString = borderVO.color!!
        drawable.cornerRadius = borderVO.radius.toPixels(context).toFloat()
        drawable.setStroke(
            borderVO.width.toPixels(context),
            parseColorOrDefault(colorString)
        )
        // This uses the view's current size, which is 0 before its first layout.
        drawable.setSize(width, height)
        background = drawable
    } else {
        background = null
    }
}

/**
 * The margin is converted with toPixels. As in the start and top variants, the cast throws if the
 * parent's params are not MarginLayoutParams.
 */
fun View.setEndMargin(margin: Int) {
    val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
    layoutParam.marginEnd = margin.toPixels(context)
    requestLayout()
}

/**
 * The work is posted to the parent so the hit rect is read after layout. size is in pixels and is
 * used as-is, not converted. The parent holds only one TouchDelegate, so a later call on the same
 * parent replaces this one.
 */
fun View.expandTouchArea(parentView: View, size: Int) {
    parentView.post {
        val touchRect = Rect()
        getHitRect(touchRect)
        // The rect is grown symmetrically around its center. For example, a 20px-tall rect
        // centered at y=50 with size 48 becomes top 26 and bottom 74. An odd size loses a pixel,
        // because half is rounded down.
        if (touchRect.height() < size) {
            val centerY = touchRect.centerY()
            val half = size / 2
            touchRect.top = centerY - half
            touchRect.bottom = centerY + half
        }
        if (touchRect.width() < size) {
            val centerX = touchRect.centerX()
            val half = size / 2
            touchRect.left = centerX - half
            touchRect.right = centerX + half
        }
        parentView.touchDelegate = TouchDelegate(touchRect, this)
    }
}

fun View.setStartMargin(margin: Int) {
    val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
    layoutParam.marginStart = margin.toPixels(context)
    requestLayout()
}

fun View.setTopMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin.toPixels(context)
    requestLayout()
}
