/*
 * A ConstraintLayout card that inflates its own layout and fills it from a DisplayItemData with
 * the product image, title, prices, rating, out-of-stock styling, badges, unit price and remaining
 * stock. bind() calls a fixed series of private setters, each reading one group of values and
 * showing or hiding its views. bindBottomButton() is called separately and also takes the click
 * listener. Some views are held in fields looked up once after inflation, and others are used
 * through synthetic properties of the inflated layout, such as productImg and titleText.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextBadge

import kotlin.jvm.JvmOverloads

import kotlinx.android.synthetic.main.search_view_item_horizontal_purchased_product_card_single_view.view.*

class PurchasedProductCardSingleView: ConstraintLayout {

    // the layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_item_horizontal_purchased_product_card_single_view, this, true)
    }

    // These initializers run in declaration order after the init block above, so the lookups find
    // the children it inflated.
    private val badgeLayout: ViewGroup = findViewById(R.id.badgeLayout)
    private val shippingImage: ImageView = findViewById(R.id.shippingImageView)
    private val shippingText: TextView = findViewById(R.id.shippingTextView)
    private val bottomButton: ContainerButton = findViewById(R.id.bottomButton)
    private val bottomView: View = findViewById(R.id.bottomView)
    // These three ids come from the commonui module's R class, not from this module's R.
    private val unitPriceText: TextView = findViewById(com.telvilia.mobile.commonui.R.id.unitPriceText)
    private val discountTitleText: TextView = findViewById(R.id.discount_title_text)
    private val stockRemainingLayout: LinearLayout = findViewById(com.telvilia.mobile.commonui.R.id.stock_remaining_layout)
    private val stockRemainingTextBadge: TextBadge = findViewById(com.telvilia.mobile.commonui.R.id.stock_remaining_text_badge)

    // @JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
    // built from code and inflated from XML.
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    fun getBottomView(): View {
        return bottomView
    }

    fun getBottomButtonView(): ContainerButton {
        return bottomButton
    }

    // The button is hidden when getBottomButton() is null or its attributedTitle is empty.
    // Otherwise the button is shown, its text is set, and its style and border are applied. Clicks
    // are forwarded to the listener with the button as the clicked view.
    fun bindBottomButton(displayItemData: DisplayItemData, listener: View.OnClickListener) {
        displayItemData.getBottomButton()?.run {
            if (CollectionUtil.isEmpty(attributedTitle)) {
                WidgetUtil.setVisible(getBottomButtonView(), false)
            } else {
                WidgetUtil.setVisible(getBottomButtonView(), true)
                attributedTitle?.run {
                    getBottomButtonView().setText(SpannedUtil.getSpannedText(this))
                }
                // The style is applied only when it has a background, so a style that has only a
                // border leaves the current background unchanged.
                style?.run {
                    if (background != null) {
                        WidgetUtil.applyStyle(getBottomButtonView(), style)
                    }
                }

                style?.border?.let {
                    getBottomButtonView().setBorderColor(ColorStateList.valueOf(WidgetUtil.parseColor(it.color)))
                    getBottomButtonView().setBorderWidth(Dp.toPx(it.width, getBottomButtonView().context))
                    getBottomButtonView().setCornerRadius(Dp.toPx(it.radius, getBottomButtonView().context))
                } ?: getBottomButtonView().setBorderWidth(0)

                getBottomButtonView().setOnClickListener {
                    listener.onClick(getBottomButtonView())
                }
            }
        } ?: WidgetUtil.setVisible(getBottomButtonView(), false)
    }


    // setStyle runs after setPriceInfoText. Setting the text appearance does not change the price
    // text, and the out-of-stock colour is applied after the appearance.
    fun bind(displayItemData: DisplayItemData) {
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setUnitPrice(displayItemData)
        setHighlightBadges(displayItemData)
        setStockRemainingLayout(displayItemData)
    }

    // The placeholder shows while loading. The tracker from LatencyManager is passed with the same
    // URL and target view.
    private fun setProductImage(displayItemData: DisplayItemData) {
        ImageLoader.getInstance()
                .load(displayItemData.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(productImg,
                        LatencyManager.getInstance().trackImageLoad(displayItemData.getImageUrl(), productImg))
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        // Title and sales price pass true as the second isVisibleAttribute argument, and the other
        // keys pass false.
        WidgetUtil.setTextWithVisibility(titleText, displayItemData.getTitle(), displayItemData.isVisibleAttribute("title", true))
    }

    private fun setPriceInfoText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(discountRate,
                displayItemData.getDiscountRate(),
                displayItemData.isVisibleAttribute("discountRate", false))
        WidgetUtil.setTextWithVisibility(originalPrice,
                displayItemData.getOriginalPrice(),
                displayItemData.isVisibleAttribute("originalPrice", false))
        // The postfix uses the "originalPrice" key, so the number and its postfix show or hide
        // together. The sales-price pair below does the same.
        WidgetUtil.setTextWithVisibility(originalPricePostfix,
                displayItemData.getOriginalPricePostfix(),
                displayItemData.isVisibleAttribute("originalPrice", false))
        WidgetUtil.setTextWithVisibility(priceText,
                displayItemData.getSalesPrice(),
                displayItemData.isVisibleAttribute("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix,
                displayItemData.getSalesPricePostfix(),
                displayItemData.isVisibleAttribute("salesPrice", true))
        WidgetUtil.setTextWithVisibility(discountTitleText,
                displayItemData.getSalesPricePrefix(),
                displayItemData.isVisibleAttribute("salesPricePrefix", false))

        //strikethrough origin price
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // OR-ing the flag keeps the existing paint flags, so binding more than once sets the same
        // flags. The flag is set even when these views are hidden.
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // The rating is shown only when the average is above 0 and "ratingAverage" is visible. The
        // count's own key is checked only inside that branch. For example, with an average of 0
        // both views are gone, whatever "ratingCount" says.
        reviewRatingView.visibility = View.VISIBLE
        if (displayItemData.getRatingAverage() > 0 && displayItemData.isVisibleAttribute("ratingAverage", false)) {
            reviewRatingView.rating = displayItemData.getRatingAverage()
            WidgetUtil.setTextWithVisibility(reviewCountText,
                    displayItemData.getRatingCount(),
                    displayItemData.isVisibleAttribute("ratingCount", false))
        } else {
            reviewRatingView.visibility = View.GONE
            reviewCountText.visibility = View.GONE
        }
    }

    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val badgeList: List<ImgBackgroundTextVO>? = displayItemData.getHighlightBadges()
        // The badges are hidden when the attribute is off or when the list is null or empty, so
        // setBadges only receives a non-empty list.
        if (!displayItemData.isVisibleAttribute("highlightBadges", false) || CollectionUtil.isEmpty(badgeList)) {
            WidgetUtil.setVisible(layoutHighlightBadges, false)
        } else {
            WidgetUtil.setVisible(layoutHighlightBadges, true)
            layoutHighlightBadges.setBadges(badgeList)
        }
    }

    private fun setUnitPrice(displayItemData: DisplayItemData) {
        // No attribute key is checked here, because the visibility argument is fixed to true.
        WidgetUtil.setTextWithVisibility(unitPriceText, displayItemData.getUnitPrice(), true)
    }

    private fun setStyle(displayItemData: DisplayItemData) {
        // The appearances are reset on each bind before the grey out-of-stock colour may be
        // applied. This way a grey colour from an earlier bind is replaced when the item is back
        // in stock.
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.getResId())
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.getResId())

        // A non-empty out-of-stock text greys the prices, shows the text and dims the badge to 0.4
        // alpha. The else branch restores the alpha to 1 and hides the text.
        if (StringUtil.isNotEmpty(displayItemData.getOutOfStockInfo())) {
            priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            WidgetUtil.setTextOrGone(outOfStockInfo, displayItemData.getOutOfStockInfo())
            defaultWowBadge.alpha = 0.4f
        } else {
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1f
        }

        if (StringUtil.isNotEmpty(displayItemData.getWowBadgeImageUrl())) {
            // The old badge image is cleared before the asynchronous load, so a previous badge
            // does not show while the new one loads.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.getInstance()
                    .load(displayItemData.getWowBadgeImageUrl())
                    .display(defaultWowBadge)
        } else {
            defaultWowBadge.visibility = View.GONE
        }
    }

    private fun setStockRemainingLayout(displayItemData: DisplayItemData) {
        val attributeMap = displayItemData.getStockRemainingInfo()
        val text = displayItemData.getStockRemainingDescription()
        // Visibility depends only on whether the info map is non-empty. The badge text is set from
        // the description in either case.
        stockRemainingLayout.setVisibleOrGone(attributeMap.isNotEmpty())
        stockRemainingTextBadge.text = SpannedUtil.getJoinedSpannedText(text)
    }

    companion object
}
