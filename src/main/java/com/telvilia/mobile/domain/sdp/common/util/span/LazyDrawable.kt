/*
 * Provides an AnimationDrawable that starts a resized image download as soon as it is constructed.
 * When a bitmap arrives, the drawable fills itself with that bitmap as a single one-shot frame.
 * Until then it stays empty, with bounds of width by height. The optional tint color is applied to
 * the loaded bitmap, and the UpdateListener is notified so its owner can react.
 */
package com.telvilia.mobile.domain.sdp.common.util.span

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Drawable that downloads its image and shows it as a single frame once it is available.
 */
class LazyDrawable constructor(
    private val url: String,
    private val width: Int,
    private val height: Int,
    val tintColor: String?,
    val listener: UpdateListener
) :
    AnimationDrawable() {
    init {
        // Bounds are set up front, so a span such as LazyImageSpan can measure the drawable before
        // any frame exists.
        setBounds(0, 0, width, height)
        ImageLoader.getInstance().load(url)
            .resize(width, height)
            .download(
                object : ImageDownLoadBitmapListener {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        // A null bitmap is ignored, which leaves the drawable empty and the
                        // listener never called.
                        if (bitmap != null) {
                            val bitmapDrawable = BitmapDrawable(Resources.getSystem(), bitmap).apply {
                                // The frame's bounds follow the bitmap's real size, which may
                                // differ from the requested width and height.
                                setBounds(0, 0, bitmap.width, bitmap.height)
                                if (!this@LazyDrawable.tintColor.isNullOrEmpty()) {
                                    setTint(WidgetUtil.parseColor(this@LazyDrawable.tintColor))
                                }
                            }
                            // A zero-duration frame, together with oneShot and start, makes the
                            // single image show at once and stay.
                            this@LazyDrawable.addFrame(bitmapDrawable, 0)
                            this@LazyDrawable.isOneShot = true
                            this@LazyDrawable.start()
                            this@LazyDrawable.listener.onImageReady()
                        }
                    }
                }
            )
    }

    interface UpdateListener {
        fun onImageReady()
    }
}
