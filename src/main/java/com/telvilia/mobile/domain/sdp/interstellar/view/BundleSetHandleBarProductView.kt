/*
 * Renders one bundle product row through a binding inflated into this layout. bindItem fills in
 * the title, price, delivery date, trade-in, delivery notice and first bundle option, in that
 * order. bindImage loads the option icons for it. Optional sections are hidden when their data is
 * absent.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetHandlebarProductBinding

class BundleSetHandleBarProductView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set in init, so it exists before any bind call runs.
     */
    var binding: SdpViewBundleSetHandlebarProductBinding

    init {
        binding = SdpViewBundleSetHandlebarProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * With a null vo nothing is loaded, and the ImageView keeps whatever it showed before.
     */
    private fun bindImage(vo: ImageVO?, view: ImageView) {
        vo?.apply {
            SdpImageUtil.loadImage(view, url, width, height, false)
        }
    }

    fun bindItem(
            bundleListItem: BundleSetListItem.BundleListItemVO,
    ) {
        bundleListItem.run {
            // title
            SdpTextUtil.setTextAttributes(binding.productTitle, title)

            // price
            val priceInfo = prices
            // Both branches set visibility, so a later bind with null prices hides a price view
            // that an earlier bind showed.
            if (priceInfo == null) {
                binding.productPriceView.visibility = View.GONE
            } else {
                binding.productPriceView.visibility = View.VISIBLE
                val badgeInfo = deliveryBadge
                binding.productPriceView.setPriceInfo(priceInfo, badgeInfo)
            }

            // delivery info
            SdpTextUtil.setTextAttributes(binding.productDeliveryDate, deliveryDateDescriptions)

            // trade in
            SdpTextUtil.setTextAttributes(binding.productTradeIn, tradeInInfo?.eligibility?.getOrNull(0)?.description)

            // delivery notice
            val deliveryNoticeVo = deliveryNotice
            // Shown only when a description exists; a null notice and a null description both
            // reach the GONE branch.
            deliveryNoticeVo?.description?.let {
                binding.productDeliveryNotice.text = SdpTextUtil.buildText(it)
                binding.productDeliveryNotice.visibility = View.VISIBLE
            } ?: run { binding.productDeliveryNotice.visibility = View.GONE }

            // option
            val optionInfo = bundleOptionInfo
            // A null or empty list hides the whole option block; otherwise only the first option
            // is shown.
            if (optionInfo.isNullOrEmpty()) {
                binding.productOptionCeLayout.visibility = View.GONE
            } else {
                binding.productOptionCeLayout.visibility = View.VISIBLE
                // The element itself may be null, hence the safe calls below: both icons are then
                // skipped and the texts are built from null.
                val option = optionInfo[0]
                bindImage(option?.prefixIcon, binding.productOptionCePrefixIcon)
                bindImage(option?.icon, binding.productOptionCeIcon)
                binding.productOptionCeTitle.text = SdpTextUtil.buildText(option?.title)
                binding.productOptionCePrice.text = SdpTextUtil.buildText(option?.price)
            }
        }
    }
}
