/*
 * A centered LinearLayout that shows up to three price lines: the original price, the sale price
 * and the unit price. It gets them from the display item and the pricing unit. Each line is built
 * as spannable text from its expression and made visible. It is set to GONE when its expression is
 * null or empty, so lines left over from earlier data never stay on screen. Style calls are handed
 * to a ProductUnitStyleChangeableImpl, which keeps the current style.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupCenterPricingBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

class CenterPricingGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitStyleChangeable {

    private val styleChangeable = ProductUnitStyleChangeableImpl()

    /**
     * Inflates the layout with this view as parent, so the price views become its children.
     */
    private val binding = ProductUnitGroupCenterPricingBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
    }

    /**
     * A null pricing unit leaves all three lines exactly as they were.
     */
    fun updatePricing(displayItemVO: DisplayItemVO, pricingUnitVO: PricingUnitVO?) {
        pricingUnitVO?.let {
            bindPrices(displayItemVO, it)
        }
    }

    private fun bindPrices(displayItemVO: DisplayItemVO, pricingUnitVO: PricingUnitVO) {
        // The original price comes from the display item, while the sale and unit prices come from
        // the pricing unit.
        displayItemVO.originalPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            with(binding.originalPrice) {
                text = SpannedUtil.buildSpannableList(context, it)
                visibility = View.VISIBLE
            }
        } ?: with(binding.originalPrice) {
            visibility = View.GONE
        }

        pricingUnitVO.salesPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            with(binding.salePrice) {
                text = SpannedUtil.buildSpannableList(context, it)
                visibility = View.VISIBLE
            }
        } ?: with(binding.salePrice) {
            visibility = View.GONE
        }

        pricingUnitVO.unitPriceExpression?.takeIf { it.isNotEmpty() }?.let {
            with(binding.salePriceUnit) {
                text = SpannedUtil.buildSpannableList(context, pricingUnitVO.unitPriceExpression)
                visibility = View.VISIBLE
            }
        } ?: with(binding.salePriceUnit) {
            visibility = View.GONE
        }
    }

    /**
     * Only the delegate stores the style, and getProductUnitStyle reads it back from there.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        styleChangeable.applyProductUnitStyle(productUnitStyle)
    }

    override fun getProductUnitStyle(): ProductUnitStyle {
        return styleChangeable.productUnitStyle
    }
}
