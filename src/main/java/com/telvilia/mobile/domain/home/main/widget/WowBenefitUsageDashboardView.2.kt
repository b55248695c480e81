/*
 * Extension helpers for sizing views, animating a view's height and binding an image into an
 * ImageView. setViewHeight and setViewSize reuse the existing layout params, or create plain
 * ViewGroup params when there are none. changeHeightWithAnimation feeds each animated value into
 * setViewHeight and restores WRAP_CONTENT at the end. bind sizes the image view before handing the
 * URL to ImageLoader.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

/**
 * Writes the height back through layoutParams so the view requests a new layout; with no params
 * yet, the width defaults to WRAP_CONTENT.
 */
private fun View.setViewHeight(height: Int) {
    when (val lp = layoutParams) {
        null -> layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        else -> {
            lp.height = height; layoutParams = lp
        }
    }
}

private fun View.setViewSize(width: Int, height: Int) {
    when (val lp = layoutParams) {
        null -> layoutParams = ViewGroup.LayoutParams(width, height)
        else -> {
            lp.width = width; lp.height = height; layoutParams = lp
        }
    }
}

/**
 * Runs action once, just before the next draw, then unregisters; returning false cancels that
 * drawing pass, so the following pass sees what action changed.
 */
private fun View.runOnPreDraw(action: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            action()
            return false
        }
    })
}

private fun TextView.setTextAttributes(textAttributes: List<TextAttributeVO>) {
    WidgetUtil.applyTextAttributes(this, textAttributes)
}

internal fun View.changeHeightWithAnimation(
    start: Int, endHeight: Int, duration: Long = 100L,
    onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null
) {
    // Example: start 0 and endHeight 200 step the height from 0 to 200 over 100 ms, then it snaps
    // to WRAP_CONTENT, so the final size is whatever the content measures rather than endHeight.
    ValueAnimator.ofInt(start, endHeight).apply {
        addUpdateListener { setViewHeight(it.animatedValue as Int) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                // The height is reset to start here so the first frame does not show the old
                // height before the first update arrives.
                onStart?.invoke(); setViewHeight(start)
            }

            override fun onAnimationEnd(animation: Animator?) {
                onEnd?.invoke(); setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        })
        this.duration = duration
        this.start()
    }
}

internal fun ImageView.bind(imageVO: ImageVO?, useDpSize: Boolean = true) {
    if (imageVO?.url == null) {
        hide()
        return
    }
    show()
    val w = if (useDpSize) imageVO.width.dpToPx(context) else imageVO.width
    val h = if (useDpSize) imageVO.height.dpToPx(context) else imageVO.height
    // A zero or negative value on either axis sets both axes to WRAP_CONTENT, letting the loaded
    // image decide the size.
    if (w > 0 && h > 0) {
        setViewSize(w, h)
    } else {
        setViewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    ImageLoader.with(context).load(imageVO.url).into(this)
}
