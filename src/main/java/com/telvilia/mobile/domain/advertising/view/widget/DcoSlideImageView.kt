/*
 * Shows a list of images one after another, each for its own duration, looping back to the first
 * after the last. startSlideshow preloads all images, copies the list and runs loopAction once;
 * loopAction then keeps rescheduling itself on this view's message queue.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.model.DcoImagePreload
import com.telvilia.mobile.ads.dco.core.model.ImageItem
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView

internal class DcoSlideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): DcoImageView(context, attrs, defStyle) {
    private var images: List<ImageItem>? = null
    private var imageIterator: Iterator<ImageItem>? = null
    private var imageBinder: DcoImageBinder? = null

    // Shows the next image and reschedules itself after the image's duration, restarting at the end
    private val loopAction = object : Runnable {
        override fun run() {
            val iterator = imageIterator

            if (iterator?.hasNext() != true) {
                // When the iterator is missing or exhausted a fresh one starts from the first
                // image; with no list the loop stops.
                imageIterator = images?.listIterator() ?: return
            }

            // An empty list ends the loop here without rescheduling.
            val image = imageIterator?.takeIf { it.hasNext() }?.next() ?: return

            val path = image.path
            // A detached view or a null path skips binding, but the loop still moves on and
            // reschedules.
            if (path != null && isAttachedToWindow) {
                imageBinder?.bindImage2(this@DcoSlideImageView, path, image.ttiKey)
            }

            // Duration is in seconds: 2.5 gives 2500 ms, null gives 1000 ms, a negative value
            // gives 0.
            val delay = ((image.duration ?: 1f) * 1000).toLong().coerceAtLeast(0)

            // Removing any pending run first keeps a single scheduled loop, even when
            // startSlideshow is called again.
            removeCallbacks(this)
            postDelayed(this, delay)
        }
    }

    fun startSlideshow(imageList: List<ImageItem>?, dcoImageBinder: DcoImageBinder) {
        imageBinder = dcoImageBinder

        imageList?.let {
            // Missing paths are preloaded as empty strings.
            val assets = it.map { asset ->
            DcoImagePreload(asset.path.orEmpty(), -1, -1, asset.ttiKey)
            }

            dcoImageBinder.preloadImage(assets)

            // Copied so later changes to the caller's list do not affect iteration.
            images = ArrayList(it)
            imageIterator = images?.iterator()
            // Shows the first image at once; a null list only replaces the binder.
            loopAction.run()
        }
    }
}
