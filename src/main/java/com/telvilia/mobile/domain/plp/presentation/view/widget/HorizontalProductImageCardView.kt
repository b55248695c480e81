/*
 * Shows one product as a horizontal card with an image, title, sale price, discount, original
 * price, out-of-stock state and star rating, all filled by bind. Each bind call wraps the given
 * ProductBaseEntity in a DisplayItemData and passes it to private setters that write into the
 * inflated binding. The setters run in a fixed order, and out-of-stock items get gray colors that
 * override the colors set just before. A click goes to the lazily supplied navigator with the
 * bound entity and the clicked view.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.plp.databinding.ProductImageCardViewBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

class HorizontalProductImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the card layout becomes this view's child and its views
     * are reachable through the binding.
     */
    private val binding: ProductImageCardViewBinding = ProductImageCardViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Clicks do nothing while this is null, and the navigator's value is only read when a click
     * happens.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    /**
     * Call this again for each item shown; the click listener is replaced each time, so a click
     * always refers to the latest data.
     */
    fun bind(data: ProductBaseEntity, position: Int) {
        bindClickListener(data)
        setTopMarginAtFirstPosition(position)
        val displayItem = DisplayItemData(data)
        setItemImageLayout(displayItem)
        setTitle(displayItem)
        setPriceInfo(displayItem)
        bindRatingInfo(displayItem)
    }

    private fun bindClickListener(data: ProductBaseEntity) {
        ClickHookDispatcher.setOnClickListener(this) { view -> handleItemClick(data, view) }
    }

    private fun handleItemClick(data: ProductBaseEntity, view: View) {
        lazyListItemEntityNavigator?.value?.landing(data, view)
    }

    private fun setTopMarginAtFirstPosition(position: Int) {
        // Only position 0 gets a top margin, of 12 dp rounded to whole pixels; any other position
        // returns here without touching the margin.
        if (position != 0) return
        binding.productImageLayout.applyMargins(top = context.dpToPxRounded(12))
    }

    private fun setItemImageLayout(displayItem: DisplayItemData) {
        // The icon label is loaded as the image with a loading placeholder, and the listener
        // passed to into is built by LatencyManager from that same label and image view.
        ImageLoader.requesterFromContext(context)
            .load(displayItem.iconLabel)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(
                binding.productImage,
                LatencyManager.create().wrapListenerWithoutPage(
                    displayItem.iconLabel,
                    binding.productImage
                )
            )
    }

    private fun setTitle(displayItem: DisplayItemData) {
        // An empty title leaves the title view's current text in place.
        if (displayItem.title.isNotEmpty()) {
            binding.productTitle.text = displayItem.title
        }
    }

    private fun setPriceInfo(displayItem: DisplayItemData) {
        setPriceInfoLayout(displayItem)
        setDiscountInfoLayout(displayItem)
    }

    private fun setPriceInfoLayout(displayItem: DisplayItemData) {
        with(binding) {
            // Index 0 of salesPrice is the main price and index 1 its postfix; a one-entry list
            // shows only the main text, and the postfix shows only when both entries exist.
            priceInfoTextView.setVisible(displayItem.salesPrice.getOrNull(0) != null)
            priceInfoTextView.text = displayItem.salesPrice.getOrNull(0)
            // Red is set first so the out-of-stock branch below can replace it with gray.
            priceInfoTextView.setTextColor(context.getColorSafely(com.telvilia.mobile.commonui.R.color.red_ae0000))

            priceInfoPostfixTextView.setVisible(
                displayItem.salesPrice.getOrNull(0) != null && displayItem.salesPrice.getOrNull(1) != null
            )
            priceInfoPostfixTextView.text = displayItem.salesPrice.getOrNull(1)
            priceInfoPostfixTextView.setTextColor(context.getColorSafely(com.telvilia.mobile.commonui.R.color.red_ae0000))

            oosTextView.setVisible(displayItem.isOutOfStock)
            if (displayItem.isOutOfStock) {
                val grayColor = context.getColorSafely(R.color.rds_gray_400)
                priceInfoTextView.setTextColor(grayColor)
                priceInfoPostfixTextView.setTextColor(grayColor)
                // The out-of-stock label's text comes from leadingText and is set only when the
                // item is out of stock.
                oosTextView.text = displayItem.leadingText
            }
        }
    }

    private fun setDiscountInfoLayout(displayItem: DisplayItemData) {
        with(binding) {
            discountRateTextView.setVisible(displayItem.discountRate.isNotEmpty())
            discountRateTextView.setTextColor(context.getColorSafely(R.color.rds_gray_900))
            discountRateTextView.text = displayItem.discountRate

            // Both entries are needed; for example ["A", "B"] shows "AB" with a strike-through,
            // while a one-entry list hides the view.
            val isVisible =
                displayItem.originalPrice.getOrNull(0) != null && displayItem.originalPrice.getOrNull(1) != null
            originalPriceTextView.setVisible(isVisible)
            if (isVisible) {
                originalPriceTextView.setTextColor(context.getColorSafely(com.telvilia.mobile.commonui.R.color.color_888888))
                originalPriceTextView.text = String.format(
                    "%s%s",
                    displayItem.originalPrice[0],
                    displayItem.originalPrice[1]
                )
                // The strike-through flag is OR'd into the existing paint flags, so other flags
                // are kept.
                originalPriceTextView.paintFlags =
                    originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // Runs after the colors above are set, so out-of-stock items end with gray discount
            // and original-price text.
            if (displayItem.isOutOfStock) {
                val grayColor = context.getColorSafely(R.color.rds_gray_400)
                discountRateTextView.setTextColor(grayColor)
                originalPriceTextView.setTextColor(grayColor)
            }
        }
    }

    private fun bindRatingInfo(displayItem: DisplayItemData) {
        with(binding.starRating) {
            // Hidden first, then shown only when the rating is at least 0.0 and the count text is
            // non-empty; a rating of 4.5 with count "12" shows it, and a rating of -1.0 keeps it
            // hidden.
            setVisible(false)
            if (displayItem.rating >= 0.0 && displayItem.ratingCount.isNotEmpty()) {
                setRating(displayItem.rating)
                setEndTextColor(context.getColorSafely(R.color.rds_bluegray_600))
                setEndTextWithBracket(displayItem.ratingCount)
                setVisible(true)
            }
        }
    }

    // Only the given margins are changed; views without margin layout params are left as they are.
    fun View.applyMargins(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            left?.let { leftMargin = it }
            top?.let { topMargin = it }
            right?.let { rightMargin = it }
            bottom?.let { bottomMargin = it }
        }
    }
}
