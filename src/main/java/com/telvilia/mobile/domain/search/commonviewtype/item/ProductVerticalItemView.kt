/*
 * Renders one product as a vertical card. bind takes a DisplayItemData and passes it to a series
 * of private setters, and each setter fills or hides one group of the child views looked up once
 * in init. Each setter works only on its own views, so no setter depends on a view that another
 * one wrote. Most setters set both content and visibility on every call, so rebinding the same
 * instance with another item replaces most of what the previous item showed.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.module.BadgeManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag

/**
 * 세로형 상품 아이템 뷰
 */
class ProductVerticalItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child reference is assigned once in init from item_vertical_product_view and reused by
     * every bind.
     */
    private val productTopLabel: TextView
    private val productImage: ImageView
    private val titleText: TextView
    private val salesPricePrefix: TextView
    private val discountRate: TextView
    private val priceText: TextView
    private val unitPriceText: TextView
    private val reviewRatingView: StarRating
    private val defaultBadge: ImageView
    private val discountBadge: Tag
    private val bottomBadgeLayout: LinearLayout
    private val highlightBadgesView: HighlightBadgeView
    /**
     * bottomView is public, unlike the other children, and this class never writes to it after
     * init.
     */
    val bottomView: View

    init {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_vertical_product_view, this, true)
        productTopLabel = findViewById(R.id.product_top_label)
        productImage = findViewById(R.id.product_img)
        titleText = findViewById(R.id.title_text)
        salesPricePrefix = findViewById(R.id.sales_price_prefix)
        discountRate = findViewById(R.id.discount_rate)
        priceText = findViewById(R.id.price_text)
        unitPriceText = findViewById(R.id.unit_price_text)
        reviewRatingView = findViewById(R.id.review_rating_view)
        defaultBadge = findViewById(R.id.default_badge)
        bottomBadgeLayout = findViewById(R.id.layout_bottom_badge)
        highlightBadgesView = findViewById(R.id.layout_highlight_badges)
        bottomView = findViewById(R.id.bottom_view)
        discountBadge = findViewById(R.id.discount_badge)
    }

    private fun setBtmBadgesInfo(displayItem: DisplayItemData) {
        // A null list and an empty list both hide the row. Otherwise the BadgeManager registered
        // under BADGE_MANAGER fills the layout. This branch never sets the row back to visible.
        if (displayItem.bottomBadges.isNullOrEmpty()) {
            bottomBadgeLayout.visibility = View.GONE
        } else {
            val badgeManager = ModuleManager.get<BadgeManager>(CommonUiModule.BADGE_MANAGER)
            badgeManager.bindBadges(displayItem.bottomBadges, bottomBadgeLayout)
        }
    }

    private fun setDeliveryBadgeInfo(displayItem: DisplayItemData) {
        if (StringUtil.isNotEmpty(displayItem.deliveryBadgeUrl)) {
            // Clearing the drawable first stops a rebound view from showing the previous item's
            // badge while the new URL loads.
            defaultBadge.setImageResource(0)
            defaultBadge.visibility = View.VISIBLE
            ImageLoader.getInstance().load(displayItem.deliveryBadgeUrl).into(defaultBadge)
        } else {
            defaultBadge.visibility = View.GONE
        }
    }

    private fun setDiscountBadge(displayItem: DisplayItemData) {
        // A null discountBadgeData hides the tag. Otherwise TagUtil binds it, and this method does
        // not set the tag's visibility itself.
        if (displayItem.discountBadgeData == null) {
            discountBadge.visibility = View.GONE
        } else {
            TagUtil.bindTag(discountBadge, displayItem.discountBadgeData)
        }
    }

    private fun setDiscountInfo(displayItem: DisplayItemData) {
        // The prefix depends on the discount rate. It shows only when both discountRate and
        // salesPricePrefix are non-empty, and an empty discountRate hides both views.
        if (CollectionUtil.isEmpty(displayItem.discountRate)) {
            salesPricePrefix.visibility = View.GONE
            discountRate.visibility = View.GONE
        } else {
            discountRate.text = SpannedUtil.getSpannedText(displayItem.discountRate)
            discountRate.visibility = View.VISIBLE
            if (CollectionUtil.isEmpty(displayItem.salesPricePrefix)) {
                salesPricePrefix.visibility = View.GONE
            } else {
                salesPricePrefix.text = SpannedUtil.getSpannedText(displayItem.salesPricePrefix)
                salesPricePrefix.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 상품 하이라이트 뱃지 처리
     */
    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val highlightBadgeEntity = displayItemData.highlightBadges
        // The view shows only when the "highlightBadges" flag is true (it counts as false when
        // missing) and the list is non-empty. If either check fails, the view is hidden. The host
        // context chooses the rendering: a SearchRenewActivityMarker context gets setRenewBadges,
        // and any other context gets setBadges.
        if (displayItemData.getBoolean("highlightBadges", false) && !CollectionUtil.isEmpty(highlightBadgeEntity)) {
            WidgetUtil.setVisible(highlightBadgesView, true)
            if (context is SearchRenewActivityMarker) {
                highlightBadgesView.setRenewBadges(highlightBadgeEntity)
            } else {
                highlightBadgesView.setBadges(highlightBadgeEntity)
            }
        } else {
            WidgetUtil.setVisible(highlightBadgesView, false)
        }
    }

    private fun setPriceInfo(displayItem: DisplayItemData) {
        // unitPrice is read only when salesPrice is non-empty. An empty salesPrice hides only
        // priceText.
        if (CollectionUtil.isEmpty(displayItem.salesPrice)) {
            priceText.visibility = View.GONE
        } else {
            priceText.text = SpannedUtil.getSpannedText(displayItem.salesPrice)
            priceText.visibility = View.VISIBLE
            if (CollectionUtil.isEmpty(displayItem.unitPrice)) {
                unitPriceText.visibility = View.GONE
            } else {
                unitPriceText.text = SpannedUtil.getSpannedText(displayItem.unitPrice)
                unitPriceText.visibility = View.VISIBLE
            }
        }
    }

    private fun setProductImage(displayItem: DisplayItemData) {
        // The placeholder drawable shows until productImageUrl loads. This setter never changes
        // the image view's visibility.
        ImageLoader.getInstance().load(displayItem.productImageUrl)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc).into(productImage)
    }

    private fun setProductTopLabelText(displayItem: DisplayItemData) {
        val productTopLabelText = displayItem.topLabelText
        // A null label and an empty label both hide the view. The text is replaced only when the
        // label is shown, so a hidden label keeps its old text.
        WidgetUtil.setVisible(productTopLabel, !(productTopLabelText == null || productTopLabelText.isEmpty()))
        if (!(productTopLabelText == null || productTopLabelText.isEmpty())) {
            productTopLabel.text = SpannedUtil.getSpannedText(productTopLabelText)
        }
    }

    private fun setRateView(displayItem: DisplayItemData) {
        // Only a ratingAverage above 0 shows the rating. For example, 4.5 shows the stars, while 0
        // or a negative value hides the whole view. An empty ratingCountText sets the end text to
        // "" so that a previous item's count does not remain.
        if (displayItem.ratingAverage > 0) {
            reviewRatingView.visibility = View.VISIBLE
            reviewRatingView.setRating(displayItem.ratingAverage)
            if (TextUtils.isEmpty(displayItem.ratingCountText)) {
                reviewRatingView.setEndText("")
            } else {
                reviewRatingView.setEndTextWithBracket(displayItem.ratingCountText)
            }
        } else {
            reviewRatingView.visibility = View.GONE
        }
    }

    private fun setTitle(displayItem: DisplayItemData) {
        // A title that CollectionUtil treats as empty hides the view instead of leaving old text.
        if (CollectionUtil.isEmpty(displayItem.title)) {
            titleText.visibility = View.GONE
        } else {
            titleText.text = SpannedUtil.getSpannedText(displayItem.title)
            titleText.visibility = View.VISIBLE
        }
    }

    /**
     * This is the only public entry point. Calling it again on the same view with another item
     * re-renders the card from that item.
     */
    fun bind(displayItem: DisplayItemData) {
        setProductTopLabelText(displayItem)
        setProductImage(displayItem)
        setTitle(displayItem)
        setDiscountInfo(displayItem)
        setPriceInfo(displayItem)
        setRateView(displayItem)
        setDeliveryBadgeInfo(displayItem)
        setBtmBadgesInfo(displayItem)
        setHighlightBadges(displayItem)
        setDiscountBadge(displayItem)
    }
}
