/*
 * Binds one bundle's price block. It sets the final price and its title, shows a delivery badge
 * image when one is given, and lists any applied discounts. The out-of-stock flag goes to each
 * text and image helper, and it also hides the discount list.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundlePriceVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetPriceViewBinding

class BundleSetItemPriceInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = SdpViewBundleSetPriceViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPriceInfo(
        prices: BundlePriceVO, deliveryBadge: ImageVO?, isShowAppliedDiscounts: Boolean = true, isOos: Boolean = false
    ) {
        SdpTextUtil.setTextAttributesWithFlag(binding.finalPriceText, prices.finalPrice, isOos)
        SdpTextUtil.setTextAttributesWithFlag(binding.finalPriceTitleText, prices.finalPriceTitle, isOos)

        if (deliveryBadge == null) {
            binding.deliveryBadgeImage.visibility = View.GONE
        } else {
            SdpImageUtil.loadImage(
                binding.deliveryBadgeImage, deliveryBadge.url, deliveryBadge.width, deliveryBadge.height, isOos
            )
        }
        // Clearing first stops repeated binds on the same view from piling up discount rows.
        binding.appliedDiscountsLayout.removeAllViews()
        // The discounts show only when all three conditions hold. For example, with isOos true
        // they stay hidden even if appliedDiscounts has entries.
        if (isShowAppliedDiscounts && !isOos && !prices.appliedDiscounts.isNullOrEmpty()) {
            binding.appliedDiscountsLayout.visibility = View.VISIBLE
            // Each discount becomes its own wrap-content row, added in list order.
            prices.appliedDiscounts?.forEach { info ->
                BundleSetImageDescriptionView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bindData(info)
                    binding.appliedDiscountsLayout.addView(this)
                }
            }
        } else binding.appliedDiscountsLayout.visibility = View.GONE
    }
}
