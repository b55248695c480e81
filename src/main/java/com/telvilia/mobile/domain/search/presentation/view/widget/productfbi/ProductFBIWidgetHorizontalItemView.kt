/*
 * Renders one product card in a horizontal product list. The constructor inflates a fixed layout
 * and caches each child view, then bindData pushes one DisplayItemData through a fixed series of
 * setters. Each setter fills one region of the card, and most of them hide their region when its
 * source data is null or empty. Setters share no state beyond the cached views. setDiscountInfo
 * defers one check with post, so it can read the flexbox line count after layout. bottomView is
 * public so a holder can measure how tall the card must be.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productfbi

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
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.di.module.SearchModuleEntryPoint
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class ProductFBIWidgetHorizontalItemView : ConstraintLayout {

    private val topLabelText: TextView
    private val productImage: ImageView
    private val titleText: TextView
    private val salesPricePrefix: TextView
    private val discountDivider: View
    private val discountRate: TextView
    private val priceText: TextView
    private val unitPriceText: TextView
    private val ratingView: StarRating
    private val defaultBadge: ImageView
    private val bottomBadgeLayout: LinearLayout
    private val highlightBadges: HighlightBadgeView
    private val discountContainer: FlexboxLayout
    /**
     * Public so the view holder's layout listener can compare the card's height with this view's
     * bottom edge.
     */
    val bottomView: View


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(
                R.layout.item_horizontal_product_fbi_widget_view, this, true
        )

        topLabelText = findViewById(R.id.product_top_label)
        productImage = findViewById(R.id.product_img)
        titleText = findViewById(R.id.title_text)
        salesPricePrefix = findViewById(R.id.sales_price_prefix)
        discountDivider = findViewById(R.id.discount_divider)
        discountRate = findViewById(R.id.discount_rate)
        priceText = findViewById(R.id.price_text)
        unitPriceText = findViewById(R.id.unit_price_text)
        ratingView = findViewById(R.id.review_rating_view)
        defaultBadge = findViewById(R.id.default_badge)
        bottomBadgeLayout = findViewById(R.id.layout_bottom_badge)
        highlightBadges = findViewById(R.id.layout_highlight_badges)
        discountContainer = findViewById(R.id.container_discount)
        bottomView = findViewById(R.id.bottom_view)
    }

    private fun setBtmBadgesInfo(data: DisplayItemData) {

        // A null or empty badge list hides the whole bottom row and stops here. Otherwise the
        // badge manager fills bottomBadgeLayout with the built images.
        val list = data.buildBadgeImages()

        if (list.isNullOrEmpty()) {
            bottomBadgeLayout.visibility = View.GONE
            return
        }

        // The badge manager is looked up from the application-level Hilt entry point on each bind,
        // not held in a field.
        EntryPointAccessors.fromApplication(
            context,
            SearchModuleEntryPoint::class.java
        ).badgeManager.createBottomBadgeList(
            data.buildBadgeImages(),
            bottomBadgeLayout
        )
    }

    private fun setDeliveryBadgeInfo(data: DisplayItemData) {

        if (StringUtil.isNotEmpty(data.tagType2)) {
            // Clearing the drawable first keeps a reused view from showing the previous item's
            // badge while the new image loads.
            defaultBadge.setImageResource(0)
            defaultBadge.visibility = View.VISIBLE
            ImageLoader.newRequester()
                    .load(data.tagType2)
                    .into(defaultBadge)
        } else {
            defaultBadge.visibility = View.GONE
        }
    }

    /**
     * Two tiers. subTexts drives the discount rate, and detailList drives the prefix and the
     * divider, which only show when a rate exists too. Example: subTexts non-empty and detailList
     * empty leaves only discountRate visible.
     */
    private fun setDiscountInfo(data: DisplayItemData) {
        if (CollectionUtil.isEmpty(data.subTexts)) {
            salesPricePrefix.visibility = View.GONE
            discountDivider.visibility = View.GONE
            discountRate.visibility = View.GONE
            return
        }

        discountRate.text = SpannedUtil.buildSpannableList(context, data.subTexts)
        discountRate.visibility = View.VISIBLE

        if (CollectionUtil.isEmpty(data.detailList)) {
            salesPricePrefix.visibility = View.GONE
            discountDivider.visibility = View.GONE
            return
        }

        salesPricePrefix.text = SpannedUtil.buildSpannableList(context, data.detailList)
        salesPricePrefix.visibility = View.VISIBLE
        discountDivider.visibility = View.VISIBLE

        // Hide the divider once the discount info wraps onto more than one line
        post {
            // post runs after the current layout pass, so getFlexLines reflects the texts just
            // set. With one line the divider stays VISIBLE. With two or more it becomes INVISIBLE,
            // which keeps its space instead of collapsing it like GONE.
            if (CollectionUtil.isNotEmpty(discountContainer.getFlexLines())
                    && discountContainer.getFlexLines().size > 1) {
                discountDivider.visibility = View.INVISIBLE
            }
        }
    }

    private fun setHighlightBadges(data: DisplayItemData) {
        val highlightList = data.buildBackgroundTexts()

        // Both conditions are needed: the "highlightBadges" flag (false when absent) and a
        // non-empty background-text list. Failing either one hides the badge view.
        if (data.isListedOrDefault("highlightBadges", false) && !CollectionUtil.isEmpty(highlightList)) {
            WidgetUtil.setVisibleOrGone(highlightBadges, true)

            // The host activity picks the rendering. A SearchRenewActivityMarker activity gets tag
            // badges; any other activity, or none found, gets image badges.
            if (ActivityUtil.findActivity(context) is SearchRenewActivityMarker) {
                highlightBadges.setTagBadges(highlightList)
            } else {
                highlightBadges.setImageBadges(highlightList)
            }
        } else {
            WidgetUtil.setVisibleOrGone(highlightBadges, false)
        }
    }

    private fun setPriceInfo(data: DisplayItemData) {
        // The unit price is only looked at once a main price exists, so an empty textAttrs returns
        // before unitPriceText is touched.
        if (CollectionUtil.isEmpty(data.textAttrs)) {
            priceText.visibility = View.GONE
            return
        }

        priceText.text = SpannedUtil.buildSpannableList(context, data.textAttrs)
        priceText.visibility = View.VISIBLE

        if (CollectionUtil.isEmpty(data.unitPriceExpression)) {
            unitPriceText.visibility = View.GONE
            return
        }

        unitPriceText.text = SpannedUtil.buildSpannableList(context, data.unitPriceExpression)
        unitPriceText.visibility = View.VISIBLE
    }

    private fun setProductImage(data: DisplayItemData) {

        // The image is always requested, even when iconLabel is empty. The placeholder shows until
        // the load finishes.
        ImageLoader.newRequester()
            .load(data.iconLabel)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(productImage)
    }

    private fun setProductTopLabelText(data: DisplayItemData) {
        val list = data.optionAttributes
        // Visibility is set before the early return, so a null or empty option list hides the
        // label.
        WidgetUtil.setVisibleOrGone(topLabelText, list != null && list.isNotEmpty())

        if (list == null || list.isEmpty()) {
            return
        }

        topLabelText.text = SpannedUtil.buildSpannableList(context, list)
    }

    private fun setRateView(data: DisplayItemData) {
        // A rating of 0 or less hides the stars. A positive rating with an empty message clears
        // the end text, so a reused view drops the previous item's bracketed text.
        if (data.rating > 0.0) {
            ratingView.visibility = View.VISIBLE
            ratingView.setRating(data.rating)
            if(TextUtils.isEmpty(data.message)) {
                ratingView.setEndText("")
            } else {
                ratingView.setEndTextWithBracket(data.message)
            }
        } else {
            ratingView.visibility = View.GONE
        }
    }

    private fun setTitle(data: DisplayItemData) {

        // An empty highlight list hides the title entirely instead of showing a blank line.
        if (CollectionUtil.isEmpty(data.highlightList)) {
            titleText.visibility = View.GONE
        } else {
            titleText.text = SpannedUtil.buildSpannableList(context, data.highlightList)
            titleText.visibility = View.VISIBLE
        }
    }

    /**
     * Call once per item. The setters write to separate views, so their order only matters for the
     * divider check queued by setDiscountInfo, which runs after this method returns.
     */
    fun bindData(displayItemData: DisplayItemData) {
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
