/*
 * Renders one horizontally laid-out product item. The constructor inflates a fixed layout into
 * this ConstraintLayout and caches its child views, and bind copies a DisplayItemData onto them.
 * bind runs one private setter per area; each builds text with SpannedUtil from the item's
 * text-attribute lists and turns its views VISIBLE or GONE depending on whether those lists are
 * empty. Images and the delivery badge load through ImageLoader, and the bottom badges through a
 * BadgeManager fetched from ModuleManager. The discount row also queues a posted check that runs
 * after layout, so the divider's state can change after bind has set it.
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
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.module.BadgeManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout

class ProductFBIWidgetHorizontalItemView @JvmOverloads constructor(context: Context,
                                                                   attrs: AttributeSet? = null,
                                                                   defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This inflation must
     * therefore stay above the findViewById properties; if it were moved below them, the lookups
     * would run before the children exist.
     */
    init {
        LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.search.R.layout.item_horizontal_product_fbi_widget_view, this, true)
    }

    private val productTopLabel = findViewById<TextView>(com.telvilia.mobile.domain.search.R.id.product_top_label)

    private val productImage = findViewById<ImageView>(com.telvilia.mobile.domain.search.R.id.product_img)
    private val titleText: TextView = findViewById(com.telvilia.mobile.domain.search.R.id.title_text)
    private val salesPricePrefix: TextView = findViewById(com.telvilia.mobile.domain.search.R.id.sales_price_prefix)
    private val discountDivider: View = findViewById(com.telvilia.mobile.domain.search.R.id.discount_divider)
    private val discountRate: TextView = findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate)
    private val priceText: TextView = findViewById(com.telvilia.mobile.domain.search.R.id.price_text)
    private val unitPriceText: TextView = findViewById(com.telvilia.mobile.domain.search.R.id.unit_price_text)

    private val reviewRatingView: StarRating = findViewById(com.telvilia.mobile.domain.search.R.id.review_rating_view)

    private val defaultBadge: ImageView = findViewById(com.telvilia.mobile.domain.search.R.id.default_badge)
    private val layoutBottomBadge: LinearLayout = findViewById(com.telvilia.mobile.domain.search.R.id.layout_bottom_badge)

    private val layoutHighlightBadges: HighlightBadgeView = findViewById(com.telvilia.mobile.domain.search.R.id.layout_highlight_badges)

    private val containerDiscount: FlexboxLayout = findViewById(com.telvilia.mobile.domain.search.R.id.container_discount)

    /**
     * bottomView is the only child exposed outside the class; the others are changed only through
     * bind.
     */
    val bottomView: View = findViewById(com.telvilia.mobile.domain.search.R.id.bottom_view)

    private fun setProductTopLabelText(displayItemData: DisplayItemData) {
        val badgeVOList = displayItemData.topLabelTextAttributes

        // Visibility and text are handled separately. With an empty or null list the label is
        // hidden, but its old text is not cleared.
        WidgetUtil.setVisible(productTopLabel, !badgeVOList.isNullOrEmpty())

        if (!badgeVOList.isNullOrEmpty()) {
            productTopLabel.text = SpannedUtil.buildSpannedText(badgeVOList)
        }
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // Unlike the card helper, this load goes through ImageLoader.get() and attaches no latency
        // callback.
        with(ImageLoader.get()) {
            load(displayItemData.productImageUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImage)
        }
    }

    private fun setTitle(displayItemData: DisplayItemData) {
        if (CollectionUtil.isEmpty(displayItemData.titleTextAttributes)) {
            titleText.visibility = View.GONE
        } else {
            titleText.text = SpannedUtil.buildSpannedText(displayItemData.titleTextAttributes)
            titleText.visibility = View.VISIBLE
        }
    }

    /**
     * The prefix and divider appear only when both discountRateTextAttributes and
     * salesPricePrefixTextAttributes are non-empty. An empty rate list hides all three views, even
     * if a prefix exists. For example, a rate with no prefix shows only discountRate.
     */
    private fun setDiscountInfo(displayItemData: DisplayItemData) {
        if (CollectionUtil.isEmpty(displayItemData.discountRateTextAttributes)) {
            salesPricePrefix.visibility = View.GONE
            discountDivider.visibility = View.GONE
            discountRate.visibility = View.GONE
        } else {
            discountRate.text = SpannedUtil.buildSpannedText(displayItemData.discountRateTextAttributes)
            discountRate.visibility = View.VISIBLE
            if (CollectionUtil.isEmpty(displayItemData.salesPricePrefixTextAttributes)) {
                salesPricePrefix.visibility = View.GONE
                discountDivider.visibility = View.GONE
            } else {
                salesPricePrefix.text = SpannedUtil.buildSpannedText(displayItemData.salesPricePrefixTextAttributes)
                salesPricePrefix.visibility = View.VISIBLE
                discountDivider.visibility = View.VISIBLE
                // post delays the check until after the pending layout pass, when
                // containerDiscount's flex lines reflect how the row actually wrapped. Checked
                // right away, the lines could still describe the previous content.
                post {
                    // 할인표시가 두줄이상 넘어가면서 중간 데코용 라인을 안보이게 처리
                    if (CollectionUtil.isNotEmpty(containerDiscount.flexLines)) {
                        if (containerDiscount.flexLines.size > 1) {
                            // INVISIBLE rather than GONE keeps the divider's space, so hiding it
                            // does not change the widths that caused the wrap. With two flex lines
                            // the divider is hidden; with one it stays visible as set above.
                            discountDivider.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // Only a positive average shows the stars. An empty ratingCount sets the end text to an
        // empty string, so a count from an earlier bind is not left behind. Otherwise the count
        // goes through setEndTextWithBracket.
        if (displayItemData.ratingAverage > 0) {
            reviewRatingView.visibility = View.VISIBLE
            reviewRatingView.setRating(displayItemData.ratingAverage)
            if (TextUtils.isEmpty(displayItemData.ratingCount)) {
                reviewRatingView.setEndText("")
            } else {
                reviewRatingView.setEndTextWithBracket(displayItemData.ratingCount)
            }
        } else {
            reviewRatingView.visibility = View.GONE
        }
    }

    /**
     * The unit price is handled only inside the non-empty price branch. When priceTextAttributes
     * is empty, unitPriceText keeps whatever visibility and text an earlier bind left.
     */
    private fun setPriceInfo(displayItemData: DisplayItemData) {
        if (CollectionUtil.isEmpty(displayItemData.priceTextAttributes)) {
            priceText.visibility = View.GONE
        } else {
            priceText.text = SpannedUtil.buildSpannedText(displayItemData.priceTextAttributes)
            priceText.visibility = View.VISIBLE

            if (CollectionUtil.isEmpty(displayItemData.unitPriceTextAttributes)) {
                unitPriceText.visibility = View.GONE
            } else {
                unitPriceText.text = SpannedUtil.buildSpannedText(displayItemData.unitPriceTextAttributes)
                unitPriceText.visibility = View.VISIBLE
            }
        }
    }

    private fun setBtmBadgesInfo(displayItemData: DisplayItemData) {
        // In the non-empty branch, this method does not set layoutBottomBadge's visibility. The
        // manager is fetched from ModuleManager by key and cast with as, which throws if the
        // registered module is not a BadgeManager.
        if (displayItemData.bottomBadges.isNullOrEmpty()) {
            layoutBottomBadge.visibility = View.GONE
        } else {
            (ModuleManager.get(CommonUiModule.BADGE_MANAGER) as BadgeManager).addBadgeViews(displayItemData.bottomBadges, layoutBottomBadge)
        }
    }

    private fun setDeliveryBadgeInfo(displayItemData: DisplayItemData) {
        if (StringUtil.isNotEmpty(displayItemData.deliveryBadgeImageUrl)) {
            // As in the card helper, the old drawable is cleared before the asynchronous load so a
            // stale badge does not show while loading.
            defaultBadge.setImageResource(0)
            defaultBadge.visibility = View.VISIBLE
            with(ImageLoader.get()) {
                load(displayItemData.deliveryBadgeImageUrl)
                    .into(defaultBadge)
            }
        } else {
            defaultBadge.visibility = View.GONE
        }
    }

    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val badgeVOList = displayItemData.highlightBadges
        if (displayItemData.isFieldVisible("highlightBadges", false) && !CollectionUtil.isEmpty(badgeVOList)) {
            WidgetUtil.setVisible(layoutHighlightBadges, true)
            // The context check picks bindSearchRenewBadges when this view's context implements
            // SearchRenewActivityMarker, and bindBadges otherwise. The visibility rule matches the
            // card helper's bindHighlightBadges.
            if (context is SearchRenewActivityMarker) {
                layoutHighlightBadges.bindSearchRenewBadges(badgeVOList)
            } else {
                layoutHighlightBadges.bindBadges(badgeVOList)
            }
        } else {
            WidgetUtil.setVisible(layoutHighlightBadges, false)
        }
    }

    fun bind(displayItemData: DisplayItemData) {
        // Each setter writes only its own views, so reordering these calls does not change what is
        // set. The posted divider check queued by setDiscountInfo runs later, outside this
        // sequence.
        setProductTopLabelText(displayItemData)
        setProductImage(displayItemData)
        setTitle(displayItemData)
        setDiscountInfo(displayItemData)
        setPriceInfo(displayItemData)
        setRateView(displayItemData)
        setDeliveryBadgeInfo(displayItemData)
        setBtmBadgesInfo(displayItemData)
        setHighlightBadges(displayItemData)
    }
}
