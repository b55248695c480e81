/*
 * Renders one product card from a ProductBaseEntity: bindItem wraps the entity in DisplayItemData
 * and hands it to helpers that fill the image, title, sale price, discount, out-of-stock and
 * rating views of the inflated binding. Most helpers rewrite visibility and colors on every call,
 * so binding a reused card shows the new item instead of the previous one, apart from values that
 * a helper writes only under a condition. The only state kept between calls is the event sender,
 * which the click listener reads when a tap happens.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.plp.databinding.ProductImageCardViewBinding
import com.telvilia.mobile.foundation.util.view.visible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColor
import com.telvilia.mobile.commonui.R as CommonUiR

class HorizontalProductImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding: ProductImageCardViewBinding = ProductImageCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by bindItem and read only at click time, so a tap goes through the sender from the
     * latest bind; when it is null, taps send nothing.
     */
    private var viewEventSender: ViewEventSender? = null

    private fun setItemImageLayout(displayItemData: DisplayItemData) {
        // The placeholder shows until the load finishes, and the LatencyManager listener is built
        // from the same URL and target view as the load itself.
        ImageLoader.with(context)
            .load(displayItemData.imageUrl)
            .placeholder(CommonUiR.drawable.list_loadingimage_hc)
            .into(binding.productImageView, LatencyManager.getInstance().createImageLoadListener(displayItemData.imageUrl, binding.productImageView))
    }

    private fun setTitle(displayItemData: DisplayItemData) {
        val title = displayItemData.title
        // An empty title leaves whatever text the view already had.
        if (title.isNotEmpty()) {
            binding.titleTextView.text = title
        }
    }

    private fun setPriceInfo(displayItemData: DisplayItemData) {
        setPriceInfoLayout(displayItemData)
        setDiscountInfoLayout(displayItemData)
    }

    private fun setPriceInfoLayout(displayItemData: DisplayItemData) {
        val priceInfo = displayItemData.salesPrice
        // salesPrice is read by index, element 0 as the main text and element 1 as the postfix: a
        // two-element list shows both, a one-element list hides the postfix, and an empty list
        // hides both.
        binding.priceInfoTextView.visible(priceInfo.getOrNull(0) != null)
        binding.priceInfoTextView.text = priceInfo.getOrNull(0)
        // Red is set on every bind before the out-of-stock check, so a reused card that was last
        // shown out of stock gets its red back.
        binding.priceInfoTextView.setTextColor(getColor(context, CommonUiR.color.red_ae0000))

        binding.priceInfoPostfixTextView.visible(priceInfo.getOrNull(0) != null && priceInfo.getOrNull(1) != null)
        binding.priceInfoPostfixTextView.text = priceInfo.getOrNull(1)
        binding.priceInfoPostfixTextView.setTextColor(getColor(context, CommonUiR.color.red_ae0000))

        binding.oosTextView.visible(displayItemData.isOutOfStock)
        // The gray here replaces the red set above, so this block must stay after those calls; the
        // out-of-stock text is written only here, while its visibility follows the flag on every
        // bind.
        if (displayItemData.isOutOfStock) {
            val disabledColor = getColor(context, R.color.rds_gray_400)
            binding.priceInfoTextView.setTextColor(disabledColor)
            binding.priceInfoPostfixTextView.setTextColor(disabledColor)
            binding.oosTextView.text = displayItemData.outOfStockText
        }
    }

    private fun setDiscountInfoLayout(displayItemData: DisplayItemData) {
        // The rate is shown only for a non-empty string, and its color is reset to dark gray on
        // each bind before any out-of-stock override.
        binding.discountRateTextView.visible(displayItemData.discountRate.isNotEmpty())
        binding.discountRateTextView.setTextColor(getColor(context, R.color.rds_gray_900))
        binding.discountRateTextView.text = displayItemData.discountRate

        // Both parts of originalPrice must exist, and they are joined with no separator, so
        // ["12,000", "X"] becomes "12,000X"; the strike-through flag is OR-ed into the existing
        // paint flags.
        val originalPriceVisible = displayItemData.originalPrice.getOrNull(0) != null && displayItemData.originalPrice.getOrNull(1) != null
        binding.originalPriceTextView.visible(originalPriceVisible)
        if (originalPriceVisible) {
            binding.originalPriceTextView.setTextColor(getColor(context, CommonUiR.color.color_888888))
            binding.originalPriceTextView.text = String.format("%s%s", displayItemData.originalPrice[0], displayItemData.originalPrice[1])
            binding.originalPriceTextView.paintFlags = binding.originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // This is the same override as in setPriceInfoLayout: gray replaces the colors set above
        // when the item is out of stock.
        if (displayItemData.isOutOfStock) {
            val disabledColor = getColor(context, R.color.rds_gray_400)
            binding.discountRateTextView.setTextColor(disabledColor)
            binding.originalPriceTextView.setTextColor(disabledColor)
        }
    }

    private fun setRatingInfo(displayItemData: DisplayItemData) {
        with(binding.starRating) {
            // Hidden first so that only a qualifying bind shows a rating: rating 0 with count "12"
            // is shown, while rating -1 or an empty count stays hidden.
            visible(false)
            if (displayItemData.rating >= 0 && displayItemData.ratingCount.isNotEmpty()) {
                rating = displayItemData.rating
                setEndTextColor(getColor(context, R.color.rds_bluegray_600))
                setEndTextWithBracket(displayItemData.ratingCount)
                visible(true)
            }
        }
    }

    private fun bindClickListener(item: ProductBaseEntity?) {
        setOnClickListener {
            // Sends the clicked view and the item captured when bindItem ran, with Action.LANDING
            // and -1 as the last argument.
            viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, it, item, -1))
        }
    }

    private fun setTopMarginAtFirstPosition(position: Int) {
        // Only position 0 gets the 12dp top margin on the image layout; any other position leaves
        // the current margin as it is.
        if (position == 0) {
            binding.productImageLayout.setMargins(top = dpToPx(context, 12))
        }
    }

    fun bindItem(item: ProductBaseEntity?, viewEventSender: ViewEventSender?, position: Int) {
        this.viewEventSender = viewEventSender
        bindClickListener(item)

        setTopMarginAtFirstPosition(position)
        // Built once per bind from the possibly null item and shared by the four helpers below.
        val displayItemData = DisplayItemData(item)
        setItemImageLayout(displayItemData)
        setTitle(displayItemData)
        setPriceInfo(displayItemData)
        setRatingInfo(displayItemData)
    }

    /**
     * Applies only when the layout params are MarginLayoutParams, and any other type leaves the
     * view unchanged; each null argument keeps that side's margin.
     */
    fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            left?.let { leftMargin = it }
            top?.let { topMargin = it }
            right?.let { rightMargin = it }
            bottom?.let { bottomMargin = it }
        }
    }
}
