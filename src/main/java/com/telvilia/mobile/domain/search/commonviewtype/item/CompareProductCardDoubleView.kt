/*
 * Inflates the shared horizontal compare card layout into this LinearLayout and sets it up for the
 * two-card variant. At construction it hides the hidden badge and hidden label and adds a 9dp top
 * margin to the rating container. bindData takes one DisplayItemData and sends it to
 * ProductCardPopulateHelper, one call per card section, then hands it to the key attributes view.
 * bottomView exposes the layout's bottom view to the code that hosts this card.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalCompareCardViewBinding
import com.telvilia.mobile.foundation.util.view.Dp

class CompareProductCardDoubleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SearchViewItemHorizontalCompareCardViewBinding
    val bottomView: View

    init {
        // Inflating with attachToParent true makes the card layout a child of this view; binding
        // is assigned first because bottomView and the tweaks below all read from it.
        binding = SearchViewItemHorizontalCompareCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        bottomView = binding.bottomView
        binding.hiddenBadge.visibility = View.GONE
        binding.hiddenLabel.visibility = View.GONE
        val layoutParams = binding.ratingContainer.layoutParams
        // The 9dp gap is only applied when the container's params support margins; otherwise it is
        // skipped without error.
        if (layoutParams is MarginLayoutParams) {
            layoutParams.topMargin = Dp.toPx(9, context)
        }
    }

    fun bindData(data: DisplayItemData) {
        ProductCardPopulateHelper.setProductImage(binding.productImg, data)
        ProductCardPopulateHelper.setTitle(binding.titleText, data)
        ProductCardPopulateHelper.setPrice(binding.discountRate, binding.originalPrice, binding.originalPricePostfix,
                binding.priceText, binding.priceTextPostfix, binding.discountTitleText, data)
        ProductCardPopulateHelper.setReview(binding.reviewRatingView, binding.reviewCountText, data)
        // priceText and priceTextPostfix also went to setPrice above, so any change setOutOfStock
        // makes to them comes after setPrice's and wins.
        ProductCardPopulateHelper.setOutOfStock(binding.priceText, binding.priceTextPostfix, binding.outOfStockInfo, binding.defaultWowBadge, data)
        ProductCardPopulateHelper.setUnitPrice(binding.unitPriceText, data)
        ProductCardPopulateHelper.setHighlightBadges(binding.layoutHighlightBadges, data)
        ProductCardPopulateHelper.setStockRemaining(binding.stockRemainingLayout, binding.stockRemainingTextBadge, data)
        binding.keyAttributesView.setData(data)
    }
}
