/*
 * Displays a product card in a ConstraintLayout inflated from the single compare card layout.
 * bindItem runs the same ProductCardPopulateHelper calls in the same order as the double and
 * multiple cards. Unlike those cards, it hides nothing in init and binds no compact key-attribute
 * rows.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalCompareSingleCardBinding

class CompareProductCardSingleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated directly into this ConstraintLayout, so the layout's views are constrained within
     * it.
     */
    private val binding = SearchViewItemHorizontalCompareSingleCardBinding.inflate(LayoutInflater.from(context), this, true)
    val bottomView: View = binding.bottomView

    fun bindItem(displayItemData: DisplayItemData) {
        ProductCardPopulateHelper.apply {
            bindProductImage(binding.productImg, displayItemData)
            bindTitle(binding.titleText, displayItemData)
            // The price views passed here are also passed to bindPriceAndOutOfStock, which runs
            // afterwards and so applies its changes to them last.
            bindPriceTexts(binding.discountRate, binding.originalPrice, binding.originalPricePostfix,
                    binding.priceText, binding.priceTextPostfix, binding.discountTitleText, displayItemData)
            bindRating(binding.reviewRatingView, binding.reviewCountText, displayItemData)
            bindPriceAndOutOfStock(binding.priceText, binding.priceTextPostfix, binding.outOfStockInfo, binding.defaultWowBadge, displayItemData)
            bindUnitPrice(binding.unitPriceText, displayItemData)
            bindHighlightBadges(binding.layoutHighlightBadges, displayItemData)
            bindStockRemaining(binding.stockRemainingLayout, binding.stockRemainingTextBadge, displayItemData)
        }
    }
}
