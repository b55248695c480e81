/*
 * A Glide target that passes a loaded Drawable to an optional listener and starts or stops an
 * animated drawable with the target's lifecycle. It reports a ready, failed or cleared load to an
 * optional performance collector, keyed by requestKey.
 */
package com.telvilia.mobile.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener2
import com.telvilia.mobile.image.logging.DrawableDimensionsExtractor
import com.telvilia.mobile.image.logging.ImageLoadPerformanceCollector
import com.telvilia.mobile.image.util.ImageMetricsOption

internal class CustomDrawableTarget(
    private val requestKey: String?,
    private val listener: ImageDrawableLoadListener?,
    private val metricsOption: ImageMetricsOption?,
    private val performanceCollector: ImageLoadPerformanceCollector?
) : CustomTarget<Drawable>() {
    private var animatable: Animatable? = null

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val seq = metricsOption?.sequenceNumber ?: -1L
        val l = listener
        // ImageDrawableLoadListener2 receives the sequence number only when it is positive. A
        // missing option becomes -1, so it falls back to the plain callback, and a sequenceNumber
        // of 0 does the same.
        if (seq > 0 && l is ImageDrawableLoadListener2) {
            l.onDrawableLoaded(resource, seq)
        } else {
            l?.onDrawableLoaded(resource)
        }
        attachAnimatable(resource)
        performanceCollector?.onSuccess(
            requestKey,
            DrawableDimensionsExtractor.extract(resource),
            null,
            metricsOption?.sequenceNumber
        )
    }

    override fun onLoadCleared(drawable: Drawable?) {
        performanceCollector?.onCanceled(requestKey)
        animatable?.stop()
    }

    override fun onLoadFailed(drawable: Drawable?) {
        performanceCollector?.onError(requestKey)
    }

    override fun onStart() {
        animatable?.start()
    }

    override fun onStop() {
        animatable?.stop()
    }

    /**
     * Keeps the drawable only if it is Animatable and starts it at once, so onStart and onStop can
     * later resume or pause it. A drawable that is not animated replaces any earlier reference
     * with null.
     */
    private fun attachAnimatable(drawable: Drawable) {
        val animatable = drawable as? Animatable
        this.animatable = animatable
        animatable?.start()
    }
}
