/*
 * Renders a compact price block of original price, sale price, unit price and a delivery badge
 * image, each shown only when its data is present and hidden otherwise. The original price comes
 * from the display item, while the other three come from the pricing unit. Style changes are
 * delegated to ProductUnitStyleChangeableImpl.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupBriefPricingBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BriefPricingGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitStyleChangeable by ProductUnitStyleChangeableImpl() {
    private val binding: ProductUnitGroupBriefPricingBinding =
        ProductUnitGroupBriefPricingBinding.inflate(LayoutInflater.from(context), this)
    fun bindPricing(
        displayItemVO: DisplayItemVO,
        vo: PricingUnitVO?
    ) {
        // With a null pricing unit, the method returns before touching any view, so all four parts
        // keep their earlier text and visibility.
        val pricingUnitVO = vo ?: return

        // A non-empty expression sets the text and shows the view. A null or empty one makes
        // takeIf yield null, and the elvis branch hides the view.
        displayItemVO.originalPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.originalPrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.originalPrice.visibility = VISIBLE
        } ?: run { binding.originalPrice.visibility = GONE }

        pricingUnitVO.salesPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.salePrice.text = SpannedUtil.buildSpannableList(context, it)
            binding.salePrice.visibility = VISIBLE
        } ?: run { binding.salePrice.visibility = GONE }

        // Same rule as the two prices above; the text is built from
        // pricingUnitVO.unitPriceExpression, which is the value that passed the check.
        pricingUnitVO.unitPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            binding.saleUnitPrice.text = SpannedUtil.buildSpannableList(context, pricingUnitVO.unitPriceExpression)
            binding.saleUnitPrice.visibility = VISIBLE
        } ?: run { binding.saleUnitPrice.visibility = GONE }

        pricingUnitVO.deliveryBadgeIcon?.let { image ->
            binding.deliveryBadgeView.layoutParams.run {
                width = context.dpToPxRounded(image.width)
                height = context.dpToPxRounded(image.height)
            }
            // A missing or empty URL hides the badge, and so does a missing icon in the outer
            // elvis branch.
            image.url?.takeIf { it.isNotEmpty() }?.let { url ->
                binding.deliveryBadgeView.setVisible()
                ImageLoader.newRequester().load(url).into(binding.deliveryBadgeView)
            } ?: run { binding.deliveryBadgeView.setGone() }
        } ?: run { binding.deliveryBadgeView.setGone() }
    }
}
