/*
 * Renders one product entity as a wide cell in a two-column grid list. The layout is inflated once
 * and every child view is cached in fields. Each bind goes from setViewData or bindEntity into a
 * DisplayItemData and then through a fixed sequence of section binders, each of which shows,
 * hides, loads or dims its own views. A non-empty soldOutText is checked separately by several
 * binders, which grey out prices and badges. Click handlers resolve their collaborators lazily
 * from fields that bindScopedModuleStore fills, so that call must happen before clicks can do
 * anything.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegate
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * A reusable grid cell: one instance is bound again and again with different entities. Each binder
 * therefore has to set, not just add, every visibility, color and alpha it controls. Where a
 * binder leaves a property untouched, that property keeps whatever the layout or the previous
 * entity gave it.
 */
class DoubleGridWideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), GridItemView.GridItemViewWrapper, ScopedModuleStoreBinder<ProductScopedModuleStore>, BindImageBackgroundTitleDelegate by BindImageBackgroundTitleDelegateImpl() {

    private val mainImage: ImageView
    private val freshPromotionImage: ImageView
    private val optionLayout: RelativeLayout
    private val preOrderBadge: TextView
    private val pickIconBadge: ImageView
    private val topBrandBadge: ImageView
    private val sponsoredBadgeLayout: LinearLayout
    private val sponsoredBadgeText: TextView
    private val sponsoredBadgeBackground: ImageView
    private val sponsoredBadgeImage: ImageView

    private val shippingFeeAboveBrandInfoLayout: LinearLayout
    private val shippingFeeAboveBrandInfoImage: ImageView
    private val shippingFeeAboveBrandInfoText: TextView

    private val shippingFeeBelowPriceLayout: LinearLayout
    private val shippingFeeBelowPriceImage: ImageView
    private val shippingFeeBelowPriceText: TextView

    private val freeShippingContainer: ViewGroup
    private val freeShippingLeftImage: ImageView
    private val freeShippingText: TextView
    private val freeShippingBackgroundContainer: ViewGroup

    private val brandInfoFlexbox: FlexboxLayout
    private val bestPriceBadge: ImageView
    private val gridWideItemTitle: TextView
    private val anchorPriceLayout: LinearLayout
    private val salesPricePrefix: TextView
    private val anchorPriceDivider: View
    private val discountRate: TextView
    private val originalPrice: TextView
    private val gridWideItemPrice: TextView
    private val gridWideItemPricePostfix: TextView
    private val deliveryBadgeFlexbox: FlexboxLayout
    private val deliveryBadge: ImageView
    private val sduiBadge: LegoContainerView
    private val couponBadgeFlexbox: FlexboxLayout
    private val outOfStockInfo: TextView
    private val starRatingViewStub: ViewStub
    /**
     * Stays null until the first bind that shows a rating inflates the ViewStub, and is then
     * reused for every later bind.
     */
    private var starRating: StarRating? = null
    private val ratingLayout: LinearLayout
    private val ratingStarView: LinearLayout
    private val ratingCount: TextView
    private val bottomBadgeLayout: LinearLayout

    private val brandInfoLayout: LinearLayout
    private val brandInfoImage: RoundedImageView

    private val brandInfoText: TextView
    private val sellerPromotionImage: ImageView
    /**
     * These four stay null until bindScopedModuleStore runs. Click handlers use null-safe access,
     * so a click before that call does nothing.
     */
    var lazyTrackingLogger: Lazy<out TrackingLogger>? = null
    var lazyListItemEntityNavigator: Lazy<out ListItemEntityNavigator>? = null
    var lazySponsoredBadgeUIController: Lazy<out SponsoredBadgeUIController>? = null
    var lazyProductVitaminNavigator: Lazy<out ProductVitaminNavigator>? = null

