/*
 * Renders one purchased-product card inside a LinearLayout. The constructor inflates a fixed
 * layout, caches the child views it reuses and, from the hasThreeOrMore flag, keeps one of two
 * badge and discount-title slots while hiding the other. bindDisplayItem then runs a fixed
 * sequence of private setters. Each setter reads one part of a DisplayItemData and sets text,
 * visibility, image or style, mostly gated by isVisible keys with a per-key default.
 * bindBottomButton is a separate call that configures or hides the bottom button from the item's
 * link data and forwards its clicks.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.visibleIf
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.TextBadge

class PurchasedProductCardView : LinearLayout {
    private val badgeLayout: ViewGroup
    private val shippingImageView: ImageView
    private val shippingTextView: TextView
    private val wowBadge: ImageView
    private val discountTitleText: TextView
    private val unitPriceText: TextView
    private val highlightBadgesLayout: HighlightBadgeView
    private val stockRemainingLayout: LinearLayout
    private val stockRemainingTextBadge: TextBadge

    /**
     * Fill colour used by bindBottomButton when the link style has no background; an unparsable
     * background uses a separate literal instead.
     */
    private val defaultSolidColor = -0x1

    /**
     * Exposed so callers can reach the button and bottom area directly; bindBottomButton sets the
     * button's visibility, look and click handling.
     */
    val bottomButtonView: ContainerButton
    val bottomView: View

    @JvmOverloads
    constructor(context: Context, hasThreeOrMore: Boolean, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.search_view_item_horizontal_purchased_product_card_view, this, true)
        badgeLayout = findViewById(R.id.badgeLayout)
        shippingImageView = findViewById(R.id.shippingImageView)
        shippingTextView = findViewById(R.id.shippingTextView)
        bottomButtonView = findViewById(R.id.bottomButton)
        bottomView = findViewById(R.id.bottomView)
        // These ids are resolved through the commonui module's R class rather than this module's.
        unitPriceText = findViewById(com.telvilia.mobile.commonui.R.id.unitPriceText)
        highlightBadgesLayout = findViewById(R.id.layoutHighlightBadges)
        stockRemainingLayout = findViewById(com.telvilia.mobile.commonui.R.id.stock_remaining_layout)
        stockRemainingTextBadge = findViewById(com.telvilia.mobile.commonui.R.id.stock_remaining_text_badge)

        // The badge and discount title views used depend on the card layout variant
        if (hasThreeOrMore) {
            // With three or more, the "Below" badge and "above" discount title are used and their
            // counterparts are hidden, so at most one view of each pair can show.
            wowBadge = findViewById(R.id.defaultWowBadgeBelow)
            findViewById<ImageView>(R.id.defaultWowBadge).visibility = View.GONE

            discountTitleText = findViewById(R.id.discount_title_text_above)
            findViewById<TextView>(R.id.discount_title_text).visibility = View.GONE
        } else {
            wowBadge = findViewById(R.id.defaultWowBadge)
            findViewById<ImageView>(R.id.defaultWowBadgeBelow).visibility = GONE

            discountTitleText = findViewById(R.id.discount_title_text)
            findViewById<TextView>(R.id.discount_title_text_above).visibility = GONE

            (findViewById<View>(R.id.rating_container).layoutParams as? MarginLayoutParams)?.apply {
                topMargin = Dp.toPx(9, context)
            }
            (findViewById<View>(R.id.image_container).layoutParams as? MarginLayoutParams)?.apply {
                topMargin = Dp.toPx(12, context)
            }
            (bottomButtonView.layoutParams as? MarginLayoutParams)?.apply {
                topMargin = Dp.toPx(8, context)
            }
        }
    }

    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val highlightBadges = displayItemData.getHighlightBadges()
        // Shown only when the highlightBadges key is visible (default false) and the list is
        // non-empty; otherwise the layout is hidden, so a rebound view drops badges from earlier
        // data.
        if (displayItemData.isVisible("highlightBadges", false) && !CollectionUtil.isEmpty(highlightBadges)) {
            WidgetUtil.setVisible(highlightBadgesLayout, true)
            highlightBadgesLayout.setBadges(highlightBadges)
        } else {
            WidgetUtil.setVisible(highlightBadgesLayout, false)
        }
    }

    private fun setPriceInfoText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(findViewById<TextView>(R.id.discountRate), displayItemData.getDiscountRate(), displayItemData.isVisible("discountRate", false))
        WidgetUtil.setTextWithVisibility(findViewById<TextView>(R.id.originalPrice), displayItemData.getOriginalPrice(), displayItemData.isVisible("originalPrice", false))
        // Postfix views share their price's visibility key, so a price and its postfix show or
        // hide together.
        WidgetUtil.setTextWithVisibility(findViewById<TextView>(R.id.originalPricePostfix), displayItemData.getOriginalPricePostfix(), displayItemData.isVisible("originalPrice", false))
        WidgetUtil.setTextWithVisibility(findViewById<TextView>(R.id.priceText), displayItemData.getSalesPrice(), displayItemData.isVisible("salesPrice", true))
        WidgetUtil.setTextWithVisibility(findViewById<TextView>(R.id.priceTextPostfix), displayItemData.getSalesPricePostfix(), displayItemData.isVisible("salesPrice", true))
        WidgetUtil.setTextWithVisibility(discountTitleText, displayItemData.getSalesPricePrefix(), displayItemData.isVisible("salesPricePrefix", false))
        // The strike-through flag is OR-ed into the existing flags, so repeated binds keep it set
        // without clearing other paint flags.
        findViewById<TextView>(R.id.originalPrice).paintFlags = findViewById<TextView>(R.id.originalPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        findViewById<TextView>(R.id.originalPricePostfix).paintFlags = findViewById<TextView>(R.id.originalPricePostfix).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // The same URL goes to the loader and to LatencyManager's listener, which also receives
        // the ImageView used as the load target.
        ImageLoader.getInstance()
                .load(displayItemData.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(findViewById<ImageView>(R.id.productImg),
                        LatencyManager.getInstance().getImageLoadListener(displayItemData.getImageUrl(), findViewById<ImageView>(R.id.productImg)))
    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // Made visible first because the else branch may have hidden it in an earlier bind; a
        // reused card last bound with rating 0.0 would otherwise stay hidden when bound with 4.5.
        findViewById<StarRating>(R.id.reviewRatingView).visibility = VISIBLE
        // A rating of 0.0 or below hides both the stars and the count even if the ratingAverage
        // key is visible; the count is shown only under its own ratingCount key.
        if (displayItemData.getRatingAverage() > 0.0 && displayItemData.isVisible("ratingAverage", false)) {
            findViewById<StarRating>(R.id.reviewRatingView).setRating(displayItemData.getRatingAverage())
            WidgetUtil.setTextWithVisibility(findViewById<TextView>(R.id.reviewCountText), displayItemData.getRatingCount(), displayItemData.isVisible("ratingCount", false))
        } else {
            findViewById<StarRating>(R.id.reviewRatingView).visibility = GONE
            findViewById<TextView>(R.id.reviewCountText).visibility = GONE
        }
    }

    private fun setStockRemainingLayout(displayItemData: DisplayItemData) {
        val iconMap = displayItemData.getStockRemainingInfo()
        val texts = displayItemData.getStockRemainingDescription()

        // Visibility rests on the icon map alone; the description text is set even when the layout
        // is hidden or the text list is empty.
        val isStockRemainingAvailable = iconMap.isNotEmpty()
        stockRemainingLayout.visibleIf(isStockRemainingAvailable)
        stockRemainingTextBadge.text = SpannedUtil.joinToSpanned(texts)
    }

    private fun setStyle(displayItemData: DisplayItemData) {
        // Text appearances are reapplied on every bind, so a muted colour set for an out-of-stock
        // item in an earlier bind is replaced before the check below.
        TextAppearanceStyle.setTextAppearance(findViewById(R.id.priceText), TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(findViewById(R.id.priceTextPostfix), TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        // Any non-empty out-of-stock text turns both price views to #cccccc, shows that text and
        // dims the badge to 40% opacity; otherwise the text is hidden and full opacity is
        // restored.
        if (StringUtil.isNotEmpty(displayItemData.getOutOfStockInfo())) {
            findViewById<TextView>(R.id.priceText).setTextColor(WidgetUtil.parseColor("#cccccc"))
            findViewById<TextView>(R.id.priceTextPostfix).setTextColor(WidgetUtil.parseColor("#cccccc"))
            WidgetUtil.setTextOrGone(findViewById<TextView>(R.id.outOfStockInfo), displayItemData.getOutOfStockInfo())
            wowBadge.alpha = 0.4f
        } else {
            findViewById<TextView>(R.id.outOfStockInfo).visibility = GONE
            wowBadge.alpha = 1f
        }
        if (StringUtil.isNotEmpty(displayItemData.getBadgeImageUrl())) {
            // Clears any image left from an earlier bind before the badge URL is loaded into the
            // view.
            wowBadge.setImageResource(0)
            wowBadge.visibility = View.VISIBLE
            ImageLoader.getInstance().load(displayItemData.getBadgeImageUrl()).display(wowBadge)
        } else {
            wowBadge.visibility = View.GONE
        }
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
                findViewById<TextView>(R.id.titleText),
                displayItemData.getTitle(),
                displayItemData.isVisible("title", true)
        )
    }

    private fun setUnitPrice(displayItemData: DisplayItemData) {
        // The visibility flag is fixed to true, so no isVisible key controls the unit price; how
        // it shows depends on getUnitPrice and on WidgetUtil's handling of that value.
        WidgetUtil.setTextWithVisibility(unitPriceText, displayItemData.getUnitPrice(), true)
    }

    /**
     * Public entry for card content; it leaves the bottom button alone, since bindBottomButton
     * handles that. setStyle runs after setPriceInfoText, so its appearance and out-of-stock
     * colour apply to price views already filled in.
     */
    fun bindDisplayItem(displayItemData: DisplayItemData) {
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setUnitPrice(displayItemData)
        setHighlightBadges(displayItemData)
        setStockRemainingLayout(displayItemData)
    }

    fun bindBottomButton(displayItemData: DisplayItemData, listener: OnClickListener) {
        // The button is hidden when the item has no link or the link's attributedTitle is empty;
        // in those cases its earlier style and click handler are left as they were.
        displayItemData.getLinkUrl()?.also { linkUrl ->
            if (CollectionUtil.isEmpty(linkUrl.attributedTitle)) {
                WidgetUtil.setVisible(bottomButtonView, false)
            } else {
                WidgetUtil.setVisible(bottomButtonView, true)
                linkUrl.attributedTitle?.also { text ->
                    bottomButtonView.setText(SpannedUtil.toSpanned(text))
                }
                // Border width and radius are given in dp and converted with Dp.toPx. With no
                // border style only the width is reset to 0, so colour and corner radius from an
                // earlier bind stay set.
                linkUrl.style?.border?.also { border ->
                    bottomButtonView.setBorderColor(ColorStateList.valueOf(WidgetUtil.parseColor(border.color)))
                    bottomButtonView.setBorderWidth(Dp.toPx(border.width, bottomButtonView.context))
                    bottomButtonView.setCornerRadius(Dp.toPx(border.radius, bottomButtonView.context))
                } ?: run {
                    bottomButtonView.setBorderWidth(0)
                }
                linkUrl.style?.background?.also { color ->
                    bottomButtonView.setSolidColor(try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        Color.parseColor("#ffffff")
                    })
                } ?: run {
                    bottomButtonView.setSolidColor(defaultSolidColor)
                }
                // The wrapper passes bottomButtonView itself to the caller's listener and replaces
                // any handler set by an earlier bind.
                bottomButtonView.setOnClickListener {
                    listener.onClick(bottomButtonView)
                }
            }
        } ?: run {
            WidgetUtil.setVisible(bottomButtonView, false)
        }
    }

    companion object
}
