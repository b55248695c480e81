/*
 * Fills the views of a comparison product card from one DisplayItemData. Each bind function takes
 * the target views and the data, then sets text, visibility, paint flags, colors or an image load
 * on those views. The functions keep no state between calls. Most visibility decisions come from
 * isListedOrDefault with a key and a fallback boolean. bindPriceTexts and bindPriceAndOutOfStock
 * both touch the price and postfix views: the first sets their text and visibility, and the second
 * sets their appearance and color.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.TextBadge

object ProductCardPopulateHelper {

    fun bindHighlightBadges(layoutHighlightBadges: HighlightBadgeView, displayItemData: DisplayItemData) {
        val badges = displayItemData.buildBackgroundTexts()
        // Badges are shown only when the flag passes and the list is non-empty. The early return
        // means the hide call below runs only when either check fails.
        if (displayItemData.isListedOrDefault("highlightBadges", false) && !CollectionUtil.isEmpty(badges)) {
            WidgetUtil.setVisibleOrGone(layoutHighlightBadges, true)
            layoutHighlightBadges.setImageBadges(badges)
            return
        }

        WidgetUtil.setVisibleOrGone(layoutHighlightBadges, false)
    }

    fun bindPriceTexts(
        discountRate: TextView,
        originalPrice: TextView,
        originalPricePostfix: TextView,
        priceText: TextView,
        priceTextPostfix: TextView,
        discountTitleText: TextView,
        displayItemData: DisplayItemData
    ) {
        // Each view gets text and a visibility flag from its own key. Both original-price views
        // share the "originalPrice" key, and both sale-price views share "salesPrice" with a
        // fallback of true, so each pair shows or hides together.
        WidgetUtil.setTextWithVisibility(discountRate, displayItemData.currency, displayItemData.isListedOrDefault("discountRate", false))
        WidgetUtil.setTextWithVisibility(originalPrice, displayItemData.relatedText, displayItemData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(originalPricePostfix, displayItemData.secondaryLabel, displayItemData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(priceText, displayItemData.displayName, displayItemData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, displayItemData.urlValue, displayItemData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(discountTitleText, displayItemData.priceLabel2, displayItemData.isListedOrDefault("salesPricePrefix", false))
        // The strike-through flag is OR-ed into the existing flags, so other paint flags stay set.
        // Repeating this on every bind is harmless because OR is idempotent.
        originalPrice.paintFlags = (originalPrice.paintFlags
            or Paint.STRIKE_THRU_TEXT_FLAG)
        originalPricePostfix.paintFlags = (originalPricePostfix.paintFlags
            or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    fun bindProductImage(productImage: ImageView, displayItemData: DisplayItemData) {
        // iconLabel is used as the image source. The loading placeholder shows until the request
        // completes. The completion listener comes from LatencyManager, built with the same
        // iconLabel value and the target view.
        ImageLoader.requesterFromContext(productImage.context)
            .load(displayItemData.iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(productImage, LatencyManager.create().wrapListenerWithoutPage(displayItemData.iconLabel, productImage))
    }

    fun bindRating(reviewRatingView: StarRating, reviewCountText: TextView, displayItemData: DisplayItemData) {
        // The star view is made visible first, so a recycled card hidden by an earlier bind can
        // show again. A rating of 0 or less hides both the stars and the count, whatever the flags
        // say.
        reviewRatingView.visibility = View.VISIBLE
        if (displayItemData.rating > 0 && displayItemData.isListedOrDefault("ratingAverage", false)) {
            reviewRatingView.setRating(displayItemData.rating)
            // The count text has its own "ratingCount" flag, so stars can show without a count.
            WidgetUtil.setTextWithVisibility(reviewCountText, displayItemData.message, displayItemData.isListedOrDefault("ratingCount", false))
        } else {
            reviewRatingView.visibility = View.GONE
            reviewCountText.visibility = View.GONE
        }
    }

    fun bindStockRemaining(stockRemainingLayout: ViewGroup, stockRemainingTextBadge: TextBadge, displayItemData: DisplayItemData) {
        val stylesMap = displayItemData.styleMap
        val bannerList = displayItemData.banners
        // Layout visibility depends only on styleMap being non-empty, while the badge text is
        // built from banners. The text is still set when the layout is hidden.
        stockRemainingLayout.setVisible(stylesMap.isNotEmpty())
        stockRemainingTextBadge.text = SpannedUtil.fromObjectList(stockRemainingTextBadge.context, bannerList)
    }

    fun bindPriceAndOutOfStock(
        priceText: TextView,
        priceTextPostfix: TextView,
        outOfStockInfo: TextView,
        defaultWowBadge: ImageView,
        displayItemData: DisplayItemData
    ) {
        // The sale appearances are applied before the out-of-stock check. The gray color below is
        // set after them, and the else branch sets no color at all.
        TextAppearanceStyle.setTextAppearance(
            priceText,
            TextAppearanceStyle.SALE_PRICE.resId
        )
        TextAppearanceStyle.setTextAppearance(
            priceTextPostfix,
            TextAppearanceStyle.SALE_PRICE_POSTFIX.resId
        )

        // A non-empty leadingText marks the item out of stock. In that case the price is grayed,
        // leadingText is shown in outOfStockInfo, and the badge is dimmed to 0.4 alpha. Otherwise
        // the info view is hidden and alpha goes back to 1.0 for recycled views.
        val isOutOfStockNotBackOrder = StringUtil.isNotEmpty(displayItemData.leadingText)
        val grayColor = ContextCompat.getColor(priceText.context, com.telvilia.mobile.rds.units.R.color.rds_gray_400)

        if (isOutOfStockNotBackOrder) {
            priceText.setTextColor(grayColor)
            priceTextPostfix.setTextColor(grayColor)

            WidgetUtil.setTextOrHide(outOfStockInfo, displayItemData.leadingText)
            defaultWowBadge.alpha = 0.4f
        } else {
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1.0f
        }

        if (StringUtil.isNotEmpty(displayItemData.tagType2)) {
            // Clearing the image first keeps a recycled view from showing the previous badge while
            // the new one loads. The alpha set above still applies.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.requesterFromContext(defaultWowBadge.context)
                .load(displayItemData.tagType2)
                .into(defaultWowBadge)
        } else {
            defaultWowBadge.visibility = View.GONE
        }
    }

    fun bindTitle(titleText: TextView, displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(titleText, displayItemData.seasonText, displayItemData.isListedOrDefault("title", true))
    }

    fun bindUnitPrice(unitPriceText: TextView, displayItemData: DisplayItemData) {
        // The flag is fixed at true, so no key gates this view, unlike the other binds.
        WidgetUtil.setTextWithVisibility(unitPriceText, displayItemData.subLabel, true)
    }
}
