/*
 * Supplies ViewPager pages, one image page for each ThumbnailMediaVO. Each page view is added to
 * the container and also serves as the page key, which is why isViewFromObject and destroyItem
 * work on views. loadImage loads the small image first and, once it arrives, queues the large
 * image on the same view so that the large image replaces it. setItems only swaps the list, so the
 * caller must call notifyDataSetChanged for the pager to see the change.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.telvilia.mobile.common.dto.product.displayitem.ThumbnailMediaVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.ObjectUtils
import com.telvilia.mobile.image.loader.ImageDownLoadListener
import com.telvilia.mobile.image.loader.ImageDrawableLoadListener
import com.telvilia.mobile.image.loader.ImageLoader

class ThumbnailPagerAdapter() : PagerAdapter() {

    private var items: List<ThumbnailMediaVO>? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the page view added in instantiateItem, so removing it clears that page.
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Because the page view is its own key, a view matches only the key it was returned as.
        return ObjectUtils.isEqual(view, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val vo = items?.get(position)
        if (vo != null) {
            val context = container.context
            val view = FullHorizontalImageView(context)
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            view.setAspectRatio(DEFAULT_ASPECT_RATIO)
            // Only this first load passes isOfferImage true, so latency is tracked for the first
            // image only and not for the follow-up large image.
            loadImage(container.context, view, vo.image?.url, vo.largeImage?.url, true)

            container.addView(view, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            return view
        }
        // For a null item a bare View is returned without being added to the container, so the
        // pager gets a key with nothing drawn.
        return View(container.context)
    }

    fun setItems(items: List<ThumbnailMediaVO>?) {
        this.items = items
    }

    internal fun loadImage(context: Context, view: ImageView, imageUrl: String?, nextImageUrl: String?, isOfferImage: Boolean = false) {
        L.log(TAG, "loadImage imageUrl: $imageUrl, nextImageUrl: $nextImageUrl")
        // Nothing happens when both URLs are null or empty.
        if (!imageUrl.isNullOrEmpty() || !nextImageUrl.isNullOrEmpty()) {
            if (!imageUrl.isNullOrEmpty()) {
                val loadListener = object : ImageDrawableLoadListener {

                    // A latency listener tagged "atf-image" is created once per load listener, and
                    // only for offer images.
                    private val latencyListener: ImageDownLoadListener? = if (isOfferImage) {
                        LatencyManager.create().wrapListenerWithCallback("atf-image", imageUrl, view, null)
                    } else {
                        null
                    }

                    override fun onStart() {
                    }

                    override fun onDrawableLoaded(drawable: Drawable?) {
                        L.d(TAG, "loadImage success imageUrl: $imageUrl")
                        latencyListener?.onDownloadCompleted(true, null)
                        // A null drawable leaves the current image in place but still goes on to
                        // the next load.
                        drawable?.let { view.setImageDrawable(it) }

                        // 다음 이미지가 있으면 이어서 로드한다.
                        nextImageUrl?.let {
                            // Posting runs the next load after this callback returns. That call
                            // passes null as its next URL, so the chain ends after two images.
                            view.post { loadImage(context, view, it, null) }
                        }
                    }

                }
                ImageLoader.requesterFromContext(context).load(imageUrl).start(loadListener)
            } else {
                // With only a large URL, that URL is loaded as the single image, and latency is
                // not tracked.
                loadImage(context, view, nextImageUrl, null)
            }
        }
    }

    companion object {
        val TAG = ThumbnailPagerAdapter::class.java.simpleName
		const val DEFAULT_ASPECT_RATIO = 1f
    }
}
