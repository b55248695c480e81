/*
 * Shows one default banner image. init inflates the layout into this view, the binding then
 * attaches to those children, and onShow or onHide size the thumbnail from the screen width.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewBannerCarouselDefaultBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

internal class BannerCarouselItemView  @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet ? = null,
    defStyleAttr: Int = 0
) :  CarouselItemView(context, attr, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.advertising_common_view_banner_carousel_default, this)
    }

    override fun onShow() {
        binding.thumb.let {
            val layoutParams = it.layoutParams
            // The width is the screen width minus 32dp, and the height is 44% of that; for
            // example, 1080px at density 3 gives 984 by 432.
            layoutParams.width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPx(32, context)
            layoutParams.height = ((DeviceInfoUtil.getScreenWidth(context) - Dp.toPx(32, context)) * 0.44).toInt()
            it.layoutParams = layoutParams
        }
    }

    override fun onHide() {
        binding.thumb.let {
            val layoutParams = it.layoutParams
            // The same rule with 88dp: 1080px at density 3 minus 264px gives 816 wide and 359 tall
            // after truncation.
            layoutParams.width = DeviceInfoUtil.getScreenWidth(context) - Dp.toPx(88, context)
            layoutParams.height = ((DeviceInfoUtil.getScreenWidth(context) - Dp.toPx(88, context)) * 0.44).toInt()
            it.layoutParams = layoutParams
        }
    }

    override fun setImage(url: String?) {
        // Shows a placeholder until loading finishes and reports through a LatencyManager listener
        // keyed by this url.
        ImageLoader.getInstance().load(url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.thumb, LatencyManager.getInstance().createImageListener(url, binding.thumb))
    }

    /**
     * Declared after init so that bind runs once the layout is inflated; placed earlier, bind
     * would find no children and fail.
     */
    private val binding = AdvertisingCommonViewBannerCarouselDefaultBinding.bind(this)
}
