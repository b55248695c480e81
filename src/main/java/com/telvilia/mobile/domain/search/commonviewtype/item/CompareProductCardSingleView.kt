/*
 * Builds the single-card compare layout as a ConstraintLayout, using its own binding rather than
 * the shared horizontal card layout. Nothing is hidden at construction. bindData fills image,
 * title, price, review, stock and badges through ProductCardPopulateHelper in the same order as
 * the multi-card views. The key attributes are handled apart from them: setKeyProductSpecs passes
 * the whole key attribute object, together with the item, to the layout's key attributes view.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalCompareSingleCardBinding

class CompareProductCardSingleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: SearchViewItemHorizontalCompareSingleCardBinding
    val bottomView: View

    init {
        binding = SearchViewItemHorizontalCompareSingleCardBinding.inflate(LayoutInflater.from(context), this, true)
        bottomView = binding.bottomView
    }

    /**
     * Unlike the compact views, which read only previewAttributes, this passes the full object
     * from getProductKeyAttributes unchanged, null included.
     */
    private fun setKeyProductSpecs(data: DisplayItemData) {
        val keyAttributes = data.getProductKeyAttributes()
        binding.keyAttributesView.bindKeyAttributes(keyAttributes, data)
    }

    fun bindData(data: DisplayItemData) {
        ProductCardPopulateHelper.setProductImage(binding.productImg, data)
        ProductCardPopulateHelper.setTitle(binding.titleText, data)
        ProductCardPopulateHelper.setPrice(binding.discountRate, binding.originalPrice, binding.originalPricePostfix,
                binding.priceText, binding.priceTextPostfix, binding.discountTitleText, data)
        ProductCardPopulateHelper.setReview(binding.reviewRatingView, binding.reviewCountText, data)
        ProductCardPopulateHelper.setOutOfStock(binding.priceText, binding.priceTextPostfix, binding.outOfStockInfo, binding.defaultWowBadge, data)
        ProductCardPopulateHelper.setUnitPrice(binding.unitPriceText, data)
        ProductCardPopulateHelper.setHighlightBadges(binding.layoutHighlightBadges, data)
        ProductCardPopulateHelper.setStockRemaining(binding.stockRemainingLayout, binding.stockRemainingTextBadge, data)
        // Called last, after all other card sections have been bound from the same data.
        setKeyProductSpecs(data)
    }
}
