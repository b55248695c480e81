/*
 * A horizontal price block whose properties write straight into the inflated views and show or
 * hide them by value. setEnabled switches the price texts between red and blue-gray and dims three
 * containers to 0.4 alpha when disabled. Property initializers and the init block run in
 * declaration order, so binding is inflated before init copies the badge view into deliveryBadge.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductPricingUnitHorizontalLargeBinding
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.getColorSafely

class PricingUnitHorizontalLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init from the inflated binding. It gives callers direct access to the badge
     * image view.
     */
    var deliveryBadge: ImageView

    /**
     * The null initializer writes the backing field without calling this setter. The container
     * therefore keeps its inflated visibility until the first assignment.
     */
    var discountRate: List<RichTextItemVO<*>>? = null
        set(value) {
            field = value
            binding.discountTagContainer.renderRichText(value)
            // Only null hides the container; an empty list still leaves it visible, unlike
            // salePrice and unitPrice.
            binding.discountTagContainer.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var salePrice: CharSequence?
        get() = binding.salePriceView.text
        set(value) {
            binding.salePriceView.text = value
            // Both null and "" hide the view.
            binding.salePriceView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var unitPrice: CharSequence?
        get() = binding.unitPriceView.text
        set(value) {
            binding.unitPriceView.text = value
            binding.unitPriceView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * Enabled means red prices at full opacity. Disabled means blue-gray prices with the discount,
     * badge and price containers at 0.4 alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            binding.salePriceView.setTextColor(redRDS600)
            binding.unitPriceView.setTextColor(redRDS600)
            binding.discountTagContainer.alpha = 1f
            binding.deliveryBadgeView.alpha = 1f
            binding.priceContainerView.alpha = 1f
        } else {
            binding.salePriceView.setTextColor(blueGrayRDS400)
            binding.unitPriceView.setTextColor(blueGrayRDS400)
            binding.discountTagContainer.alpha = 0.4f
            binding.deliveryBadgeView.alpha = 0.4f
            binding.priceContainerView.alpha = 0.4f
        }
    }

    /**
     * Lazy, so each color is resolved from resources on its first use in setEnabled.
     */
    private val blueGrayRDS400 by lazy { context.getColorSafely(R.color.rds_bluegray_400) }
    private val redRDS600 by lazy { context.getColorSafely(R.color.rds_red_600) }

    private val binding =
        ProductPricingUnitHorizontalLargeBinding.inflate(LayoutInflater.from(context), this)

    init {
        deliveryBadge = binding.deliveryBadgeView
    }
}
