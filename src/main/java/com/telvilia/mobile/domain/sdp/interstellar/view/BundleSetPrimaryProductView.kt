/*
 * Fills a bundle set's primary product row with its thumbnail, bottom text, title, price,
 * almost-out-of-stock notice and one option info block. The layout is inflated into this view at
 * construction, and callers then pass a BundlePrimaryItemVO to bindBundlePrimaryItem. Whether the
 * price, stock and option sections are shown depends on whether their fields are null, and each
 * bind sets their visibility again. setCEInfoView is reached only from bindBundlePrimaryItem, with
 * the first entry of bundleOptionInfo.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBundleItemInfoVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetPrimaryProductBinding

/**
 * 번들 세트 대표 상품
 */
class BundleSetPrimaryProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, where the inflated layout is attached to this view, so the child
     * views exist before any bind call.
     */
    var binding: SdpViewBundleSetPrimaryProductBinding

    init {
        binding = SdpViewBundleSetPrimaryProductBinding.inflate(LayoutInflater.from(context), this@BundleSetPrimaryProductView, true)
    }

    /**
     * Shows the option block and fills its icon, title and price. The icon view is hidden when the
     * item has no icon. The background changes only when style.background is present; otherwise
     * the block keeps its earlier background.
     */
    private fun setCEInfoView(bundleOptionInfo: SdpBundleItemInfoVO) {
        with(binding.ceInfoLayout) {
            visibility = View.VISIBLE
            val iconVO = bundleOptionInfo.icon
            if (iconVO == null) {
                binding.ceInfoIcon.visibility = View.GONE
            } else {
                SdpImageUtil.loadImage(binding.ceInfoIcon, iconVO.url, iconVO.width, iconVO.height, false)
            }
            SdpTextUtil.setTextAttributes(binding.ceInfoTitle, bundleOptionInfo.title)
            SdpTextUtil.setTextAttributes(binding.ceInfoPrice, bundleOptionInfo.price)
            bundleOptionInfo.style?.background?.let {
                // 기본값은 알파 없는 흰색 (0xFFFFFF)
                setBackgroundColor(WidgetUtil.parseColor(it, 0xFFFFFF))
            }
        }
    }

    fun bindBundlePrimaryItem(bundlePrimaryItem: BundleSetListItem.BundlePrimaryItemVO) {
        val bannerImageVO = bundlePrimaryItem.thumbnailImage
        // isNullOrEmpty covers a null image object as well as a null or empty url, so the
        // placeholder drawable is used in all three cases.
        if (bannerImageVO?.url.isNullOrEmpty()) {
            binding.thumbnailImage.setImageResource(R.drawable.list_loadingimage_hc)
        } else {
            val url = bannerImageVO?.url
            // A missing width or height becomes 0 before it reaches loadImage.
            val width = bannerImageVO?.width ?: 0
            val height = bannerImageVO?.height ?: 0
            SdpImageUtil.loadImage(binding.thumbnailImage, url, width, height, false)
        }

        SdpTextUtil.setTextAttributes(binding.thumbnailBottomText, bundlePrimaryItem.thumbnailBottomText)
        // INVISIBLE is passed as the visibility to use here; unlike GONE, it keeps the title's
        // space in the layout.
        SdpTextUtil.setTextWithVisibility(binding.productTitle, bundlePrimaryItem.title, View.INVISIBLE)

        val sdpPriceInfoVO = bundlePrimaryItem.prices
        if (sdpPriceInfoVO == null) {
            binding.productPriceView.visibility = View.GONE
        } else {
            binding.productPriceView.visibility = View.VISIBLE
            // The delivery badge is passed together with the prices, so it can only appear when
            // prices exist.
            binding.productPriceView.setPriceInfo(sdpPriceInfoVO, bundlePrimaryItem.deliveryBadge)
        }

        val almostOOSInfo = bundlePrimaryItem.almostOOSInfo
        if (almostOOSInfo == null) {
            binding.almostOosView.visibility = View.GONE
        } else {
            binding.almostOosView.visibility = View.VISIBLE
            binding.almostOosView.bind(almostOOSInfo)
        }

        val bundleOptionInfo = bundlePrimaryItem.bundleOptionInfo
        // Only the first option entry is shown. A null or empty list hides the whole block.
        if (bundleOptionInfo != null && bundleOptionInfo.isNotEmpty()) {
            setCEInfoView(bundleOptionInfo[0])
        } else {
            binding.ceInfoLayout.visibility = View.GONE
        }
    }
}
