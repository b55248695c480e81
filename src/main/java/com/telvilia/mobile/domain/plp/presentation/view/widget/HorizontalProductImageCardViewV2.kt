/*
 * Renders one product as a card in a horizontal list. bind takes a ProductBaseEntity and its list
 * position, wraps the entity once in DisplayItemData, and every section below reads from that
 * object. The click handler and first-position margin come first, then image, title, price,
 * discount and rating. The price, discount and rating steps set visibility on every call, so a
 * reused card hides labels the new product lacks. Out-of-stock products turn every price label
 * gray400, while in-stock labels each keep their own color.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.plp.databinding.ProductImageCardViewV2Binding
import com.telvilia.mobile.foundation.util.view.updateVisibility
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.label.updateStyle
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.openplatform.adapter.setLabelText
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

internal class HorizontalProductImageCardViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set from outside. While it is null, clicks do nothing. The Lazy is only resolved on the
     * first click, not when the card is built or bound.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    /**
     * Colors are resolved once when the view is constructed, so the style helpers below only pick
     * among these four values.
     */
    private val gray400Color = getColorSafely(context, com.telvilia.mobile.commonui.R.color.rds_gray_400)
    private val redColor = getColorSafely(context, com.telvilia.mobile.commonui.R.color.red_ae0000)
    private val gray888Color = getColorSafely(context, com.telvilia.mobile.commonui.R.color.color_888888)
    private val gray900Color = getColorSafely(context, com.telvilia.mobile.commonui.R.color.rds_gray_900)

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = ProductImageCardViewV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs on every bind and replaces the previous listener, so a recycled card lands on the
     * entity bound last, not the first one it showed.
     */
    private fun bindClickListener(displayItemEntity: ProductBaseEntity) {
        ClickHookDispatcher.setOnClickListener(this) {
            onItemClick(displayItemEntity, it)
        }
    }

    private fun onItemClick(itemEntity: ProductBaseEntity, view: View) {
        lazyListItemEntityNavigator?.value?.landing(itemEntity, view)
    }

    /**
     * Builds the discount-rate label style. When hidden it only sets GONE and leaves the color
     * unchanged. When shown it is gray400 if out of stock and gray900 otherwise.
     */
    private fun updateDiscountRateStyle(isLabelVisible: Boolean, displayItemData: DisplayItemData, labelStyleBuilder: LabelStyleBuilder) = labelStyleBuilder.apply {
        if (isLabelVisible) {
            if (displayItemData.isOutOfStock) {
                addFontColor(gray400Color)
            } else {
                addFontColor(gray900Color)
            }
            setVisibility(VisibilityOption.VISIBLE)
        } else {
            setVisibility(VisibilityOption.GONE)
        }
    }

    /**
     * Same pattern as the discount rate, but a visible original price is also struck through and
     * uses gray888 when in stock.
     */
    private fun updateOriginalPriceStyle(isLabelVisible: Boolean, displayItemData: DisplayItemData, labelStyleBuilder: LabelStyleBuilder) = labelStyleBuilder.apply {
        if (isLabelVisible) {
            addStrikeThrough(true)
            if (displayItemData.isOutOfStock) {
                addFontColor(gray400Color)
            } else {
                addFontColor(gray888Color)
            }
            setVisibility(VisibilityOption.VISIBLE)
        } else {
            setVisibility(VisibilityOption.GONE)
        }
    }

    /**
     * Only acts when the view's layoutParams are MarginLayoutParams. Any argument left null keeps
     * that side's current margin, so passing only top changes nothing else.
     */
    fun View.setMargins(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {

        (layoutParams as? MarginLayoutParams)?.apply {
            left?.let { leftMargin = it }
            top?.let { topMargin = it }
            right?.let { rightMargin = it }
            bottom?.let { bottomMargin = it }
        }
    }

    /**
     * Sale price and postfix share one rule: red when in stock, gray400 when out of stock.
     * Visibility is handled by the caller, not here.
     */
    private fun updateSalesPriceStyle(displayItemData: DisplayItemData, labelStyleBuilder: LabelStyleBuilder) = labelStyleBuilder.apply {
        if (displayItemData.isOutOfStock) {
            addFontColor(gray400Color)
        } else {
            addFontColor(redColor)
        }
    }

    private fun updatePostfixPriceStyle(displayItemData: DisplayItemData, labelStyleBuilder: LabelStyleBuilder) = labelStyleBuilder.apply {
        if (displayItemData.isOutOfStock) {
            addFontColor(gray400Color)
        } else {
            addFontColor(redColor)
        }
    }

    private fun setRatingInfo(displayItemData: DisplayItemData) {
        val ratingView = binding.starRating
        // Hidden first so a rating from an earlier bind does not stay on screen when the new
        // product fails the check below.
        updateVisibility(ratingView, false)

        // Both parts are required. A rating of 4.5 with ratingCount "12" is shown, but a negative
        // rating or an empty count leaves the view hidden.
        if (displayItemData.rating >= 0.0 && displayItemData.ratingCount.isNotEmpty()) {
            ratingView.setRating(displayItemData.rating)
            ratingView.setEndTextColor(getColorSafely(ratingView.context, R.color.rds_bluegray_600))
            ratingView.setEndTextWithBracket(displayItemData.ratingCount)
            updateVisibility(ratingView, true)
        }
    }

    private fun setDiscountInfoLayout(displayItemData: DisplayItemData) {
        val originalPrice = displayItemData.originalPrice
        // Needs both entries, joined later as amount then suffix. A list with only index 0, or an
        // empty list, hides the original price.
        val isOriginalPriceVisible = originalPrice.getOrNull(0) != null && originalPrice.getOrNull(1) != null
        val isLabelVisible = displayItemData.discountRate.isNotEmpty()

        binding.discountRateTextView.updateStyle {
            updateDiscountRateStyle(isLabelVisible, displayItemData, this)
        }

        if (isLabelVisible) {
            binding.discountRateTextView.setLabelText(displayItemData.discountRate)
        }

        binding.originalPriceTextView.updateStyle {
            updateOriginalPriceStyle(isOriginalPriceVisible, displayItemData, this)
        }

        if (isOriginalPriceVisible) {
            // Concatenates the two entries with nothing between them, e.g. ["10,000", "X"] becomes
            // "10,000X".
            binding.originalPriceTextView.setLabelText(String.format("%s%s", displayItemData.originalPrice[0], displayItemData.originalPrice[1]))
        }

    }

    private fun setItemImageLayout(displayItemData: DisplayItemData) {
        binding.productImage.applyRemoteImage(
            displayItemData.iconLabel,
            com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc,
            onLoadListener = LatencyManager.create().wrapListenerForView("", displayItemData.iconLabel, binding.productImage)
        )
    }

    private fun setPriceInfo(displayItemData: DisplayItemData) {
        // Sale price is laid out before the discount row. Each call sets its own views'
        // visibility, so neither step depends on the other's result.
        setPriceInfoLayout(displayItemData)
        setDiscountInfoLayout(displayItemData)
    }

    private fun setPriceInfoLayout(displayItemData: DisplayItemData) {

        val priceTextList = displayItemData.salesPrice
        updateVisibility(binding.priceInfoTextView, priceTextList.getOrNull(0) != null)
        val showPrice1 = priceTextList.getOrNull(0) != null
        // The postfix only makes sense after a main price, so it needs both index 0 and index 1 to
        // be non-null.
        val showPrice2 = priceTextList.getOrNull(0) != null && priceTextList.getOrNull(1) != null

        updateVisibility(binding.priceInfoTextView, showPrice1)

        if (showPrice1) {
            // If the entry is not a CharSequence, the cast yields null and the label is set with
            // null while still visible.
            val text = priceTextList.getOrNull(0) as? CharSequence
            binding.priceInfoTextView.setLabelText(text)
            binding.priceInfoTextView.updateStyle {
                updateSalesPriceStyle(displayItemData, this)
            }
        }
        updateVisibility(binding.priceInfoPostfixTextView, showPrice2)

        if (showPrice2) {
            val text = priceTextList.getOrNull(1) as? CharSequence
            binding.priceInfoPostfixTextView.setLabelText(text)
            binding.priceInfoPostfixTextView.updateStyle {
                updatePostfixPriceStyle(displayItemData, this)
            }
        }

        // The out-of-stock label shows leadingText only when isOutOfStock is true, and is hidden
        // otherwise.
        updateVisibility(binding.oosTextView, displayItemData.isOutOfStock)
        if (displayItemData.isOutOfStock) {
            binding.oosTextView.setLabelText(displayItemData.leadingText)
        }
    }

    private fun setTitle(displayItemData: DisplayItemData) {
        binding.productTitle.setLabelText(displayItemData.seasonText, true)
    }

    private fun setTopMarginAtFirstPosition(position: Int) {
        // Only position 0 gets the extra 12dp top margin. Other positions leave the margin as it
        // already is.
        if (position == 0) {
            binding.productImage.setMargins(
                top = dpToPxRounded(context, 12)
            )
        }
    }

    fun bind(
        displayItemEntity: ProductBaseEntity,
        position: Int
    ) {
        bindClickListener(displayItemEntity)
        setTopMarginAtFirstPosition(position)
        // Built after the click listener is set; the listener keeps the raw entity, while every
        // visual step reads this wrapper.
        val displayItemData = DisplayItemData(displayItemEntity)

        setItemImageLayout(displayItemData)
        setTitle(displayItemData)

        setPriceInfo(displayItemData)
        setRatingInfo(displayItemData)
    }
}
