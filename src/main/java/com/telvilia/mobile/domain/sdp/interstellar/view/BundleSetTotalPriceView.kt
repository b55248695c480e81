/*
 * Shows a bundle set's total: a description, the price, the currency and at most one discount line
 * with an optional image. The layout is inflated and attached when the view is constructed.
 * Callers then pass a BundleSummaryVO to bindSummary. setContentPadding can be called at any time,
 * because it only changes the padding of the inflated root.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetTotalPriceBinding

/**
 * 번들 세트 총 가격
 */
class BundleSetTotalPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the children are part of this view before the first
     * bind.
     */
    private val binding: SdpViewBundleSetTotalPriceBinding = SdpViewBundleSetTotalPriceBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.root.setPadding(left, top, right, bottom)
    }

    fun bindSummary(bundleSummaryVO: BundleSummaryVO) {
        SdpTextUtil.setTextAttributes(binding.descriptionText, bundleSummaryVO.description)
        SdpTextUtil.setTextAttributes(binding.priceText, bundleSummaryVO.price)
        SdpTextUtil.setTextAttributes(binding.currencyText, bundleSummaryVO.currency)

        // The discount line shows only when the list is non-null and has an element at index 0. An
        // empty list hides both views, just as null does. Any entries after the first are ignored.
        val discountInfo = bundleSummaryVO.discountInfo
        if (discountInfo == null) {
            binding.discountImage.visibility = View.GONE
            binding.discountText.visibility = View.GONE
        } else {
            val discountInfoVO = discountInfo.getOrNull(0)
            if (discountInfoVO == null) {
                binding.discountImage.visibility = View.GONE
                binding.discountText.visibility = View.GONE
            } else {
                binding.discountImage.visibility = View.VISIBLE
                binding.discountText.visibility = View.VISIBLE
                val image = discountInfoVO.image
                // With a null image the image view is still made visible, but no new image is
                // loaded into it here.
                if (image != null) {
                    SdpImageUtil.loadImage(binding.discountImage, image.url, image.width, image.height, false)
                }

                SdpTextUtil.setTextAttributes(binding.discountText, discountInfoVO.description)
            }
        }
    }
}
