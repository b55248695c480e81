/*
 * Binds one product list entry into a two-column grid cell made of a fixed inflated layout. The
 * constructor inflates the layout and its badge stub once and caches every child view. Each bind,
 * whether through setViewData or setProductEntity, wraps the entity in one DisplayItemData and
 * runs a fixed chain of setters, each setting visibility, text, styling and image loads for one
 * region of the cell. Several setters read visibilities or margins that earlier setters wrote, so
 * the call order in setProductEntity is part of the layout rules. The scoped module store and the
 * chronometer are injected separately and must be in place before a bind for logging and the
 * promotion timer to see them.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.BorderTextVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.NumberRankBadgeDto
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegate
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rankbadge.widget.NumberRankBadgeResource
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionListView
import com.telvilia.mobile.commonui.widget.PromotionTimerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.RegionMarkView
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.CircularButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible as setViewVisible
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.design.R.drawable as RdsImage
import com.telvilia.mobile.design.R.style as RdsTypography
import com.telvilia.mobile.rds.elements.R.color as RdsColor

import dagger.hilt.android.EntryPointAccessors

import java.util.LinkedHashMap

/**
 * Reused across binds: every setter writes both the shown and the hidden state of its views, so
 * leftovers from a previous product are overwritten rather than cleared in one place. Sold-out
 * products are signalled in two ways: a non-empty soldOutText, which recolors texts to #cccccc or
 * sets alpha 0.4, and isSoldOut, which dims the biz tag and the wholesale badge.
 */
class DoubleGridDefaultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle),
    GridItemView.GridItemViewWrapper, GridItemView.GridItemChronometer, ChronometerSubscriber,
    ScopedModuleStoreBinder<ProductScopedModuleStore>, BindImageBackgroundTitleDelegate {
    private val itemImage: ImageView
    private val rankBadgeText: TextView
    private val freshPromotionImage: ImageView
    private val colorChipOptionList: ColorChipOptionListView
    private val tooltipLayout: RelativeLayout
    private val tooltipImage: ImageView
    private val tooltipText: TextView
    private val numberRankBadge: ImageView
    private val preOrderBadge: TextView
    private val pickBadge: ImageView
    private val handymanBadge: Tag
    private val freshnessGuaranteeLayout: LinearLayout
    private val freshnessGuaranteeBadge: TextBadge
    private val topBrandLayout: FrameLayout
    private val topBrandImage: ImageView
    private val sponsoredBadgeLayout: LinearLayout
    private val sponsoredBadgeText: TextView
    private val sponsoredBadgeBackground: ImageView
    private val sponsoredBadgeImage: ImageView
    private val benefitInfoLayout: LinearLayout
    private val bestPriceLayout: ConstraintLayout
    private val bestPriceBadge: ImageView
    private val bestPriceSeparator: View
    private val bestPriceMargin: View
    private val benefitLayout: FlexboxLayout
    private val benefitText: TextView
    private val benefitTextBadge: TextView
    private val falconServiceText: TextView
    private val benefitShippingImage: ImageView
    private val benefitShippingText: TextView
    private val benefitShippingTextBadge: TextBadge
    private val shippingFeeAboveTitleLayout: LinearLayout
    private val shippingFeeAboveTitleImage: ImageView
    private val shippingFeeAboveTitleText: TextView
    private val shippingFeeBelowPriceLayout: LinearLayout
    private val shippingFeeBelowPriceImage: ImageView
    private val shippingFeeBelowPriceText: TextView
    private val stockRemainingLayout: LinearLayout
    private val stockRemainingBadge: TextBadge
    private val brandInfoFlexBox: FlexboxLayout
    private val infoTitle: TextView
    private val specificationInfo: TextView
    private val displayAttrLayout: LinearLayout
    private val displayAttrImage: ImageView
    private val displayAttrText: TextView
    private val itemCriteriaInfo: TextView
    private val priceInfoFlexBox: FlexboxLayout
    private val discountInfoText: TextView
    private val discountLayout: FlexboxLayout
    private val couponPricePrefix: TextView
    private val discountDelimiter: View
    private val discountInfoLayout: LinearLayout
    private val discountRate: TextView
    private val infoOriginalPrice: TextView
    private val promotionTimer: PromotionTimerView
    private val discountInfoLayoutFontScale: FlexboxLayout
    private val discountRateFontScale: TextView
    private val infoOriginalPriceFontScale: TextView
    private val priceInfoLayout: FlexboxLayout
    private val salePriceInfo: TextView
    private val salePriceInfoPostfix: TextView
    private val itemBundleInfo: TextView
    private val rocketBadge: ImageView
    private val sduiBadge: LegoContainerView
    private val freeShippingContainer: ViewGroup
    private val freeShippingLeftImage: ImageView
    private val freeShippingText: TextView
    private val freeShippingBackgroundContainer: ViewGroup
    private val carrierBadgeLayout: LinearLayout
    private val lowestPriceText: TextView
    private val lowestPriceDescription: TextView
    private val lowestPriceLayout: ViewGroup
    private val discountBadgeLayout: FlexboxLayout
    private val pddCutOffLayout: LinearLayout
    private val pddCutOffImage: ImageView
    private val pddCutOffMessage: TextView
    private val promisedDeliveryDateText: TextView
    private val falconDeliveryDateText: TextView
    private val wowMemberBenefitView: WowMemberBenefitView
    private val subscribeLargeBadge: ImageView
    private val subscribeSubscriptionParentLayout: LinearLayout
    private val subscribeSalePriceLayout: LinearLayout
    private val subscribeSalePrice: TextView
    private val subscribeSalePricePostfix: TextView
    private val subscribeSubscriptionBadge: ImageView
    private val subscribeSubscriptionLayout: LinearLayout
    private val subscriptionDiscountRate: TextView
    private val subscribeLeftMargin: Space
    private val subscriptionPromotionText: TextView
    private val outOfStockInfo: TextView
    private val usedProductLayout: LinearLayout
    private val usedProductInfo: TextView
    private val usedProductPrice: TextView
    /**
     * Null until the first bindRatingStar call inflates the star-rating stub. It is then kept,
     * because a ViewStub can be inflated only once.
     */
    private var starRating: StarRating? = null
    private val starRatingViewStub: ViewStub
    private val ratingLayout: LinearLayout
    private val ratingStarView: LinearLayout
    private val ratingCount: TextView
    private val bottomBadgeLayout: LinearLayout
    private val highlightBadgesLayout: LinearLayout
    private val addToCartLayout: ConstraintLayout
    private val addToCartImage: ImageView
    private val addToCartButton: CircularButton
    private val addToCartImageWithQuantity: ImageView
    private val addToCartQuantityLabel: AppCompatTextView
    private val brandInfoLayout: LinearLayout
    private val brandInfoImage: RoundedImageView
    private val brandInfoText: TextView
    /**
     * Supplied by setChronometer and passed to the promotion timer at bind time. A chronometer set
     * after a bind reaches the timer only on the next bind.
     */
    private var chronometer: Chronometer? = null
    private val badgeStub: ViewGroup
    private val topBadgesLayout: ViewGroup
    private val topBadge1: TextView
    private val topBadge2: TextView
    private val topBadge3: TextView
    private val premiumImage: ImageView
    private val rankBadge: Tag
    private val rankBadgeTopPosition: Tag
    private val wholesaleBadge: Tag
    private val regionMarkView: RegionMarkView
    private val regionMarkView2: RegionMarkView
    private val bizTag: ImageView
    private val sellerPromotionImage: ImageView
    private val itemIViewed: TextView
    private val viewedItemTop: FlexboxLayout
    /**
     * Supplies handlers for clicks, logging and add-to-cart. Click lambdas read this field when
     * the click happens, but the impression logging in setPremiumImage and logCutOffImpression
     * reads it during the bind, so it must be set beforehand.
     */
    private var scopedModuleStore: ProductScopedModuleStore? = null
    /**
     * Every bindImageBackgroundTitle call on this view is forwarded to this delegate instance.
     */
    private val bindImageBackgroundTitleDelegate: BindImageBackgroundTitleDelegate = BindImageBackgroundTitleDelegateImpl()

    /**
     * The badge stub is inflated right after the main layout and before any lookup, so views from
     * its layout can be found by the findViewById calls that follow. The views are looked up once
     * here and reused for every later bind.
     */
    init {
        View.inflate(context, R.layout.item_double_grid_default_layout, this)
        inflateBadgeStub()
        itemImage = findViewById(R.id.item_image)
        rankBadgeText = findViewById(R.id.item_white_square_rank_view)
        freshPromotionImage = findViewById(R.id.fresh_promotion_image)
        colorChipOptionList = findViewById(R.id.color_option_list)
        tooltipLayout = findViewById(R.id.tooltip_layout)
        tooltipImage = findViewById(R.id.tooltip_image)
        tooltipText = findViewById(R.id.tooltip_text)
        numberRankBadge = findViewById(R.id.number_rank_badge)
        preOrderBadge = findViewById(R.id.pre_order_badge)
        pickBadge = findViewById(R.id.pick_badge)
        handymanBadge = findViewById(R.id.as_handyman_badge)
        freshnessGuaranteeLayout = findViewById(R.id.freshness_guarantee_layout)
        freshnessGuaranteeBadge = findViewById(R.id.freshness_guarantee_text_badge)
        topBrandLayout = findViewById(R.id.top_brand_layout)
        topBrandImage = findViewById(R.id.top_brand_image)
        sponsoredBadgeLayout = findViewById(R.id.sponsored_badge_layout)
        sponsoredBadgeText = findViewById(R.id.sponsored_badge_text)
        sponsoredBadgeBackground = findViewById(R.id.sponsored_badge_bg)
        sponsoredBadgeImage = findViewById(R.id.sponsored_badge_image)
        benefitInfoLayout = findViewById(R.id.layout_benefit_info)
        bestPriceLayout = findViewById(R.id.best_price_layout)
        bestPriceBadge = findViewById(R.id.best_price_badge)
        bestPriceSeparator = findViewById(R.id.best_price_separator)
        bestPriceMargin = findViewById(R.id.best_price_margin)
        benefitLayout = findViewById(R.id.benefit_layout)
        benefitText = findViewById(R.id.benefit_text)
        benefitTextBadge = findViewById(R.id.benefit_text_badge)
        falconServiceText = findViewById(R.id.falcon_service_text)
        benefitShippingImage = findViewById(R.id.benefit_shipping_image)
        benefitShippingText = findViewById(R.id.benefit_shipping_text)
        benefitShippingTextBadge = findViewById(R.id.benefit_shipping_text_badge)
        shippingFeeAboveTitleLayout = findViewById(R.id.shipping_fee_above_title_layout)
        shippingFeeAboveTitleImage = findViewById(R.id.shipping_fee_above_title_image)
        shippingFeeAboveTitleText = findViewById(R.id.shipping_fee_above_title_text)
        shippingFeeBelowPriceLayout = findViewById(R.id.shipping_fee_below_price_layout)
        shippingFeeBelowPriceImage = findViewById(R.id.shipping_fee_below_price_image)
        shippingFeeBelowPriceText = findViewById(R.id.shipping_fee_below_price_text)
        stockRemainingLayout = findViewById(R.id.stock_remaining_layout)
        stockRemainingBadge = findViewById(R.id.stock_remaining_text_badge)
        brandInfoFlexBox = findViewById(R.id.brand_info_flexbox)
        infoTitle = findViewById(R.id.info_title)
        specificationInfo = findViewById(R.id.specification_info)
        displayAttrLayout = findViewById(R.id.text_display_attr_layout)
        displayAttrImage = findViewById(R.id.display_attr_image)
        displayAttrText = findViewById(R.id.text_display_attr)
        itemCriteriaInfo = findViewById(R.id.item_criteria_info)
        priceInfoFlexBox = findViewById(R.id.price_info_flex_box_layout)
        discountInfoText = findViewById(R.id.discount_info_text)
        discountLayout = findViewById(R.id.discount_layout)
        couponPricePrefix = findViewById(R.id.coupon_price_prefix)
        discountDelimiter = findViewById(R.id.discount_delimiter)
        discountInfoLayout = findViewById(R.id.discount_info_layout)
        discountRate = findViewById(R.id.discount_rate)
        infoOriginalPrice = findViewById(R.id.info_original_price)
        promotionTimer = findViewById(R.id.promotion_timer)
        discountInfoLayoutFontScale = findViewById(R.id.discount_info_layout_font_scale)
        discountRateFontScale = findViewById(R.id.discount_rate_font_scale)
        infoOriginalPriceFontScale = findViewById(R.id.info_original_price_font_scale)
        priceInfoLayout = findViewById(R.id.price_info_layout)
        salePriceInfo = findViewById(R.id.coupang_sale_price_info)
        salePriceInfoPostfix = findViewById(R.id.coupang_sale_price_info_postfix)
        itemBundleInfo = findViewById(R.id.item_bundle_info)
        rocketBadge = findViewById(R.id.rocket_badge)
        sduiBadge = findViewById(R.id.sdui_badge)
        freeShippingContainer = findViewById(R.id.freeshipping_container)
        freeShippingLeftImage = findViewById(R.id.freeshipping_left_image)
        freeShippingText = findViewById(R.id.freeshipping_text)
        freeShippingBackgroundContainer = findViewById(R.id.freeshipping_background_container)
        carrierBadgeLayout = findViewById(R.id.layout_carrier_badge)
        lowestPriceText = findViewById(R.id.text_lowest_price)
        lowestPriceDescription = findViewById(R.id.text_lowest_price_description)
        lowestPriceLayout = findViewById(R.id.layout_lowest_price)
        discountBadgeLayout = findViewById(R.id.discount_badge)
        pddCutOffLayout = findViewById(R.id.pdd_cut_off_layout)
        pddCutOffImage = findViewById(R.id.pdd_cut_off_image)
        pddCutOffMessage = findViewById(R.id.pdd_cut_off_message)
        promisedDeliveryDateText = findViewById(R.id.promised_delivery_date_text)
        falconDeliveryDateText = findViewById(R.id.falcon_delivery_date_text)
        wowMemberBenefitView = findViewById(R.id.wow_member_benefit_view)
        subscribeLargeBadge = findViewById(R.id.subscribe_subscription_large_badge)
        subscribeSubscriptionParentLayout = findViewById(R.id.subscribe_subscription_layout_parent)
        subscribeSalePriceLayout = findViewById(R.id.subscribe_sale_price_layout)
        subscribeSalePrice = findViewById(R.id.subscribe_sale_price)
        subscribeSalePricePostfix = findViewById(R.id.subscribe_sale_price_postfix)
        subscribeSubscriptionBadge = findViewById(R.id.subscribe_subscription_badge)
        subscribeSubscriptionLayout = findViewById(R.id.subcribe_subscription_layout)
        subscriptionDiscountRate = findViewById(R.id.subscription_discount_rate)
        subscribeLeftMargin = findViewById(R.id.subscribe_subscription_left_margin)
        subscriptionPromotionText = findViewById(R.id.subscription_promotion_text)
        outOfStockInfo = findViewById(R.id.out_of_stock_info)
        usedProductLayout = findViewById(R.id.used_product_layout)
        usedProductInfo = findViewById(R.id.used_product_info)
        usedProductPrice = findViewById(R.id.used_product_price)
        starRatingViewStub = findViewById(R.id.viewstub_rds_star_rating)
        ratingLayout = findViewById(R.id.layout_rating)
        ratingStarView = findViewById(R.id.rating_star_view)
        ratingCount = findViewById(R.id.rating_count)
        bottomBadgeLayout = findViewById(R.id.layout_bottom_badge)
        highlightBadgesLayout = findViewById(R.id.highlight_badges)
        addToCartLayout = findViewById(R.id.add_to_cart_layout)
        addToCartImage = findViewById(R.id.add_to_cart_image)
        addToCartButton = findViewById(R.id.add_to_cart_button_for_rds)
        addToCartImageWithQuantity = findViewById(R.id.add_to_cart_image_with_quantity)
        addToCartQuantityLabel = findViewById(R.id.label_of_add_to_cart_quantity)
        brandInfoLayout = findViewById(R.id.brand_info_layout)
        brandInfoImage = findViewById(R.id.brand_info_image)
        brandInfoText = findViewById(R.id.brand_info_text)
        badgeStub = findViewById(R.id.badge_stub)
        topBadgesLayout = findViewById(R.id.top_badges_layout)
        topBadge1 = findViewById(R.id.top_badge1)
        topBadge2 = findViewById(R.id.top_badge2)
        topBadge3 = findViewById(R.id.top_badge3)
        premiumImage = findViewById(R.id.premium_img)
        rankBadge = findViewById(R.id.rank_badge)
        rankBadgeTopPosition = findViewById(R.id.rank_badge_top_position)
        wholesaleBadge = findViewById(R.id.wholesales_badge)
        // A white background and a ripple foreground are set once for the whole cell. setItemImage
        // changes only the image view's foreground, not this one.
        setBackgroundResource(RdsColor.rds_white)
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
        regionMarkView = findViewById(R.id.region_mark_view)
        regionMarkView2 = findViewById(R.id.region_mark_view2)
        bizTag = findViewById(R.id.biz_tag)
        sellerPromotionImage = findViewById(R.id.seller_promotion_img)
        itemIViewed = findViewById(R.id.item_i_viewed)
        viewedItemTop = findViewById(R.id.viewed_item_top)
    }

    /**
     * The entity may be null; DisplayItemData is built from it either way, and each setter reads
     * only from that one wrapper. The top margin of itemImage is written by setNumberRankBadge,
     * setItemImageMargin, setRankBadgeInfo (twice) and setTopTagLayout. With ConstraintLayout
     * params, setTopTagLayout runs last and therefore decides the final value.
     */
    fun setProductEntity(entity: ProductBaseEntity?) {
        val displayItemData = DisplayItemData(entity)
        setItemImage(displayItemData)
        setNumberRankBadge(displayItemData)
        setRankBadgeInfo(displayItemData)
        // This runs after setNumberRankBadge and setRankBadgeInfo, so setMargins here overwrites
        // the top margins those two set on itemImage. The second setRankBadgeInfo call further
        // down reapplies the 4dp coupon margin.
        setItemImageMargin(displayItemData)
        setToolTipLayout(displayItemData)

        setMainBadgeLayout(displayItemData)
        setCarrierBadgeLayout(displayItemData)
        setFreshnessGuaranteeLayout(displayItemData)
        setTopBrandLayout(displayItemData)
        setSponsoredBadgeLayout(displayItemData)

        setBenefitInfoLayout(displayItemData)
        setBestPriceLayout(displayItemData)
        setBenefitLayout(displayItemData)
        setStockRemainingLayout(displayItemData)
        applyBrandFlexBox(displayItemData, entity)
        setBaseInfoLayout(displayItemData)
        setDisplayAttrLayout(displayItemData)
        setCriteriaInfo(displayItemData)
        val isVitaminEntity = entity is ProductVitaminEntity
        // Only a ProductVitaminEntity carries an SDUI delivery badge; for any other entity null is
        // passed, and setSalesPriceLayout then falls back to the rocket badge image.
        setPriceLayout(displayItemData, (entity as? ProductVitaminEntity)?.sduiDeliveryBadge)
        setWowMemberBenefitInfoLayout(displayItemData)
        setCutOffDateInfo(displayItemData)
        setDetailPriceInfoLayout(displayItemData)
        setLowestPriceLayout(displayItemData)
        setDiscountBadgeLayout(displayItemData)
        setSubscribeInfoLayout(displayItemData)
        setOOS(displayItemData)
        setUsedProductLayout(displayItemData)
        setRatingLayout(displayItemData)
        setBottomBadgeLayout(displayItemData)
        setHighLightBadgesLayout(displayItemData)

        setAddToCartLayout(displayItemData, entity)

        setBrandInfo(displayItemData)
        setShippingFeeLayout(displayItemData)
        setTopBadges(displayItemData)
        setPremiumImage(displayItemData)

        // Needs the final visibility of every view that hasNoVisibleChildren checks. Those views
        // are the top badges, freshness, top brand, sponsored, carrier, benefit info, stock,
        // above-title shipping fee, brand info and premium image, and all of them are set by the
        // calls above. Moving this call earlier would read stale visibilities from the previous
        // bind.
        setTitleNoPaddingTopWhenInFirst(displayItemData)
        setSpecificationInfo(displayItemData)
        // Second call to the same setter. Each call first resets both coupon tags to GONE, and it
        // again applies the 4dp TOP_LEFT image margin after setItemImageMargin replaced it.
        setRankBadgeInfo(displayItemData)

        setRegionMark(displayItemData)
        setFreeShippingInfoLayout(displayItemData)

        setWholeSaleBadgeInfo(displayItemData)
        setBizTag(displayItemData)

        setItemIViewed(displayItemData)
        setTopTagLayout(displayItemData, entity)
        // Also depends on hasNoVisibleChildren, so it must stay after every badge setter.
        setColorChipList(displayItemData)
        setPromotionTimer(
            displayItemData,
            if (isVitaminEntity) entity as ProductVitaminEntity else null
        )

        // Runs after setSubscribeInfoLayout has filled the subscribe price and badge texts,
        // because it measures the two inner layouts to choose the orientation.
        adjustLayoutOrientation(
            subscribeSubscriptionParentLayout,
            subscribeSalePriceLayout,
            subscribeSubscriptionLayout
        )

        // Listeners and impression logs come last, after all views show the new product. Each bind
        // replaces the listeners so that they capture the new entity.
        bindLandingClick(entity)
        logCutOffImpression(entity)
    }

    /**
     * The tag is shown only when bizBadge exists and has a non-empty URL; otherwise it is hidden.
     * setImageResource(0) clears any image from the previous bind while the new load runs. The
     * requested size is converted from dp and applied only when both width and height are
     * positive. Example: a 40x16 badge at density 2 is requested at 80x32 pixels, while a 0-width
     * badge loads at its natural size.
     */
    private fun setBizTag(data: DisplayItemData) {
        val bizTag = data.bizBadge
        if (bizTag != null) {
            if (StringUtil.isNotEmpty(bizTag.url)) {
                this.bizTag.setImageResource(0)
                this.bizTag.visibility = VISIBLE
                val imageLoadRequester = ImageLoader.requesterFromContext(this.bizTag.context)
                    .load(bizTag.url)

                if (bizTag.width > 0 && bizTag.height > 0) {
                    imageLoadRequester.size(
                        Dp.viewToPixels(this, bizTag.width),
                        Dp.viewToPixels(this, bizTag.height)
                    )
                }

                imageLoadRequester.into(this.bizTag)
                this.bizTag.setDimmed(data.isSoldOut)
            } else {
                this.bizTag.visibility = GONE
            }
        } else {
            this.bizTag.visibility = GONE
        }
    }

    /**
     * Visible only with a non-empty base-price description. The text appearance is reapplied on
     * every bind.
     */
    private fun setCriteriaInfo(data: DisplayItemData) {
        itemCriteriaInfo.setVisible(data.basePriceDescription.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(
            itemCriteriaInfo,
            RdsTypography.Text_Body1_Regular
        )
        itemCriteriaInfo.text = data.basePriceDescription
    }

    /**
     * Shows the subscription price row. subscribeSalesPrices holds the price at index 0 and an
     * optional postfix at index 1, and getOrNull keeps a shorter list from throwing. Example: a
     * one-element list shows the price and the left margin but hides the postfix. A non-empty
     * soldOutText hides the whole parent row and the subscription layout, whatever the prices are.
     */
    private fun setSubscribeInfoLayout(data: DisplayItemData) {
        if (data.subscriptionBadge.isNotEmpty() && data.subscribeSalesPricePrefix.isNotEmpty()) {
            subscribeLargeBadge.setVisible(true)
            ImageLoader.newRequester().load(data.subscriptionTextImageUrl).into(subscribeLargeBadge)
        } else {
            subscribeLargeBadge.setVisible(false)
        }
        // This block sets the large badge's final visibility: shown only with isSubscribable and when not
        // sold out. The block above still starts the image load.
        if (data.isSubscribable) {
            subscribeLargeBadge.setVisible(data.soldOutText.isEmpty())
        } else {
            subscribeLargeBadge.setVisible(false)
        }
        // The parent row needs either a subscription badge or a first price. When sold out, it
        // stays hidden whatever is set below.
        if (data.soldOutText.isNotEmpty()) {
            subscribeSubscriptionParentLayout.setVisible(false)
        } else {
            subscribeSubscriptionParentLayout.setVisible(
                data.subscriptionBadge.isNotEmpty() || data.subscribeSalesPrices.getOrNull(0) != null
            )
        }

        subscribeSalePrice.setVisible(data.subscribeSalesPrices.getOrNull(0) != null)

        if (data.subscribeSalesPrices.getOrNull(0) != null) {
            WidgetUtil.setTextAppearanceSafe(
                subscribeSalePrice,
                RdsTypography.Text_Sale_Price
            )
            subscribeSalePrice.text = data.subscribeSalesPrices[0]
        }

        subscribeSalePricePostfix.setVisible(
            data.subscribeSalesPrices.isNotEmpty() && data.subscribeSalesPrices.getOrNull(1) != null
        )
        if (data.subscribeSalesPrices.getOrNull(1) != null) {
            WidgetUtil.setTextAppearanceSafe(
                subscribeSalePricePostfix,
                RdsTypography.Text_Sale_Price_Postfix
            )
            subscribeSalePricePostfix.text = data.subscribeSalesPrices[1]
        }

        subscribeSubscriptionLayout.setVisible(data.subscriptionBadge.isNotEmpty() && data.soldOutText.isEmpty())
        subscribeLeftMargin.setVisible(data.subscribeSalesPrices.getOrNull(0) != null)
        // The icon load is requested even when subscriptionBadge is empty; only the visibility on
        // the next line depends on the badge.
        ImageLoader.newRequester().load(data.subscriptionIconUrl).into(subscribeSubscriptionBadge)

        subscribeSubscriptionBadge.setVisible(data.subscriptionBadge.isNotEmpty())

        // The discount text is built from textGroup, but its visibility depends on
        // subscribeDiscountRates, so the two lists are read independently.
        subscriptionDiscountRate.setBackgroundResource(R.drawable.sns_badge_c)
        subscriptionDiscountRate.text =
            SpannedUtil.fromObjectList(subscriptionDiscountRate.context, data.textGroup)

        subscriptionDiscountRate.setVisible(data.subscribeDiscountRates.isNotEmpty())

        // The promotion text also requires isSubscribable.
        subscriptionPromotionText.setVisible(data.subscriptionPromotion.isNotEmpty() && data.isSubscribable)
    }

    /**
     * Places the shipping-fee badge either below the price (the SHIPPINGTYPE_V3 badge) or above
     * the title (the SHIPPINGTYPE_V2 badge). The text and image views are chosen by the same flag,
     * so the rest of the method styles only the row that is in use. With no badge both rows are
     * hidden, but the text is still set, here to an empty string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setShippingFeeLayout(data: DisplayItemData) {
        val (badge, isVersion3) = getShippingBadgePair(data.badges)
        if (badge.isEmpty()) {
            shippingFeeAboveTitleLayout.setVisible(false)
            shippingFeeBelowPriceLayout.setVisible(false)
        } else if (isVersion3) {
            shippingFeeBelowPriceLayout.setVisible(true)
            shippingFeeAboveTitleLayout.setVisible(false)
        } else {
            shippingFeeBelowPriceLayout.setVisible(false)
            shippingFeeAboveTitleLayout.setVisible(true)
        }

        val shippingFeeText = if (isVersion3) shippingFeeBelowPriceText else shippingFeeAboveTitleText
        val shippingFeeImage = if (isVersion3) shippingFeeBelowPriceImage else shippingFeeAboveTitleImage

        // Only a Boolean true selects bold; a missing key or any other value falls back to
        // regular.
        if (badge["bold"] == true) {
            WidgetUtil.setTextAppearanceSafe(
                shippingFeeText, RdsTypography.Text_Body1_Bold
            )
        } else {
            WidgetUtil.setTextAppearanceSafe(
                shippingFeeText, RdsTypography.Text_Body1_Regular
            )
        }

        // The color is applied only when the badge provides one, so a badge without a color keeps
        // whatever color the view already has. A non-empty soldOutText then overrides it with
        // #cccccc.
        val color = getStringValue(badge, "color")
        if (color.isNotEmpty()) {
            shippingFeeText.setTextColor(parseColorOrDefault(color))
        }

        val text = getStringValue(badge, "text")
        if (data.soldOutText.isNotEmpty()) {
            // Also recolors benefitText and falconServiceText, which setBenefitLayout already
            // styled earlier in the bind.
            benefitText.setTextColor(parseColorOrDefault("#cccccc"))
            falconServiceText.setTextColor(parseColorOrDefault("#cccccc"))
            shippingFeeText.setTextColor(parseColorOrDefault("#cccccc"))
        }

        // The "text" key takes priority, and a postfix goes on a second line. Example: text
        // "Free", postfix "over 20" gives "Free\nover 20". Without text, prefix and postfix are
        // joined with no separator, for example "Fee " + "3,000" gives "Fee 3,000".
        if (text.isNotEmpty()) {
            val postfix = getStringValue(badge, "postfix")
            if (postfix.isNotEmpty()) {
                shippingFeeText.text = String.format("%s\n%s", text, postfix)
            } else {
                shippingFeeText.text = text
            }
        } else {
            shippingFeeText.text =
                String.format(
                    "%s%s",
                    getStringValue(badge, "prefix"),
                    getStringValue(badge, "postfix")
                )
        }

        // For V3 the whole below-price layout follows the badge. For V2 only the above-title text
        // view is toggled here; its layout was already shown above.
        if (isVersion3) {
            shippingFeeBelowPriceLayout.setVisible(badge.isNotEmpty())
        } else {
            shippingFeeAboveTitleText.setVisible(badge.isNotEmpty())
        }

        val image: ImageVO? = data.parseImage(badge["image"] as? Map<String, Any?>)
        if (image != null) {
            shippingFeeImage.setVisible(true)
            // An alpha of zero or less leaves the current alpha unchanged. Width and height are
            // passed to the loader as given, without dp conversion, and only when both are
            // positive.
            if (image.alpha > 0) {
                shippingFeeImage.alpha = image.alpha
            }

            val imageLoadRequester =
                ImageLoader.requesterFromContext(context).load(image.url)

            if (image.width > 0 && image.height > 0) {
                imageLoadRequester.size(image.width, image.height)
            }

            imageLoadRequester.into(shippingFeeImage)
        } else {
            shippingFeeImage.setVisible(false)
        }
    }

    /**
     * Position and mode are ignored. An entity that is not a ProductBaseEntity is bound as null.
     */
    override fun setViewData(entity: CommonListEntity?, position: Int, mode: ViewMode?) {
        setProductEntity(entity as? ProductBaseEntity)
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    /**
     * Each tick is forwarded to the promotion timer. This view keeps no timing state of its own.
     */
    override fun onTick() {
        promotionTimer.onTick()
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    /**
     * Called only from the constructor. findViewById returns null once the stub has been replaced,
     * so apply is skipped if the stub is already gone.
     */
    private fun inflateBadgeStub() {
        findViewById<ViewStub>(R.id.badge_stub)?.apply {
            layoutResource = R.layout.item_double_grid_badge_normal
            inflate()
        }
    }

    /**
     * The background and close icon are set on every bind, while setTooltip alone decides whether
     * the layout appears. The text view's visibility still follows topBrandBadgeText.
     */
    private fun setToolTipLayout(data: DisplayItemData) {
        tooltipLayout.setBackgroundResource(R.drawable.common_bg_msg_box_warning)
        setTooltip(tooltipLayout, "top_brand", data.typedTopBrand)

        tooltipImage.setBackgroundResource(RdsImage.dc_btn_close_black)

        tooltipText.setVisible(data.topBrandBadgeText.isNotEmpty())
        tooltipText.text = SpannedUtil.fromObjectList(tooltipText.context, data.topBrandBadgeText)
    }

    /**
     * Each image load is requested even when its URL is empty; only the visibility depends on the
     * URL. The handyman tag is bound from data.tag by bindTagVO.
     */
    private fun setMainBadgeLayout(data: DisplayItemData) {
        preOrderBadge.setVisible(data.preOrderBadgeText.isNotEmpty())
        preOrderBadge.text = SpannedUtil.fromObjectList(preOrderBadge.context, data.preOrderBadgeText)

        pickBadge.setVisible(data.pickIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.pickIconUrl).into(pickBadge)

        bindTagVO(handymanBadge, data.tag)

        sellerPromotionImage.setVisible(data.sellerPromotionPickIconUrl.isNotEmpty())
        ImageLoader.requesterFromContext(context).load(data.sellerPromotionPickIconUrl).into(sellerPromotionImage)
    }

    /**
     * The layout is hidden for a null or empty image list. setCarrierBadges still runs and clears
     * the old children.
     */
    private fun setCarrierBadgeLayout(data: DisplayItemData) {
        carrierBadgeLayout.setVisible(!data.additionalImages.isNullOrEmpty())
        setCarrierBadges(carrierBadgeLayout, data.additionalImages)
    }

    /**
     * removeAllViews keeps rebinds from stacking badges. Each badge gets its own dp-sized
     * ImageView with a 4dp right margin. A null list leaves the layout empty.
     */
    private fun setCarrierBadges(layout: LinearLayout, badges: List<ImageVO>?) {
        layout.removeAllViews()
        badges?.forEach { vo ->
            val params = LinearLayout.LayoutParams(
                Dp.viewToPixels(layout, vo.width),
                Dp.viewToPixels(layout, vo.height)
            )
            params.rightMargin = Dp.viewToPixels(layout, 4)

            val badgeImageView = ImageView(layout.context)
            badgeImageView.layoutParams = params
            layout.addView(badgeImageView)
            ImageLoader.newRequester().load(vo.url).into(badgeImageView)
        }
    }

    /**
     * Up to three bordered text badges fill fixed slots by list index. Entries at index 3 or
     * higher are ignored. A null entry, or one without textVO, leaves its slot hidden. Example:
     * [a, null, c] shows topBadge1 and topBadge3 and leaves topBadge2 gone.
     */
    private fun setTopBadges(data: DisplayItemData) {
        topBadge1.visibility = GONE
        topBadge2.visibility = GONE
        topBadge3.visibility = GONE
        data.topBadges?.forEachIndexed { index, noticeGroup: BorderTextVO? ->
            val textVO = noticeGroup?.textVO
            if (noticeGroup != null && textVO != null) {
                val spannable = SpannedUtil.applyBorderStyle(
                    context,
                    SpannedUtil.buildSpannableText(context, textVO, false, null, null, true),
                    noticeGroup.borderVO
                )
                when (index) {
                    0 -> {
                        topBadge1.visibility = VISIBLE
                        topBadge1.setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                    1 -> {
                        topBadge2.visibility = VISIBLE
                        topBadge2.setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                    2 -> {
                        topBadge3.visibility = VISIBLE
                        topBadge3.setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                }
            }
        }
    }

    /**
     * Visible only when the secondary image has a non-empty URL. A null URL also passes the takeIf
     * check below (null != true), so in that case the load, the padding and the impression log
     * still run while the view stays hidden.
     */
    private fun setPremiumImage(data: DisplayItemData) {
        val isVisible = data.secondaryImage?.url?.isNotEmpty() ?: false
        premiumImage.setVisible(isVisible)

        data.secondaryImage?.takeIf {
            it.url?.isEmpty() != true
        }?.let { image ->
            val imageLoad = ImageLoader.requesterFromContext(context).load(image.url)
            if (image.width > 0 && image.height > 0) {
                imageLoad.size(
                    image.width.dpToPixels(context),
                    image.height.dpToPixels(context)
                )
            }
            imageLoad.into(premiumImage)

            // The top padding depends on badges set earlier in the bind. It is 4dp when the
            // pre-order badge or the freshness layout is visible, 6dp when only the pick badge is
            // visible, and 0 when none of them is.
            val topPadding = when {
                preOrderBadge.visibility != VISIBLE &&
                        freshnessGuaranteeLayout.visibility != VISIBLE ->
                    if (pickBadge.visibility == VISIBLE) 6.dpToPixels(context)
                    else 0
                else -> 4.dpToPixels(context)
            }

            // The bottom padding is 2dp when the stock row is visible, otherwise 0 when the
            // sponsored badge is visible, otherwise 4dp. Stock is checked first, so when both rows
            // are visible the padding is 2dp.
            val bottomPadding = when {
                stockRemainingLayout.visibility == VISIBLE ->
                    2.dpToPixels(context)
                sponsoredBadgeLayout.visibility == VISIBLE -> 0
                else -> 4.dpToPixels(context)
            }
            premiumImage.setPadding(0, topPadding, 0, bottomPadding)

            ViewEventLogHelper.logImpressionInstant(
                scopedModuleStore?.wishListHandler?.value,
                premiumImage,
                data.impressionLogging
            )
        }
    }

    /**
     * An empty buttonType or SIMPLE_BUTTON gives the plain icon button. QUANTITY_DISPLAY_BUTTON
     * gets the quantity form only for a ProductVitaminEntity, which is cast to EntityState for its
     * state lookup. Any other combination hides the whole add-to-cart layout.
     */
    private fun setAddToCartLayout(data: DisplayItemData, entity: ProductBaseEntity?) {
        when {
            data.buttonType.isEmpty() || data.buttonType == "SIMPLE_BUTTON" ->
                setAddToCartSimpleLayout(data)
            data.buttonType == "QUANTITY_DISPLAY_BUTTON" && entity is ProductVitaminEntity ->
                setQuantityAddToCartLayout(data, entity as EntityState)
            else -> addToCartLayout.setVisible(false)
        }
    }

    /**
     * The RDS style shows the CircularButton. Every other style shows the icon image, hidden when
     * the icon URL is empty. The layout is re-enabled on every bind, since the quantity form may
     * have disabled it.
     */
    private fun setAddToCartSimpleLayout(data: DisplayItemData) {
        addToCartQuantityLabel.setVisible(false)
        addToCartImageWithQuantity.setVisible(false)
        addToCartLayout.setVisible(true)

        if (data.styleType == "RDS") {
            addToCartImage.setVisible(false)
            addToCartButton.setVisible(true)
        } else {
            addToCartImage.setVisible(data.addToCartIconUrl.isNotEmpty())
            ImageLoader.newRequester().load(data.addToCartIconUrl).into(addToCartImage)
            addToCartButton.setVisible(false)
        }
        addToCartLayout.isEnabled = true
    }

    /**
     * Reads the cart state stored on the entity under LIST_ADD_TO_CART. The quantity label is
     * shown only for a quantity above zero, and enabled is copied onto the image, the label and
     * the layout. Without stored state, the label is INVISIBLE rather than GONE, so it keeps its
     * space, and the button stays enabled.
     */
    private fun setQuantityAddToCartLayout(data: DisplayItemData, entity: EntityState) {
        addToCartImage.setVisible(false)
        addToCartButton.setVisible(false)
        addToCartLayout.setVisible(true)
        addToCartImageWithQuantity.setVisible(true)

        (entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?)?.let {
            addToCartQuantityLabel.text = it.currentQuantity.toString()
            addToCartQuantityLabel.setVisible(it.currentQuantity > 0)

            addToCartImageWithQuantity.isEnabled = it.enabled
            addToCartQuantityLabel.isEnabled = it.enabled
            addToCartLayout.isEnabled = it.enabled
        } ?: run {
            addToCartQuantityLabel.visibility = INVISIBLE
            addToCartImageWithQuantity.isEnabled = true
            addToCartLayout.isEnabled = true
        }
    }

    /**
     * A sold-out product fades the whole best-price row to 40% instead of hiding it.
     */
    private fun setBestPriceLayout(data: DisplayItemData) {
        bestPriceLayout.setVisible(data.bestPriceIconUrl.isNotEmpty())

        if (data.soldOutText.isEmpty()) {
            bestPriceLayout.alpha = 1f
        } else {
            bestPriceLayout.alpha = 0.4f
        }
        bestPriceBadge.setVisible(data.bestPriceIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.bestPriceIconUrl).into(bestPriceBadge)

        val badgeList = data.badges
        val rocketRewardBadge = findBadgeByType(badgeList, "backgroundType", "ROCKET_REWARD")
        val shippingBadge = getShippingBadgePair(data.badges).first
        val shippingImageUrl = (shippingBadge["image"] as? Map<*, *>)?.get("url") as? String ?: ""

        // The separator appears only when the badge list is exactly one shipping badge, or exactly
        // a shipping badge plus a rocket-reward badge, and the shipping badge has no image URL.
        // Example: [V2 shipping, no image] shows it; [V2 shipping with image] or any three-badge
        // list hides it. size counts every list entry, including entries that are not maps.
        if (data.badges.isNotEmpty()) {
            if (data.badges.size == 1 && shippingBadge.isNotEmpty() && shippingImageUrl.isEmpty()
                || data.badges.size == 2 && shippingBadge.isNotEmpty() && rocketRewardBadge.isNotEmpty() && shippingImageUrl.isEmpty()
            ) {
                bestPriceSeparator.setVisible(true)
            } else {
                bestPriceSeparator.setVisible(false)
            }
        } else {
            bestPriceSeparator.setVisible(false)
        }

        bestPriceMargin.setVisible(data.bestPriceIconUrl.isNotEmpty())
    }

    /**
     * Three badge kinds are matched by exact backgroundType, so SHIPPINGTYPE_V2 and
     * SHIPPINGTYPE_V3 badges are not picked up here; they feed setShippingFeeLayout instead.
     * Without any of the three kinds, the benefit info layout stays visible only when a best-price
     * icon exists.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setBenefitLayout(data: DisplayItemData) {
        val benefitBadge = findBadgeByType(data.badges, "backgroundType", "BENEFIT")
        val shippingSpeedBadge = findBadgeByType(data.badges, "backgroundType", "SHIPPING_SPEED")
        val shippingBadge = findBadgeByType(data.badges, "backgroundType", "SHIPPINGTYPE")
        val isSetBenefitBadgeVisible = benefitBadge.isNotEmpty() || shippingSpeedBadge.isNotEmpty() || shippingBadge.isNotEmpty()

        if (!isSetBenefitBadgeVisible) {
            benefitInfoLayout.setVisible(data.bestPriceIconUrl.isNotEmpty())
        } else {
            benefitInfoLayout.setVisible(true)
        }

        benefitLayout.setVisible(isSetBenefitBadgeVisible)

        // Set benefit badge
        val benefitBadgeTextVal: String = getStringValue(benefitBadge, "text")
        // A "text" value switches to the red TextBadge form. Without it, benefitText shows
        // prefix+postfix and is visible whenever the badge exists, even if both parts are empty.
        if (benefitBadgeTextVal.isNotEmpty()) {
            benefitTextBadge.text = benefitBadgeTextVal
            benefitTextBadge.setTextColor(ContextCompat.getColor(context, RdsColor.rds_red_700))
            benefitTextBadge.setVisible(true)
            benefitText.setVisible(false)
        } else {
            WidgetUtil.setTextAppearanceSafe(
                benefitText, RdsTypography.Text_Benefit
            )
            val benefitTextColor = getStringValue(benefitBadge, "color")
            if (benefitTextColor.isNotEmpty()) {
                benefitText.setTextColor(parseColorOrDefault(benefitTextColor))
            }

            val text = String.format(
                "%s%s",
                getStringValue(benefitBadge, "prefix"),
                getStringValue(benefitBadge, "postfix")
            )
            benefitText.text = text
            benefitText.setVisible(!benefitBadge.isEmpty())
            benefitTextBadge.setVisible(false)
        }

        // Set falcon service text
        WidgetUtil.setTextAppearanceSafe(
            falconServiceText, RdsTypography.Text_Falcon
        )
        // The speed badge's own color is applied only when present. The "text" value wins over
        // prefix+postfix, and the view is visible whenever the speed badge exists.
        val shippingSpeedColor = getStringValue(shippingSpeedBadge, "color")
        if (shippingSpeedColor.isNotEmpty()) {
            falconServiceText.setTextColor(parseColorOrDefault(shippingSpeedColor))
        }
        val shippingSpeedText = getStringValue(shippingSpeedBadge, "text")
        if (shippingSpeedText.isNotEmpty()) {
            falconServiceText.text = shippingSpeedText
        } else {
            val text = String.format(
                "%s%s",
                getStringValue(shippingSpeedBadge, "prefix"),
                getStringValue(shippingSpeedBadge, "postfix")
            )
            falconServiceText.text = text
        }
        falconServiceText.setVisible(!shippingSpeedBadge.isEmpty())

        // Set shipping badge
        val shippingBadgeTextVal = getStringValue(shippingBadge, "text")
        // With a "text" value the TextBadge form is used, and a check icon is added as its start
        // icon only when the badge's image has a URL. Otherwise the plain text form is used, and
        // the image view shows the parsed image or is hidden.
        if (shippingBadgeTextVal.isNotEmpty()) {
            benefitShippingTextBadge.text = shippingBadgeTextVal
            benefitShippingTextBadge.setTextColor(ContextCompat.getColor(benefitShippingTextBadge.context, RdsColor.rds_bluegray_600))

            val shippingImageVO: ImageVO? = data.parseImage(shippingBadge["image"] as? Map<String, Any?>)
            if (!shippingImageVO?.url.isNullOrEmpty()) {
                benefitShippingTextBadge.startIcon =
                    benefitShippingTextBadge.context.getDrawableSafely(
                        com.telvilia.mobile.rds.parts.R.drawable.ic_rds_check_16_gray
                    )
            }
            benefitShippingTextBadge.setVisible(true)
            benefitShippingText.setVisible(false)
        } else {
            WidgetUtil.setTextAppearanceSafe(
                benefitShippingText, RdsTypography.Text_Body1_Bold
            )
            val benefitShippingColor = getStringValue(shippingBadge, "color")
            if (benefitShippingColor.isNotEmpty()) {
                benefitShippingText.setTextColor(parseColorOrDefault(benefitShippingColor))
            }

            val text = String.format(
                "%s%s",
                getStringValue(shippingBadge, "prefix"),
                getStringValue(shippingBadge, "postfix")
            )
            benefitShippingText.text = text
            benefitShippingText.setVisible(!shippingBadge.isEmpty())
            benefitShippingTextBadge.setVisible(false)

            val imageVO: ImageVO? = data.parseImage(shippingBadge["image"] as? Map<String, Any?>)
            if (imageVO != null) {
                benefitShippingImage.setVisible(true)
                // As in setShippingFeeLayout, an alpha of zero or less is ignored and the size is
                // passed in raw units only when both sides are positive.
                if (imageVO.alpha > 0) {
                    benefitShippingImage.alpha = imageVO.alpha
                }

                val benefitShippingImageLoadRequester = ImageLoader.requesterFromContext(
                    context
                ).load(imageVO.url)

                if (imageVO.width > 0 && imageVO.height > 0) {
                    benefitShippingImageLoadRequester.size(imageVO.width, imageVO.height)
                }

                benefitShippingImageLoadRequester.into(benefitShippingImage)
            } else {
                benefitShippingImage.setVisible(false)
            }
        }

        // This recolor must stay last in the method, because it overrides every color set above
        // when the product is sold out.
        if (data.soldOutText.isNotEmpty()) {
            benefitText.setTextColor(parseColorOrDefault("#cccccc"))
            benefitTextBadge.setTextColor(parseColorOrDefault("#cccccc"))
            falconServiceText.setTextColor(parseColorOrDefault("#cccccc"))
            benefitShippingText.setTextColor(parseColorOrDefault("#cccccc"))
            benefitShippingTextBadge.setTextColor(parseColorOrDefault("#cccccc"))
        }
    }

    /**
     * The row is horizontal when there are no badges, a single shipping badge, or exactly a
     * shipping badge plus a rocket-reward badge; otherwise it is vertical. Here "shipping" means
     * the V3 or V2 badge chosen by getShippingBadgePair. Example: [V3 shipping, ROCKET_REWARD]
     * gives horizontal, while [BENEFIT] alone gives vertical.
     */
    private fun setBenefitInfoLayout(data: DisplayItemData) {
        val rocketRewardBadge = findBadgeByType(
            data.badges,
            "backgroundType",
            "ROCKET_REWARD"
        )

        val shippingPair = getShippingBadgePair(data.badges)
        val shippingBadge = shippingPair.first
        if (data.badges.isNotEmpty()) {
            if (data.badges.size == 1 && shippingBadge.isNotEmpty() ||
                data.badges.size == 2 &&
                (shippingBadge.isNotEmpty() && rocketRewardBadge.isNotEmpty())
            ) {
                benefitInfoLayout.orientation = LinearLayout.HORIZONTAL
            } else {
                benefitInfoLayout.orientation = LinearLayout.VERTICAL
            }
        } else {
            benefitInfoLayout.orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Hidden when metaMap is empty. Otherwise the padding is 6dp at the bottom when none of the
     * pick, seller-pick, rich-text, color or pre-order fields is set, and 4dp on the left when any
     * of them is.
     */
    private fun setTopBrandLayout(data: DisplayItemData) {
        if (data.metaMap.isEmpty()) {
            topBrandLayout.setVisible(false)
        } else {
            topBrandLayout.setVisible(true)

            if (data.pickIconUrl.isEmpty() && data.sellerPromotionPickIconUrl.isEmpty() && data.richTextMap.isEmpty() &&
                data.pickIconUrl.isEmpty() && data.colorMap.isEmpty() && data.preOrderBadgeText.isEmpty()
            ) {
                topBrandLayout.setPadding(
                    0,
                    0,
                    0,
                    Dp.convertToPixels(context, 6)
                )
            } else {
                topBrandLayout.setPadding(
                    Dp.convertToPixels(context, 4),
                    0,
                    0,
                    0
                )
            }

            topBrandImage.setVisible(data.topBrandBadgeIconUrl.isNotEmpty())
            ImageLoader.newRequester().load(data.topBrandBadgeIconUrl).into(topBrandImage)

            if (data.soldOutText.isEmpty()) {
                topBrandImage.alpha = 1f
            } else {
                topBrandImage.alpha = 0.4f
            }
        }
    }

    /**
     * The brand row is shown only for a non-empty brandInfo map. A brand-shop link image, if it
     * has a URL, is downloaded as a bitmap and set as the right-hand compound drawable of the
     * brand text when the download completes.
     */
    private fun setBrandInfo(data: DisplayItemData) {
        val brandInfo = data.brandInfo
        brandInfoLayout.setVisible(brandInfo.isNotEmpty())
        setBrandInfoFromMap(data.brandInfo)

        data.brandShop?.let { shop ->
            shop.linkImage?.let { image ->
                if (StringUtil.isNotEmpty(image.url)) {
                    ImageLoader.newRequester().load(image.url)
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
    }

    /**
     * A missing key or a null value gives "". A present value that is not a String makes the cast
     * throw.
     */
    private fun getStringValue(map: Map<String, Any?>, key: String): String {
        return (map[key] ?: "") as String
    }

    /**
     * An empty map returns at once and leaves the previous text and logo untouched; the caller has
     * already hidden the row. The brand name is rendered only if it parses to a non-empty list.
     * The logo view is shown only for a non-blank URL.
     */
    private fun setBrandInfoFromMap(map: Map<String, Any?>) {
        if (map.isEmpty()) {
            return
        }

        val brandName = DisplayItemExtractUtil.toTextAttributeList(map["brandName"])

        if (!brandName.isNullOrEmpty()) {
            brandInfoText.text = SpannedUtil.buildSpannableList(context, brandName)
        }

        val brandLogo = DisplayItemExtractUtil.getStringValue(map, "brandLogo", "")
        if (brandLogo.isNotBlank()) {
            ImageLoader.newRequester().load(brandLogo).into(brandInfoImage)
            brandInfoImage.visibility = VISIBLE
        } else {
            brandInfoImage.visibility = GONE
        }
    }

    /**
     * At click time, a ProductVitaminEntity is passed to the brand-shop action handler. The click
     * log is sent only when the entity's brand shop has a non-empty helpUrl. DisplayItemData is
     * rebuilt from the captured entity when the click happens.
     */
    private fun bindBrandShopClick(view: View, entity: ProductBaseEntity?) {
        ClickHookDispatcher.setOnClickListener(view) { clickedView ->
            if (entity is ProductVitaminEntity) {
                scopedModuleStore?.productActionHandler?.value?.clickBrandShopInfo(entity)
            }

            val brandShopInfoVO = DisplayItemData(entity).brandShop
            if (brandShopInfoVO != null && StringUtil.isNotEmpty(brandShopInfoVO.helpUrl)) {
                ViewEventLogHelper.logClickAction(
                    scopedModuleStore?.wishListHandler?.value,
                    clickedView,
                    brandShopInfoVO.logging
                )
            }
        }
    }

    override fun bindImageBackgroundTitle(
        container: ViewGroup,
        leftImageView: ImageView,
        textView: TextView,
        vo: ImageBackgroundTitleVO?,
        defaultHeightDp: Int,
        defaultWidthDp: Int
    ) {
        bindImageBackgroundTitleDelegate.bindImageBackgroundTitle(
            container,
            leftImageView,
            textView,
            vo,
            defaultHeightDp,
            defaultWidthDp
        )
    }

    /**
     * The container is visible only when the VO exists and carries an image or a title. The
     * delegate is called even for a null VO, with 10 passed as both the default height and the
     * default width in dp.
     */
    private fun setFreeShippingInfoLayout(displayItemData: DisplayItemData) {
        val imageBackgroundTitleVO = displayItemData.imageBackgroundTitle
        freeShippingContainer.setVisible(
            imageBackgroundTitleVO != null &&
                    (imageBackgroundTitleVO.image != null || imageBackgroundTitleVO.title != null)
        )

        bindImageBackgroundTitle(
            freeShippingBackgroundContainer,
            freeShippingLeftImage,
            freeShippingText,
            imageBackgroundTitleVO,
            10,
            10
        )
    }

    /**
     * Visibility follows displayAttribute, but the shown text is categoryName. The arrow icon and
     * caption style are set only when the row is visible.
     */
    private fun setDisplayAttrLayout(data: DisplayItemData) {
        displayAttrLayout.setVisible(data.displayAttribute.isNotEmpty())
        displayAttrText.setVisible(data.displayAttribute.isNotEmpty())

        if (data.displayAttribute.isNotEmpty()) {
            displayAttrImage.setBackgroundResource(RdsImage.dc_btn_arrow_right_black)
            WidgetUtil.setTextAppearanceSafe(
                displayAttrText, RdsTypography.Text_Caption
            )
            displayAttrText.text = data.categoryName
        }
    }

    /**
     * The layout appears when there is an icon URL or a sponsored text. An icon URL shows the icon
     * image instead of the text-and-background form.
     */
    private fun setSponsoredBadgeLayout(data: DisplayItemData) {
        val isVisible = !(data.sponsoredIconUrl.isEmpty() && data.sponsoredText.isEmpty())
        sponsoredBadgeLayout.setVisible(isVisible)

        sponsoredBadgeText.setVisible(data.sponsoredIconUrl.isEmpty())
        sponsoredBadgeText.text = data.sponsoredText

        sponsoredBadgeBackground.setVisible(data.sponsoredIconUrl.isEmpty())
        // The background loads data.icon, sized from dp with rounding, when it has a URL;
        // otherwise it falls back to the bundled info drawable.
        if (!data.icon?.url.isNullOrEmpty()) {
            ImageLoader.requesterFromContext(context).load(data.icon?.url).size(
                context.dpToPxRounded(data.icon?.width ?: 0),
                context.dpToPxRounded(data.icon?.height ?: 0)
            ).into(sponsoredBadgeBackground)
        } else {
            sponsoredBadgeBackground.setImageResource(R.drawable.dc_btn_info_fill_black)
        }

        sponsoredBadgeImage.setVisible(data.sponsoredIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.sponsoredIconUrl).into(sponsoredBadgeImage)
    }

    /**
     * The main image loads with a placeholder and a latency-tracking listener keyed by the image
     * URL. A parsable thumbnailBackground color is laid over the image as its foreground;
     * otherwise the foreground is cleared, so a previous product's tint does not remain.
     */
    private fun setItemImage(data: DisplayItemData) {
        ImageLoader.newRequester()
            .load(data.imageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(itemImage, LatencyManager.create().wrapListenerWithoutPage(data.imageUrl, itemImage))

        freshPromotionImage.setVisible(data.freshPromoImageUrl.isNotEmpty())
        ImageLoader.newRequester()
            .load(data.freshPromoImageUrl)
            .into(freshPromotionImage)

        data.thumbnailBackground.parseColorOrNull()?.also { color ->
            WidgetUtil.applyForeground(itemImage, ColorDrawable(color))
        } ?: WidgetUtil.applyForeground(itemImage, null)
    }

    private fun setItemImageMargin(data: DisplayItemData) {
        // Side margins are 0 for a full thumbnail, else 10dp. A WHITE_SQUARE rank badge forces an 8dp top
        // margin; otherwise the top margin matches the sides.
        val sideMargin = Dp.viewToPixels(this, if (data.isFullThumbnailTarget) 0 else 10)
        val layoutParams = itemImage.layoutParams as ViewGroup.MarginLayoutParams
        val marginTop =
            if (data.rankBadge?.type == NumberRankBadgeDto.Type.WHITE_SQUARE)
                Dp.viewToPixels(this, 8) else sideMargin
        layoutParams.setMargins(sideMargin, marginTop, sideMargin, 0)
        itemImage.layoutParams = layoutParams
    }

    /**
     * The WHITE_SQUARE type shows the rank number as text, or an empty string if the number is
     * null, and adds an 8dp image top margin. The text color depends on soldOutText. Any other
     * type, including a null badge, hides the text and hands the image badge to
     * NumberRankBadgeResource.
     */
    private fun setNumberRankBadge(data: DisplayItemData) {
        val rankBadgeDto = data.rankBadge
        val type = rankBadgeDto?.type

        if (type == NumberRankBadgeDto.Type.WHITE_SQUARE) {
            numberRankBadge.setGone()
            rankBadgeText.text = rankBadgeDto?.number?.toString() ?: ""
            rankBadgeText.setViewVisible()

            WidgetUtil.setTopMargin(
                itemImage,
                Dp.viewToPixels(this, 8)
            )

            if (data.soldOutText.isNotEmpty()) {
                rankBadgeText.setTextColor(context.getColor(R.color.rds_bluegray_400))
            } else {
                rankBadgeText.setTextColor(context.getColor(R.color.rds_bluegray_900))
            }
        } else {
            rankBadgeText.setGone()
            val rankBadgeResource = NumberRankBadgeResource.fromDto(rankBadgeDto)
            rankBadgeResource.applyTo(
                numberRankBadge,
                true,
                NumberRankBadgeDto.Type.COMPLIANCE,
                NumberRankBadgeDto.Type.COMPLIANCE_DIMMED
            )
        }
    }

    /**
     * Both coupon tags are reset to GONE first, so a product without a coupon badge shows neither.
     * A TOP_LEFT position uses the top tag and a 4dp image top margin; any other position uses the
     * regular tag.
     */
    private fun setRankBadgeInfo(data: DisplayItemData) {
        val couponBadge = data.couponBadge

        rankBadge.visibility = GONE
        rankBadgeTopPosition.visibility = GONE

        if (couponBadge != null) {
            UnusedChecking.logCheckingUnused("ECFS-84155/DoubleGridDefaultView-setRankBadgeInfo")
            val tag = if (couponBadge.position == "TOP_LEFT") {
                WidgetUtil.setTopMargin(itemImage, Dp.viewToPixels(this, 4))
                rankBadgeTopPosition
            } else {
                rankBadge
            }
            tag.visibility = VISIBLE
            TagUtil.bindBadge(tag, couponBadge)
        }
    }

    /**
     * Visible only with a non-empty sold-out text.
     */
    private fun setOOS(data: DisplayItemData) {
        outOfStockInfo.setVisible(data.soldOutText.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(outOfStockInfo, RdsTypography.Text_Body2_Bold)
        outOfStockInfo.text = data.soldOutText
    }

    /**
     * An empty payload hides the layout. Otherwise it uses 1dp bottom padding when no pick,
     * seller-pick, rich-text, color or pre-order field is set, and 2dp left padding when any is.
     * The badge inside shows only with badge text.
     */
    private fun setFreshnessGuaranteeLayout(data: DisplayItemData) {
        if (data.payload.isEmpty()) {
            freshnessGuaranteeLayout.setVisible(false)
        } else {
            freshnessGuaranteeLayout.setVisible(true)

            if (data.pickIconUrl.isEmpty() && data.sellerPromotionPickIconUrl.isEmpty() && data.richTextMap.isEmpty() &&
                data.pickIconUrl.isEmpty() && data.colorMap.isEmpty() && data.preOrderBadgeText.isEmpty()
            ) {
                freshnessGuaranteeLayout.setPadding(0, 0, 0, Dp.convertToPixels(context, 1))
            } else {
                freshnessGuaranteeLayout.setPadding(Dp.convertToPixels(context, 2), 0, 0, 0)
            }

            freshnessGuaranteeBadge.setVisible(data.freshnessGuaranteeBadgeText.isNotEmpty())
            freshnessGuaranteeBadge.text = SpannedUtil.buildSpannableList(context, data.freshnessGuaranteeBadgeText)
        }
    }

    /**
     * The promised date is visible for a non-empty date list, and the falcon date for a non-empty
     * icon URL. The falcon text is written only after its icon downloads. A non-empty soldOutText
     * hides both at the end, overriding the visibility set just above.
     */
    private fun setDetailPriceInfoLayout(data: DisplayItemData) {
        promisedDeliveryDateText.setVisible(data.promiseDeliveryDate.isNotEmpty())
        setSpannableLoadImageVOAndTextAttr(promisedDeliveryDateText, data.promiseDeliveryDateImage, data.promiseDeliveryDate)

        falconDeliveryDateText.setVisible(data.eligibleFalconDeliveryBadgeIconUrl.isNotEmpty())
        setImageAndStyledTextInTextView(
            falconDeliveryDateText,
            data.eligibleFalconDeliveryBadgeIconUrl,
            SpannedUtil.toAttributeList(data.labels),
            true
        )

        if (data.soldOutText.isNotEmpty()) {
            falconDeliveryDateText.setVisible(false)
            promisedDeliveryDateText.setVisible(false)
        }
    }

    /**
     * Does nothing unless both the text list and the image URL are present, so in that case the
     * view keeps its old text. Otherwise the text is set only when the bitmap arrives: the text
     * comes before the image when isStartAlign is true, and the image comes first when it is
     * false.
     */
    private fun setImageAndStyledTextInTextView(
        view: TextView,
        imageUrl: String?,
        textAttrList: List<TextAttributeVO>,
        isStartAlign: Boolean
    ) {
        if (textAttrList.isNotEmpty() && !imageUrl.isNullOrEmpty()) {
            ImageLoader.newRequester().load(imageUrl).allowOriginalSize(true).asBitmap().centerCrop()
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        val drawable = BitmapDrawable(view.resources, bitmap)
                        val builder = SpannedUtil.SpannableBuilder(view.context)
                        if (isStartAlign) {
                            builder.appendList(textAttrList)
                            builder.appendDrawable(drawable, 0)
                        } else {
                            builder.appendDrawable(drawable, 0)
                            builder.appendList(textAttrList)
                        }
                        view.text = builder.build()
                    }
                })
        }
    }

    /**
     * With an image URL, the text is replaced only when the bitmap download completes, and the
     * image is sized in dp when both sides are positive. Without an image URL, the bottom margin
     * is set to 0 and the text is built at once. The margin is written into the existing layout
     * params without reassigning them.
     */
    private fun setSpannableLoadImageVOAndTextAttr(
        view: TextView,
        image: ImageVO? = null,
        textAttrList: List<TextAttributeVO>,
        isStartAlign: Boolean = false,
        isVertical: Boolean = false,
    ) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        if (image != null && !image.url.isNullOrEmpty()) {
            val requester = ImageLoader.newRequester().load(image.url)
            if (image.width > 0 && image.height > 0) {
                requester.size(Dp.viewToPixels(view, image.width), Dp.viewToPixels(view, image.height))
            }
            requester.asBitmap().into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    val drawable = BitmapDrawable(view.resources, bitmap)
                    view.text = createSpannableString(drawable, textAttrList, isStartAlign, isVertical)
                }
            })
            return
        }
        layoutParams.bottomMargin = 0
        view.text = SpannedUtil.buildSpannableList(view.context, textAttrList)
    }

    /**
     * The row is visible when either list is non-empty, and each text view is then shown only for
     * its own non-empty list.
     */
    private fun setUsedProductLayout(data: DisplayItemData) {
        val isVisible = data.usedProductInfo.isNotEmpty() || data.usedProductPrice.isNotEmpty()
        usedProductLayout.setVisible(isVisible)

        usedProductInfo.setVisible(false)
        usedProductInfo.text =
            SpannedUtil.fromObjectList(usedProductInfo.context, data.usedProductInfo)
        usedProductInfo.setVisible(data.usedProductInfo.isNotEmpty())

        usedProductPrice.setVisible(false)
        usedProductPrice.text =
            SpannedUtil.fromObjectList(usedProductPrice.context, data.usedProductPrice)
        usedProductPrice.setVisible(data.usedProductPrice.isNotEmpty())
    }

    /**
     * An empty rating-count text hides the row and skips the star binding entirely.
     */
    private fun setRatingLayout(data: DisplayItemData) {
        val isVisible = data.ratingCountText.isNotEmpty()
        ratingLayout.setVisible(isVisible)
        if (!isVisible) {
            return
        }
        bindRatingStar(data)
    }

    /**
     * The badge manager is obtained through the Hilt application entry point on every bind. It
     * builds the bottom badges into bottomBadgeLayout.
     */
    private fun setBottomBadgeLayout(data: DisplayItemData) {
        val badgeManager = EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        ).badgeManager

        badgeManager.createBottomBadgeList(data.buildBadgeImages(), bottomBadgeLayout)
    }

    private fun setHighLightBadgesLayout(data: DisplayItemData) {
        highlightBadgesLayout.setVisible(data.highlightBadges.isNotEmpty())

        setHighlightBadges(highlightBadgesLayout, data.highlightBadges)
    }

    /**
     * An empty list returns before removeAllViews, so old children remain in the layout, which the
     * caller has hidden. Each badge becomes a new TextView. A style with a border gets a generated
     * background drawable, and one without a border gets a flat color parsed from
     * styleVO.background. The padding is converted from dp.
     */
    private fun setHighlightBadges(layout: LinearLayout, badgeList: List<Map<String, Any?>>) {
        if (badgeList.isEmpty()) {
            return
        }

        layout.removeAllViews()
        for (badge in badgeList) {
            val badgeTextView = TextView(layout.context)
            val texts = DisplayItemExtractUtil.toTextAttributeList(badge["text"])
            if (!texts.isNullOrEmpty()) {
                badgeTextView.text =
                    SpannedUtil.createSpannable(layout.context, texts, CommonViewType.DOUBLE_GRID)
            }

            val styleVO: StyleVO? = DisplayItemExtractUtil.toStyle(DisplayItemExtractUtil.getValue(badge, "style"))
            if (styleVO != null) {
                badgeTextView.setPadding(
                    Dp.viewToPixels(layout, styleVO.leftSpace),
                    Dp.viewToPixels(layout, styleVO.topSpace),
                    Dp.viewToPixels(layout, styleVO.rightSpace),
                    Dp.viewToPixels(layout, styleVO.bottomSpace)
                )
                if (styleVO.border != null) {
                    WidgetUtil.applyBackground(
                        badgeTextView,
                        WidgetUtil.createBackgroundDrawable(styleVO, layout.context)
                    )
                } else {
                    badgeTextView.setBackgroundColor(
                        parseColorOrDefault(styleVO.background)
                    )
                }
            }

            layout.addView(badgeTextView)
        }
    }

    /**
     * Null lists count as empty. Each text line is shown only for its own list, and a sold-out
     * product fades the whole block to 40%.
     */
    private fun setLowestPriceLayout(data: DisplayItemData) {
        val hasLowestPriceTexts = data.conditionalLowestPrice?.isNotEmpty() ?: false
        val hasLowestPriceDescriptionTexts = data.conditionalLowestPriceDescription?.isNotEmpty() ?: false

        val isVisible = hasLowestPriceTexts || hasLowestPriceDescriptionTexts
        lowestPriceLayout.setVisible(isVisible)

        if (hasLowestPriceTexts) {
            lowestPriceText.text = SpannedUtil.buildSpannableList(context, data.conditionalLowestPrice)
            lowestPriceText.visibility = VISIBLE
        } else {
            lowestPriceText.visibility = GONE
        }

        if (hasLowestPriceDescriptionTexts) {
            lowestPriceDescription.text = SpannedUtil.buildSpannableList(context, data.conditionalLowestPriceDescription)
            lowestPriceDescription.visibility = VISIBLE
        } else {
            lowestPriceDescription.visibility = GONE
        }

        if (data.soldOutText.isEmpty()) {
            lowestPriceLayout.alpha = 1f
        } else {
            lowestPriceLayout.alpha = 0.4f
        }
    }

    private fun setStockRemainingLayout(data: DisplayItemData) {
        // Shown only when stockRemainingPosition is exactly "TOP"; the text is still set otherwise.
        stockRemainingLayout.setVisible("TOP" == data.stockRemainingPosition)
        stockRemainingBadge.text =
            SpannedUtil.fromObjectList(stockRemainingBadge.context, data.banners)
    }

    private fun setWholeSaleBadgeInfo(data: DisplayItemData) {
        TagUtil.bindBadge(wholesaleBadge, data.priceBadge)
        // isSoldOut dims the badge to 40%.
        if (data.isSoldOut) {
            wholesaleBadge.alpha = 0.4f
        } else {
            wholesaleBadge.alpha = 1.0f
        }
    }

    /**
     * The value 1 is passed to setOrientationMode, and an 8dp top margin is written into the
     * existing params. The cast requires the view's params to be ConstraintLayout.LayoutParams.
     */
    private fun setWowMemberBenefitInfoLayout(data: DisplayItemData) {
        with(wowMemberBenefitView) {
            setOrientationMode(1)
            (layoutParams as ConstraintLayout.LayoutParams)
                .setMargins(0, Dp.viewToPixels(this@with, 8), 0, 0)
            bind(data.wowBenefit)
        }
    }

    private fun setBaseInfoLayout(data: DisplayItemData) {
        val list = data.highlightList
        // highlightList wins over titleAttributes when it is non-empty.
        if (!list.isNullOrEmpty()) {
            infoTitle.setVisible(true)
            infoTitle.text = SpannedUtil.buildSpannableList(context, list)
        } else {
            val texts = data.titleAttributes
            infoTitle.setVisible(texts.isNotEmpty())
            infoTitle.text = SpannedUtil.buildSpannableList(context, texts)
        }
    }

    /**
     * For a ProductVitaminEntity with an SDUI brand flexbox, that flexbox wins. It is bound when
     * its data is non-empty and hidden otherwise, and either way the method returns. Any other
     * entity falls back to the DisplayItemData flexbox. A width of 0 lets ConstraintLayout size
     * the box from its constraints.
     */
    private fun applyBrandFlexBox(displayItemData: DisplayItemData, entity: ProductBaseEntity?) {
        (entity as? ProductVitaminEntity)?.getSdui2()?.brandInfoFlexBox?.let { vo ->
            if (!vo.data.isNullOrEmpty()) {
                val commonGsonProvider = EntryPointAccessors.fromApplication(
                    context,
                    CommonUiModuleEntryPoint::class.java
                ).commonGsonProvider
                brandInfoFlexBox.bindFlexLayoutSized(
                    vo,
                    DependenciesProviderImpl(commonGsonProvider, protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE),
                    0,
                    isFillForFlex = true
                )
                brandInfoFlexBox.layoutParams.width = 0
                return
            }
            brandInfoFlexBox.setGone()
            return
        }
        val flexBox = displayItemData.flexBox
        // A null flexbox, or one without children, is set gone, but applyDataModel still runs
        // afterwards with the same model.
        if (flexBox == null || flexBox.children.isNullOrEmpty()) {
            brandInfoFlexBox.setGone()
        }
        brandInfoFlexBox.applyDataModel(displayItemData.flexBox)
        brandInfoFlexBox.layoutParams.width = 0
    }

    /**
     * Chooses the viewed-item top tag from the entity's SDUI data first, then from flexBoxSixth,
     * and otherwise hides it. The image top margin comes from the same choice: 8dp for a
     * WHITE_SQUARE rank badge, otherwise 0 with a tag or 10dp without one.
     */
    private fun setTopTagLayout(data: DisplayItemData, entity: ProductBaseEntity?) {
        val rankBadge = data.rankBadge
        val isWhiteSquareRankBadge = rankBadge?.type == NumberRankBadgeDto.Type.WHITE_SQUARE

        entity?.getSdui2()?.itemViewedTopTag?.let { vo ->
            setViewedTopTagLayout(vo, isWhiteSquareRankBadge)
            return
        }

        data.flexBoxSixth?.let { flexboxLayoutModel ->
            viewedItemTop.applyDataModel(flexboxLayoutModel)
            viewedItemTop.setViewVisible()
            (itemImage.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                if (isWhiteSquareRankBadge) Dp.viewToPixels(this, 8) else 0
            (viewedItemTop.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.leftMargin = (itemImage.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                params.rightMargin = (itemImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            }
        } ?: run {
            viewedItemTop.setGone()
            (itemImage.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                if (isWhiteSquareRankBadge) Dp.viewToPixels(this, 8)
                else 10.dpToPixels(context)
        }
    }

    /**
     * A null VO leaves everything unchanged. The image top margin is changed inside the existing
     * params, so requestLayout is called to make the change take effect.
     */
    private fun setViewedTopTagLayout(vo: UDynamicLayoutVO?, isWhiteSquareRankBadge: Boolean) {
        vo?.let {
            val commonGsonProvider = EntryPointAccessors.fromApplication(
                context,
                CommonUiModuleEntryPoint::class.java
            ).commonGsonProvider
            viewedItemTop.bindFlexLayoutSized(
                it,
                DependenciesProviderImpl(commonGsonProvider, protocol = Protocol.UNIFIED_PROTOCOL.INSTANCE),
                isFillForFlex = true
            )
            (itemImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topMargin = if (isWhiteSquareRankBadge) Dp.viewToPixels(this, 8) else 0
                itemImage.requestLayout()
            }
        }
    }

    /**
     * The image is the leftImage of the first text attribute that has one, and it is sized in dp.
     * Without one, the image view is hidden and no load is made.
     */
    private fun setCutOffDateInfo(data: DisplayItemData) {
        pddCutOffLayout.setVisible(data.cutoffDateInfo.isNotEmpty())
        pddCutOffMessage.setVisible(data.cutoffDateInfo.isNotEmpty())
        pddCutOffMessage.text = SpannedUtil.buildSpannableList(context, data.cutoffDateInfo)

        val image = data.cutoffDateInfo.firstOrNull { textAttr: TextAttributeVO? ->
            textAttr?.leftImage != null
        }?.leftImage
        pddCutOffImage.setVisible(image != null)
        if (image != null) {
            pddCutOffImage.layoutParams.width = Dp.viewToPixels(this, image.width)
            pddCutOffImage.layoutParams.height = Dp.viewToPixels(this, image.height)

            ImageLoader.newRequester().load(image.url).into(pddCutOffImage)
        }
    }

    /**
     * A non-null tertiary flexbox model is applied; otherwise the layout is hidden.
     */
    private fun setDiscountBadgeLayout(data: DisplayItemData) {
        if (data.flexBoxTertiary != null) {
            discountBadgeLayout.setVisible(true)
            discountBadgeLayout.applyDataModel(data.flexBoxTertiary)
        } else {
            discountBadgeLayout.setVisible(false)
        }
    }

    /**
     * A non-empty discountInfo shows its own text, unless the product is sold out, and hides the
     * discount layout. isOpen switches between the font-scale variants and the regular discount
     * views, and the branch not taken is set gone.
     */
    private fun setDiscountInfoLayout(data: DisplayItemData) {
        discountInfoText.setVisible(data.discountInfo.isNotEmpty() && data.soldOutText.isEmpty())
        WidgetUtil.setTextAppearanceSafe(discountInfoText, RdsTypography.Text_Body1_Regular)
        discountInfoText.text = SpannedUtil.fromObjectList(discountInfoText.context, data.discountInfo)

        discountLayout.setVisible(data.discountInfo.isEmpty())

        couponPricePrefix.setVisible(data.salesPricePrefix.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(
            couponPricePrefix,
            RdsTypography.Text_Coupon_Sale_Price
        )
        couponPricePrefix.text = data.salesPricePrefix

        discountDelimiter.setVisible(data.salesPricePrefix.isNotEmpty())

        if (data.isOpen) {
            discountInfoLayoutFontScale.setViewVisible()
            discountInfoLayout.setGone()
            discountRateFontScale.setVisible(data.discountRate.isNotEmpty())
            WidgetUtil.setTextAppearanceSafe(
                discountRateFontScale,
                RdsTypography.Text_Body1_Regular
            )
            discountRateFontScale.setTextColor(parseColorOrDefault("#888888"))
            discountRateFontScale.text = data.discountRate

            // The struck-through original price needs both parts and joins them with no separator.
            // Example: ["12,000", " total"] gives "12,000 total". The strike flag is added with a
            // bitwise OR on the existing paint flags.
            val hasOriginalPrice = data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null
            infoOriginalPriceFontScale.setVisible(hasOriginalPrice)
            if (hasOriginalPrice) {
                WidgetUtil.setTextAppearanceSafe(
                    infoOriginalPriceFontScale,
                    RdsTypography.Text_Body1_Regular
                )
                infoOriginalPriceFontScale.setTextColor(parseColorOrDefault("#888888"))

                val originalPriceText = String.format("%s%s", data.originalPrice[0], data.originalPrice[1])
                infoOriginalPriceFontScale.text = originalPriceText
                infoOriginalPriceFontScale.paintFlags = infoOriginalPriceFontScale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            if (data.soldOutText.isNotEmpty()) {
                couponPricePrefix.setTextColor(parseColorOrDefault("#cccccc"))
                discountRateFontScale.setTextColor(parseColorOrDefault("#cccccc"))
                infoOriginalPriceFontScale.setTextColor(parseColorOrDefault("#cccccc"))
            }

        } else {
            discountInfoLayout.setViewVisible()
            discountInfoLayoutFontScale.setGone()
            discountRate.setVisible(data.discountRate.isNotEmpty())
            WidgetUtil.setTextAppearanceSafe(discountRate, RdsTypography.Text_Body1_Regular)

            discountRate.setTextColor(parseColorOrDefault("#888888"))
            discountRate.text = data.discountRate

            val hasOriginalPrice = data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null
            infoOriginalPrice.setVisible(hasOriginalPrice)
            if (hasOriginalPrice) {
                WidgetUtil.setTextAppearanceSafe(
                    infoOriginalPrice,
                    RdsTypography.Text_Body1_Regular
                )
                infoOriginalPrice.setTextColor(parseColorOrDefault("#888888"))

                val originalPriceText = String.format("%s%s", data.originalPrice[0], data.originalPrice[1])
                infoOriginalPrice.text = originalPriceText
                infoOriginalPrice.paintFlags = infoOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            if (data.soldOutText.isNotEmpty()) {
                couponPricePrefix.setTextColor(parseColorOrDefault("#cccccc"))
                discountRate.setTextColor(parseColorOrDefault("#cccccc"))
                infoOriginalPrice.setTextColor(parseColorOrDefault("#cccccc"))
            }
        }
    }

    /**
     * A quaternary flexbox model replaces the whole regular price block, meaning the discount
     * text, the discount layout, the price row and the unit price. Otherwise the flexbox is hidden
     * and the two regular setters fill those views.
     */
    private fun setPriceLayout(data: DisplayItemData, deliveryBadgeSdui2: UWidgetVO?) {
        if (data.flexBoxQuaternary != null) {
            discountInfoText.setGone()
            discountLayout.setGone()
            priceInfoLayout.setGone()
            itemBundleInfo.setGone()
            priceInfoFlexBox.setViewVisible()

            setPriceInfoFlexBoxLayout(data)
        } else {
            priceInfoFlexBox.setGone()

            setDiscountInfoLayout(data)
            setSalesPriceLayout(data, deliveryBadgeSdui2)
        }
    }

    private fun setPriceInfoFlexBoxLayout(data: DisplayItemData) {
        priceInfoFlexBox.applyDataModel(data.flexBoxQuaternary)
    }

    private fun setSalesPriceLayout(data: DisplayItemData, deliveryBadgeSdui2: UWidgetVO?) {
        // isInvisiblePrice true hides the price row.
        priceInfoLayout.setVisible(!data.isInvisiblePrice)

        // salesPrice holds the price at index 0 and an optional postfix at index 1. The postfix
        // needs both entries. Example: a one-element list shows the price alone.
        salePriceInfo.setVisible(data.salesPrice.getOrNull(0) != null)
        salePriceInfo.text = data.salesPrice.getOrNull(0)
        WidgetUtil.setTextAppearanceSafe(salePriceInfo, RdsTypography.Text_Sale_Price)

        salePriceInfoPostfix.setVisible(data.salesPrice.getOrNull(0) != null && data.salesPrice.getOrNull(1) != null)
        salePriceInfoPostfix.text = data.salesPrice.getOrNull(1)
        WidgetUtil.setTextAppearanceSafe(
            salePriceInfoPostfix,
            RdsTypography.Text_Sale_Price_Postfix
        )

        itemBundleInfo.setVisible(data.unitPrice.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(itemBundleInfo, RdsTypography.Text_Unit_Price)
        itemBundleInfo.text = data.unitPrice

        if (data.soldOutText.isNotEmpty()) {
            rocketBadge.alpha = 0.4f
            sduiBadge.alpha = 0.4f

            salePriceInfo.setTextColor(parseColorOrDefault("#cccccc"))
            salePriceInfoPostfix.setTextColor(parseColorOrDefault("#cccccc"))
            itemBundleInfo.setTextColor(parseColorOrDefault("#cccccc"))
        } else {
            rocketBadge.alpha = 1.0f
            sduiBadge.alpha = 1.0f
        }

        // The expression lists are applied after the plain texts, so they override them. A sale
        // price expression also hides the postfix.
        if (data.unitPriceExpression.isNotEmpty()) {
            itemBundleInfo.setVisible(true)
            itemBundleInfo.text =
                SpannedUtil.buildSpannableList(context, data.unitPriceExpression)
        }

        if (data.salePriceExpression.isNotEmpty()) {
            salePriceInfo.setVisible(true)
            salePriceInfo.text =
                SpannedUtil.buildSpannableList(context, data.salePriceExpression)
            salePriceInfoPostfix.setVisible(false)
        }

        // The SDUI delivery badge is bound first. The rocket image is shown only when that binding
        // leaves the SDUI badge GONE, so at most one delivery badge appears.
        sduiBadge.bindWidget(ActivityUtil.findActivity(context), deliveryBadgeSdui2)

        if (sduiBadge.visibility == GONE) {
            // deliveryBadgeIcon with a URL resizes the badge in dp first. Otherwise deliveryBadgeIconUrl is loaded at
            // the current size.
            if (!data.deliveryBadgeIcon?.url.isNullOrEmpty()) {
                data.deliveryBadgeIcon?.let { imageVO ->
                    val layoutParams = rocketBadge.layoutParams
                    layoutParams.width = imageVO.width.dpToPixels(context)
                    layoutParams.height = imageVO.height.dpToPixels(context)

                    ImageLoader.requesterFromContext(context).load(imageVO.url)
                        .into(rocketBadge)
                }
            } else {
                ImageLoader.newRequester().load(data.deliveryBadgeIconUrl).into(rocketBadge)
            }

            rocketBadge.visibility = VISIBLE
        } else {
            rocketBadge.visibility = GONE
        }
    }

    /**
     * A timer appears only with promotionTimerInfo. It is bound with the chronometer stored at
     * this moment and the entity, which is null for non-vitamin products.
     */
    private fun setPromotionTimer(data: DisplayItemData, entity: ProductVitaminEntity?) {
        data.promotionTimerInfo?.let {
            promotionTimer.bind(entity, it, chronometer)
            promotionTimer.setViewVisible()
        } ?: run {
            promotionTimer.setGone()
        }
    }

    /**
     * Both region marks are hidden first. The mark for a discounted price is used when the product
     * has a price discount, and the other mark otherwise; the chosen one is bound with a dimmed
     * flag for sold-out products.
     */
    private fun setRegionMark(data: DisplayItemData) {
        regionMarkView.setGone()
        regionMarkView2.setGone()

        val regionMarkView = if (data.hasPriceDiscount()) regionMarkView
                             else regionMarkView2
        val expressionImage = data.expressionImage
        val expressionTexts = data.supplementTexts
        val isDimmed = data.soldOutText.isNotEmpty()

        regionMarkView.bindRegion(expressionImage, expressionTexts, isDimmed)
    }

    /**
     * An empty list counts as absent and hides the view.
     */
    private fun setItemIViewed(data: DisplayItemData) {
        val renderRichTextVOs = data.itemViewed?.let {
            if (it.isEmpty()) null else it
        }

        renderRichTextVOs?.let {
            itemIViewed.setViewVisible()
            itemIViewed.renderRichText(it)
        } ?: run {
            itemIViewed.setGone()
        }
    }

    /**
     * Visibility uses CollectionUtil on the same list. The text is rebuilt only for a non-null
     * list, so a null list keeps the previous text behind a hidden view.
     */
    private fun setSpecificationInfo(data: DisplayItemData) {
        val specificationTexts = data.specifications
        specificationInfo.setVisible(CollectionUtil.isNotEmpty(specificationTexts))
        if (data.specifications != null) {
            specificationInfo.text = SpannedUtil.buildSpannableList(context, specificationTexts)
        }
    }

    /**
     * A flexbox with children forces a 10dp top margin and returns without touching goneTopMargin.
     * Otherwise the title sits flush (0/0) when the flag is set and no badge above is visible; in
     * every other case it uses a 4dp top margin and a 6dp gone-top margin.
     */
    private fun setTitleNoPaddingTopWhenInFirst(data: DisplayItemData) {
        val layoutParams = infoTitle.layoutParams as ConstraintLayout.LayoutParams
        val flexBox = data.flexBox
        if (flexBox != null && !flexBox.children.isNullOrEmpty()) {
            layoutParams.topMargin = 10.dpToPixels(context)
            return
        }
        if (data.isTitleNoPaddingTopWhenInFirst && hasNoVisibleChildren()) {
            layoutParams.topMargin = 0
            layoutParams.goneTopMargin = 0
        } else {
            layoutParams.topMargin = 4.dpToPixels(context)
            layoutParams.goneTopMargin = 6.dpToPixels(context)
        }
    }

    /**
     * The whole-cell click hands the entity to the navigator and sends the ad click log,
     * rebuilding DisplayItemData at click time. The inner listeners are rebound on the same pass.
     */
    private fun bindLandingClick(entity: ProductBaseEntity?) {
        ClickHookDispatcher.setOnClickListener(this) { clickedView ->
            scopedModuleStore?.listItemEntityNavigator?.value?.landing(
                entity,
                clickedView
            )

            AdzerkTrackingLogFacade.sendClickLog(DisplayItemData(entity).logging.adLog)
        }

        bindClickListeners(entity)
    }

    /**
     * The same-day impression is logged, with the entity's searchId, only when cut-off date info
     * exists. The impression of the whole item is logged on every bind.
     */
    private fun logCutOffImpression(entity: ProductBaseEntity?) {
        if (DisplayItemData(entity).cutoffDateInfo.isNotEmpty()) {
            scopedModuleStore?.samedayTagImpressionLogger?.value?.logImpression(entity?.searchId)
        }
        ViewEventLogHelper.logImpressionInstant(
            scopedModuleStore?.wishListHandler?.value,
            this,
            DisplayItemData(entity).logging,
            entity
        )
    }

    /**
     * Each bind replaces these three listeners, so their lambdas always capture the entity of the
     * latest bind.
     */
    private fun bindClickListeners(entity: ProductBaseEntity?) {
        bindSponsoredBadgeClick(sponsoredBadgeLayout, entity)
        bindAddToCartClick(addToCartLayout, entity)
        bindBrandShopClick(brandInfoLayout, entity)
    }

    /**
     * Hides the legacy star and count views, then inflates the RDS star stub on first use only,
     * because a second inflate call on the same stub throws. The average, the count text in
     * brackets and the end-text color are applied on each bind.
     */
    private fun bindRatingStar(data: DisplayItemData) {
        ratingStarView.setVisible(false)
        ratingCount.setVisible(false)

        if (starRating == null) {
            starRating = starRatingViewStub.inflate() as StarRating
        }

        starRating?.let {
            it.rating = data.ratingAverage
            it.endTextColor = ContextCompat.getColor(it.context, RdsColor.rds_bluegray_600)
            it.setEndTextWithBracket(data.ratingCountText)
            it.setVisible(true)
        }
    }

    /**
     * Stacks the two views vertically when their combined width exceeds half the screen minus
     * 25dp; otherwise it places them side by side. Example: a 1080px screen at density 3 gives 540
     * - 60 - 15 = 465px. Widths of 300 and 200 exceed it, so the layout turns vertical with a 3dp
     * top margin on the second view.
     */
    private fun adjustLayoutOrientation(
        parentLayout: LinearLayout, firstView: View, secondView: View
    ) {
        val maxWidth = DisplayMetricsProvider.getScreenWidth(context) / 2 -
                Dp.viewToPixels(this, 10) * 2 - Dp.viewToPixels(this, 5)

        // A view that has not been laid out yet (width 0) is measured with a large AT_MOST width
        // and an unspecified height to get its natural width. After the first layout, the width
        // measured in the last layout is reused.
        if (firstView.width == 0) {
            firstView.measure(View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST), 0)
        }
        val firstWidth = firstView.measuredWidth

        if (secondView.width == 0) {
            secondView.measure(View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST), 0)
        }
        val secondWidth = secondView.measuredWidth

        val targetLayoutParams = secondView.layoutParams as LinearLayout.LayoutParams
        if (maxWidth < firstWidth + secondWidth) {
            parentLayout.orientation = LinearLayout.VERTICAL
            targetLayoutParams.setMargins(0, Dp.viewToPixels(this, 3), 0, 0)
        } else {
            parentLayout.orientation = LinearLayout.HORIZONTAL
            targetLayoutParams.setMargins(Dp.viewToPixels(this, 2), 0, 0, 0)
        }
    }

    /**
     * At click time, a ProductVitaminEntity is sent to the badge controller for add-to-cart. The
     * logging VO is passed only when its bypass carries click schemas, and null is passed
     * otherwise.
     */
    private fun bindAddToCartClick(view: View, entity: ProductBaseEntity?) {
        ClickHookDispatcher.setOnClickListener(view) { clickedView ->
            if (entity is ProductVitaminEntity) {
                scopedModuleStore?.badgeController?.value?.addToCart(entity)
            }

            val loggingVO = DisplayItemData(entity).loggingVO
            val addToCartLoggingVO: LoggingVO? =
                if (loggingVO.loggingBypass?.clickSchemas != null) {
                    loggingVO
                } else {
                    null
                }

            ViewEventLogHelper.logClickAction(
                scopedModuleStore?.wishListHandler?.value,
                clickedView,
                addToCartLoggingVO,
                entity,
                TrackingActionHolder.InnerViewType.ADD_TO_CART
            )
        }
    }

    /**
     * Only a ProductVitaminEntity opens the sponsored popup; clicks with any other entity do
     * nothing.
     */
    private fun bindSponsoredBadgeClick(view: View, entity: ProductBaseEntity?) {
        ClickHookDispatcher.setOnClickListener(view) {
            if (entity is ProductVitaminEntity) {
                scopedModuleStore?.sponsoredBadgeUIController?.value?.showPopup(entity)
            }
        }
    }

    /**
     * isStartAlign puts the text before the drawable, and false puts the drawable first.
     * isVertical passes 1 instead of 0 to appendDrawable.
     */
    private fun createSpannableString(
        badgeImage: Drawable,
        textAttrList: List<TextAttributeVO>,
        isStartAlign: Boolean,
        isVertical: Boolean,
    ): SpannableString {
        val builder = SpannedUtil.SpannableBuilder(context)
        if (isStartAlign) {
            builder.appendList(textAttrList)
            builder.appendDrawable(badgeImage, if (isVertical) 1 else 0)
        } else {
            builder.appendDrawable(badgeImage, if (isVertical) 1 else 0)
            builder.appendList(textAttrList)
        }
        return builder.build()
    }

    /**
     * Entries that are not maps are dropped, and the first map whose key holds exactly badgeType
     * is returned. When nothing matches, a new empty map is returned, so callers test isEmpty
     * instead of null.
     */
    private fun findBadgeByType(
        badges: List<Any?>,
        key: String,
        badgeType: String
    ): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val mapBadges = badges.filterIsInstance<Map<*, *>>() as List<Map<String, Any?>>
        return mapBadges.filter {
            getStringValue(it, key) == badgeType
        }.getOrNull(0) ?: LinkedHashMap()
    }

    /**
     * The V3 shipping badge is preferred, and the Boolean is true only when it was found. Example:
     * a list holding both V2 and V3 badges returns (V3, true); a list with only V2 returns (V2,
     * false); a list with neither returns (empty map, false).
     */
    private fun getShippingBadgePair(badgeList: List<Any?>): Pair<Map<String, Any?>, Boolean> {
        val badgeShippingV3 = findBadgeByType(
            badgeList,
            "backgroundType",
            "SHIPPINGTYPE_V3"
        )
        return if (badgeShippingV3.isNotEmpty()) {
            Pair(badgeShippingV3, true)
        } else {
            Pair(
                findBadgeByType(
                    badgeList,
                    "backgroundType",
                    "SHIPPINGTYPE_V2"
                ),
                false
            )
        }
    }

    /**
     * A 4dp top margin separates the badges from the color chips only when the chip list is
     * visible and at least one badge above is visible; otherwise the margin is 0.
     */
    private fun setColorChipList(data: DisplayItemData) {
        colorChipOptionList.bindOptions(data.colorOptions)
        val paddingBetweenChipAndBadge =
            if (colorChipOptionList.visibility == VISIBLE && !hasNoVisibleChildren()) 4 else 0
        val layoutParams = badgeStub.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = Dp.viewToPixels(badgeStub, paddingBetweenChipAndBadge)
        badgeStub.layoutParams = layoutParams
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE child still counts as visible. Any non-gone
     * child of topBadgesLayout ends the check early.
     */
    private fun hasNoVisibleChildren(): Boolean {
        for (index in 0 until topBadgesLayout.childCount) {
            val child = topBadgesLayout.getChildAt(index)
            if (!child.isGone) return false
        }
        return (
                freshnessGuaranteeLayout.isGone &&
                        topBrandLayout.isGone &&
                        sponsoredBadgeLayout.isGone &&
                        carrierBadgeLayout.isGone &&
                        benefitInfoLayout.isGone &&
                        stockRemainingLayout.isGone &&
                        shippingFeeAboveTitleLayout.isGone &&
                        brandInfoLayout.isGone &&
                        premiumImage.isGone
                )
    }

    private val View.isGone: Boolean get() = (visibility == GONE)

    /**
     * The tooltip starts hidden and returns early for empty meta or empty badge text. It is shown
     * while the stored count for targetId is below badgeTextMaxVisibleCount and it is not closed;
     * the default maximum of 0 means it is never shown.
     */
    private fun setTooltip(view: View, targetId: String, meta: MutableMap<String, Any?>) {
        view.visibility = GONE
        if (meta.isEmpty()) { return }

        val badgeText = DisplayItemExtractUtil.getList(meta, "badgeText")
        if (badgeText.isEmpty()) { return }

        val badgeTextMaxVisibleCount = DisplayItemExtractUtil.getInt(meta, "badgeTextMaxVisibleCount", 0)
        val isChecked = DisplayItemExtractUtil.getBoolean(meta, "isChecked", false)
        val isClosed = DisplayItemExtractUtil.getBoolean(meta, "isClosed", false)
        val widgetDataStore = EntryPointAccessors.fromApplication(
            view.context,
            CommonUiModuleEntryPoint::class.java
        ).widgetDataStore

        var usedCount = widgetDataStore.getTooltipVisibleCount(targetId)

        if (usedCount < badgeTextMaxVisibleCount && !isClosed) {
            view.visibility = VISIBLE
            // Closing writes isClosed into the meta map itself, so later binds of the same data
            // keep the tooltip hidden.
            ClickHookDispatcher.setOnClickListener(view) {
                it.visibility = GONE
                meta["isClosed"] = true
            }

            // isChecked makes each meta map count once, so rebinding the same item does not raise
            // the stored count again. Example: a maximum of 3 and a stored count of 2 shows the
            // tooltip and stores 3. The next item with unchecked meta then finds 3 < 3 false and
            // stays hidden.
            if (!isChecked) {
                widgetDataStore.setTooltipVisibleCount(targetId, ++usedCount)
                meta["isChecked"] = true
            }
        }
    }

    companion object
}
