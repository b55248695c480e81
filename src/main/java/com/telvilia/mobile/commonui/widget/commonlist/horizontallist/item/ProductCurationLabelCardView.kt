/*
 * Binds one product's display data into a card of text, price, image, rating and badge views that
 * are inflated into this layout and looked up once at construction. The single public entry,
 * bindDisplayItem, passes the same DisplayItemData to private setters in a fixed order. Each
 * setter sets the text and visibility of its own views on every call, so a card that is bound
 * again drops what the previous item showed. Most parts are shown or hidden through isVisible
 * flags or by checking for empty data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageLoader

class ProductCurationLabelCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the child views below are looked up.
    init {
        LayoutInflater.from(context).inflate(R.layout.item_horizontal_product_curation_label_card_view, this, true)
    }

    /**
     * Each lookup is assigned to a non-null Kotlin type, so an id missing from the layout makes
     * findViewById's null throw a NullPointerException while the card is being constructed.
     */
    val bottomView: View = findViewById(R.id.bottomView)
    val productTopLabel: TextView = findViewById(R.id.productTopLabel)
    val productLabelDescription: TextView = findViewById(R.id.productLabelDescription)
    val titleText: TextView = findViewById(R.id.titleText)
    val discountRate: TextView = findViewById(R.id.discountRate)
    val originalPrice: TextView = findViewById(R.id.originalPrice)
    val originalPricePostfix: TextView = findViewById(R.id.originalPricePostfix)
    val priceText: TextView = findViewById(R.id.priceText)
    val priceTextPostfix: TextView = findViewById(R.id.priceTextPostfix)
    val salesPricePrefix: TextView = findViewById(R.id.salesPricePrefix)
    val reviewCountText: TextView = findViewById(R.id.reviewCountText)
    val outOfStockInfo: TextView = findViewById(R.id.outOfStockInfo)
    val textBadge: TextView = findViewById(R.id.textBadge)
    val productImg: ImageView = findViewById(R.id.productImg)
    val defaultWowBadge: ImageView = findViewById(R.id.defaultWowBadge)
    val iconBadge: ImageView = findViewById(R.id.iconBadge)
    val reviewRatingView: RatingStarView = findViewById(R.id.reviewRatingView)
    val layoutHighlightBadges: HighlightBadgeView = findViewById(R.id.layoutHighlightBadges)
    val layoutBtmBadge: LinearLayout = findViewById(R.id.layoutBtmBadge)

    /**
     * Shows the layout when there is an icon URL or text attributes. It then shows or hides the
     * shared iconBadge and textBadge on their own, whichever layout is passed in. For example, an
     * empty URL with one text attribute shows the layout and the text while hiding the icon.
     */
    private fun setBadgeContent(layout: LinearLayout, badgeIconUrl: String?, badgeTextAttribute: List<TextAttributeVO>?) {
        val isBadgeIcon = !badgeIconUrl.isNullOrEmpty()
        val isBadgeText = !badgeTextAttribute.isNullOrEmpty()
        val isDisplayBadge = isBadgeIcon || isBadgeText
        WidgetUtil.setVisible(layout, isDisplayBadge)
        if (!isDisplayBadge) {
            return  // 최소한 아이콘 또는 텍스트 하나가 있으면 뱃지를 표시
        }
        WidgetUtil.setVisible(iconBadge, isBadgeIcon)
        if (isBadgeIcon) {
            // The non-null assertion matches the isBadgeIcon check, which is true only for a
            // non-empty URL.
            ImageLoader.getInstance().load(badgeIconUrl!!).into(iconBadge)
        }
        WidgetUtil.setVisible(textBadge, isBadgeText)
        if (isBadgeText) {
            textBadge.text = SpannedUtil.getSpannedText(badgeTextAttribute)
        }
    }

    /**
     * Only the first bottom badge is rendered, and it must be an ImageVO or the cast throws
     * ClassCastException. A null or empty list hides the whole bottom badge row.
     */
    private fun setBtmBadges(displayItemData: DisplayItemData) {
        if (displayItemData.getBottomBadges() == null || displayItemData.getBottomBadges().isEmpty()) {
            WidgetUtil.setVisible(layoutBtmBadge, false)
            return
        }
        setBadgeContent(layoutBtmBadge, (displayItemData.getBottomBadges()[0] as ImageVO).getUrl(),
                (displayItemData.getBottomBadges()[0] as ImageVO).getTextAttr())
    }

    /**
     * The strip appears only when the "highlightBadges" flag is set and the list is non-empty.
     * Otherwise it is hidden, so a badge strip from a previous bind cannot remain visible.
     */
    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val highlightBadgeVOList = displayItemData.getHighlightBadges()
        if (displayItemData.isVisible("highlightBadges", false) && !CollectionUtil.isEmpty(highlightBadgeVOList)) {
            WidgetUtil.setVisible(layoutHighlightBadges, true)
            layoutHighlightBadges.setBadges(highlightBadgeVOList)
        } else {
            WidgetUtil.setVisible(layoutHighlightBadges, false)
        }
    }

    /**
     * Each postfix view uses the same visibility key as its price, so the two always appear or
     * disappear together. The sales price keys pass true as the second isVisible argument, while
     * every other key passes false.
     */
    private fun setPriceInfoText(displayItemData: DisplayItemData) {
        // 할인율
        WidgetUtil.setTextWithVisibility(discountRate, displayItemData.getDiscountRate(), displayItemData.isVisible("discountRate", false))
        // 원가
        WidgetUtil.setTextWithVisibility(originalPrice, displayItemData.getOriginalPrice(), displayItemData.isVisible("originalPrice", false))
        // 원가 Postfix
        WidgetUtil.setTextWithVisibility(originalPricePostfix, displayItemData.getOriginalPricePostfix(), displayItemData.isVisible("originalPrice", false))
        // 판매가
        WidgetUtil.setTextWithVisibility(priceText, displayItemData.getSalesPrice(), displayItemData.isVisible("salesPrice", true))
        // 판매가 Postfix
        WidgetUtil.setTextWithVisibility(priceTextPostfix, displayItemData.getSalesPricePostfix(), displayItemData.isVisible("salesPrice", true))
        // 판매가 Prefix
        WidgetUtil.setTextWithVisibility(salesPricePrefix, displayItemData.getSalesPricePrefix(), displayItemData.isVisible("salesPricePrefix", false))
        // 가격 취소선 추가
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // OR-ing the strike-through flag changes nothing when it is already set, so rebinding
        // never adds to it.
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * The placeholder shows until the load finishes. The LatencyManager listener gets the same URL
     * and view so it can follow this image's load.
     */
    private fun setProductImage(displayItemData: DisplayItemData) {
        // 상품 이미지
        ImageLoader.getInstance().load(displayItemData.getProductImageUrl())
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImg, LatencyManager.getInstance().getImageLoadListener(displayItemData.getProductImageUrl(), productImg))
    }

    /**
     * Visibility and text use the same null-or-empty test. A hidden description keeps its old
     * text, but that text is not displayed.
     */
    private fun setProductTopDescription(displayItemData: DisplayItemData) {
        var descriptions = displayItemData.getProductLabelDescription()

        WidgetUtil.setVisible(productLabelDescription, descriptions.isNullOrEmpty().not())
        if (descriptions.isNullOrEmpty().not()) {
            productLabelDescription.text = SpannedUtil.getSpannedText(descriptions)
        }
    }

    private fun setProductTopLabelText(displayItemData: DisplayItemData) {
        // 상품 중심 라벨
        val productLabelInfos = displayItemData.getProductTopLabels()

        WidgetUtil.setVisible(productTopLabel, productLabelInfos.isNullOrEmpty().not())
        if (productLabelInfos.isNullOrEmpty().not()) {
            productTopLabel.text = SpannedUtil.getSpannedText(productLabelInfos)
        }
    }

    /**
     * The rating view is made visible first so the else branch is the only path that hides it. For
     * example, an average of 0.0 hides both stars and count, while 4.5 with "ratingAverage"
     * enabled renders the stars and leaves the count to the "ratingCount" flag.
     */
    private fun setRateView(displayItemData: DisplayItemData) {
        // 평점, 리뷰 count
        reviewRatingView.visibility = View.VISIBLE
        // 0점 일 때는 별 표시 하지 않음
        if (displayItemData.getRatingAverage() > 0.0 && displayItemData.isVisible("ratingAverage", false)) {
            reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(displayItemData.getRatingAverage()).render()
            WidgetUtil.setTextWithVisibility(reviewCountText, displayItemData.getRatingCount(), displayItemData.isVisible("ratingCount", false))
        } else {
            reviewRatingView.visibility = View.GONE
            reviewCountText.visibility = View.GONE
        }
    }

    /**
     * The price text appearances are applied again on every bind before the out-of-stock branch
     * can override their color. Non-empty out-of-stock text colors both price views with
     * DASHED_LINE, shows the message and dims the badge to 0.4 alpha. Otherwise the message is
     * hidden and full alpha is restored.
     */
    private fun setStyle(displayItemData: DisplayItemData) {
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.getResId())
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId())

        if (StringUtil.isNotEmpty(displayItemData.getOutOfStockText())) {
            priceText.setTextColor(WidgetUtil.parseColor(DASHED_LINE))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor(DASHED_LINE))
            WidgetUtil.setTextOrGone(outOfStockInfo, displayItemData.getOutOfStockText())
            defaultWowBadge.alpha = 0.4F
        } else {
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1F
        }

        if (StringUtil.isNotEmpty(displayItemData.getWowBadgeUrl())) {
            // Clearing the drawable before the asynchronous load keeps a badge image from an
            // earlier bind from showing while the new URL loads.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.getInstance().load(displayItemData.getWowBadgeUrl()).into(defaultWowBadge)
        } else {
            defaultWowBadge.visibility = View.GONE
        }
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(titleText, displayItemData.getTitle(), displayItemData.isVisible("title", true))
    }

    companion object {
        private const val DASHED_LINE = "#cccccc"
    }

    /**
     * The setters touch separate views, except that setStyle handles price text color and
     * setPriceInfoText handles price text and visibility. Every field is refreshed on each call,
     * so the card can be rebound for another item.
     */
    fun bindDisplayItem(displayItemData: DisplayItemData) {
        setProductTopLabelText(displayItemData)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setBtmBadges(displayItemData)
        setHighlightBadges(displayItemData)
        setProductTopDescription(displayItemData)
    }
}
