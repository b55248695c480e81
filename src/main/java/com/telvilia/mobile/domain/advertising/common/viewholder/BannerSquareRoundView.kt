/*
 * A carousel banner item whose rounded thumbnail is sized from the screen width, with the height
 * fixed at 0.45 of the width. onShow sets the width to the screen width minus 32dp, and onHide to
 * the screen width minus 92dp. setImage loads the URL into the thumbnail over a placeholder, with
 * a listener from LatencyManager.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewBannerSquareRoundBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BannerSquareRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarouselItemView(context, attrs, defStyleAttr) {
    private val heightRatio = .45f

    private val binding: AdvertisingCommonViewBannerSquareRoundBinding =
        AdvertisingCommonViewBannerSquareRoundBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.advertising_common_view_banner_square_round, this)
        )

    override fun onShow() {
        // Example: a 1080px screen at density 3 gives 1080 - 96 = 984px wide and 442px high (442.8
        // truncated). In onHide it gives 804px by 361px.
        binding.thumb.layoutParams.apply {
            width = DeviceInfoUtil.getScreenWidth(context) - Dp.dpToPx(32, context)
            height = (width * heightRatio).toInt()
        }.let {
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout.
            binding.thumb.layoutParams = it
        }
    }

    override fun onHide() {
        binding.thumb.layoutParams.apply {
            width = DeviceInfoUtil.getScreenWidth(context) - Dp.dpToPx(92, context)
            height = (width * heightRatio).toInt()
        }.let {
            binding.thumb.layoutParams = it
        }
    }

    override fun setImage(url: String?) {
        ImageLoader
            .get()
            .load(url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.thumb, LatencyManager.getInstance().createImageListener(url, binding.thumb))
    }

}
