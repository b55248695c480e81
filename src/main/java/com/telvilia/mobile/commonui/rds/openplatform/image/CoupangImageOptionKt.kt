/*
 * Turns a CoupangImageOption into the loader's ImageOption. It first starts a load request, then
 * applies each field that is set as a builder step in a fixed order. Both remote image classes
 * call this at the start of use, so the request is rebuilt on every use call.
 */
@file:JvmName("CoupangImageOptionKt")

package com.telvilia.mobile.commonui.rds.openplatform.image

import android.content.Context
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption

@Suppress("DEPRECATION")
internal fun CoupangImageOption.toImageOption(context: Context): ImageOption {
    // Reading value forces the injected Lazy, and its requester is preferred. The context's
    // requester is used when no proxy is given or the proxy holds no requester.
    val imageLoadRequester: ImageLoadRequester =
        (lazyInjectedImageLoadRequesterProxy?.value)?.imageLoadRequester
            ?: ImageLoader.requesterFromContext(context)

    var imageOption: ImageOption = imageLoadRequester.run {
        val highQuality = this@toImageOption.isHighQuality
        // A null isHighQuality selects the one-argument load instead of passing a default flag.
        if (highQuality != null) load(thumbnailUrl, highQuality) else load(thumbnailUrl)
    }
    imageOption.from(from)
    key?.run {
        imageOption = imageOption.key(this)
    }
    allowOriginalSize?.let {
        imageOption = imageOption.allowOriginalSize(it)
    }
    trackingLatency?.let {
        imageOption = imageOption.isTrackingLatency(it)
    }
    // Size is applied only when both dimensions are present, so a width without a height is
    // ignored.
    if (width != null && height != null) {
        imageOption.size(width, height)
    }
    if (thumbnailWidth != null && thumbnailHeight != null) {
        imageOption = imageOption.thumbnailSize(thumbnailWidth, thumbnailHeight)
    }
    // When doAnimate is true and animateRes is non-zero, both animate steps run, and the
    // resource-based one runs last.
    if (doAnimate) {
        imageOption = imageOption.doAnimate()
    }
    if (animateRes != 0) {
        imageOption = imageOption.doAnimate(animateRes)
    }
    format?.let {
        imageOption = imageOption.format(it)
    }
    // asIs takes effect only together with asBitmap and is ignored on its own.
    if (asBitmap) {
        imageOption = if (asIs) {
            imageOption.asBitmap().asIs()
        } else {
            imageOption.asBitmap()
        }
    }
    // centerCrop and fitCenter do not exclude each other: when both are true, centerCrop is
    // applied first and fitCenter after it.
    if (centerCrop == true) imageOption = imageOption.centerCrop()

    // The two loading-data flags are always passed on, so a false value is sent explicitly rather
    // than skipped.
    return (if (fitCenter == true) imageOption.fitCenter() else imageOption)
        .notifyWithLoadingData(collectImageLoadingData)
        .refillImageMetrics(refillImageMetrics)
}
