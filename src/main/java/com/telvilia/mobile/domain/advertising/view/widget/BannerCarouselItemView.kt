/*
 * Default banner item. It inflates its own layout into itself and sizes the thumbnail at a fixed
 * 0.44 height-to-width ratio. bind() and unbind() differ only in the amount taken off the screen
 * width, which makes a lone banner wider than banners that share the list. setImage loads the URL
 * into the same thumbnail.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonViewBannerCarouselDefaultBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

internal class BannerCarouselItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarouselItemView(context, attrs, defStyleAttr) {

    private val binding: AdvertisingCommonViewBannerCarouselDefaultBinding =
        AdvertisingCommonViewBannerCarouselDefaultBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.advertising_common_view_banner_carousel_default, this)
        )

    override fun bind() {
        val layoutParams = binding.thumb.layoutParams
        // Example: if the screen width is 1080 and Dp.toPixels(32, context) returns 96, the width
        // is 984 and the height is (984 × 0.44).toInt() = 432.
        val width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(32, context)
        layoutParams.width = width
        layoutParams.height = (width * 0.44).toInt()
        // Assigning the params back through the setter makes the view take the new size on its
        // next layout.
        binding.thumb.layoutParams = layoutParams
    }

    override fun unbind() {
        val layoutParams = binding.thumb.layoutParams
        // Takes 88 instead of 32 off the screen width, so each banner is narrower than a lone one
        // at the same 0.44 ratio.
        val width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(88, context)
        layoutParams.width = width
        layoutParams.height = (width * 0.44).toInt()
        binding.thumb.layoutParams = layoutParams
    }

    override fun setImage(url: String?) {
        // The placeholder shows until the load completes; the listener is wrapped by
        // LatencyManager with the same url and thumbnail.
        ImageLoader.newRequester()
            .load(url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.thumb,
                LatencyManager.create()
                    .wrapListenerWithoutPage(url, binding.thumb)
            )
    }
}
