/*
 * Fills a wider product card from a DisplayItemData with image, title, price and rating, then
 * sizes the card from a width the caller supplies. bindItem runs the setters in a fixed order and
 * ends with bindLayout, which sets the card width and the badge after the content is bound.
 * Visibility follows isListedOrDefault keys with fallback values, the same way as in the label
 * card. This card has no stock, top-label, highlight or bottom-badge sections.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemHorizontalProductWideCardViewBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class ProductWideCardView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ItemHorizontalProductWideCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The width is maxWidth minus 84 dp converted to pixels. For example, if 84 dp converts to 252
     * px, a maxWidth of 1080 gives a width of 828. Fresh LayoutParams are set on every bind, with
     * the height wrapping the content.
     */
    private fun bindLayout(data: DisplayItemData, maxWidth: Int) {

        val viewWidth = maxWidth - Dp.viewToPixels(this, 84)
        val layoutParams = ConstraintLayout.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)

        // The appearance is reapplied on every bind, and this card never recolors the price text
        // afterwards.
        TextAppearanceStyle.setTextAppearance(binding.priceText, TextAppearanceStyle.SALE_PRICE.getResId())
        TextAppearanceStyle.setTextAppearance(binding.priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId())

        if (StringUtil.isNotEmpty(data.tagType2)) {
            // The old image is cleared first so that a reused card does not briefly show the
            // previous item's badge.
            binding.defaultWowBadge.setImageResource(0)
            binding.defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.newRequester().load(data.tagType2).into(binding.defaultWowBadge)
        } else binding.defaultWowBadge.visibility = View.GONE
    }

    private fun setPriceInfoText(data: DisplayItemData) {
        // The two original-price views share one key and so show together. salesPrice defaults to
        // shown while the rest default to hidden, and unlike the label card there is no prefix
        // view.
        WidgetUtil.setTextWithVisibility(binding.discountRate, data.currency, data.isListedOrDefault("discountRate", false))
        WidgetUtil.setTextWithVisibility(binding.originalPrice, data.relatedText, data.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(binding.originalPricePostfix, data.secondaryLabel, data.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(binding.priceText, data.displayName, data.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(binding.priceTextPostfix, data.urlValue, data.isListedOrDefault("salesPrice", true))
        // OR-ing the flag keeps the strike-through across repeated binds without dropping the
        // other paint flags.
        binding.originalPrice.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        binding.originalPricePostfix.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    private fun setProductImage(data: DisplayItemData) {
        ImageLoader.newRequester().load(data.iconLabel).placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.productImg, LatencyManager.create().wrapListenerWithoutPage(data.iconLabel, binding.productImg))
    }

    private fun setRateView(data: DisplayItemData) {
        // Made visible and then hidden when the rating is not positive (including NaN) or
        // "ratingAverage" is not listed. Otherwise the count follows its own "ratingCount" flag.
        binding.reviewRatingView.visibility = View.VISIBLE
        if (!(data.rating > 0.0) || !data.isListedOrDefault("ratingAverage", false)) {
            binding.reviewRatingView.visibility = View.GONE
            binding.reviewCountText.visibility = View.GONE
        } else {
            binding.reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(data.rating).refresh()
            WidgetUtil.setTextWithVisibility(binding.reviewCountText, data.message, data.isListedOrDefault("ratingCount", false))
        }
    }

    private fun setTitleText(data: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(binding.titleText, data.seasonText, data.isListedOrDefault("title", true))
    }

    /**
     * component 를 표시한다.
     *
     * @param displayItemData view 에 보여질 콘텐츠 item
     */
    fun bindItem(displayItemData: DisplayItemData, maxWidth: Int) {
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        // The layout and badge are bound last, after the content setters have run.
        bindLayout(displayItemData, maxWidth)
    }
}
