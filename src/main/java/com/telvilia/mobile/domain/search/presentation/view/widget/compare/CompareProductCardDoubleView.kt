/*
 * Displays a product card inflated from the shared horizontal compare card layout, with the below
 * wow badge and the above discount title hidden and the rating block moved down 9dp. bindItem
 * fills each card section through ProductCardPopulateHelper and then passes the same data to the
 * compact key-attribute rows. bottomView exposes the layout's bottom view to whoever holds the
 * card.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalCompareCardViewBinding
import com.telvilia.mobile.foundation.util.view.Dp

class CompareProductCardDoubleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as this view's child, so no addView call is
     * needed.
     */
    private val binding = SearchViewItemHorizontalCompareCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    val bottomView: View = binding.bottomView

    init {
        binding.apply {
            // These two views are hidden only once, at construction; the helper binders receive
            // defaultWowBadge and discountTitleText, not these.
            defaultWowBadgeBelow.visibility = View.GONE
            discountTitleTextAbove.visibility = View.GONE
            (ratingContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = Dp.toPixels(9, context)
        }
    }

    fun bindItem(displayItemData: DisplayItemData) {
        ProductCardPopulateHelper.apply {
            bindProductImage(binding.productImg, displayItemData)
            bindTitle(binding.titleText, displayItemData)
            // priceText and priceTextPostfix are also passed to bindPriceAndOutOfStock below, so
            // anything that call sets on them is applied after this one.
            bindPriceTexts(binding.discountRate, binding.originalPrice, binding.originalPricePostfix,
                    binding.priceText, binding.priceTextPostfix, binding.discountTitleText, displayItemData)
            bindRating(binding.reviewRatingView, binding.reviewCountText, displayItemData)
            bindPriceAndOutOfStock(binding.priceText, binding.priceTextPostfix, binding.outOfStockInfo, binding.defaultWowBadge, displayItemData)
            bindUnitPrice(binding.unitPriceText, displayItemData)
            bindHighlightBadges(binding.layoutHighlightBadges, displayItemData)
            bindStockRemaining(binding.stockRemainingLayout, binding.stockRemainingTextBadge, displayItemData)
        }

        // Runs after the helper bindings; with no preview attributes the compact rows hide
        // themselves.
        binding.kpsCompact.setData(displayItemData)
    }
}
