/*
 * Shows discount tag, original, sale, unit and lowest prices in five text views that are inflated
 * straight into this ConstraintLayout. Each field follows the same rule: non-empty content is
 * turned into spannable text and shown, while null or empty content hides the view. The original
 * price is the only field read from DisplayItemVO. All the others come from PricingUnitVO.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.commonui.databinding.BigIconDiscountPricingViewBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

/**
 * 할인 태그와 가격 정보를 노출하는 View
 */
class BigIconPricingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is the two-argument binding inflate with this view as parent, so the layout's children
     * end up inside this ConstraintLayout.
     */
    private val binding = BigIconDiscountPricingViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindDisplayItem(displayItemVO: DisplayItemVO, pricingUnitVO: PricingUnitVO?) {
        // When pricingUnitVO is null, the method returns before touching any of the five views.
        // Their previous text and visibility stay as they are.
        val pricing = pricingUnitVO ?: return

        // 1. discountPrice 셋팅
        pricing.bottomDiscountTag?.takeIf { it.isNotEmpty() }?.let {
            binding.discountPrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.discountPrice.visibility = View.VISIBLE
        } ?: run {
            // Setting isVisible to false sets the view to GONE, so it takes no layout space.
            binding.discountPrice.isVisible = false
        }
        // 2. orignal price 셋팅
        displayItemVO.originalPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.originalPrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.originalPrice.visibility = View.VISIBLE
        } ?: run {
            binding.originalPrice.isVisible = false
        }
        // 3. sale price 셋팅
        pricing.salesPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.salePrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.salePrice.visibility = View.VISIBLE
        } ?: run {
            binding.salePrice.isVisible = false
        }
        // 4. sale unit price 셋팅
        pricing.unitPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.saleUnitPrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.saleUnitPrice.visibility = View.VISIBLE
        } ?: run {
            // The unit price is hidden with INVISIBLE instead of GONE. It keeps its laid-out
            // space, unlike the other four fields, which collapse.
            binding.saleUnitPrice.isInvisible = true
        }
        // 5. lowest price 셋팅
        pricing.conditionalLowestPrice?.takeIf { it.isNotEmpty() }?.let {
            binding.lowestPrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.lowestPrice.visibility = View.VISIBLE
        } ?: run {
            // A lowest-price entry that is an empty list hides the view, just like null.
            binding.lowestPrice.isVisible = false
        }
    }
}
