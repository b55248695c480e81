/*
 * A RecyclerView view holder that wraps one ImageView and loads the image at a stored URL through
 * Glide only while the view is on screen. The caller stores the URL with setImageUrl. It then
 * calls updateVisibility with an offset and the container size. A load starts when the view turns
 * visible and no target is held, and the Glide target is cleared when it leaves. loadImage starts
 * a load directly. It records the target, so a later visible update does not load the image again.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.image.loader.LoggerRequestListener

class VH(val imageView: ImageView, private val advertisingABTest: AdvertisingABTest) :
    RecyclerView.ViewHolder(imageView) {
    /**
     * The target of the current load. Null means no load is held, and updateVisibility uses this
     * to decide whether to start a load or clear one.
     */
    private var target: ViewTarget<ImageView, Drawable>? = null
    private var imageUrl: String? = null
    private var visible = false
    private var targetCreated = false

    /**
     * Reads imageUrl when the request is built, so setImageUrl must come first or a null model is
     * loaded.
     */
    private fun buildRequest(): RequestBuilder<Drawable> {
        return Glide.with(imageView.context)
            .load(imageUrl)
            .addListener(LoggerRequestListener(imageUrl, imageView.context))
            .Y(Target.SIZE_ORIGINAL)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false leaves the failure to Glide's default handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // 이미지 가로 길이가 xdpi보다 작으면 이미지 뷰 크기를 이미지 크기로 지정
                    if (resource.intrinsicWidth < imageView.context.resources.displayMetrics.xdpi) {
                        // For example, with an xdpi of 420 a 300px-wide drawable sizes the view to
                        // its own pixels, while a 500px one keeps the existing layout params.
                        // Nothing changes if layoutParams is null.
                        imageView.layoutParams?.apply {
                            width = resource.intrinsicWidth
                            height = resource.intrinsicHeight
                        }
                    }
                    // Returning false lets Glide still put the drawable into the target.
                    return false
                }
            })
    }

    /**
     * Adds the view's x/y to the offset in location, clips the view's rectangle to
     * 0..containerWidth and 0..containerHeight, and counts it visible if the clipped area is not
     * empty. For example, x = -50, width 100 and containerWidth 300 give l = 0 and r = 50, so the
     * view is visible. At x = 300, l = r = 300, so it is not.
     */
    private fun isInViewport(view: View, location: IntArray, containerWidth: Int, containerHeight: Int): Boolean {
        val x = (location[0] + view.x).toInt()
        val y = (location[1] + view.y).toInt()

        // A zero-width view never has l < r, so it counts as visible if its top is inside the
        // container. The next check does the same for zero height.
        if (view.width == 0 && y in 0..containerHeight) {
            return true
        }
        if (view.height == 0 && x in 0..containerWidth) {
            return true
        }

        val l = x.coerceAtLeast(0)
        val r = (x + view.width).coerceAtMost(containerWidth)
        val t = y.coerceAtLeast(0)
        val b = (y + view.height).coerceAtMost(containerHeight)
        return l < r && t < b
    }

    val isVisible: Boolean
        get() = visible

    fun loadImage() {
        target = buildRequest().into(imageView)
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    /**
     * Visibility also needs isShown, so a detached or hidden view or ancestor counts as off
     * screen. Returns true only when visibility changed since the previous call.
     */
    fun updateVisibility(
        point: IntArray,
        containerWidth: Int,
        containerHeight: Int,
    ): Boolean {
        val prev = visible
        visible = imageView.isShown && isInViewport(imageView, point, containerWidth, containerHeight)

        if (visible) {
            // The null check stops repeated visible updates from starting a load again while one
            // is held.
            if (target == null) {
                target = buildRequest().into(imageView)
                targetCreated = true
            }
        } else {
            target?.let {
                // Clearing cancels a pending load and frees the image when the view scrolls away.
                // Resetting target lets the next visible update load it again.
                Glide.with(imageView.context).clear(it)
                target = null
            }
        }
        return visible != prev
    }
}
