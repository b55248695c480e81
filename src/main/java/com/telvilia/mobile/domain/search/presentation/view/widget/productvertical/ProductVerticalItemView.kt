/*
 * ProductVerticalItemView inflates a fixed layout into itself and renders one product card from a
 * DisplayItemData, an optional UWidgetVO and an optional ProductBaseEntity. Child views are looked
 * up lazily, so each one resolves only after init has inflated the layout. bind calls a fixed
 * sequence of setters, and most of them show or hide their own view depending on whether their
 * part of the data is empty. The price area is shared. setPriceInfo first hides the server-driven
 * price container, and setSduiPriceInfo, which runs last, may rebind that container and hide the
 * native price group, so the two calls must stay in this order. The brand-info setter also changes
 * the title's top margin, based on the visibility the flexbox ends up with.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productvertical

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.nova.bindNovaWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindSduiFlexBox
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.di.module.SearchModuleEntryPoint
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicFlexBox
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class ProductVerticalItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Like every lazy lookup below, this runs findViewById on first access, which only works after
     * init has inflated the layout into this view.
     */
    private val topLabelText: TextView by lazy {
        findViewById(R.id.product_top_label)
    }

    private val productImage: ImageView by lazy {
        findViewById(R.id.product_img)
    }

    private val brandInfoFlexbox: FlexboxLayout by lazy {
        findViewById(R.id.brand_info_flexbox)
    }

    private val titleText: TextView by lazy {
        findViewById(R.id.title_text)
    }

    private val salesPricePrefix : TextView by lazy {
        findViewById(R.id.sales_price_prefix)
    }

    private val discountRate : TextView by lazy {
        findViewById(R.id.discount_rate)
    }

    private val priceText : TextView by lazy {
        findViewById(R.id.price_text)
    }

    private val unitPriceText: TextView by lazy {
        findViewById(R.id.unit_price_text)
    }

    private val ratingView: StarRating by lazy {
        findViewById(R.id.review_rating_view)
    }

    private val defaultBadge: ImageView by lazy {
        findViewById(R.id.default_badge)
    }

    private val bottomBadgeLayout : LinearLayout by lazy {
        findViewById(R.id.layout_bottom_badge)
    }

    private val highlightBadges: HighlightBadgeView by lazy {
        findViewById(R.id.layout_highlight_badges)
    }

    private val sduiPriceInfo: LegoContainerView by lazy {
        findViewById(R.id.sdui_price_info)
    }

    private val priceGroup: androidx.constraintlayout.widget.Group by lazy {
        findViewById(R.id.price_group)
    }

    /**
     * This is the only public child view, so callers outside the class can reach the bottom area
     * directly.
     */
    val bottomView : View by lazy {
        findViewById(R.id.bottom_view)
    }

    private val discountBadge: Tag by lazy {
        findViewById(R.id.discount_badge)
    }

    private val couponBadge: FlexboxLayout by lazy {
        findViewById(R.id.coupon_badge)
    }

    init {
        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.item_vertical_product_view, this, true)
    }

    /**
     * productItemDataForCart is used only for the brand flexbox and productUwidgetVO only for the
     * server-driven price. All other setters read displayItemData.
     */
    fun bind(displayItemData : DisplayItemData, productUwidgetVO: UWidgetVO?, productItemDataForCart: ProductBaseEntity?) {
        setProductTopLabelText(displayItemData)
        setProductImage(displayItemData)
        setBrandInfoFlexbox(productItemDataForCart)
        setTitle(displayItemData)
        setDiscountInfo(displayItemData)
        setPriceInfo(displayItemData)

        setRateView(displayItemData)
        setDeliveryBadgeInfo(displayItemData)
        setBtmBadgesInfo(displayItemData)
        setHighlightBadges(displayItemData)
        setDiscountBadge(displayItemData)
        setCouponBadge(displayItemData)
        setSduiPriceInfo(productUwidgetVO)
    }

    private fun setProductTopLabelText(displayItemData: DisplayItemData) {
        val listTopLabels = displayItemData.optionAttributes
        // Visibility and text use the same null-or-empty check. Text is replaced only when labels
        // exist, so a hidden view can keep text from an earlier bind.
        WidgetUtil.setVisibleOrGone(topLabelText, !listTopLabels.isNullOrEmpty())
        if (!listTopLabels.isNullOrEmpty()) {
            topLabelText.text = SpannedUtil.buildSpannableList(context, listTopLabels)
        }
    }

    private fun setProductImage(displayItemData: DisplayItemData) {
        // The placeholder drawable is shown in productImage until the iconLabel image has loaded.
        ImageLoader.newRequester()
            .load(displayItemData.iconLabel)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(productImage)
    }

    private fun setBrandInfoFlexbox(productItemDataForCart: ProductBaseEntity?) {
        // The flexbox is bound only when both the entity and its brandInfoFlexBox exist.
        // applyVisibility lets the binder set the flexbox's visibility. Otherwise the flexbox
        // keeps whatever visibility it already had.
        productItemDataForCart?.getSdui2()?.brandInfoFlexBox?.let { sdui ->
            brandInfoFlexbox.bindSduiFlexBox(
                sdui,
                DependenciesProviderImpl.createCommonProvider(context),
                applyVisibility = true
            )
        }
        // This is read after binding, so it reflects whatever visibility the binder left on the
        // flexbox.
        val flexboxVisibility = brandInfoFlexbox.visibility == View.VISIBLE

        // The title sits closer to the brand info when it is shown
        val lp = titleText?.layoutParams as? ViewGroup.MarginLayoutParams
        // For example, a visible brand flexbox gives the title a 4dp top margin and a hidden one
        // gives 8dp. The params are assigned back so that the view requests a new layout.
        lp?.let {
            it.topMargin = if (flexboxVisibility) {
                dpToPixels(4, context)
            } else {
                dpToPixels(8, context)
            }
            titleText?.layoutParams = it
        }
    }

    private fun setTitle(displayItemData: DisplayItemData) {
        if(CollectionUtil.isEmpty(displayItemData.highlightList)) {
            titleText.visibility = View.GONE
        } else {
            titleText.text = SpannedUtil.buildSpannableList(context, displayItemData.highlightList)
            titleText.visibility = View.VISIBLE
        }
    }

    private fun setDiscountInfo(displayItemData: DisplayItemData) {
        // discountRate needs subTexts. salesPricePrefix needs both subTexts and detailList, so
        // when subTexts is empty but detailList is filled, both views are still hidden.
        if(CollectionUtil.isEmpty(displayItemData.subTexts)) {
            salesPricePrefix.visibility = View.GONE
            discountRate.visibility = View.GONE
        } else {
            discountRate.text = SpannedUtil.buildSpannableList(context, displayItemData.subTexts)
            discountRate.visibility = View.VISIBLE
            if(CollectionUtil.isEmpty(displayItemData.detailList)) {
                salesPricePrefix.visibility = View.GONE
            } else {
                salesPricePrefix.text = SpannedUtil.buildSpannableList(context, displayItemData.detailList)
                salesPricePrefix.visibility = View.VISIBLE
            }
        }
    }

    private fun setPriceInfo(displayItemData: DisplayItemData) {
        // The server-driven container is hidden up front. setSduiPriceInfo, called at the end of
        // bind, decides whether it comes back.
        sduiPriceInfo.setGone()
        if(CollectionUtil.isEmpty(displayItemData.textAttrs)) {
            priceText.visibility = View.GONE
        } else {
            priceText.text = SpannedUtil.buildSpannableList(context, displayItemData.textAttrs)
            priceText.visibility = View.VISIBLE

            if(CollectionUtil.isEmpty(displayItemData.unitPriceExpression)) {
                unitPriceText.visibility = View.GONE
            } else {
                unitPriceText.text = SpannedUtil.buildSpannableList(context, displayItemData.unitPriceExpression)
                unitPriceText.visibility = View.VISIBLE
            }
        }
    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // Only a positive rating shows the stars. A rating of 0, or below 0, hides the whole
        // rating view.
        if (displayItemData.rating > 0) {
            // When the system font is scaled, the rating view switches to its scalable variant of
            // the current style.
            if(FontScaleInfoProvider.isFontScaled(context)) {
                StarRatingUtil.applyScalableStyle(ratingView, ratingView.style)
            }
            ratingView?.visibility = VISIBLE
            ratingView?.rating = displayItemData.rating.toDouble()
            // An empty message clears the end text, so a reused view does not show the previous
            // product's count. Otherwise the message is wrapped in brackets.
            if (TextUtils.isEmpty(displayItemData.message)) {
                ratingView?.endText = ""
            } else {
                ratingView?.setEndTextWithBracket(displayItemData.message)
            }
        } else{
            ratingView?.visibility = GONE
        }
    }

    private fun setDeliveryBadgeInfo(displayItemData: DisplayItemData) {
        // A symbol2 with a URL takes priority. Only without one is tagType2 used as the image
        // source, and with neither the badge is hidden.
        if (displayItemData.symbol2?.url.isNullOrEmpty()) {
            if (StringUtil.isNotEmpty(displayItemData.tagType2)) {
                // The old drawable is cleared before the new load, so a reused view does not flash
                // the previous badge.
                defaultBadge.setImageResource(0)
                defaultBadge.visibility = VISIBLE
                ImageLoader.newRequester().load(displayItemData.tagType2).into(defaultBadge)
            } else {
                defaultBadge.visibility = View.GONE
            }
        } else {
            displayItemData.symbol2?.let {
                val layoutParams = defaultBadge.layoutParams
                // The badge is sized from symbol2's width and height, which are treated as dp.
                layoutParams.width = dpToPixels(it.width, context)
                layoutParams.height = dpToPixels(it.height, context)
                defaultBadge.visibility = VISIBLE
                ImageLoader.requesterFromContext(context).load(it.url).into(defaultBadge)
            }
        }
    }

    private fun setBtmBadgesInfo(displayItemData: DisplayItemData) {
        // The badge list is built here for the check and built again below for the manager.
        if (displayItemData.buildBadgeImages().isNullOrEmpty()) {
            bottomBadgeLayout.visibility = View.GONE
        } else {
            // The badge manager comes from the application-level Hilt graph through
            // SearchModuleEntryPoint. The manager then fills bottomBadgeLayout with the badge
            // images.
            val searchModuleEntryPoint = EntryPointAccessors.fromApplication(
                context,
                SearchModuleEntryPoint::class.java
            )
            val badgeManager = searchModuleEntryPoint.getBadgeManager()
            badgeManager.createBottomBadgeList(displayItemData.buildBadgeImages(), bottomBadgeLayout)
        }
    }

    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val badges = displayItemData.buildBackgroundTexts()
        // Badges appear only when the "highlightBadges" flag is set (it defaults to false) and the
        // background-text list is non-empty.
        if (displayItemData.isListedOrDefault("highlightBadges", false)
            && !CollectionUtil.isEmpty(badges)
        ) {

            WidgetUtil.setVisibleOrGone(highlightBadges, true)
            val activity = ActivityUtil.findActivity(context)
            // Hosts that implement SearchRenewActivityMarker get tag-style badges. Any other
            // activity gets image-text badges.
            if (activity is SearchRenewActivityMarker) {
                highlightBadges.addTagBadge(badges)
            } else {
                highlightBadges.addImageTextBadge(badges)
            }
        } else {
            WidgetUtil.setVisibleOrGone(highlightBadges, false)
        }
    }

    private fun setDiscountBadge(displayItemData: DisplayItemData) {
        // A null badge hides the tag. Otherwise TagUtil.bindBadge applies the badge data to the
        // tag.
        if (displayItemData.badge == null) {
            discountBadge.visibility = View.GONE
        } else {
            TagUtil.bindBadge(discountBadge, displayItemData.badge)
        }
    }

    private fun setCouponBadge(displayItemData: DisplayItemData) {
        // flexBoxTertiary is passed as it is. How an absent value is shown is left to
        // bindDynamicFlexBox.
        couponBadge.bindDynamicFlexBox(
            flexBoxVO = displayItemData.flexBoxTertiary
        )
    }

    private fun setSduiPriceInfo(productUwidgetVO: UWidgetVO?) {
        // With a widget, bindNovaWidget renders it into the container that setPriceInfo hid
        // earlier. If the container is still GONE after binding, the method returns and priceGroup
        // is left untouched.
        if (productUwidgetVO != null) {
            sduiPriceInfo.bindNovaWidget(ActivityUtil.findActivity(context), productUwidgetVO)
            if (sduiPriceInfo.visibility == View.GONE) {
                return
            }
            // The server-driven price is showing, so the native price views are hidden and only
            // one price is displayed.
            priceGroup.setGone()
        } else {
            // Without a widget, the native price group is shown again, which undoes any hiding
            // from an earlier bind of this view.
            priceGroup.setVisible()
        }
    }
}