    /**
     * Inflates item_double_grid_wide directly into this RelativeLayout. Every findViewById below
     * depends on that layout containing each id, and each lookup runs only once per instance.
     */
    init {
        inflate(context, com.telvilia.mobile.commonui.R.layout.item_double_grid_wide, this)
        mainImage = findViewById(com.telvilia.mobile.commonui.R.id.grid_wide_item_main_image)
        freshPromotionImage = findViewById(com.telvilia.mobile.commonui.R.id.fresh_promotion_image)
        optionLayout = findViewById(com.telvilia.mobile.commonui.R.id.layout_option)

        preOrderBadge = findViewById(com.telvilia.mobile.commonui.R.id.pre_order_badge)
        pickIconBadge = findViewById(com.telvilia.mobile.commonui.R.id.pick_icon_badge)
        topBrandBadge = findViewById(com.telvilia.mobile.commonui.R.id.top_brand_badge)

        sponsoredBadgeLayout = findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_layout)
        sponsoredBadgeText = findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_text)
        sponsoredBadgeBackground = findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_bg)
        sponsoredBadgeImage = findViewById(com.telvilia.mobile.commonui.R.id.sponsored_badge_image)

        shippingFeeAboveBrandInfoLayout = findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_above_brand_info_layout)
        shippingFeeAboveBrandInfoImage = findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_above_brand_info_image)
        shippingFeeAboveBrandInfoText = findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_above_brand_info_text)

        shippingFeeBelowPriceLayout = findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_below_price_layout)
        shippingFeeBelowPriceImage = findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_below_price_image)
        shippingFeeBelowPriceText = findViewById(com.telvilia.mobile.commonui.R.id.shipping_fee_below_price_text)

        freeShippingContainer = findViewById(com.telvilia.mobile.commonui.R.id.freeshipping_container)
        freeShippingLeftImage = findViewById(com.telvilia.mobile.commonui.R.id.freeshipping_left_image)
        freeShippingText = findViewById(com.telvilia.mobile.commonui.R.id.freeshipping_text)
        freeShippingBackgroundContainer = findViewById(com.telvilia.mobile.commonui.R.id.freeshipping_background_container)

        brandInfoFlexbox = findViewById(com.telvilia.mobile.commonui.R.id.brand_info_flexbox)
        bestPriceBadge = findViewById(com.telvilia.mobile.commonui.R.id.best_price_badge)
        gridWideItemTitle = findViewById(com.telvilia.mobile.commonui.R.id.grid_wide_item_title)
        anchorPriceLayout = findViewById(com.telvilia.mobile.commonui.R.id.anchor_price_layout)
        salesPricePrefix = findViewById(com.telvilia.mobile.commonui.R.id.sales_price_prefix)
        anchorPriceDivider = findViewById(com.telvilia.mobile.commonui.R.id.anchor_price_divider)
        discountRate = findViewById(com.telvilia.mobile.commonui.R.id.discount_rate)

        originalPrice = findViewById(com.telvilia.mobile.commonui.R.id.original_price)
        gridWideItemPrice = findViewById(com.telvilia.mobile.commonui.R.id.grid_wide_item_price)
        gridWideItemPricePostfix = findViewById(com.telvilia.mobile.commonui.R.id.grid_wide_item_price_postfix)
        deliveryBadgeFlexbox = findViewById(com.telvilia.mobile.commonui.R.id.delivery_badge_flexbox)
        deliveryBadge = findViewById(com.telvilia.mobile.commonui.R.id.delivery_badge)
        sduiBadge = findViewById(com.telvilia.mobile.commonui.R.id.sdui_badge)
        couponBadgeFlexbox = findViewById(com.telvilia.mobile.commonui.R.id.coupon_badge)
        outOfStockInfo = findViewById(com.telvilia.mobile.commonui.R.id.out_of_stock_info)
        starRatingViewStub = findViewById(com.telvilia.mobile.commonui.R.id.viewstub_rds_star_rating)
        ratingLayout = findViewById(com.telvilia.mobile.commonui.R.id.layout_rating)
        ratingStarView = findViewById(com.telvilia.mobile.commonui.R.id.rating_star_view)
        ratingCount = findViewById(com.telvilia.mobile.commonui.R.id.rating_count)
        bottomBadgeLayout = findViewById(com.telvilia.mobile.commonui.R.id.layout_bottom_badge)
        brandInfoLayout = findViewById(com.telvilia.mobile.commonui.R.id.brand_info_layout)
        brandInfoImage = findViewById(com.telvilia.mobile.commonui.R.id.brand_info_image)
        brandInfoText = findViewById(com.telvilia.mobile.commonui.R.id.brand_info_text)
        sellerPromotionImage = findViewById(com.telvilia.mobile.commonui.R.id.seller_promotion_img)

        // A white background with a ripple foreground gives touch feedback over the whole cell
        // without covering its content.
        setBackgroundResource(com.telvilia.mobile.commonui.R.color.rds_white)
        foreground = ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
    }

    /**
     * Sets padding on the option area: the horizontal sides come from the argument, the top is
     * fixed at 16dp and the bottom at 24dp, all converted to pixels. setAnchorPrice passes 12 when
     * the anchor price row shows and 16 when it does not.
     */
    private fun applyPadding(widthMarginDp: Int) {
        val verticalPadding = 24
        optionLayout.setPadding(
            Dp.toPixels(widthMarginDp, context),
            Dp.toPixels(16, context),
            Dp.toPixels(widthMarginDp, context),
            Dp.toPixels(verticalPadding, context)
        )
    }

    /**
     * Fills the brand name and logo from the brandInfo map. An empty map returns at once, so both
     * views keep their previous content, while setBrandInfo hides the enclosing layout. A blank
     * logo URL hides the logo image. An empty or null name list leaves the old text in place.
     */
    private fun bindBrandInfo(params: Map<String?, *>) {
        if (params.isEmpty()) return
        val brandNameList = DisplayItemExtractUtil.buildList(params["brandName"])
        if (brandNameList != null && brandNameList.isNotEmpty()) {
            brandInfoText.text = SpannedUtil.buildSpannableList(context, brandNameList)
        }
        val brandImageUrl = DisplayItemExtractUtil.getStringFrom(params, "brandLogo", "")
        if (brandImageUrl.isNotBlank()) {
            ImageLoader.newRequester().load(brandImageUrl).into(brandInfoImage)
            brandInfoImage.visibility = View.VISIBLE
        } else {
            brandInfoImage.visibility = View.GONE
        }
    }

    /**
     * Returns the first element that is a Map and whose textKey value equals textValue. Elements
     * that are not maps are skipped. If nothing matches, a new empty map is returned, so callers
     * test isNotEmpty instead of null.
     */
    private fun findMapByValue(list: List<*>, textKey: String, textValue: String): Map<String, Any?> {
        return list
            .filterIsInstance<Map<String, Any?>>()
            .filter { getStringValue(it, textKey) == textValue }
            .getOrNull(0) ?: mutableMapOf()
    }

    /**
     * A missing key or a null value gives "". Any other non-String value makes the cast throw
     * ClassCastException.
     */
    private fun getStringValue(map: Map<String, Any?>, key: String): String {
        return (map[key] ?: "") as String
    }

    /**
     * Prefers a SHIPPINGTYPE_V3 entry, which is flagged true, over a SHIPPINGTYPE_V2 entry, which
     * is flagged false. If neither exists, the map is empty and the flag is false. For example, a
     * list holding both types returns the V3 map with true.
     */
    private fun pickShippingFeeBadge(list: List<*>): Pair<Map<String, Any?>, Boolean> {
        val v3Item = findMapByValue(list, "backgroundType", "SHIPPINGTYPE_V3")
        return if (v3Item.isNotEmpty()) {
            Pair(v3Item, true)
        } else {
            Pair(findMapByValue(list, "backgroundType", "SHIPPINGTYPE_V2"), false)
        }
    }

    /**
     * Uses the entity's SDUI brandInfoFlexBox when it is present. An SDUI widget with null or
     * empty data hides the flexbox. When there is no SDUI widget, it falls back to
     * DisplayItemData.flexBox and hides the flexbox if that has no children.
     */
    private fun bindBrandInfoFlexbox(displayItemData: DisplayItemData, entity: ProductBaseEntity?) {
        val sdui = entity?.getSdui2()
        val uVo = sdui?.brandInfoFlexBox
        if (uVo != null) {
            val data = uVo.data
            if (data.isNullOrEmpty()) {
                brandInfoFlexbox.setGone()
            } else {
                brandInfoFlexbox.bindFlexLayoutSized(
                    uVo,
                    DependenciesProviderImpl.createCommonProvider(context),
                    -1,
                    -2,
                    true
                )
            }
        } else {
            val flexBoxVO = displayItemData.flexBox
            if (flexBoxVO?.children != null && flexBoxVO.children.isNotEmpty()) {
                brandInfoFlexbox.applyDataModel(
                    flexBoxVO,
                )
            } else {
                brandInfoFlexbox.setGone()
            }
        }
    }

    /**
     * Binds the main price and its postfix, then chooses one delivery indicator, then applies
     * sold-out dimming. Styles and colors are reset first on every bind because a sold-out bind
     * may have greyed them.
     */
    private fun bindPrice(item: DisplayItemData, badge: UWidgetVO?) {
        WidgetUtil.setTextAppearanceSafe(
            gridWideItemPrice, R.style.Text_Title_Bold
        )
        gridWideItemPrice.setTextColor("#111111".parseColorOrDefault())
        // salesPrice index 0 is the price and index 1 is the postfix. A shorter list yields null
        // through getOrNull, which a TextView shows as empty text.
        gridWideItemPrice.text = item.salesPrice.getOrNull(0)

        WidgetUtil.setTextAppearanceSafe(
            gridWideItemPricePostfix, R.style.Text_Body2_Bold


        )
        gridWideItemPricePostfix.setTextColor("#111111".parseColorOrDefault())
        gridWideItemPricePostfix.text = item.salesPrice.getOrNull(1)

        // The SDUI badge is bound first because its resulting visibility decides below whether the
        // older delivery views may show.
        sduiBadge.bindWidget(
            activity = ActivityUtil.findActivity(context),
            vo = badge,
        )

        // With no SDUI badge, the delivery flexbox is used when it has children, and the single
        // icon otherwise. If neither source has data, neither view's visibility is changed here.
        if (sduiBadge.isGone) {
            val deliveryFlexbox = item.flexBoxFifth
            if (deliveryFlexbox?.children != null && deliveryFlexbox.children.isNotEmpty()) {
                deliveryBadgeFlexbox.applyDataModel(deliveryFlexbox)
                deliveryBadge.setGone()
            } else {
                if (item.deliveryBadgeIconUrl.isNotEmpty()) {
                    deliveryBadge.setVisible()
                    ImageLoader.newRequester().load(item.deliveryBadgeIconUrl).into(deliveryBadge)
                    deliveryBadgeFlexbox.setGone()
                }
            }
        } else {
            deliveryBadge.setGone()
            deliveryBadgeFlexbox.setGone()
        }

        // A sold-out item greys both price texts and fades all three delivery views to 0.4 alpha.
        // Otherwise the alpha is restored to 1.0, because the previous bind may have been sold
        // out.
        val text = item.soldOutText
        if (text.isNotEmpty()) {
            gridWideItemPrice.setTextColor("#cccccc".parseColorOrDefault())
            gridWideItemPricePostfix.setTextColor("#cccccc".parseColorOrDefault())
            deliveryBadgeFlexbox.alpha = 0.4f
            deliveryBadge.alpha = 0.4f
            sduiBadge.alpha = 0.4f
        } else {
            deliveryBadgeFlexbox.alpha = 1.0f
            deliveryBadge.alpha = 1.0f
            sduiBadge.alpha = 1.0f
        }
    }

    /**
     * Hides the legacy star and count views and shows the StarRating component instead. A ViewStub
     * can be inflated only once, because inflating removes it from its parent, so the null check
     * keeps later binds from inflating it again.
     */
    private fun bindStarRating(displayItemData: DisplayItemData) {
        ratingStarView.setVisible(false)
        ratingCount.setVisible(false)
        if (starRating == null) {
            starRating = starRatingViewStub.inflate() as StarRating
        }
        starRating?.run {
            this.setRating(displayItemData.rating)
            this.setEndTextColor(ContextCompat.getColor(this.context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600))
            this.setEndTextWithBracket(displayItemData.ratingCount)
            this.setVisible(true)
        }
    }

    /**
     * Shows the anchor price row only when at least one of its three parts is both listed and
     * non-empty. For example, if salesPricePrefix is listed and detailList builds non-empty text,
     * the row and the divider show and the padding becomes 12dp. If none of the three qualify, the
     * row hides and the padding becomes 16dp.
     */
    private fun setAnchorPrice(display: DisplayItemData) {
        val isSalesPricePrefixVisible = display.isListedOrDefault("salesPricePrefix", false)
        val isDiscountVisible = display.isListedOrDefault("discountRate", false)
        val isOriginPriceVisible = display.isListedOrDefault("originalPrice", false)
        // Joins relatedText and secondaryLabel with no separator, so "A" and "B" give "AB".
        val originPrice = String.format("%s%s", display.relatedText, display.secondaryLabel)
        val salesPriceString = SpannedUtil.buildSpannableList(context, display.detailList)
        val isVisibleAnchorPriceLayout = isSalesPricePrefixVisible && !StringUtil.isEmpty(salesPriceString)
                || isDiscountVisible && !StringUtil.isBlank(display.currency)
                || isOriginPriceVisible && !StringUtil.isBlank(originPrice)
        anchorPriceLayout.setVisible(isVisibleAnchorPriceLayout)
        if (isVisibleAnchorPriceLayout) {
            WidgetUtil.setTextWithVisibility(originalPrice, originPrice, isOriginPriceVisible)
            // The strike-through flag is combined with OR, so binding again does not change the
            // flags further.
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            anchorPriceDivider.setVisible(isSalesPricePrefixVisible && !StringUtil.isEmpty(salesPriceString))
            WidgetUtil.setTextWithVisibility(discountRate, display.currency, isDiscountVisible)
            WidgetUtil.setTextWithVisibility(salesPricePrefix, salesPriceString, isSalesPricePrefixVisible)

            // Sold-out colors and alphas are set only inside the visible branch. While the row is
            // hidden, its children keep their last values until the row shows again.
            val text = display.soldOutText
            if (text.isNotEmpty()) {
                originalPrice.setTextColor("#cccccc".parseColorOrDefault())
                discountRate.setTextColor("#cccccc".parseColorOrDefault())
                originalPrice.alpha = 0.4f
                discountRate.alpha = 0.4f
                salesPricePrefix.alpha = 0.4f
            } else {
                val color = ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.color_888888)
                originalPrice.setTextColor(color)
                discountRate.setTextColor(color)
                originalPrice.alpha = 1.0f
                discountRate.alpha = 1.0f
                salesPricePrefix.alpha = 1.0f
            }
        }
        applyPadding(if (isVisibleAnchorPriceLayout) 12 else 16)
    }

    /**
     * Each optional badge is visible exactly when its text or URL is non-empty. The image load is
     * requested even when the URL is empty, so what the loader does with an empty URL decides what
     * the hidden view holds. Only the top brand badge is dimmed for sold-out items.
     */
    private fun setBadgeLayout(display: DisplayItemData) {
        preOrderBadge.setVisible(display.preOrderBadgeText.isNotEmpty())
        preOrderBadge.text = SpannedUtil.fromObjectList(preOrderBadge.context, display.preOrderBadgeText)

        pickIconBadge.setVisible(display.pickIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(display.pickIconUrl).into(pickIconBadge)

        sellerPromotionImage.setVisible(display.sellerPromotionPickIconUrl.isNotEmpty())
        ImageLoader.requesterFromContext(context).load(display.sellerPromotionPickIconUrl).into(sellerPromotionImage)

        topBrandBadge.setVisible(display.topBrandBadgeUrl.isNotEmpty())
        ImageLoader.newRequester().load(display.topBrandBadgeUrl).into(topBrandBadge)
        val text = display.soldOutText
        if (text.isNotEmpty()) {
            topBrandBadge.alpha = 0.4f
        } else {
            topBrandBadge.alpha = 1.0f
        }
    }

    /**
     * The badge layout shows when there is an icon URL or sponsored text. When an icon URL exists
     * it wins: the image shows, and the text and its black pill background hide. Without an icon,
     * the text and background show.
     */
    private fun setSponsoredBadgeLayout(display: DisplayItemData) {
        if (display.sponsoredIconUrl.isEmpty()) {
            if (display.sponsoredText.isEmpty()) {
                sponsoredBadgeLayout.setVisible(false)
            } else {
                sponsoredBadgeLayout.setVisible(true)
            }
        } else {
            sponsoredBadgeLayout.setVisible(true)
        }
        sponsoredBadgeText.setVisible(display.sponsoredIconUrl.isEmpty())
        WidgetUtil.setTextAppearanceSafe(
            sponsoredBadgeText, R.style.Text_Body1_Bold
        )
        sponsoredBadgeText.text = display.sponsoredText

        sponsoredBadgeBackground.setVisible(display.sponsoredIconUrl.isEmpty())
        sponsoredBadgeBackground.setBackgroundResource(R.drawable.dc_btn_info_fill_black)
        sponsoredBadgeImage.setVisible(display.sponsoredIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(display.sponsoredIconUrl).into(sponsoredBadgeImage)
    }

    /**
     * Shows the shipping fee in one of two places. A V3 entry, flagged true, uses the below-price
     * layout and views. A V2 entry uses the above-brand-info ones. With no entry, both layouts
     * hide and nothing else runs.
     */
    private fun setShippingFeeLayout(display: DisplayItemData) {
        val (shippingFeeMap, isAboveBrandInfo) = pickShippingFeeBadge(display.badgeList)
        if (shippingFeeMap.isEmpty()) {
            shippingFeeBelowPriceLayout.setVisible(false)
            shippingFeeAboveBrandInfoLayout.setVisible(false)
            return
        } else if (isAboveBrandInfo) {
            shippingFeeBelowPriceLayout.setVisible(true)
            shippingFeeAboveBrandInfoLayout.setVisible(false)
        } else {
            shippingFeeBelowPriceLayout.setVisible(false)
            shippingFeeAboveBrandInfoLayout.setVisible(true)
        }
        val (shippingFeeImage, shippingFeeText) = if (isAboveBrandInfo) {
            Pair(shippingFeeBelowPriceImage, shippingFeeBelowPriceText)
        } else {
            Pair(shippingFeeAboveBrandInfoImage, shippingFeeAboveBrandInfoText)
        }

        // Only a Boolean true under "bold" selects the bold style. A string "true" or a missing
        // key gives the regular style.
        if (shippingFeeMap["bold"] == true) {
            WidgetUtil.setTextAppearanceSafe(shippingFeeText, R.style.Text_Body1_Bold)
        } else {
            WidgetUtil.setTextAppearanceSafe(shippingFeeText, R.style.Text_Body1_Regular)
        }
        // When not sold out, the map's "color" is applied only if it is present. An entry without
        // a color keeps the text color left by the previous bind.
        val text = display.soldOutText
        if (text.isNotEmpty()) {
            shippingFeeText.setTextColor("#cccccc".parseColorOrDefault())
            shippingFeeImage.alpha = 0.4f
        } else {
            val textColor = getStringValue(shippingFeeMap, "color")
            if (textColor.isNotEmpty()) {
                shippingFeeText.setTextColor(textColor.parseColorOrDefault())
            }
            shippingFeeImage.alpha = 1.0f
        }

        // A non-empty "text" value wins. Otherwise the text is prefix followed by postfix, and
        // each missing part counts as "".
        val shippingFeeString = getStringValue(shippingFeeMap, "text")
        if (shippingFeeString.isNotEmpty()) {
            shippingFeeText.text = shippingFeeString
        } else {
            shippingFeeText.text = String.format(
                "%s%s",
                getStringValue(shippingFeeMap, "prefix"),
                getStringValue(shippingFeeMap, "postfix")
            )
        }
        val imageObject = shippingFeeMap["image"]
        // A non-map "image" value becomes null through as?, which is passed to parseImage.
        val image = display.parseImage(imageObject as? Map<String?, Any?>)
        if (image != null) {
            shippingFeeImage.setVisible(true)
            // A positive image alpha replaces the 1.0 or 0.4 set above, even for a sold-out item.
            // Zero or a negative alpha keeps the earlier value.
            if (image.alpha > 0.0f) {
                shippingFeeImage.alpha = image.alpha
            }
            val loader = ImageLoader.requesterFromContext(context).load(image.url)
            // The size is forced only when both dimensions are positive. Otherwise the loader
            // keeps its default sizing.
            if (image.width > 0 && image.height > 0) {
                loader.size(image.width, image.height)
            }
            loader.into(shippingFeeImage)
        } else {
            shippingFeeImage.setVisible(false)
        }
    }

    /**
     * Hands flexBoxTertiary, which may be null, straight to applyDataModel, so visibility is
     * whatever that extension decides.
     */
    private fun setCouponBadge(display: DisplayItemData) {
        couponBadgeFlexbox.applyDataModel(
            display.flexBoxTertiary
        )
    }

    /**
     * The same soldOutText that dims prices and badges elsewhere is shown here as the out-of-stock
     * label, which hides when the text is empty.
     */
    private fun setOOS(display: DisplayItemData) {
        outOfStockInfo.setVisible(display.soldOutText.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(outOfStockInfo, R.style.Text_Body2_Bold)
        outOfStockInfo.text = display.soldOutText
    }

    /**
     * An empty ratingCount hides the rating layout and skips bindStarRating, so the stub is never
     * inflated for items that have no ratings.
     */
    private fun setRatingLayout(display: DisplayItemData) {
        val isVisible = display.ratingCount.isNotEmpty()
        ratingLayout.setVisible(isVisible)
        if (!isVisible) {
            return
        }
        bindStarRating(display)
    }

    /**
     * Looks up the badge manager through the Hilt application entry point on every bind, then
     * builds the badge images into bottomBadgeLayout.
     */
    private fun setBottomBadgeLayout(display: DisplayItemData) {
        EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        ).getBadgeManager().createBottomBadgeList(display.buildBadgeImages(), bottomBadgeLayout)
    }

    /**
     * Layout visibility follows whether the brandInfo map is empty. When brandShop has a link
     * image URL, the bitmap arrives through a download callback and becomes the right-hand
     * compound drawable of the brand text.
     */
    private fun setBrandInfo(display: DisplayItemData) {
        brandInfoLayout.setVisible(display.brandInfo.isNotEmpty())
        bindBrandInfo(display.brandInfo)
        val brandShopInfoVO = display.brandShop
        if (brandShopInfoVO != null) {
            val linkImage = brandShopInfoVO.linkImage
            if (linkImage != null && StringUtil.isNotEmpty(linkImage.url)) {
                ImageLoader.newRequester().load(linkImage.url)
                    .into(object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap?) {
                            brandInfoText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                BitmapDrawable(context.resources, bitmap),
                                null
                            )
                        }
                    })
            }
        }
    }

    private fun setFreshPromotionImage(display: DisplayItemData) {
        freshPromotionImage.setVisible(display.freshPromotionImageUrl.isNotEmpty())
        ImageLoader.newRequester().load(display.freshPromotionImageUrl).into(freshPromotionImage)
    }

    private fun setBestPriceBadge(display: DisplayItemData) {
        bestPriceBadge.setVisible(display.bestPriceBadgeIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(display.bestPriceBadgeIconUrl).into(bestPriceBadge)
        val text = display.soldOutText
        if (text.isNotEmpty()) {
            bestPriceBadge.alpha = 0.4f
        } else {
            bestPriceBadge.alpha = 1.0f
        }
    }

    private fun setGridWideItemTitle(display: DisplayItemData) {
        val list = display.titleWithBadge
        gridWideItemTitle.setVisible(list.isNotEmpty())
        gridWideItemTitle.text = SpannedUtil.buildSpannableList(context, display.titleWithBadge)
    }

    private fun setFreeShippingInfoLayout(display: DisplayItemData) {
        val response = display.imageBackgroundTitle
        val isVisible = response != null && (response.image != null || response.title != null)
        freeShippingContainer.setVisible(isVisible)

        bindImageBackgroundTitle(
            freeShippingBackgroundContainer,
            freeShippingLeftImage,
            freeShippingText,
            response,
            10,
            10
        )
    }

    /**
     * Sizes the image as a square before loading. The placeholder is set first so a reused cell
     * does not show the previous product's image while the new one loads.
     */
    private fun setWideItemMainImage(display: DisplayItemData) {
        setDoubleGridImageViewSize(mainImage)
        mainImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
        mainImage.setVisible(display.thumbnailSquare.isNotEmpty())
        ImageLoader.newRequester().load(display.thumbnailSquare).into(mainImage)
    }

    /**
     * Installs three click handlers on every bind, and each lambda captures the entity of that
     * bind. Collaborators come from the lazy fields at click time, so a missing store simply skips
     * the action.
     */
    private fun bindClickListeners(entity: ProductBaseEntity?) {
        ClickHookDispatcher.setOnClickListener(this) {
            lazyListItemEntityNavigator?.value?.landing(entity, it)
        }
        ClickHookDispatcher.setOnClickListener(sponsoredBadgeLayout) {
            if (entity is ProductVitaminEntity) {
                lazySponsoredBadgeUIController?.value?.showPopup(entity)
            }
        }
        // The vitamin-entity action runs first. Logging then happens only when the entity's
        // brandShop has a non-empty helpUrl, so it applies to any entity type, and it rebuilds a
        // DisplayItemData from the captured entity.
        ClickHookDispatcher.setOnClickListener(brandInfoLayout) { view ->
            if (entity is ProductVitaminEntity) {
                lazyProductVitaminNavigator?.value?.clickBrandShopInfo(entity)
            }
            val brandShopInfoVO = DisplayItemData(entity).brandShop
            if (null != brandShopInfoVO && StringUtil.isNotEmpty(brandShopInfoVO.helpUrl)) {
                ViewEventLogHelper.logClickAction(lazyTrackingLogger?.value, view, brandShopInfoVO.logging)
            }
        }
    }

    /**
     * Entry point for a bind. It runs each section binder once, in this order, against a single
     * DisplayItemData built from the entity, which may be null. setAnchorPrice runs after the
     * other sections and sets the option padding last. Click handlers are installed at the end.
     */
    fun bindEntity(entity: ProductBaseEntity?) {
        val item = DisplayItemData(entity)

        setWideItemMainImage(item)
        setFreshPromotionImage(item)
        setBadgeLayout(item)

        setSponsoredBadgeLayout(item)
        setBestPriceBadge(item)

        bindBrandInfoFlexbox(item, entity)
        setGridWideItemTitle(item)

        // Only ProductVitaminEntity carries an SDUI delivery badge. For other entities bindPrice
        // gets null and uses the flexbox or icon path.
        val badge = if (entity is ProductVitaminEntity) entity.sduiDeliveryBadge else null
        bindPrice(item, badge)
        setCouponBadge(item)

        setOOS(item)
        setRatingLayout(item)
        setBottomBadgeLayout(item)
        setBrandInfo(item)
        setShippingFeeLayout(item)
        setAnchorPrice(item)
        setFreeShippingInfoLayout(item)
        bindClickListeners(entity)
    }

    /**
     * Stores the four lazy collaborators for the click handlers. The tracking logger field is
     * filled from the store's wish-list handler getter. The Lazy values are not resolved here;
     * resolution happens on the first click that needs them.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        lazyTrackingLogger = scopedModuleStore.getWishListHandler()
        lazyListItemEntityNavigator = scopedModuleStore.getListItemEntityNavigator()
        lazySponsoredBadgeUIController = scopedModuleStore.getSponsoredBadgeUIController()
        lazyProductVitaminNavigator = scopedModuleStore.getProductActionHandler()
    }

    /**
     * Makes the image a square half the screen width, so a 1080px screen gives 540x540. A
     * non-positive width leaves the existing layout params unchanged.
     */
    private fun setDoubleGridImageViewSize(imageView: ImageView) {
        val screenWidth = DisplayMetricsProvider.getScreenWidth(imageView.context)
        if (screenWidth > 0) {
            val size = screenWidth / 2
            imageView.layoutParams = LayoutParams(size, size)
        }
    }

    /**
     * Position and viewMode are ignored. An entity that is not a ProductBaseEntity becomes null
     * through as?, so the cell is bound from a DisplayItemData built from null.
     */
    override fun setViewData(entity: CommonListEntity?, position: Int, viewMode: ViewMode?) {
        bindEntity(entity as? ProductBaseEntity)
    }

    companion object
}
