/*
 * Shows a bundle's total: description, price and currency, plus the first discount entry if any.
 * updateSummary picks one of two sets of text views by font scale, fills it and hides the other,
 * then shows or hides the discount icon and text together. setContentPadding only changes the
 * inflated root's padding.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetTotalPriceBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BundleSetTotalPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SdpViewBundleSetTotalPriceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With a large font scale the flexbox is shown and the New text views are filled while the
     * three regular views are hidden; otherwise the regular views are shown and filled and the
     * flexbox is hidden.
     */
    fun updateSummary(bundleSummaryVO: BundleSummaryVO) {
        if (FontScaleInfoProvider.isLargeFontScale(context)){
            binding.flexbox.setVisible()
            binding.selectedProductInfo.setGone()
            binding.selectedProductPrice.setGone()
            binding.selectedProductCurrency.setGone()
            SdpTextUtil.setPlainText(binding.selectedProductInfoNew, bundleSummaryVO.description)
            SdpTextUtil.setPlainText(binding.selectedProductPriceNew, bundleSummaryVO.price)
            SdpTextUtil.setPlainText(binding.selectedProductCurrencyNew, bundleSummaryVO.currency)
        }else{
            binding.flexbox.setGone()
            binding.selectedProductInfo.setVisible()
            binding.selectedProductPrice.setVisible()
            binding.selectedProductCurrency.setVisible()
            SdpTextUtil.setPlainText(binding.selectedProductInfo, bundleSummaryVO.description)
            SdpTextUtil.setPlainText(binding.selectedProductPrice, bundleSummaryVO.price)
            SdpTextUtil.setPlainText(binding.selectedProductCurrency, bundleSummaryVO.currency)
        }

        // Only the first discountInfo entry is used; a null or empty list hides both icon and
        // text, and the icon is loaded only when that entry has an image.
        bundleSummaryVO.discountInfo?.getOrNull(0)?.let{
            binding.selectedProductDiscountIcon.visibility = View.VISIBLE
            binding.selectedProductDiscountText.visibility = View.VISIBLE
            it.image?.let { target->
                SdpImageUtil.loadThumbnail(binding.selectedProductDiscountIcon, target.url, target.width, target.height, false)
            }
            SdpTextUtil.setPlainText(binding.selectedProductDiscountText, it.description)
        }?: kotlin.run {
            binding.selectedProductDiscountIcon.visibility = View.GONE
            binding.selectedProductDiscountText.visibility = View.GONE
        }
    }

    /**
     * 전달받은 패딩을 내부 rootView에 설정한다.
     */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // All four sides are replaced, so callers pass the current values for sides that must
        // stay.
        binding.root.setPadding(left, top, right, bottom)
    }
}
