/*
 * Inflates the same horizontal compare card layout as the two-card variant and sets it up for
 * cards shown several at a time. Construction differs only in hiding the hidden badge and the
 * discount title. There is no rating margin change here. bindData runs the same sequence of
 * ProductCardPopulateHelper calls and ends with the key attributes view.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalCompareCardViewBinding

class CompareProductCardMultipleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SearchViewItemHorizontalCompareCardViewBinding
    val bottomView: View

    init {
        binding = SearchViewItemHorizontalCompareCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        bottomView = binding.bottomView
        binding.hiddenBadge.visibility = View.GONE
        // discountTitleText is hidden only once here, yet bindData still passes it to setPrice, so
        // whether it stays hidden depends on what setPrice does with it.
        binding.discountTitleText.visibility = View.GONE
    }

    fun bindData(data: DisplayItemData) {
        ProductCardPopulateHelper.setProductImage(binding.productImg, data)
        ProductCardPopulateHelper.setTitle(binding.titleText, data)
        ProductCardPopulateHelper.setPrice(binding.discountRate, binding.originalPrice, binding.originalPricePostfix,
                binding.priceText, binding.priceTextPostfix, binding.discountTitleText, data)
        ProductCardPopulateHelper.setReview(binding.reviewRatingView, binding.reviewCountText, data)
        // Runs after setPrice because both calls write to the same price views.
        ProductCardPopulateHelper.setOutOfStock(binding.priceText, binding.priceTextPostfix, binding.outOfStockInfo, binding.defaultWowBadge, data)
        ProductCardPopulateHelper.setUnitPrice(binding.unitPriceText, data)
        ProductCardPopulateHelper.setHighlightBadges(binding.layoutHighlightBadges, data)
        ProductCardPopulateHelper.setStockRemaining(binding.stockRemainingLayout, binding.stockRemainingTextBadge, data)
        binding.keyAttributesView.setData(data)
    }
}
