/*
 * Stroked-square banner item. It inflates its own layout into itself and sizes its thumbnail at a
 * 0.64 height-to-width ratio, the tallest of the three item views. bind() applies the wide size
 * the adapter uses for a lone banner, and unbind() applies the narrower size used when several
 * banners are listed. setImage loads the URL into the thumbnail.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonViewBannerSquareStrokeBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BannerSquareStrokeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarouselItemView(context, attrs, defStyleAttr) {

    /**
     * Height-to-width ratio for the thumbnail; the product is truncated to Int.
     */
    private val aspectRatio = 0.64f
    private val binding: AdvertisingCommonViewBannerSquareStrokeBinding =
        AdvertisingCommonViewBannerSquareStrokeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.advertising_common_view_banner_square_stroke, this)
        )

    override fun bind() {
        val layoutParams = binding.thumb.layoutParams
        // Example: with a screen width of 1080 and Dp.toPixels(32, context) returning 96, the
        // width is 984 and the height is (984 × 0.64).toInt() = 629.
        val width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(32, context)
        layoutParams.width = width
        layoutParams.height = (width * aspectRatio).toInt()
        binding.thumb.layoutParams = layoutParams
    }

    override fun unbind() {
        val layoutParams = binding.thumb.layoutParams
        // Takes 78 instead of 32 off the screen width. With Dp.toPixels(78, context) returning
        // 234, the width is 846 and the height is 541.
        val width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(78, context)
        layoutParams.width = width
        layoutParams.height = (width * aspectRatio).toInt()
        binding.thumb.layoutParams = layoutParams
    }

    /**
     * Same load as the other item views: a placeholder first, then the url, with the listener
     * wrapped by LatencyManager for this thumbnail.
     */
    override fun setImage(url: String?) {
        ImageLoader.newRequester()
            .load(url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.thumb,
                LatencyManager.create()
                    .wrapListenerWithoutPage(url, binding.thumb)
            )
    }
}
