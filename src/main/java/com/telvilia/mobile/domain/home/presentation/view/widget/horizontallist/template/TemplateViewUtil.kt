/*
 * Extension helpers that style template views from widget value objects: a rounded outline drawn
 * as the view background, an image view sized and loaded from a URL, and padding set from dp
 * values. Border radius and stroke width go through dpToPxRounded, while image size and padding go
 * through Dp.toPixels.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

internal fun View.applyBorder(vo: BorderVO?) {
    // A null border removes any background, so a reused view does not keep an earlier border.
    vo ?: run {
        background = null
        return
    }

    val borderDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Radius and stroke width are dp values turned into rounded pixels before the drawable is
        // built.
        cornerRadius = context.dpToPxRounded(vo.radius).toFloat()
        val color = WidgetUtil.parseColor(vo.strokeColor)
        setStroke(context.dpToPxRounded(vo.strokeWidth), color)
    }

    background = borderDrawable
}


internal fun ImageView.applyImage(vo: ImageVO) {
    // The view is resized only when both sizes are positive; otherwise the size from its layout is
    // kept.
    if (vo.width > 0 && vo.height > 0) {
        (layoutParams as? ViewGroup.LayoutParams)?.let {
            it.width = Dp.toPixels(vo.width, context)
            it.height = Dp.toPixels(vo.height, context)
            // Assigning layoutParams again makes the view request a new layout with the changed
            // size.
            layoutParams = it
        }
    }
    // The A/B test decides whether the image is scaled with fitCenter
    if (CommonABTestMap.isImageFitCenterEnabled()) {
        ImageLoader.requesterFromContext(context)
            .load(vo.url)
            .fitCenter()
            .into(this)
    } else {
        ImageLoader.requesterFromContext(context)
            .load(vo.url)
            .into(this)
    }
}

internal fun View.applyPadding(vo: MarginVO?): View {
    // A null vo or a null side gives 0 for that side, so earlier padding is always overwritten.
    this.setPadding(
        vo?.left?.let { Dp.toPixels(it, context) } ?: 0,
        vo?.top?.let { Dp.toPixels(it, context) } ?: 0,
        vo?.right?.let { Dp.toPixels(it, context) } ?: 0,
        vo?.bottom?.let { Dp.toPixels(it, context) } ?: 0
    )
    return this
}
