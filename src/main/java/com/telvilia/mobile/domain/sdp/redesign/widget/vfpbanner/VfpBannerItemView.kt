/*
 * Renders one promotion banner row from a VfpBannerItem. setData fills the condition, description,
 * title and thumbnail, and gives both the banner area and its button click listeners.
 * VfpBannerView creates one of these for each promotion.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.vfpbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemVfpBannerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.VfpBannerItem
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil

class VfpBannerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var binding: ProductDetailViewItemVfpBannerBinding =
        ProductDetailViewItemVfpBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(item: VfpBannerItem?) {
        // A null item changes nothing and keeps any earlier listeners.
        item?.apply {
            SdpTextUtil.setTextAttributes(binding.condition, condition)
            SdpTextUtil.setTextAttributes(binding.bannerDescription, bannerDescription)
            SdpTextUtil.setTextAttributes(binding.bannerTitle, bannerTitle)
            ProductDetailUtil.loadImage(binding.thumbnail, image, null)
            // The banner area and the button both route the same item.action, so either tap leads
            // to the same place.
            binding.bannerLayout.setOnClickListener { onActionClick(item) }
            binding.button.setOnClickListener { onButtonClick(item) }
        }
    }

    private fun onActionClick(item: VfpBannerItem) {
        EventRouter.route(context, item.action)
    }

    private fun onButtonClick(item: VfpBannerItem) {
        EventRouter.route(context, item.action)
    }
}
