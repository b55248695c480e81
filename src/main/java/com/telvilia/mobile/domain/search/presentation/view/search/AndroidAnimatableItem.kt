/*
 * Starts and stops whatever animated drawable the wrapped image view currently shows, reading the
 * drawable again on each call so it follows later image loads. Both methods act only on API 28 or
 * newer. Below that, and for drawables that are neither AnimatedImageDrawable nor Glide
 * GifDrawable, they only log.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.mobile.foundation.util.L

/**
 * Android 구현체
 */
class AndroidAnimatableItem(
    override val imageView: ImageView,
    private val data: AnimatedImageVO
) : AnimatableItem {

    override fun startAnimation() {
        val drawable = imageView.drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            when (drawable) {
                is AnimatedImageDrawable -> drawable.start()
                is GifDrawable -> {
                    // Starting only when the GIF is not already running avoids restarting it
                    // mid-cycle, and a loop count of -1 makes it repeat indefinitely.
                    if (!drawable.isRunning) {
                        drawable.setLoopCount(-1)
                        drawable.start()
                    }
                }
                else -> L.debug("AndroidAnimatableItem", "Unable to start animation on $imageView")
            }
        } else {
            L.debug("AndroidAnimatableItem", "Unable to start animation on $imageView")
        }
    }

    override fun stopAnimation() {
        val drawable = imageView.drawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A GifDrawable is stopped only while running, but an AnimatedImageDrawable is stopped
            // unconditionally.
            when (drawable) {
                is AnimatedImageDrawable -> drawable.stop()
                is GifDrawable -> {
                    if (drawable.isRunning) {
                        drawable.stop()
                    }
                }
                else -> L.debug("AndroidAnimatableItem", "Unable to stop animation on $imageView")
            }
        } else {
            L.debug("AndroidAnimatableItem", "Unable to stop animation on $imageView")
        }
    }

    companion object
}
