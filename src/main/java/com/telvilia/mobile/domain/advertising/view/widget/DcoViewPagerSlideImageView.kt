/*
 * A FrameLayout showing a DCO item's images as ViewPager2 pages, with a page indicator kept in
 * step with the selected page. bindItem must be called to supply the inflater context and image
 * list; it preloads the images, stores a copy of the list and refreshes the adapter. The adapter
 * builds a DcoImageView per page styled from currentItem's corner radius and border, then binds
 * each image path through the inflater's imageBinder. images, currentItem and inflaterContext are
 * shared between bindItem, the adapter and the page callback.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoImagePreload
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.ImageItem
import com.telvilia.mobile.ads.dco.core.model.border
import com.telvilia.mobile.ads.dco.core.model.cornerRadius
import com.telvilia.mobile.ads.dco.core.model.images
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.toArgbColor
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingViewPagerSlideImageBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class DcoViewPagerSlideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: AdvertisingViewPagerSlideImageBinding =
        AdvertisingViewPagerSlideImageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until bindItem receives a non-null image list; the adapter then reports zero pages.
     */
    private var images: List<ImageItem>? = null
    /**
     * Read when view holders are created, so only holders created after bindItem get its radius
     * and border.
     */
    private var currentItem: DcoItem? = null
    private var inflaterContext: DcoLayoutInflater.InflaterContext? = null
    private val adapter = object : RecyclerView.Adapter<VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val imageView = DcoImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                // Radius values are given in dp and converted to pixels for each corner in the
                // order leftTop, rightTop, rightBottom, leftBottom.
                currentItem?.also { item ->
                    item.cornerRadius()?.also {
                        setRadius(
                            it.leftTop.dpToPx(context),
                            it.rightTop.dpToPx(context),
                            it.rightBottom.dpToPx(context),
                            it.leftBottom.dpToPx(context)
                        )
                    }
                    item.border()?.also {
                        // A border is applied only with a positive width, so a zero width leaves
                        // the image unbordered.
                        if (it.width.floatOrZero() > 0) {
                            setBorder(it.width.dpToPxFloat(context), it.color.toArgbColor())
                        }
                    }
                }
                adjustViewBounds = true
            }
            return VH(imageView)
        }

        override fun getItemCount(): Int {
            val images = images ?: return 0
            return images.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val images = images?.takeUnless { it.isEmpty() } ?: return
            // The modulo maps the position onto the list; example: with 3 images, position 4 maps
            // to index 1, and with item count equal to the list size each position maps to itself.
            images.getOrNull(position % images.size)?.also { item ->
                if (item.path.isNullOrEmpty()) return
                inflaterContext?.inflater?.imageBinder?.also {
                    it.bindImage(
                        holder.imageView,
                        item.path!!,
                        item.ttiKey,
                        true
                    )
                }
            }
        }
    }


    class VH(val imageView: DcoImageView) : RecyclerView.ViewHolder(imageView)

    init {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // When images is null the divisor falls back to 1, so the indicator receives page
                // 0.
                binding.indicator.setCurrentPage(position % (images?.size ?: 1))
            }
        })
        binding.pager.adapter = adapter
        /**
         * The block passed to FeatureControl.createFeature is the only caller of
         * updateContainerHeight here.
         */
        FeatureControl.createFeature("CCO-3628") {
            updateContainerHeight()
        }
    }

    private fun updateContainerHeight() {
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)
        // Sets the pager height equal to the screen width; example: a 1080 px wide screen gives a
        // 1080 px tall pager.
        binding.pager.layoutParams.height = screenWidth
    }

    fun bindItem(dcoItem: DcoItem, dcoLayoutInflater: DcoLayoutInflater.InflaterContext) {
        this.inflaterContext = dcoLayoutInflater
        val images = dcoItem.images()
        // A new DcoItem is built from the type and property only, and the adapter reads its style
        // from it.
        currentItem = DcoItem(dcoItem.type, dcoItem.property)
        // When the item has no images, the previous list and page count stay in place, though the
        // adapter is still refreshed.
        if (images != null) {
            inflaterContext?.also {
                // Every image is preloaded; a null path is passed as an empty string.
                it.inflater?.imageBinder?.preloadImage(
                    images.map { item ->
                        DcoImagePreload(
                            item.path ?: "",
                            -1,
                            -1,
                            item.ttiKey
                        )
                    }
                )
            }
            // Copying into a new ArrayList keeps the adapter's list independent of later changes
            // to the list returned by images().
            this.images = ArrayList(images)
            binding.indicator.setPageCount(images.size)
        }
        adapter.notifyDataSetChanged()
    }
}
