/*
 * Supplies view extensions for the benefit-usage widgets. One animates a view's height and then
 * hands sizing back to its content. Another shows or hides an ImageView and loads its image from
 * an ImageVO. Both write sizes through small setters that create layout params when the view has
 * none yet.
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
import com.telvilia.mobile.rds.parts.util.makeGone
import com.telvilia.mobile.rds.parts.util.makeVisible

private fun View.setViewHeight(height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)).apply {
        this.height = height
    }
}

private fun View.runOnNextPreDraw(action: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            action()
            return false
        }
    })
}

private fun TextView.setTextAttributes(textAttrs: List<TextAttributeVO>?) {
    WidgetUtil.applyTextAttributes(this, textAttrs)
}

internal fun View.changeHeightWithAnimation(
    startHeight: Int,
    endHeight: Int,
    duration: Long = 100L,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // Each animation frame writes the interpolated value as the height, for example 0 to 300 over
    // the default 100 ms. At the end onEnd runs first, then the height becomes WRAP_CONTENT, so
    // the final size follows the content rather than endHeight.
    ValueAnimator.ofInt(startHeight, endHeight).apply {
        addUpdateListener {
            val animatedValue = it.animatedValue as Int
            setViewHeight(animatedValue)
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                onStart?.invoke()
                setViewHeight(startHeight)
            }

            override fun onAnimationEnd(animation: Animator?) {
                onEnd?.invoke()
                setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        })
        setDuration(duration)
    }.run {
        start()
    }
}

/**
 * A null image or URL hides the view. Sizes are taken as dp and converted to pixels unless
 * useDpSize is false. If either side is 0 or less, both fall back to WRAP_CONTENT, so 0 x 40 gives
 * a content-sized image.
 */
@Suppress("SameParameterValue")
internal fun ImageView.bindImage(imageVO: ImageVO?, useDpSize: Boolean = true) {
    if (imageVO != null && imageVO.url != null) {
        makeVisible()
        var width = imageVO.width
        if (useDpSize) {
            width = imageVO.width.dpToPx(context)
        }
        var height = imageVO.height
        if (useDpSize) {
            height = imageVO.height.dpToPx(context)
        }
        if (width > 0 && height > 0) {
            setViewSize(width, height)
        } else {
            setViewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        ImageLoader.with(context).load(imageVO.url).into(this)
    } else {
        makeGone()
    }
}

/**
 * When the view has no layout params yet, new ones are created with the given size before both
 * fields are set.
 */
private fun View.setViewSize(width: Int, height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).apply {
        this.width = width
        this.height = height
    }
}
