/*
 * Binds fields of a DisplayItemData onto views that a product card passes in, with one stateless
 * function per group of views. Most functions decide visibility from the field's content and from
 * displayItemData.isFieldVisible with a field key, then set text, images or paint flags. Most of
 * them also set visibility in both directions, so binding the same views again with other data
 * replaces what an earlier call showed. No state is kept between calls, so the functions can be
 * called in any order.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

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
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.TextBadge

object ProductCardPopulateHelper {

    /**
     * Badges show only when the highlightBadges key passes isFieldVisible and the list is
     * non-empty. An empty list hides the view even when the key is visible.
     */
    fun bindHighlightBadges(layoutHighlightBadges: HighlightBadgeView, displayItemData: DisplayItemData) {
        val badgeVOList = displayItemData.highlightBadges
        if (displayItemData.isFieldVisible("highlightBadges", false) && !CollectionUtil.isEmpty(badgeVOList)) {
            WidgetUtil.setVisible(layoutHighlightBadges, true)
            layoutHighlightBadges.bindBadges(badgeVOList)
        } else {
            WidgetUtil.setVisible(layoutHighlightBadges, false)
        }
    }

    /**
     * Each text and its postfix share one visibility key, so the original price and its postfix
     * appear or hide together, and so do the sales price and its postfix. salesPrice is the only
     * key here passed true as the second argument to isFieldVisible; the other keys get false.
     */
    fun bindPriceViews(
        discountRate: TextView,
        originalPrice: TextView,
        originalPricePostfix: TextView,
        priceText: TextView,
        priceTextPostfix: TextView,
        discountTitleText: TextView,
        displayItemData: DisplayItemData
    ) {
        // 할인율
        WidgetUtil.setTextWithVisibility(discountRate, displayItemData.discountRate, displayItemData.isFieldVisible("discountRate", false))
        // 원가
        WidgetUtil.setTextWithVisibility(originalPrice, displayItemData.originalPrice, displayItemData.isFieldVisible("originalPrice", false))
        // 원가 Postfix
        WidgetUtil.setTextWithVisibility(originalPricePostfix, displayItemData.originalPricePostfix, displayItemData.isFieldVisible("originalPrice", false))
        // 판매가
        WidgetUtil.setTextWithVisibility(priceText, displayItemData.salesPrice, displayItemData.isFieldVisible("salesPrice", true))
        // 판매가 Postfix
        WidgetUtil.setTextWithVisibility(priceTextPostfix, displayItemData.salesPricePostfix, displayItemData.isFieldVisible("salesPrice", true))
        // 가격앞 할인 타이틀
        WidgetUtil.setTextWithVisibility(discountTitleText, displayItemData.salesPricePrefix, displayItemData.isFieldVisible("salesPricePrefix", false))

        // The strike-through is OR-ed into the existing flags, so other paint flags stay intact
        // and repeated binds leave it set once. It is never cleared here, even when the original
        // price is hidden.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    fun bindProductImage(productImage: ImageView, displayItemData: DisplayItemData) {
        // A new latency callback is built for each load from the same URL and target view, so the
        // callback is tied to this image and this view.
        with(ImageLoader.from(productImage.context)) {
            load(displayItemData.productImageUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .intoWithCallback(productImage, LatencyManager.getInstance().createImageLoadCallback(
                    displayItemData.productImageUrl,
                    productImage))
        }
    }

    fun bindReviewRating(reviewRatingView: StarRating, reviewCountText: TextView, displayItemData: DisplayItemData) {
        // Visibility is first forced to VISIBLE so that a rating hidden by a previous bind can
        // come back; the else branch hides it again.
        reviewRatingView.visibility = View.VISIBLE

        // The stars need both a positive average and a visible ratingAverage key. For example, an
        // average of 0 hides both the stars and the count. Inside this branch the count follows
        // only its own ratingCount key.
        if (displayItemData.ratingAverage > 0 && displayItemData.isFieldVisible("ratingAverage", false)) {
            reviewRatingView.setRating(displayItemData.ratingAverage)
            WidgetUtil.setTextWithVisibility(reviewCountText, displayItemData.ratingCount, displayItemData.isFieldVisible("ratingCount", false))
        } else {
            reviewRatingView.visibility = View.GONE
            reviewCountText.visibility = View.GONE
        }
    }

    fun bindStockRemaining(stockRemainingLayout: ViewGroup, stockRemainingTextBadge: TextBadge, displayItemData: DisplayItemData) {
        val messages = displayItemData.stockRemainingInfo
        val textAttributes = displayItemData.stockRemainingDescription
        // Layout visibility follows stockRemainingInfo, but the badge text is built from
        // stockRemainingDescription, which is a different field. The text is set even when the
        // layout is gone.
        stockRemainingLayout.setVisibleOrGone(!messages.isEmpty())
        stockRemainingTextBadge.text = SpannedUtil.buildSpannedDescription(textAttributes)
    }

    fun bindSalePriceAndBadge(
        priceText: TextView,
        priceTextPostfix: TextView,
        outOfStockInfo: TextView,
        defaultWowBadge: ImageView,
        displayItemData: DisplayItemData
    ) {
        // Both text appearances are reapplied on every bind before any color is set, so the gray
        // out-of-stock color is applied after them.
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        val isOutOfStockExist = StringUtil.isNotEmpty(displayItemData.outOfStockText)
        val color = ContextCompat.getColor(priceText.context, com.telvilia.mobile.rds.units.R.color.rds_gray_400)
        // A non-empty outOfStockText grays both price views, shows the text and dims the delivery
        // badge to 40 percent opacity. Otherwise the info is hidden and opacity goes back to 1, so
        // a dimmed state from an earlier bind does not carry over.
        if (isOutOfStockExist) {
            priceText.setTextColor(color)
            priceTextPostfix.setTextColor(color)

            WidgetUtil.setTextOrGone(outOfStockInfo, displayItemData.outOfStockText)

            defaultWowBadge.alpha = 0.4f
        } else {
            outOfStockInfo.visibility = View.GONE

            defaultWowBadge.alpha = 1f
        }

        if (StringUtil.isNotEmpty(displayItemData.deliveryBadgeImageUrl)) {
            // Clearing the previous drawable before the asynchronous load keeps an earlier badge
            // image from showing while the new URL loads.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            with(ImageLoader.from(defaultWowBadge.context)) {
                load(displayItemData.deliveryBadgeImageUrl)
                    .into(defaultWowBadge)
            }
        } else {
            defaultWowBadge.visibility = View.GONE
        }
    }

    fun bindTitle(titleText: TextView, displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(titleText, displayItemData.title, displayItemData.isFieldVisible("title", true))
    }

    fun bindUnitPrice (unitPriceText: TextView, displayItemData: DisplayItemData) {
        // unitPrice is not gated by an isFieldVisible key; the visibility argument is always true.
        WidgetUtil.setTextWithVisibility(unitPriceText, displayItemData.unitPrice, true)
    }
}
