/*
 * Loads images into an ImageView through ImageLoader and handles empty urls by hiding the view or
 * showing a placeholder. loadImage, loadImageIfChanged and bindImageVo set the bitmap from a
 * callback and first report any bitmap over 50 MB. loadImageWithOptions routes through
 * bindImageVo, and bindImageVoWithSize also resizes the view to the image's aspect ratio.
 */
package com.telvilia.mobile.domain.livestream.util

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 50M 초과 bitmap 대응
 */
private fun logOversizedBitmap(url: String?, bitmap: Bitmap) {
    // The limit is 52,428,800 bytes. The message shows whole megabytes rounded down, so 60,000,000
    // bytes reads as 57MB.
    if (bitmap.byteCount > 50 * 1024 * 1024) {
        val message = "cmg live large image(${bitmap.byteCount / 1024 / 1024}MB) url: $url"
        AmpReporter.reportError(message, Exception(message))
    }
}

fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        setVisible(false)
        return
    }

    ImageLoader.requesterFromContext(context)
        .load(url)
        .placeholder(R.drawable.ic_live_loading)
        .into { bitmap: Bitmap? -> bitmap?.let { result ->
            logOversizedBitmap(url, result)
            this.setImageBitmap(result)
        } }
    // The view becomes visible as soon as the request is made, before any bitmap arrives.
    setVisible(true)
}

fun ImageView.loadImageWithOptions(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    hideIfEmpty: Boolean = true,
    options: (ImageOption.() -> Unit)? = null
) {
    bindImageVo(ImageVO().apply { this.url = url }, placeholder, hideIfEmpty, options)
}

fun ImageView.loadImageIfChanged(url: String?) {
    if (url.isNullOrEmpty()) return
    // The tag holds the last requested url, so an unchanged url skips reloading and an empty url
    // leaves the view as it is.
    if (tag == url) return
    tag = url
    ImageLoader.requesterFromContext(context)
        .load(url)
        .into { bitmap: Bitmap? -> bitmap?.let { result ->
            logOversizedBitmap(url, result)
            this.setImageBitmap(result)
        } }
}

fun ImageView.bindImageVo(
    vo: ImageVO?,
    @DrawableRes placeholder: Int = 0,
    hideIfEmpty: Boolean = true,
    options: (ImageOption.() -> Unit)? = null
) {
    val hasUrl = vo?.url?.isNotEmpty() == true
    // With no url, hideIfEmpty hides the view. Otherwise a given placeholder is shown, and with
    // placeholder 0 the view is left untouched.
    val ignoreImage = !hasUrl && (hideIfEmpty || placeholder == 0)
    if (hideIfEmpty) this.isVisible = !ignoreImage
    if (ignoreImage) return

    when {
        !hasUrl -> this.setImageResource(placeholder)
        // When hasUrl is true, vo cannot be null, and this branch smart-casts it.
        vo != null -> ImageLoader.requesterFromContext(context)
            .load(vo.url)
            .apply {
                if (vo.width > 0 && vo.height > 0) {
                    size(
                        Dp.convertToPixels(this@bindImageVo.context, vo.width),
                        Dp.convertToPixels(this@bindImageVo.context, vo.height)
                    )
                }
                if (placeholder != 0) placeholder(placeholder)
                // An alpha outside (0, 1], such as 0 or 1.5, falls back to fully opaque.
                this@bindImageVo.alpha = if (vo.alpha > 0 && vo.alpha <= 1) vo.alpha else 1f
                // Caller options run last, so they can override the size and placeholder set
                // above.
                options?.invoke(this)
            }.into { bitmap: Bitmap? -> bitmap?.let { result ->
                logOversizedBitmap(vo.url, result)
                this.setImageBitmap(result)
            } }
    }
}

fun ImageView.bindImageVoWithSize(vo: ImageVO?) {
    if (vo == null || vo.url.isNullOrBlank()) {
        setGone()
        return
    }

    setVisible()
    this.alpha = if (vo.alpha > 0 && vo.alpha <= 1) vo.alpha else 1f
    ImageLoader.requesterFromContext(context)
        .load(vo.url)
        .apply {
            if (vo.width > 0 && vo.height > 0) {
                val imageWidth = Dp.convertToPixels(context, vo.width)
                val imageHeight = Dp.convertToPixels(context, vo.height)
                val displayHeight = maxOf(layoutParams?.height ?: 0, minimumHeight)
                size(imageWidth, imageHeight)
                // Keeps the image's aspect ratio at the view's height: a 100 px height with a 200
                // x 50 px image gives a width of 400. Without a known height, the width wraps its
                // content.
                layoutParams?.width = if (displayHeight > 0 && layoutParams != null && imageHeight > 0) {
                    (displayHeight * imageWidth) / imageHeight
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }.into(this)
}
