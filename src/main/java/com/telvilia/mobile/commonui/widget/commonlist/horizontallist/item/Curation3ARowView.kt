/*
 * Binds one product into a card for a horizontal curation row. bindItem is the only binding entry
 * point: it wraps the product in a DisplayItemData and then fills, in order, the image, brand flex
 * box, title, prices, rating, highlight badges, card sizing and wow badge, and finally the
 * server-driven price widget. Order matters because later steps override earlier ones:
 * bindItemLayout hides the highlight badges and greys the prices that earlier steps set up, and
 * setSduiPriceInfo decides whether the price views built by setPriceInfoText stay visible. All
 * child views are looked up once after inflation and rebound on every call.
 * showDiscountBottomBadge is a separate call that passes the bottom badge stub to the
 * discount-badge delegate.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.RoundRecBorderView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * Discount bottom badge behaviour comes from a new AddDiscountBottomBadgeDelegateImpl per view,
 * reached through interface delegation.
 */
class Curation3ARowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AddDiscountBottomBadgeDelegate by AddDiscountBottomBadgeDelegateImpl() {
    /**
     * Grey used for every price text and its postfix when the item has leadingText; parsed lazily
     * and reused across binds.
     */
    private val oosColor by lazy { WidgetUtil.parseColor("#cccccc") }
    private val originalPriceColor by lazy { WidgetUtil.parseColor("#888888") }

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_item_horizontal_curation_3arows, this, true)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so these lookups find
     * views only because they sit below the init block; placed above it they would get null.
     */
    private val itemCardView = findViewById<CardView>(R.id.item_cardview)
    private val productImage = findViewById<ImageView>(R.id.product_img)
    private val brandInfoFlexbox = findViewById<FlexboxLayout>(R.id.brand_info_flexbox)
    private val titleText = findViewById<TextView>(R.id.title_text)
    private val salesPricePrefixText = findViewById<TextView>(R.id.sales_price_prefix)
    private val originalPriceText = findViewById<TextView>(R.id.original_price)
    private val originalPricePostfixText = findViewById<TextView>(R.id.original_price_postfix)
    private val priceText = findViewById<TextView>(R.id.price_text)
    private val priceTextPostfix = findViewById<TextView>(R.id.price_text_postfix)
    private val defaultWowBadge = findViewById<ImageView>(R.id.default_wow_badge)
    private val outOfStockInfoText = findViewById<TextView>(R.id.out_of_stock_info)
    private val reviewRatingView = findViewById<RatingStarView>(R.id.review_rating_view)
    private val reviewCountText = findViewById<TextView>(R.id.review_count_text)
    private val btmBadgeLayout = findViewById<LinearLayout>(R.id.layout_btm_badge)
    private val iconBadgeImage = findViewById<ImageView>(R.id.icon_badge)
    private val textBadge = findViewById<TextView>(R.id.text_badge)
    private val borderView = findViewById<RoundRecBorderView>(R.id.border)
    private val highlightBadgesView = findViewById<HighlightBadgeView>(R.id.layout_highlight_badges)
    /**
     * Passed to the discount-badge delegate by showDiscountBottomBadge; it is not touched by
     * bindItem.
     */
    private val bottomBadgeStub = findViewById<ViewStub>(R.id.bottom_badge_container_stub)
    private val sduiPriceInfoContainer = findViewById<LegoContainerView>(R.id.sdui_price_info)
    private val priceGroup = findViewById<Group>(R.id.price_group)
    private val itemLayout = findViewById<ConstraintLayout>(R.id.item_layout)
    private val starRatingContainer = findViewById<ViewGroup>(R.id.star_rating_container)
    /**
     * These two are used only when the font scale is large; the older rating views cover the
     * normal case.
     */
    private val reviewRatingViewNew = findViewById<RatingStarView>(R.id.review_rating_view_new)
    private val reviewCountTextNew = findViewById<TextView>(R.id.review_count_text_new)

    /**
     * The brand flex box is picked by precedence: the SDUI2 flex box if the product has one, else
     * displayData.flexBox, else the view is hidden. Width 0 in a ConstraintLayout means match
     * constraints, so the box is sized by its constraints rather than its content.
     */
    private fun bindBrandInfo(item: ProductBaseEntity, displayData: DisplayItemData) {
        val sdui2 = item.getSdui2()
        if (sdui2?.getBrandInfoFlexBox() != null) {
            val brandFlexBox = sdui2.getBrandInfoFlexBox()
            brandFlexBox?.let {
                brandInfoFlexbox.bindFlexLayoutSized(
                        it,
                        DependenciesProviderImpl.createCommonProvider(context),
                        fitContent = true)
                brandInfoFlexbox.layoutParams.width = 0
            }
        } else {
            if (displayData.flexBox != null) {
                brandInfoFlexbox.applyDataModel(displayData.flexBox)
                brandInfoFlexbox.layoutParams.width = 0
            } else {
                brandInfoFlexbox.setGone()
            }
        }
    }

    /**
     * Sizes the card and applies state-dependent styling. Example at density 3 with parentWidth
     * 1080: positions 0, 1 and 2 get 1080 - 96 = 984 px; position 3 gets (0.78 * 1080).toInt() =
     * 842 px, or 842 + 96 = 938 px in discount mode. The default height is 120 dp (360 px), or 152
     * dp (456 px) in discount mode.
     */
    private fun bindItemLayout(entity: DisplayItemData, vitaminEntity: ProductVitaminEntity?, parentWidth: Int, position: Int, itemHeight: Int, isFixedHeight: Boolean) {
        val isDiscountMode = entity.isListedOrDefault("discountBottomBadge", false)
        var width: Int
        var height: Int
        if (position in 0..2) {
            width = parentWidth - Dp.viewToPixels(this, 32)
        } else {
            val dimen: Int
            if (isDiscountMode) {
                val padding = Dp.viewToPixels(this, 32)
                dimen = padding + (0.78 * parentWidth).toInt()
            } else {
                dimen = (0.78 * parentWidth).toInt()
            }
            width = dimen
        }

        if (isDiscountMode) {
            height = Dp.viewToPixels(this, 152)
        } else {
            height = Dp.viewToPixels(this, 120)
        }

        // With a fixed height, the default height becomes only a minimum for both the row and
        // itemLayout. The row then takes itemLayout's new height: itemHeight if non-negative, else
        // WRAP_CONTENT (-2), so the row also wraps its content.
        if (isFixedHeight) {
            itemLayout.minHeight = height
            minHeight = height
            if (itemHeight < 0) {
                height = itemLayout.layoutParams.apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    itemLayout.layoutParams = this
                }.height
            } else {
                height = itemLayout.layoutParams.apply {
                    this.height = itemHeight
                    itemLayout.layoutParams = this
                }.height
            }
        }

        // The layout params are replaced outright on each bind. The text appearances are reapplied
        // because the else branch below resets only the original-price colours. priceText and its
        // postfix get no explicit colour there, so they show whatever these appearances set, even
        // after a previous bind greyed them.
        layoutParams = ViewGroup.LayoutParams(width, height)
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)

        // A non-empty leadingText puts the card in the greyed state. The text is shown in
        // outOfStockInfoText, and the highlight badges are hidden even if setHighlightBadges made
        // them visible earlier in bindItem.
        if (StringUtil.isNotEmpty(entity.leadingText)) {
            originalPriceText.setTextColor(oosColor)
            originalPricePostfixText.setTextColor(oosColor)
            priceText.setTextColor(oosColor)
            priceTextPostfix.setTextColor(oosColor)
            WidgetUtil.setTextOrHide(outOfStockInfoText, entity.leadingText)
            highlightBadgesView.visibility = View.GONE
        } else {
            originalPriceText.setTextColor(originalPriceColor)
            originalPricePostfixText.setTextColor(originalPriceColor)
            outOfStockInfoText.visibility = View.GONE
        }

        // With the flag on, a symbol2 image URL wins and sizes the badge from symbol2's dp width
        // and height. Otherwise tagType2 is loaded as the image, and with neither the badge is
        // hidden. Alpha 0.4 dims the badge for greyed items.
        if (CommonABTestMap.isWowBadgeSymbolEnabled()) {
            defaultWowBadge.alpha = if (StringUtil.isNotEmpty(entity.leadingText)) 0.4f else 1.0f
            val symbol2 = entity.symbol2
            val imageUrl = symbol2?.url
            if (!imageUrl.isNullOrEmpty()) {
                symbol2?.let {
                    (defaultWowBadge.layoutParams as? ViewGroup.LayoutParams)?.apply {
                        this.width = it.width.dpToPixels(context)
                        this.height = it.height.dpToPixels(context)
                        defaultWowBadge.layoutParams = this
                    }
                    defaultWowBadge.setVisible()
                    ImageLoader.requesterFromContext(context).load(it.url).into(defaultWowBadge)
                }
            } else if (StringUtil.isNotEmpty(entity.tagType2)) {
                // Clears the previous item's image so a recycled view does not show it while the
                // new load is pending.
                defaultWowBadge.setImageResource(0)
                defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.newRequester().load(entity.tagType2).into(defaultWowBadge)
            } else {
                defaultWowBadge.visibility = View.GONE
            }
        } else {
            // With the flag off, the tagType2 badge is shown only for items without leadingText.
            if (!StringUtil.isNotEmpty(entity.leadingText) && StringUtil.isNotEmpty(entity.tagType2)) {
                defaultWowBadge.setImageResource(0)
                defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.newRequester().load(entity.tagType2).into(defaultWowBadge)
            } else {
                defaultWowBadge.visibility = View.GONE
            }
        }

        // A border style exists only for ProductVitaminEntity items. The card radius and border
        // outline use the same dp radius, and both take the row's computed width and height, so a
        // wrap-content row height (-2) also makes them wrap.
        val border = vitaminEntity?.resource?.style?.border
        if (border != null) {
            itemCardView.radius = Dp.viewToPixels(this, border.radius).toFloat()
            itemCardView.layoutParams = FrameLayout.LayoutParams(width, height)

            borderView.setColor(WidgetUtil.parseColor(border.color))
            borderView.setRadius(Dp.viewToPixels(this, border.radius))
            borderView.visibility = View.VISIBLE
            borderView.layoutParams = LayoutParams(width, height)
        } else {
            borderView.visibility = View.GONE
        }
    }

    /**
     * Badges appear only when the "highlightBadges" flag is true and buildBackgroundTexts returns
     * a non-empty list; otherwise the view is set gone.
     */
    private fun setHighlightBadges(displayData: DisplayItemData) {
        val backgroundTextList = displayData.buildBackgroundTexts()
        val visibility = displayData.isListedOrDefault("highlightBadges", false)
        if (!visibility || CollectionUtil.isEmpty(backgroundTextList)) {
            WidgetUtil.setVisibleOrGone(highlightBadgesView, false)
            return
        }
        WidgetUtil.setVisibleOrGone(highlightBadgesView, true)
        highlightBadgesView.setImageBadges(backgroundTextList)
    }

    /**
     * The SDUI price container is hidden first, and setSduiPriceInfo may show it again later in
     * bindItem. The original price and its postfix default to hidden, while the sale price and its
     * postfix default to shown. The strike-through flag is OR-ed in, so repeated binds keep it set
     * rather than toggling it.
     */
    private fun setPriceInfoText(displayData: DisplayItemData) {
        sduiPriceInfoContainer.setGone()
        WidgetUtil.setTextWithVisibility(originalPriceText, displayData.relatedText, displayData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(originalPricePostfixText, displayData.secondaryLabel, displayData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(priceText, displayData.displayName, displayData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, displayData.urlValue, displayData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(salesPricePrefixText, displayData.priceLabel2, displayData.isListedOrDefault("salesPricePrefix", false))
        originalPriceText.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        originalPricePostfixText.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    /**
     * The image is a square matching the default card height: 152 dp in discount mode, else 120
     * dp. It loads from iconLabel with a placeholder, and LatencyManager wraps the listener keyed
     * by that same URL.
     */
    private fun setProductImage(entity: DisplayItemData) {
        val imageWidth: Int
        val isDiscountMode = entity.isListedOrDefault("discountBottomBadge", false)
        if (isDiscountMode) {
            imageWidth = Dp.toPixels(152, context)
        } else {
            imageWidth = Dp.toPixels(120, context)
        }
        val layoutParams = productImage.layoutParams
        layoutParams.width = imageWidth
        layoutParams.height = imageWidth
        ImageLoader.newRequester().load(entity.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImage, LatencyManager.create().wrapListenerWithoutPage(entity.iconLabel, productImage))
    }

    /**
     * Under a large font scale, the rating moves to starRatingContainer and the bottom badge
     * layout is re-anchored below it and to the parent bottom. Otherwise the inline rating views
     * are used. In both cases stars show only when the rating is above 0.0 and the "ratingAverage"
     * flag is true.
     */
    private fun setRateView(entity: DisplayItemData) {
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            starRatingContainer.setVisible()
            reviewRatingView.setGone()
            reviewCountText.setGone()
            (btmBadgeLayout.layoutParams as? LayoutParams)?.apply {
                topToBottom = starRatingContainer.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                btmBadgeLayout.layoutParams = this
            }
            if (entity.getRating() > 0.0 && entity.isListedOrDefault("ratingAverage", false)) {
                // The star size comes from ratingSize["width"] when that is a Double (truncated)
                // or an Int, and any other value falls back to 13. For example, 14.7 gives 14, and
                // the string "14" gives 13.
                val width = if (entity.ratingSize.isNotEmpty() && entity.ratingSize.containsKey("width")) {
                    val v = entity.ratingSize["width"]
                    if (v is Double) v.toInt() else if (v is Int) v else null
                } else null
                reviewRatingViewNew.setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                        .setRating(entity.getRating())
                        .setStarSize(width ?: 13)
                        .refresh()
                // The review count follows its own "ratingCount" flag, which defaults to shown,
                // independently of the stars.
                WidgetUtil.setTextWithVisibility(reviewCountTextNew, entity.getMessage(), entity.isListedOrDefault("ratingCount", true))
            } else {
                starRatingContainer.setGone()
            }
        } else {
            reviewRatingView.visibility = View.VISIBLE
            starRatingContainer.setGone()
            // Same rating rules as the large-font branch, applied to the inline views; the star
            // container is hidden here.
            if (entity.getRating() > 0.0 && entity.isListedOrDefault("ratingAverage", false)) {
                val width = if (entity.ratingSize.isNotEmpty() && entity.ratingSize.containsKey("width")) {
                    val v = entity.ratingSize["width"]
                    if (v is Double) v.toInt() else if (v is Int) v else null
                } else null
                reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                        .setRating(entity.getRating())
                        .setStarSize(width ?: 13)
                        .refresh()
                WidgetUtil.setTextWithVisibility(reviewCountText, entity.getMessage(), entity.isListedOrDefault("ratingCount", true))
            } else {
                reviewRatingView.visibility = View.GONE
                reviewCountText.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after setPriceInfoText has hidden the container. When a widget is given, it is bound
     * first. If the binding left the container gone, the non-local return from the inline let
     * leaves priceGroup's visibility unchanged; otherwise the native price group is hidden in
     * favour of the widget. With no widget, the native prices are shown.
     */
    private fun setSduiPriceInfo(sduiPrice: UWidgetVO?) {
        sduiPrice?.let {
            sduiPriceInfoContainer.bindWidget(findActivity(), it)
            if (sduiPriceInfoContainer.visibility == View.GONE) return
            priceGroup.setGone()
        } ?: run {
            priceGroup.setVisible()
        }
    }

    private fun setTitleText(entity: DisplayItemData) {
        // The title comes from getSeasonText and is shown by default unless the "title" flag says
        // otherwise.
        WidgetUtil.setTextWithVisibility(titleText, entity.getSeasonText(), entity.isListedOrDefault("title", true))
    }

    /**
     * horizontalItemWidth is the parent width used for card sizing. horizontalItemDefaultHeight is
     * used only when isFixedHeight is true, where a negative value means wrap content.
     */
    fun bindItem(item: ProductBaseEntity, horizontalItemWidth: Int, position: Int, horizontalItemDefaultHeight: Int, isFixedHeight: Boolean) {
        val displayItemData = DisplayItemData(item)
        setProductImage(displayItemData)
        bindBrandInfo(item, displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)

        setHighlightBadges(displayItemData)

        // Non-vitamin products get null here, so bindItemLayout hides the border and
        // setSduiPriceInfo shows the native price group.
        val vitaminEntity = if (item is ProductVitaminEntity) item as ProductVitaminEntity else null
        bindItemLayout(displayItemData, vitaminEntity, horizontalItemWidth, position, horizontalItemDefaultHeight, isFixedHeight)
        setSduiPriceInfo(vitaminEntity?.sduiPrice)
    }

    /**
     * Not called by bindItem, so the caller must invoke it separately. It forwards the stub, item
     * data and lazy logger to the delegated bindDiscountBottomBadge.
     */
    fun showDiscountBottomBadge(displayItemData: DisplayItemData, lazyTrackingLogger: Lazy<ListLogUtilInterface>) {
        bindDiscountBottomBadge(bottomBadgeStub, displayItemData, lazyTrackingLogger = lazyTrackingLogger)
    }
}
