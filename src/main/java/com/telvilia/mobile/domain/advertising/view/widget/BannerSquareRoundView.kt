/*
 * Rounded-square banner item. It inflates its own layout into itself and sizes its thumbnail at a
 * 0.45 height-to-width ratio. bind() gives the wide size the adapter uses for a lone banner, and
 * unbind() gives the narrower size used when several banners share the list. setImage loads the
 * URL into that thumbnail with a placeholder and a listener wrapped by LatencyManager.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonViewBannerSquareRoundBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BannerSquareRoundView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarouselItemView(context, attrs, defStyleAttr) {

    /**
     * The height is the width times this value, truncated to Int.
     */
    private val aspectRatio = 0.45f
    private val binding: AdvertisingCommonViewBannerSquareRoundBinding =
        AdvertisingCommonViewBannerSquareRoundBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.advertising_common_view_banner_square_round, this)
        )

    override fun bind() {
        val layoutParams = binding.thumb.layoutParams
        // Example: with a screen width of 1080 and Dp.toPixels(32, context) returning 96, the
        // width is 984 and the height is (984 × 0.45).toInt() = 442.
        val width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(32, context)
        layoutParams.width = width
        layoutParams.height = (width * aspectRatio).toInt()
        binding.thumb.layoutParams = layoutParams
    }

    override fun unbind() {
        val layoutParams = binding.thumb.layoutParams
        // Takes 92 instead of 32 off the screen width. With the same screen width and
        // Dp.toPixels(92, context) returning 276, the width is 804 and the height is 361.
        val width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPixels(92, context)
        layoutParams.width = width
        layoutParams.height = (width * aspectRatio).toInt()
        binding.thumb.layoutParams = layoutParams
    }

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
