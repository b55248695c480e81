/*
 * Renders one product tile of a theme widget grid: a product image, title, sale and original
 * prices, a star rating, delivery, shipping and highlight badges, plus a sold-out style. The
 * layout is inflated in the init block, and the field initializers below then look up child views
 * in it. bind() wraps a ProductBaseEntity in DisplayItemData and runs each setter in a fixed
 * order, so setSoldOutStyle can override the rating and delivery-badge visibility set by the
 * earlier steps. The discount bottom badge is bound separately through bindBottomBadge, which
 * hands it to AddDiscountBottomBadgeDelegateImpl.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class ThemeWidgetProductGridItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate {

    /**
     * Holds the real discount-bottom-badge logic; addDiscountBottomBadge below only forwards to
     * it.
     */
    private val delegate = AddDiscountBottomBadgeDelegateImpl()

    /**
     * Kotlin runs init blocks and property initializers in the order they appear, so this
     * inflation must stay above the findViewById fields, or they would find no children.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_theme_widget_horizontal_grid_item_view, this, true)
    }

    private val product_img = findViewById<ImageView>(R.id.product_img)
    private val title_text = findViewById<TextView>(R.id.title_text)
    private val price_layout = findViewById<ViewGroup>(R.id.price_layout)
    private val price_text = findViewById<TextView>(R.id.price_text)
    private val price_text_postfix = findViewById<TextView>(R.id.price_text_postfix)

    private val default_wow_badge = findViewById<ImageView>(R.id.default_wow_badge)
    private val free_shipping_badge = findViewById<TextView>(R.id.free_shipping_badge)

    private val review_rating_view = findViewById<RatingStarView>(R.id.review_rating_view)
    private val review_count_text = findViewById<TextView>(R.id.review_count_text)
    private val layout_btm_badge = findViewById<LinearLayout>(R.id.layout_btm_badge)
    private val icon_badge = findViewById<ImageView>(R.id.icon_badge)
    private val text_badge = findViewById<TextView>(R.id.text_badge)
    private val best_badge = findViewById<TextView>(R.id.best_badge)
    private val ad_bg = findViewById<View>(R.id.ad_bg)

    private val saleStateText = findViewById<TextView>(R.id.sale_state_text)
    private val originalPriceText = findViewById<TextView>(R.id.original_price)
    private val originalPricePostfixText = findViewById<TextView>(R.id.original_price_postfix)
    private val outOfStockInfoText = findViewById<TextView>(R.id.out_of_stock_info)

    private val highlightBadgesView: HighlightBadgeView = findViewById(R.id.layoutHighlightBadges)

    private val bottomBadgeStub = findViewById<ViewStub>(CommonUiR.id.bottom_badge_container_stub)


    /**
     * Parsed once, on the first sold-out bind, and reused by every later sold-out bind of this
     * view.
     */
    private val grayedOutTextColor: Int by lazy { WidgetUtil.parseColor("#cccccc") }

    private fun applyBadges(displayItemData: DisplayItemData, deviceWidth: Int) {
        // Two items per row; the height leaves extra room when a discount bottom badge is shown
        val widthSize: Int = ((deviceWidth - Dp.toPx(40, context)) * 0.5).toInt()
        // Example: deviceWidth 1080 with 40dp = 120px gives widthSize (1080 - 120) * 0.5 = 480.
        // With a discount bottom badge the height is 144 + 480 = 624; without one it is 86 + 480 =
        // 566, because 86.4 truncates to 86.
        val heightSize: Int = if (displayItemData.isFieldVisible("discountBottomBadge", false)) (widthSize * 0.3).toInt() + widthSize else (widthSize * 0.18).toInt() + widthSize

        // Replaces this view's layout params on every bind, so a recycled tile always takes the
        // size for its current item.
        layoutParams = LayoutParams(widthSize, heightSize)

        // A delivery icon URL takes precedence over the shipping text badge, so at most one of the
        // two shows and neither shows if both checks fail. setImageResource(0) clears the previous
        // item's icon before the async load.
        if (displayItemData.getDeliveryBadgeIconUrl().isNullOrEmpty().not()  && displayItemData.isFieldVisible("deliveryBadgeIconUrl", false)) {
            default_wow_badge.setImageResource(0)
            default_wow_badge.visibility = View.VISIBLE
            ImageLoader.getInstance().load(displayItemData.getDeliveryBadgeIconUrl()).into(default_wow_badge)
            free_shipping_badge.visibility = View.GONE
        } else {
            default_wow_badge.visibility = View.GONE
            if ( !displayItemData.getShippingBadgeText().isNullOrEmpty() && displayItemData.isFieldVisible("shippingBadge",false)) {
                free_shipping_badge.text = displayItemData.getShippingBadgeText()
                free_shipping_badge.visibility = View.VISIBLE
            } else {
                free_shipping_badge.visibility = View.GONE
            }
        }
    }

    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val badges = displayItemData.getHighlightBadges()
        // The badge row shows only when its field flag is on and the list is non-empty; otherwise
        // it is hidden, so a recycled view never keeps old badges.
        if(displayItemData.isFieldVisible("highlightBadges", false) && CollectionUtil.isEmpty(badges).not()) {
            WidgetUtil.setVisible(highlightBadgesView, true)
            highlightBadgesView.setBadges(badges)
        } else {
            WidgetUtil.setVisible(highlightBadgesView, false)
        }
    }

    private fun setPriceInfoText(displayItemData: DisplayItemData) {
        // The ad background grows from 90dp to 114dp under the same discountBottomBadge flag that
        // adds height in applyBadges.
        if(displayItemData.isFieldVisible("discountBottomBadge", false)) {
            ad_bg.layoutParams.height = Dp.toPx(114, context)
        } else {
            ad_bg.layoutParams.height = Dp.toPx(90, context)
        }

        // The sale price is queried with true as the second argument and the original price with
        // false, so the two flags can resolve differently for the same item.
        val isDisplaySalesPrice = displayItemData.isFieldVisible("salesPrice", true)
        val isDisplayOriginalPrice = displayItemData.isFieldVisible("originalPrice", false)

        if(isDisplaySalesPrice) {
            price_text.text = displayItemData.getSalesPrice()
            price_text_postfix.text = displayItemData.getSalesPricePostfix()

            price_text.visibility = View.VISIBLE
            price_text_postfix.visibility = View.VISIBLE

        } else {
            price_text.visibility = View.GONE
            price_text_postfix.visibility = View.GONE
        }

        if(isDisplayOriginalPrice) {

            val originalPrice = displayItemData.getOriginalPrice()
            val originalPricePostfix = displayItemData.getOriginalPricePostfix()

            // The sale text width is measured from the data even when the sale price is hidden, so
            // the fit check below always reserves room for it.
            val salePriceTextWidth = price_text.paint.measureText("${displayItemData.getSalesPrice()}${displayItemData.getSalesPricePostfix()}")
            val originalPriceTextWidth = originalPriceText.paint.measureText("$originalPrice$originalPricePostfix")

            // Original price is only shown when it fits next to the sale price
            val leftPadding = Dp.toPx(4, context)
            // Example: layout width 300px, sale text 150px, padding 12px leaves 138px, so a 120px
            // original price shows and a 140px one is hidden. Before the layout is measured its
            // width is 0, so the check fails and the original price stays hidden.
            val isShowOriginalPrice = price_layout.width - salePriceTextWidth - leftPadding > originalPriceTextWidth

            if(isShowOriginalPrice) {
                originalPriceText.text = originalPrice
                originalPricePostfixText.text = originalPricePostfix

                originalPriceText.visibility = View.VISIBLE
                originalPricePostfixText.visibility = View.VISIBLE
            } else {
                originalPriceText.visibility = View.GONE
                originalPricePostfixText.visibility = View.GONE
            }
        } else {
            originalPriceText.visibility = View.GONE
            originalPricePostfixText.visibility = View.GONE
        }
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // The placeholder shows until the load finishes. The listener from LatencyManager is
        // created with the same URL and target view as the load.
        ImageLoader.getInstance().load(displayItemData.getImageUrl()).placeholder(CommonUiR.drawable.list_loadingimage_hc).intoWithListener(product_img, LatencyManager.getInstance().createImageListener(displayItemData.getImageUrl(), product_img))
    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // The rating view is first made visible so that a recycled view hidden for its previous
        // item can show again.
        review_rating_view.visibility = View.VISIBLE

        // Stars render only for a positive average with the field flag on; a 0.0 average hides the
        // view even when the flag is on.
        if (displayItemData.getRatingAverage() > 0.0 && displayItemData.isFieldVisible("ratingAverage", false)) {
            val rateSize = RatingStarView.RatingType.RATING_12DP
            review_rating_view.setRatingType(rateSize).setRating(displayItemData.getRatingAverage()).render()
        } else {
            review_rating_view.visibility = View.GONE
        }
    }

    private fun setSoldOutStyle(displayItemData: DisplayItemData) {
        // A non-empty out-of-stock text marks the item as sold out. Its prices are grayed, its
        // rating is hidden and its delivery badge is dimmed to 40% alpha.
        if (StringUtil.isNotEmpty(displayItemData.getOutOfStockInfo())) {
            outOfStockInfoText.visibility = View.VISIBLE

            price_text.setTextColor(grayedOutTextColor)
            price_text_postfix.setTextColor(grayedOutTextColor)
            originalPriceText.setTextColor(grayedOutTextColor)
            originalPricePostfixText.setTextColor(grayedOutTextColor)

            WidgetUtil.setText(outOfStockInfoText, displayItemData.getOutOfStockInfo())

            default_wow_badge.alpha = 0.4f

            review_rating_view.visibility = View.GONE
        } else {
            // In stock, the sale price and postfix get their text appearances reapplied, which
            // resets them after a sold-out bind of the recycled view.
            TextAppearanceStyle.setTextAppearance(price_text, TextAppearanceStyle.SALE_PRICE.resId)
            TextAppearanceStyle.setTextAppearance(price_text_postfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)

            review_rating_view.visibility = View.VISIBLE

            outOfStockInfoText.visibility = View.GONE

            default_wow_badge.alpha = 1f
        }

        // This repeats the delivery-badge decision without the field-visibility check. Because it
        // runs after applyBadges, its outcome is what stays on default_wow_badge, while
        // free_shipping_badge keeps what applyBadges set.
        if (StringUtil.isNotEmpty(displayItemData.getDeliveryBadgeIconUrl())) {
            default_wow_badge.setImageResource(0)
            default_wow_badge.visibility = View.VISIBLE
            ImageLoader.getInstance().load(displayItemData.getDeliveryBadgeIconUrl()).into(default_wow_badge)
        } else {
            default_wow_badge.visibility = View.GONE
        }
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        // The title is shown or hidden in the same call, and is queried with true as the second
        // argument, as the sale price is.
        WidgetUtil.setTextWithVisibility(title_text, displayItemData.getTitle(), displayItemData.isFieldVisible("title", true) )
    }

    /**
     * bind() does not call this, so the caller must bind the bottom badge separately.
     * ignoreVisibleField is left out and takes the interface's default value.
     */
    fun bindBottomBadge(displayItemData: DisplayItemData, viewEventSender: ViewEventSender?) {
        addDiscountBottomBadge(bottomBadgeStub, displayItemData, viewEventSender = viewEventSender)
    }

    /**
     * The order matters. applyBadges must run after setPriceInfoText and setRateView, and
     * setSoldOutStyle after all three, because it overwrites rating visibility and the delivery
     * badge that they set.
     */
    fun bind(item: ProductBaseEntity, deviceWidth: Int) {
        val displayItemData = DisplayItemData(item)

        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        applyBadges(displayItemData, deviceWidth)
        setSoldOutStyle(displayItemData)
        setHighlightBadges(displayItemData)
    }

    /**
     * Forwards every argument unchanged to the delegate, which owns the stub inflation and badge
     * content.
     */
    override fun addDiscountBottomBadge(viewStub: ViewStub, displayItemData: DisplayItemData, ignoreVisibleField: Boolean, viewEventSender: ViewEventSender?) {
        delegate.addDiscountBottomBadge(viewStub, displayItemData, ignoreVisibleField, viewEventSender)
    }
}
