/*
 * Displays a product card from the same layout and with the same binding sequence as the double
 * card, including the compact key-attribute rows. It hides discountTitleText and the below wow
 * badge instead, and it leaves the rating margin as the layout defines it. bottomView exposes the
 * layout's bottom view to callers.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalCompareCardViewBinding

class CompareProductCardMultipleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this view makes the inflated layout its only content, with no further addView
     * needed.
     */
    private val binding = SearchViewItemHorizontalCompareCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    val bottomView: View = binding.bottomView

    init {
        binding.apply {
            defaultWowBadgeBelow.visibility = View.GONE
            // Hidden only at construction, but this same view is also handed to bindPriceTexts
            // during each bindItem call.
            discountTitleText.visibility = View.GONE
        }
    }

    fun bindItem(displayItemData: DisplayItemData) {
        ProductCardPopulateHelper.apply {
            bindProductImage(binding.productImg, displayItemData)
            bindTitle(binding.titleText, displayItemData)
            bindPriceTexts(binding.discountRate, binding.originalPrice, binding.originalPricePostfix,
                    binding.priceText, binding.priceTextPostfix, binding.discountTitleText, displayItemData)
            bindRating(binding.reviewRatingView, binding.reviewCountText, displayItemData)
            // Runs after bindPriceTexts, so its changes to the shared price views take effect
            // last.
            bindPriceAndOutOfStock(binding.priceText, binding.priceTextPostfix, binding.outOfStockInfo, binding.defaultWowBadge, displayItemData)
            bindUnitPrice(binding.unitPriceText, displayItemData)
            bindHighlightBadges(binding.layoutHighlightBadges, displayItemData)
            bindStockRemaining(binding.stockRemainingLayout, binding.stockRemainingTextBadge, displayItemData)
        }

        // Hides the compact attribute rows when the item has no preview attributes.
        binding.kpsCompact.setData(displayItemData)
    }
}
