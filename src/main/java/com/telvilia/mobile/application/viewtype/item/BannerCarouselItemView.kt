/*
 * Shows one banner image, inflated from item_banner_carousel_view into this LinearLayout. The
 * adapter calls applyNarrowLayout or applyWideLayout to size the image from the screen width, then
 * calls loadImage.
 */
package com.telvilia.mobile.application.viewtype.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.telvilia.mobile.R
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.WidgetUtil

internal class BannerCarouselItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout.
     */
    private val daImgView by lazy { findViewById<ImageView>(R.id.da_img) }

    init {
        inflate(context, R.layout.item_banner_carousel_view, this)
    }

    // Image height is 44% of its width
    fun applyWideLayout() {
        daImgView.layoutParams = daImgView.layoutParams.apply {
            // For example, a 1080px screen at density 3 gives 1080 - 264 = 816px wide and 359px
            // high.
            width = DeviceInfoUtil.getScreenWidth(context) - WidgetUtil.dpToPx(context, 88)
            height = (width * 0.44).toInt()
        }
    }

    fun applyNarrowLayout() {
        daImgView.layoutParams = daImgView.layoutParams.apply {
            // On the same 1080px screen at density 3 this gives 1080 - 96 = 984px wide and 432px
            // high.
            width = DeviceInfoUtil.getScreenWidth(context) - WidgetUtil.dpToPx(context, 32)
            height = (width * 0.44).toInt()
        }
    }

    fun loadImage(url: String?) {
        // The placeholder shows until the image arrives. LatencyManager's listener receives the
        // same URL and view.
        com.telvilia.mobile.image.loader.ImageLoader.getInstance()
            .load(url)
            .placeholder(R.drawable.list_loadingimage)
            .into(daImgView, LatencyManager.getInstance().createImageLoadListener(url, daImgView))
    }
}
