/*
 * Starts and stops the drawable of whichever image view is passed in, holding no state, so one
 * instance can serve many views. A null drawable returns at once. Unlike AndroidAnimatableItem,
 * the API 28 check covers only AnimatedImageDrawable, so a GifDrawable is handled on any version.
 * Both types loop indefinitely and are started or stopped only when their running state calls for
 * it.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable

class AndroidDrawableAnimationController : DrawableAnimationController {
    override fun startAnimation(imageView: ImageView) {
        val drawable = imageView.drawable ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable is AnimatedImageDrawable) {
            if (!drawable.isRunning) {
                drawable.repeatCount = -1
                drawable.start()
            }
        } else if (drawable is GifDrawable) {
            if (!drawable.isRunning) {
                drawable.setLoopCount(-1)
                drawable.start()
            }
        }
    }

    override fun stopAnimation(imageView: ImageView) {
        val drawable = imageView.drawable ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable is AnimatedImageDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        } else if (drawable is GifDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        }
    }
}
