/*
 * Renders one product row of a list. The constructor inflates R.layout.item_default_v4 and caches
 * every child view. bind wraps a ProductBaseEntity in a DisplayItemData, and a fixed chain of
 * private setters reads it to set visibility, text, styles, alpha and remote images section by
 * section. Most setters derive every value they touch from the current data, so a reused view is
 * overwritten rather than cleared. Sold-out items, detected through a non-empty soldOutText, are
 * dimmed in many sections with 0.4 alpha and the #cccccc text color. Clicks and logs go through
 * nullable Lazy collaborators that callers assign on the view, and setItemGroup and
 * setSpacerHeight are separate public calls that bind does not make.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegate
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegateImpl
import com.telvilia.mobile.commonui.module.BadgeManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.RegionMarkView
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView
import com.telvilia.mobile.design.R as DesignR
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R as RdsElementsR
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.CircularButton
import com.telvilia.mobile.rds.parts.R as RdsPartsR
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.google.android.flexbox.FlexboxLayout

import dagger.hilt.android.EntryPointAccessors

/**
 * The view implements BindImageBackgroundTitleDelegate by forwarding to its own delegate instance,
 * which setFreeShippingPriceInfoLayout uses for the image-background title strip of the
 * free-shipping price row.
 */
@Suppress(
    "LargeClass",
    "TooManyFunctions",
    "LongMethod",
    "MagicNumber",
    "TooGenericExceptionCaught",
    "CyclomaticComplexMethod",
    "NestedBlockDepth",
    "UnusedParameter"
)
class DefaultViewV4 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), BindImageBackgroundTitleDelegate {

    /**
     * Optional group header above the item; only the public setItemGroup writes it, bind never
     * touches it.
     */
    private val itemGroupLayout: LinearLayout
    private val itemGroupTitle: TextView
    private val spaceTop: Space

    private val bestPriceBadgeIcon: ImageView
    private val preorderBadgeText: TextView
    private val rocketLogoImage: ImageView
    private val topBrandImage: ImageView

    private val itemImage: ImageView
    private val freshPromotionImage: ImageView

    private val sponsoredBadgeLayout: LinearLayout
    private val sponsoredBadgeText: TextView
    private val sponsoredBadgeImageBg: ImageView
    private val sponsoredBadgeImage: ImageView

    private val benefitInfoLayout: LinearLayout
    private val benefitLayout: LinearLayout
    private val benefitText: TextView
    private val benefitTextBadge: TextBadge
    private val benefitShippingImage: ImageView
    private val benefitShippingText: TextView
    private val benefitShippingTextBadge: TextBadge

    private val freshnessGuaranteeLayout: LinearLayout
    private val freshnessGuaranteeTextBadge: TextBadge
    private val stockRemainingLayout: LinearLayout
    private val stockRemainingTextBadge: TextBadge

    private val infoTitle: TextView
    private val displayAttrLayout: LinearLayout
    private val displayAttrImage: ImageView
    private val displayAttrText: TextView
    private val criteriaInfo: TextView

    private val shippingFeeBelowPriceLayout: View
    private val shippingFeeBelowPriceImage: ImageView
    private val shippingFeeBelowPriceText: TextView
    private val shippingFeeBelowPricePostfix: TextView
    private val shippingFeeBelowBenefitLayout: LinearLayout
    private val shippingFeeBelowBenefitImage: ImageView
    private val shippingFeeBelowBenefitText: TextView
    /**
     * Stub for the StarRating view; bindStarRating inflates it at most once and keeps the result
     * in starRating.
     */
    private val starRatingStub: ViewStub
    private val ratingLayout: LinearLayout
    /**
     * Rating views from the inflated layout that bindStarRating hides on every bind in favour of
     * the StarRating from the stub.
     */
    private var ratingStarView: LinearLayout
    private val ratingCount: TextView

    private val reviewSummaryMarginTop: View
    private val reviewSummaryMarginBottom: View
    private val reviewSummaryLayout: LinearLayout
    private val reviewSummaryBg: ImageView
    private val reviewSummaryRatingAverage: TextView
    private val reviewSummaryRatingCount: TextView
    private val reviewSummaryExtraEllipsis: EllipsizeTextView

    private val detailPriceInfoText: TextView
    private val discountInfoLayout: LinearLayout
    private val couponPricePrefix: TextView
    private val discountDelimiter: TextView
    private val discountRate: TextView
    private val infoOriginalPrice: TextView
    /**
     * Second set of discount-row views, used instead of discountInfoLayout when
     * DisplayItemData.isOpen is true; whichever variant is bound hides the other.
     */
    private val discountInfoLayoutFontScale: FlexboxLayout
    private val couponPricePrefixFontScale: TextView
    private val discountDelimiterFontScale: TextView
    private val discountRateFontScale: TextView
    private val infoOriginalPriceFontScale: TextView
    /**
     * Three alternative price rows follow: this one, the tl-prefixed row and the free-shipping
     * row. Each of their setters hides the other two, so at most one of them is visible after a
     * bind.
     */
    private val priceInfoLayout: LinearLayout
    private val coupangPriceLayout: LinearLayout
    private val infoCoupangPrice: TextView
    private val infoCoupangPricePostfix: TextView
    private val itemBundleInfo: TextView
    private val rocketBadge: ImageView
    private val carrierBadgeLayout: LinearLayout
    private val lowestPriceText: TextView
    private val lowestPriceDescription: TextView
    private val lowestPriceLayout: ViewGroup
    private val discountBadge: FlexboxLayout
    private val tlPriceInfoLayout: LinearLayout
    private val tlCoupangPriceLayout: LinearLayout
    private val tlInfoCoupangPrice: TextView
    private val tlInfoCoupangPricePostfix: TextView
    private val tlItemBundleInfo: TextView
    private val tlRocketBadge: ImageView
    private val priceInfoFreeshippingLayout: ViewGroup
    private val priceInfoFreeshippingPrice: TextView
    private val priceInfoFreeshippingPricePostfix: TextView
    private val priceInfoFreeshippingUnitPrice: TextView
    private val priceInfoFreeshippingRocketBadge: ImageView
    private val priceInfoFreeshippingContainer: ViewGroup
    private val priceInfoFreeshippingLeftImage: ImageView
    private val priceInfoFreeshippingText: TextView

    private val bottomBadgeLayout: FrameLayout
    private val bottomBadgeTopMargin: Space
    private val subscribeInfoLayout: LinearLayout
    private val subscribeSalePrice: TextView
    private val subscribeSalePricePostfix: TextView
    private val subscribeSubscriptionBadge: ImageView
    private val subscriptionDiscountRate: TextView
    private val subscribeSubscriptionLeftMargin: Space
    private val subscriptionPromotionText: TextView
    private val subscribeSalePricePrefix: TextView

    private val pddCutOffLayout: LinearLayout
    private val pddCutOffImage: ImageView
    private val pddCutOffMessage: TextView
    private val promiseDeliveryDate: TextView

    private val personalizedBenefitsLayout: FrameLayout
    private val nonMemberAttractingBenefitsLayout: FrameLayout
    private val outOfStockInfo: TextView
    private val highlightBadgesLayout: LinearLayout
    private val findSimilarProductsDivider: View
    private val bottomLine: View
    private val brandInfoLayout: LinearLayout
    private val brandInfoImage: RoundedImageView
    private val brandInfoText: TextView
    private val addToCartLayout: FrameLayout
    private val addToCartImage: ImageView
    private val addToCartButton: CircularButton
    private val addToCartLayoutWithQuantity: ConstraintLayout
    private val addToCartImageWithQuantity: ImageView
    private val addToCartQuantityLabel: AppCompatTextView
    private val findSimilarProducts: FindSimilarProductsListView
    private val similarProductText: TextView

    private val regionMarkView: RegionMarkView
    private val regionMarkView2: RegionMarkView
    private val fineTableImage: ImageView
    private val wholesalesBadge: Tag

    private val sellerPromotionImage: ImageView

    /**
     * Target of the bindImageBackgroundTitle override; one instance per view.
     */
    private val imageBackgroundTitleDelegate = BindImageBackgroundTitleDelegateImpl()
    /**
     * Collaborators assigned from outside after construction. They are read only when a click or
     * log happens, through ?.value, so a null field skips that action, and each Lazy is first
     * evaluated on its first use.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    var lazyProductVitaminNavigator: Lazy<ProductVitaminNavigator>? = null
    var lazyProductVitaminProxy: Lazy<ProductVitaminProxy>? = null
    var lazySamedayTagImpressionLogger: Lazy<SamedayTagImpressionLogger>? = null
    var lazySponsoredBadgeUIController: Lazy<SponsoredBadgeUIController>? = null
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    /**
     * Resolved once in init; the badge sections hand their ImageVO lists and target layouts to it.
     */
    private var badgeManager: BadgeManager

    private var chronometer: Chronometer? = null
    /**
     * Stays -1 until the first bind stores the position passed in.
     */
    private var position = -1
    /**
     * Null until the first item with a non-empty rating count is bound, then reused for every
     * later bind.
     */
    private var starRating: StarRating? = null

    init {
        // Inflates with this view as the parent, so the layout's children are attached to this
        // RelativeLayout; the findViewById lookups below resolve against them and must run after
        // this line.
        View.inflate(context, R.layout.item_default_v4, this)

        itemGroupLayout = findViewById(R.id.item_group)
        itemGroupTitle = findViewById(R.id.item_group_title)
        spaceTop = findViewById(R.id.space_top)

        bestPriceBadgeIcon = findViewById(R.id.best_price_badge)
        preorderBadgeText = findViewById(R.id.text_preorder_badge)
        rocketLogoImage = findViewById(R.id.rocket_logo_img)

        topBrandImage = findViewById(R.id.top_brand_image)
        itemImage = findViewById(R.id.item_image)
        freshPromotionImage = findViewById(R.id.fresh_promotion_image)
        sponsoredBadgeLayout = findViewById(R.id.sponsored_badge_layout)
        sponsoredBadgeText = findViewById(R.id.sponsored_badge_text)
        sponsoredBadgeImageBg = findViewById(R.id.sponsored_badge_image_bg)
        sponsoredBadgeImage = findViewById(R.id.sponsored_badge_image)

        benefitInfoLayout = findViewById(R.id.layout_benefit_info)
        benefitLayout = findViewById(R.id.benefit_layout)
        benefitText = findViewById(R.id.benefit_text)
        benefitTextBadge = findViewById(R.id.benefit_text_badge)
        benefitShippingImage = findViewById(R.id.benefit_shipping_image)
        benefitShippingText = findViewById(R.id.benefit_shipping_text)
        benefitShippingTextBadge = findViewById(R.id.benefit_shipping_text_badge)

        freshnessGuaranteeLayout = findViewById(R.id.freshness_guarantee_layout)
        freshnessGuaranteeTextBadge = findViewById(R.id.freshness_guarantee_text_badge)
        stockRemainingLayout = findViewById(R.id.stock_remaining_layout)
        stockRemainingTextBadge = findViewById(R.id.stock_remaining_text_badge)

        infoTitle = findViewById(R.id.info_title)

        displayAttrLayout = findViewById(R.id.display_attr_layout)
        displayAttrImage = findViewById(R.id.display_attr_image)
        displayAttrText = findViewById(R.id.text_display_attr)

        criteriaInfo = findViewById(R.id.item_criteria_info)

        shippingFeeBelowPriceLayout = findViewById(R.id.shipping_fee_below_price_layout)
        shippingFeeBelowPriceImage = findViewById(R.id.shipping_fee_below_price_image)
        shippingFeeBelowPriceText = findViewById(R.id.shipping_fee_below_price_text)
        shippingFeeBelowPricePostfix = findViewById(R.id.shipping_fee_below_price_postfix)

        shippingFeeBelowBenefitLayout = findViewById(R.id.shipping_fee_below_personalized_benefit_layout)
        shippingFeeBelowBenefitImage = findViewById(R.id.shipping_fee_below_personalized_benefit_image)
        shippingFeeBelowBenefitText = findViewById(R.id.shipping_fee_below_personalized_benefit_text)
        starRatingStub = findViewById(R.id.viewstub_rds_star_rating)
        ratingLayout = findViewById(R.id.layout_rating)
        ratingStarView = findViewById(R.id.rating_star_view)
        ratingCount = findViewById(R.id.rating_count)

        reviewSummaryMarginTop = findViewById(R.id.review_summary_margin_top)
        reviewSummaryMarginBottom = findViewById(R.id.review_summary_margin_bottom)
        reviewSummaryLayout = findViewById(R.id.review_summary_layout)
        reviewSummaryBg = findViewById(R.id.review_summary_bg)
        reviewSummaryRatingAverage = findViewById(R.id.review_summary_rating_average)
        reviewSummaryRatingCount = findViewById(R.id.review_summary_rating_count)
        reviewSummaryExtraEllipsis = findViewById(R.id.review_summary_extra_ellipsis)

        detailPriceInfoText = findViewById(R.id.detail_price_info_text)

        discountInfoLayout = findViewById(R.id.discount_info_layout)
        couponPricePrefix = findViewById(R.id.coupon_price_prefix)
        discountDelimiter = findViewById(R.id.discount_delimiter)
        discountRate = findViewById(R.id.discount_rate)
        infoOriginalPrice = findViewById(R.id.info_original_price)
        discountInfoLayoutFontScale = findViewById(R.id.discount_info_layout_font_scale)
        couponPricePrefixFontScale = findViewById(R.id.coupon_price_prefix_font_scale)
        discountDelimiterFontScale = findViewById(R.id.discount_delimiter_font_scale)
        discountRateFontScale = findViewById(R.id.discount_rate_font_scale)
        infoOriginalPriceFontScale = findViewById(R.id.info_original_price_font_scale)

        priceInfoLayout = findViewById(R.id.price_info_layout)
        coupangPriceLayout = findViewById(R.id.coupang_price_layout)
        infoCoupangPrice = findViewById(R.id.info_coupang_price)
        infoCoupangPricePostfix = findViewById(R.id.info_coupang_price_postfix)
        itemBundleInfo = findViewById(R.id.item_bundle_info)
        rocketBadge = findViewById(R.id.rocket_badge)
        carrierBadgeLayout = findViewById(R.id.layout_carrier_badge)
        lowestPriceText = findViewById(R.id.text_lowest_price)
        lowestPriceDescription = findViewById(R.id.text_lowest_price_description)
        lowestPriceLayout = findViewById(R.id.layout_lowest_price)
        discountBadge = findViewById(R.id.discount_badge)

        tlPriceInfoLayout = findViewById(R.id.tl_price_info_layout)
        tlCoupangPriceLayout = findViewById(R.id.tl_coupang_price_layout)
        tlInfoCoupangPrice = findViewById(R.id.tl_info_coupang_price)
        tlInfoCoupangPricePostfix = findViewById(R.id.tl_info_coupang_price_postfix)
        tlItemBundleInfo = findViewById(R.id.tl_item_bundle_info)
        tlRocketBadge = findViewById(R.id.tl_rocket_badge)

        priceInfoFreeshippingLayout = findViewById(R.id.price_info_freeshipping_layout)
        priceInfoFreeshippingPrice = findViewById(R.id.price_info_freeshipping_price)
        priceInfoFreeshippingPricePostfix = findViewById(R.id.price_info_freeshipping_price_postfix)
        priceInfoFreeshippingUnitPrice = findViewById(R.id.price_info_freeshipping_unit_price)
        priceInfoFreeshippingRocketBadge = findViewById(R.id.price_info_freeshipping_rocket_badge)
        priceInfoFreeshippingContainer = findViewById(R.id.price_info_freeshipping_container)
        priceInfoFreeshippingLeftImage = findViewById(R.id.price_info_freeshipping_left_image)
        priceInfoFreeshippingText = findViewById(R.id.price_info_freeshipping_text)

        bottomBadgeLayout = findViewById(R.id.layout_bottom_badge)
        bottomBadgeTopMargin = findViewById(R.id.layout_bottom_badge_top_margin)

        subscribeInfoLayout = findViewById(R.id.layout_subscribe_info)
        subscribeSalePrice = findViewById(R.id.subscribe_sale_price)
        subscribeSalePricePostfix = findViewById(R.id.subscribe_sale_price_postfix)
        subscribeSubscriptionBadge = findViewById(R.id.subscribe_subscription_badge)
        subscriptionDiscountRate = findViewById(R.id.subscription_discount_rate)
        subscribeSubscriptionLeftMargin = findViewById(R.id.subscribe_subscription_left_margin)
        subscriptionPromotionText = findViewById(R.id.subscription_promotion_text)
        subscribeSalePricePrefix = findViewById(R.id.subscribe_sale_price_prefix)

        pddCutOffLayout = findViewById(R.id.pdd_cut_off_layout)
        pddCutOffImage = findViewById(R.id.pdd_cut_off_image)
        pddCutOffMessage = findViewById(R.id.pdd_cut_off_message)
        promiseDeliveryDate = findViewById(R.id.promise_delivery_date)

        personalizedBenefitsLayout = findViewById(R.id.layout_personalized_benefits)
        nonMemberAttractingBenefitsLayout = findViewById(R.id.non_member_attracting_benefits)
        outOfStockInfo = findViewById(R.id.out_of_stock_info)
        highlightBadgesLayout = findViewById(R.id.highlight_badges)
        findSimilarProductsDivider = findViewById(R.id.find_similar_products_divider)
        bottomLine = findViewById(R.id.bottom_line)
        brandInfoLayout = findViewById(R.id.brand_info_layout)
        brandInfoImage = findViewById(R.id.brand_info_image)
        brandInfoText = findViewById(R.id.brand_info_text)
        addToCartLayout = findViewById(R.id.add_to_cart_layout)
        addToCartImage = findViewById(R.id.add_to_cart_image)
        addToCartButton = findViewById(R.id.add_to_cart_button_for_rds)
        addToCartLayoutWithQuantity = findViewById(R.id.layout_of_add_to_cart_image_with_quantity)
        addToCartImageWithQuantity = findViewById(R.id.add_to_cart_image_with_quantity)
        addToCartQuantityLabel = findViewById(R.id.label_of_add_to_cart_quantity)

        findSimilarProducts = findViewById(R.id.find_similar_products)
        similarProductText = findViewById(R.id.similar_product_text)

        // White is set on the whole row, while the ripple below goes only onto the view found by
        // R.id.item_creteria_info.
        setBackgroundColor(Color.WHITE)
        WidgetUtil.setBackgroundResource(
            context,
            findViewById<View>(R.id.item_creteria_info),
            R.drawable.ripple_list_item_bg
        )

        regionMarkView = findViewById(R.id.region_mark_view)
        regionMarkView2 = findViewById(R.id.region_mark_view2)
        fineTableImage = findViewById(R.id.fine_table_img)
        wholesalesBadge = findViewById(R.id.wholesales_badge)

        sellerPromotionImage = findViewById(R.id.seller_promotion_img)

        // Resolves through the application's Hilt component, so the view can only be constructed
        // where that component exposes CommonUiModuleEntryPoint.
        badgeManager = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).badgeManager
    }

    /**
     * Price row used when the data carries an image-background title. It hides the other two price
     * rows, then fills sale price, postfix and unit price, loads the delivery badge and binds the
     * title strip. The sale price prefers the salePriceExpression spans, then the first salesPrice
     * element with Text_Sale_Price, and is hidden when both are empty.
     */
    private fun setFreeShippingPriceInfoLayout(data: DisplayItemData) {
        (priceInfoLayout as View).visibility = View.GONE
        (tlPriceInfoLayout as View).visibility = View.GONE
        // isPriceHidden hides the whole row, but the children below are still bound, so they hold
        // current values if a later bind shows it.
        setVisible(priceInfoFreeshippingLayout, !data.isPriceHidden)

        if (data.salePriceExpression.isNotEmpty()) {
            priceInfoFreeshippingPrice.visibility = View.VISIBLE
            priceInfoFreeshippingPrice.text = SpannedUtil.buildSpannableList(context, data.salePriceExpression)
        } else if (data.salesPrice.isNotEmpty()) {
            priceInfoFreeshippingPrice.visibility = View.VISIBLE
            // The as? cast yields null for a first element that is not a CharSequence, which
            // leaves the view visible with empty text.
            priceInfoFreeshippingPrice.text = data.salesPrice.firstOrNull() as? CharSequence
            WidgetUtil.setTextAppearanceSafe(priceInfoFreeshippingPrice, DesignR.style.Text_Sale_Price)
        } else {
            priceInfoFreeshippingPrice.visibility = View.GONE
        }

        // The postfix is the second salesPrice element; for ["12,900", "won"] the price shows
        // "12,900" and the postfix "won". A non-null getOrNull(1) already implies the list is not
        // empty.
        if (data.salesPrice.isNotEmpty() && data.salesPrice.getOrNull(1) != null) {
            priceInfoFreeshippingPricePostfix.visibility = View.VISIBLE
            priceInfoFreeshippingPricePostfix.text = data.salesPrice.getOrNull(1) as? CharSequence
            WidgetUtil.setTextAppearanceSafe(priceInfoFreeshippingPricePostfix, DesignR.style.Text_Sale_Price_Postfix)
        } else {
            priceInfoFreeshippingPricePostfix.visibility = View.GONE
        }

        // Unit price follows the same order as the sale price: expression spans first, then plain
        // unitPrice with Text_Unit_Price, otherwise hidden.
        if (data.unitPriceExpression.isNotEmpty()) {
            priceInfoFreeshippingUnitPrice.text = SpannedUtil.buildSpannableList(context, data.unitPriceExpression)
            priceInfoFreeshippingUnitPrice.visibility = View.VISIBLE
        } else if (data.unitPrice.isNotEmpty()) {
            WidgetUtil.setTextAppearanceSafe(priceInfoFreeshippingUnitPrice, DesignR.style.Text_Unit_Price)
            priceInfoFreeshippingUnitPrice.text = data.unitPrice
            priceInfoFreeshippingUnitPrice.visibility = View.VISIBLE
        } else {
            priceInfoFreeshippingUnitPrice.visibility = View.GONE
        }

        ImageLoader.requesterFromContext(context).load(data.deliveryBadgeUrl).into(priceInfoFreeshippingRocketBadge)

        // Passes 10 and 10 as the horizontal and vertical padding, along with the nullable title
        // VO.
        bindImageBackgroundTitle(
            priceInfoFreeshippingContainer,
            priceInfoFreeshippingLeftImage,
            priceInfoFreeshippingText,
            data.imageBackgroundTitle,
            10,
            10
        )

        // Sold out dims the badge to 40% and grays the three price texts; the other branch resets
        // only the badge alpha.
        if (data.soldOutText.isNotEmpty()) {
            priceInfoFreeshippingRocketBadge.alpha = 0.4f
            priceInfoFreeshippingPrice.setTextColor("#cccccc".parseColorOrDefault())
            priceInfoFreeshippingPricePostfix.setTextColor("#cccccc".parseColorOrDefault())
            priceInfoFreeshippingUnitPrice.setTextColor("#cccccc".parseColorOrDefault())
        } else {
            priceInfoFreeshippingRocketBadge.alpha = 1f
        }
    }

    /**
     * Default price row, used when there is no image-background title and data.isValid is false;
     * it hides the other two price rows first.
     */
    private fun setPriceInfoLayout(data: DisplayItemData) {
        tlPriceInfoLayout.visibility = View.GONE
        priceInfoFreeshippingLayout.visibility = View.GONE

        setVisible(priceInfoLayout, !data.isPriceHidden)
        // The first call moves all existing children of priceInfoLayout into a single FlowLayoutV2
        // with 0 and 4 as horizontal and vertical spacing. Later calls find that FlowLayoutV2 and
        // return, and the cached child fields keep pointing at the same, now nested, views.
        priceInfoLayout.wrapChildrenInFlowLayout(0, 4)
        setVisible(infoCoupangPrice, data.salesPrice.getOrNull(0) != null)
        // The nullable cast passes null through; a non-null element that is not a CharSequence
        // throws ClassCastException.
        infoCoupangPrice.text = data.salesPrice.getOrNull(0) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(infoCoupangPrice, DesignR.style.Text_Sale_Price)

        setVisible(
            infoCoupangPricePostfix,
            data.salesPrice.getOrNull(0) != null && data.salesPrice.getOrNull(1) != null
        )
        infoCoupangPricePostfix.text = data.salesPrice.getOrNull(1) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(infoCoupangPricePostfix, DesignR.style.Text_Sale_Price_Postfix)

        // Plain unitPrice is written first. A non-empty unitPriceExpression then overwrites it
        // with spans and forces the view visible, so the expression wins when both exist.
        setVisible(itemBundleInfo, data.unitPrice.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(itemBundleInfo, DesignR.style.Text_Unit_Price)
        itemBundleInfo.text = data.unitPrice

        if (data.unitPriceExpression.isNotEmpty()) {
            setVisible(itemBundleInfo, true)
            itemBundleInfo.text = SpannedUtil.buildSpannableList(context, data.unitPriceExpression)
        }

        // Built before the check so the sold-out branch below can recolor the same Spannable. A
        // non-empty salePriceExpression replaces the plain price and hides the postfix.
        val spannedPrice = SpannedUtil.buildSpannableList(
            context, data.salePriceExpression)
        if (data.salePriceExpression.isNotEmpty()) {
            setVisible(infoCoupangPrice, true)
            infoCoupangPrice.text = spannedPrice
            setVisible(infoCoupangPricePostfix, false)
        }

        if (data.soldOutText.isNotEmpty()) {
            rocketBadge.alpha = 0.4f
            if (spannedPrice != null) {
                // A ForegroundColorSpan over the whole range recolors the built spans, which a
                // plain setTextColor would not override; the text is then reassigned and the view
                // faded to 0.4 alpha.
                spannedPrice.setSpan(
                        ForegroundColorSpan("#cccccc".parseColorOrDefault()),
                        0,
                        spannedPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            infoCoupangPrice.text = spannedPrice
            infoCoupangPrice.alpha = 0.4f
            infoCoupangPricePostfix.setTextColor("#cccccc".parseColorOrDefault())
            itemBundleInfo.setTextColor("#cccccc".parseColorOrDefault())
        } else {
            rocketBadge.alpha = 1f
            infoCoupangPrice.alpha = 1f
        }

        // The delivery badge is reloaded from deliveryBadgeUrl on every bind.
        ImageLoader.newRequester().load(data.deliveryBadgeUrl).into(rocketBadge)
    }

    // 자식 뷰들을 FlowLayoutV2 하나로 감싼다. 이미 감싸져 있으면 그대로 둔다.
    private fun ViewGroup.wrapChildrenInFlowLayout(
        horizontalSpacing: Int,
        verticalSpacing: Int
    ) {
        // Walks the children from last to first and inserts each at index 0 of the new
        // FlowLayoutV2, which keeps their order: children A, B, C end up as A, B, C inside the
        // flow layout. On reaching a FlowLayoutV2 it returns before anything is added to the
        // group.
        val flowLayout = FlowLayoutV2(this.context)
        var index = childCount - 1

        while (index >= 0) {
            val child = getChildAt(index)
            if (child is FlowLayoutV2) {
                return
            }
            removeView(child)
            flowLayout.addView(child, 0)
            index--
        }

        // Both spacing arguments go through Dp.viewToPixels against this group. The flow layout is
        // added last and becomes the group's only child after the first wrap.
        flowLayout.setSpacing(
            Dp.viewToPixels(this, horizontalSpacing),
            Dp.viewToPixels(this, verticalSpacing)
        )
        addView(flowLayout)
    }

    /**
     * Public; sizes the bottom divider from styleVO.bottomSpace through Dp.toPixels, using 1 when
     * styleVO or bottomSpace is null. The existing layout params object is changed in place, and
     * nothing happens when bottomLine has no layout params.
     */
    fun setSpacerHeight(styleVO: StyleVO?) {
        val height = styleVO?.bottomSpace ?: 1
        bottomLine.layoutParams?.apply {
            this.height = Dp.toPixels(height, bottomLine.context)
        }
    }

    /**
     * Binding entry point; a null entity still goes through as DisplayItemData(null). The calls
     * run in a fixed order that some sections depend on. setFineTableBadgeInfo may turn
     * freshnessGuaranteeLayout back on after setFreshnessGuaranteeLayout, and setAddToCartInfo
     * sets the title end margin after setBaseInfoLayout. Listeners are replaced near the end so
     * they capture this entity.
     */
    fun bind(entity: ProductBaseEntity?, position: Int, chronometer: Chronometer?) {
        this.position = position
        this.chronometer = chronometer
        val data = DisplayItemData(entity)
        setTopSpace(data)
        setIconBadgeLayout(data)
        setItemImageLayout(data)
        setSponsoredBadgeLayout(data)
        setBenefitInfoLayout(data)
        setBenefitLayout(data)
        setFreshnessGuaranteeLayout(data)
        setCarrierBadgeLayout(data)
        setStockRemainingLayout(data)
        setBaseInfoLayout(data)
        setDisplayAttrLayout(data)
        setCriteriaInfo(data)
        setShippingFeeLayout(data)
        setRatingLayout(data)
        setReviewSummaryLayout(data)
        setPriceInfo(data)
        setDetailPriceInfoLayout(data)
        setLowestPriceLayout(data)
        setDiscountBadgeLayout(data)
        setBottomBadgeLayout(data)
        setSubscribeInfoLayout(data)
        setCutOffDateInfo(data)
        setPDD(data)
        setBenefits(data)
        setHighLightBadgesLayout(data)
        setBrandInfo(data)
        setOOS(data)
        setAddToCartInfo(data, entity)
        setSimilarProductLink(data)
        setRegionMark(data)
        setFineTableBadgeInfo(data)
        setWholeSaleBadgeInfo(data)
        setClickListeners(entity)
        logSamedayTagImpression(entity)
    }

    /**
     * Interface method that hands all six arguments unchanged to imageBackgroundTitleDelegate.
     */
    override fun bindImageBackgroundTitle(
        container: ViewGroup,
        leftImageView: ImageView,
        textView: TextView,
        vo: ImageBackgroundTitleVO?,
        paddingHorizontal: Int,
        paddingVertical: Int,
    ) {
        imageBackgroundTitleDelegate.bindImageBackgroundTitle(
            container,
            leftImageView,
            textView,
            vo,
            paddingHorizontal,
            paddingVertical,
        )
    }

    /**
     * Both region marks are hidden first. regionMarkView is chosen when the price has a discount,
     * regionMarkView2 otherwise, and only the chosen one receives the expression image, the texts
     * and the sold-out flag.
     */
    private fun setRegionMark(data: DisplayItemData) {
        regionMarkView.gone()
        regionMarkView2.gone()
        val targetView = if (data.hasPriceDiscount()) regionMarkView else regionMarkView2
        targetView.bindRegion(
            data.expressionImage,
            data.expressionTexts,
            data.soldOutText.isNotEmpty(),
        )
    }

    /**
     * Missing keys and null values become ""; a value that is not a String makes the cast throw
     * ClassCastException. Every badge-map field read in this class goes through it.
     */
    private fun getMapString(map: Map<String, Any?>, key: String): String {
        return (map[key] ?: "") as String
    }

    /**
     * The container shows when specialTexts or subTitles has entries, and each of the two lines is
     * then shown or hidden on its own. The whole block fades to 0.4 alpha for sold-out items.
     */
    private fun setLowestPriceLayout(data: DisplayItemData) {
        val hasSpecialTexts = data.specialTexts?.isNotEmpty() == true
        val hasSubTitles = data.subTitles?.isNotEmpty() == true
        setVisible(lowestPriceLayout, hasSpecialTexts || hasSubTitles)

        if (hasSpecialTexts) {
            lowestPriceText.text = SpannedUtil.buildSpannableList(context, data.specialTexts)
            lowestPriceText.visibility = View.VISIBLE
        } else {
            lowestPriceText.visibility = View.GONE
        }

        if (hasSubTitles) {
            lowestPriceDescription.text =
                SpannedUtil.buildSpannableList(context, data.subTitles)
            lowestPriceDescription.visibility = View.VISIBLE
        } else {
            lowestPriceDescription.visibility = View.GONE
        }

        if (data.soldOutText.isEmpty()) {
            lowestPriceLayout.alpha = 1f
        } else {
            lowestPriceLayout.alpha = 0.4f
        }
    }


    /**
     * Picks the cart control from addToCartInfoButtonType. Empty or "SIMPLE_BUTTON" gives the
     * simple layout. "QUANTITY_DISPLAY_BUTTON" gives the quantity layout only when the entity is
     * also an EntityState, because the count is read from its state. Any other value, or the
     * quantity type on a plain entity, hides both cart layouts.
     */
    private fun setAddToCartInfo(data: DisplayItemData, entity: ProductBaseEntity?) {
        when {
            data.addToCartInfoButtonType.isEmpty() || data.addToCartInfoButtonType == "SIMPLE_BUTTON" -> {
                setAddToCartSimpleLayout(data)
            }
            data.addToCartInfoButtonType == "QUANTITY_DISPLAY_BUTTON" && entity is EntityState -> {
                setAddToCartQuantityLayout(data, entity)
            }
            else -> {
                setVisible(addToCartLayoutWithQuantity, false)
                setVisible(addToCartLayout, false)
            }
        }
    }

    /**
     * Reserves 46 dp at the end of the title for the quantity button; setAddToCartSimpleLayout
     * sets it back to 0.
     */
    private fun setAddToCartQuantityLayout(data: DisplayItemData, entity: EntityState) {
        infoTitle.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.marginEnd = context.dpToPxRounded(46)
                infoTitle.layoutParams = it
            }
        }

        setVisible(addToCartLayout, false)
        setVisible(addToCartLayoutWithQuantity, true)

        // Count and enabled flags come from the entity's LIST_ADD_TO_CART state. A count of 0 or
        // less makes the label INVISIBLE rather than GONE, so its space stays reserved; a count of
        // 3 shows "3". Without stored state the button is enabled and the label hidden.
        val addToCartVO = (entity.getState<ListAddToCartVO>(StateKey.LIST_ADD_TO_CART))
        if (addToCartVO != null) {
            addToCartQuantityLabel.text = addToCartVO.currentQuantity.toString()
            addToCartQuantityLabel.visibility =
                if (addToCartVO.currentQuantity <= 0) View.INVISIBLE else View.VISIBLE
            addToCartLayoutWithQuantity.isEnabled = addToCartVO.enabled
            addToCartImageWithQuantity.isEnabled = addToCartVO.enabled
        } else {
            addToCartQuantityLabel.visibility = View.INVISIBLE
            addToCartLayoutWithQuantity.isEnabled = true
            addToCartImageWithQuantity.isEnabled = true
        }
    }

    /**
     * Title params are rewritten only when the end margin is non-zero, so the common case skips
     * reassigning layoutParams. The cart layout shows only when addToCartInfo has entries. The
     * "RDS" design uses the CircularButton; any other value uses an icon loaded from
     * addToCartInfoIconUrl, hidden when that URL is empty.
     */
    private fun setAddToCartSimpleLayout(data: DisplayItemData) {
        infoTitle.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams && it.marginEnd != 0) {
                it.marginEnd = 0
                infoTitle.layoutParams = it
            }
        }
        setVisible(addToCartLayoutWithQuantity, false)
        setVisible(addToCartLayout, data.addToCartInfo.isNotEmpty())

        if (data.addToCartButtonDesign == "RDS") {
            setVisible(addToCartImage, false)
            setVisible(addToCartButton, true)
        } else {
            setVisible(addToCartImage, data.addToCartInfoIconUrl.isNotEmpty())
            ImageLoader.newRequester().load(data.addToCartInfoIconUrl).into(addToCartImage)
            setVisible(addToCartButton, false)
        }
    }

    /**
     * All listeners are installed through ClickHookDispatcher and replaced on each bind, so every
     * lambda captures the entity of the current bind. A row click always goes to the entity
     * navigator, while sponsored-badge and brand clicks act only for a ProductVitaminEntity.
     */
    private fun setClickListeners(entity: ProductBaseEntity?) {
        ClickHookDispatcher.setOnClickListener(this) {
            lazyListItemEntityNavigator?.value?.landing(entity, it)
        }

        ClickHookDispatcher.setOnClickListener(sponsoredBadgeLayout) { _: View ->
            if (entity is ProductVitaminEntity) {
                lazySponsoredBadgeUIController?.value?.showPopup(entity)
            }
        }

        ClickHookDispatcher.setOnClickListener(brandInfoLayout) { view: View ->
            if (entity is ProductVitaminEntity) {
                lazyProductVitaminNavigator?.value?.clickBrandShopInfo(entity)
            }

            // Rebuilds DisplayItemData from the captured entity at click time to read brandShop.
            // The click is logged only when that brand shop has a non-empty helpUrl, whatever the
            // entity type.
            val brandShopInfoVO = DisplayItemData(entity).brandShop
            if (brandShopInfoVO != null && StringUtil.isNotEmpty(brandShopInfoVO.helpUrl)) {
                ViewEventLogHelper.logClickAction(lazyTrackingLogger?.value, view, brandShopInfoVO.logging)
            }
        }

        // Shared by both cart layouts, so the simple and quantity buttons act the same way. A
        // ProductVitaminEntity is added to the cart through the proxy, and every click is logged
        // with the ADD_TO_CART inner view type.
        val addToCartClickHandler = { clickedView: View ->
            if (entity is ProductVitaminEntity) {
                lazyProductVitaminProxy?.value?.addToCart(entity)
            }

            ViewEventLogHelper.logClickAction(
                lazyTrackingLogger?.value,
                clickedView,
                null,
                entity,
                TrackingActionHolder.InnerViewType.ADD_TO_CART
            )
        }
        ClickHookDispatcher.setOnClickListener(addToCartLayout) { addToCartClickHandler(it) }
        ClickHookDispatcher.setOnClickListener(addToCartLayoutWithQuantity) { addToCartClickHandler(it) }
    }

    /**
     * The layout shows when there is an icon URL or, failing that, sponsored text. With an icon
     * URL only the image is visible; without one the text and its info background are visible
     * instead. An empty URL with text "Ad" shows text and background, while any URL shows just the
     * image.
     */
    private fun setSponsoredBadgeLayout(data: DisplayItemData) {
        setVisible(
            sponsoredBadgeLayout,
            if (data.sponsoredIconUrl.isEmpty()) {
                data.sponsoredText.isNotEmpty()
            } else {
                true
            }
        )

        setVisible(sponsoredBadgeText, data.sponsoredIconUrl.isEmpty())
        WidgetUtil.setTextAppearanceSafe(sponsoredBadgeText, DesignR.style.Text_Body1_Bold)
        sponsoredBadgeText.text = data.sponsoredText

        setVisible(sponsoredBadgeImageBg, data.sponsoredIconUrl.isEmpty())
        sponsoredBadgeImageBg.setBackgroundResource(DesignR.drawable.dc_btn_info_fill_black)

        setVisible(sponsoredBadgeImage, data.sponsoredIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.sponsoredIconUrl).into(sponsoredBadgeImage)
    }

    /**
     * Layout visibility follows brandInfo. When the brand-shop link image has a URL, it is
     * downloaded and set as the end compound drawable of the brand text once the callback runs.
     */
    private fun setBrandInfo(data: DisplayItemData) {
        setVisible(brandInfoLayout, data.brandInfo.isNotEmpty())
        setBrandNameAndLogo(data.brandInfo)

        data.brandShop?.let {
            val linkImage = it.linkImage
            if (linkImage != null && StringUtil.isNotEmpty(linkImage.url)) {
                ImageLoader.newRequester().load(linkImage.url).into(object : ImageDownLoadBitmapListener {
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

    /**
     * The top margin shows when there is a title attribute but no rating count, and the bottom
     * margin whenever there is a rating count, so with both present only the bottom margin shows.
     * The ellipsis view gets its spans from titleAttribute, then size, color and style from
     * applyEllipsizeText.
     */
    private fun setReviewSummaryLayout(data: DisplayItemData) {
        setVisible(
            reviewSummaryMarginTop,
            data.titleAttribute != null && data.reviewSummaryRatingCount.isEmpty()
        )

        setVisible(reviewSummaryMarginBottom, data.reviewSummaryRatingCount.isNotEmpty())

        setVisible(reviewSummaryLayout, data.reviewSummary.isNotEmpty())

        setVisible(reviewSummaryBg, data.reviewSummaryRatingCount.isNotEmpty())
        reviewSummaryBg.setBackgroundResource(DesignR.drawable.dc_iconbtn_review_yellow)

        setVisible(reviewSummaryRatingAverage, data.reviewSummaryRatingAverage.isNotEmpty())
        reviewSummaryRatingAverage.text = data.reviewSummaryRatingAverage

        setVisible(reviewSummaryRatingCount, data.reviewSummaryRatingCount.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(reviewSummaryRatingCount, DesignR.style.Text_Body1_Regular)
        reviewSummaryRatingCount.text = data.reviewSummaryRatingCount

        setVisible(reviewSummaryExtraEllipsis, data.titleAttribute != null)
        reviewSummaryExtraEllipsis.text =
            SpannedUtil.toSpannableFromAttribute(context, data.titleAttribute)
        applyEllipsizeText(
            reviewSummaryExtraEllipsis, data.reviewSummaryExtraEllipsis, data.titleAttribute
        )
    }

    /**
     * Size is applied in sp, color only when given, and bold and italic are OR'd into one style,
     * so both flags give BOLD_ITALIC. The ellipsis text is the ellipsis character followed by the
     * given string, turning "more" into "…more", and it is set even when attr is null.
     */
    private fun applyEllipsizeText(textView: EllipsizeTextView, ellipsize: String, attr: TextAttributeVO?) {
        if (attr != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, attr.size.toFloat())
            if (attr.color != null) {
                textView.setTextColor(WidgetUtil.parseColor(attr.color))
            }
            var styleFlags = 0
            if (attr.isBold) styleFlags = styleFlags or Typeface.BOLD
            if (attr.isItalic) styleFlags = styleFlags or Typeface.ITALIC
            textView.setTypeface(textView.typeface, styleFlags)
        }
        textView.setEllipsizeText("\u2026" + ellipsize)
    }

    /**
     * An empty ratingCount hides the whole rating row and skips bindStarRating.
     */
    private fun setRatingLayout(data: DisplayItemData) {
        data.ratingCount.isNotEmpty().let {
            setVisible(ratingLayout, it)
            if (!it) {
                return
            }
        }

        bindStarRating(data)
    }

    /**
     * ViewStub.inflate replaces the stub in its parent, so it can only be used once; caching the
     * result in starRating lets later binds reuse the inflated view. The cast expects the stub's
     * layout root to be a StarRating.
     */
    private fun bindStarRating(data: DisplayItemData) {
        setVisible(ratingStarView, false)
        setVisible(ratingCount, false)

        if (starRating == null) {
            starRating = starRatingStub.inflate() as StarRating
        }

        // The rating value, the bracketed end text built from ratingCount and the blue-gray end
        // color are set again on every bind.
        starRating?.let { rating ->
            rating.rating = data.rating
            rating.setEndTextColor(ContextCompat.getColor(rating.context, RdsElementsR.color.rds_bluegray_600))
            rating.setEndTextWithBracket(data.ratingCount)
            setVisible(rating, true)
        }
    }

    /**
     * The block is visible only for subscribable items that are not sold out, yet its children are
     * bound either way. subscribeSalesPrice holds the price at index 0 and the postfix at index 1,
     * as salesPrice does, and the left margin follows the price.
     */
    private fun setSubscribeInfoLayout(data: DisplayItemData) {
        setVisible(
            subscribeInfoLayout,
            data.isSubscribable && data.soldOutText.isEmpty()
        )
        setVisible(subscribeSalePrice, data.subscribeSalesPrice.getOrNull(0) != null)

        if (data.subscribeSalesPrice.getOrNull(0) != null) {
            WidgetUtil.setTextAppearanceSafe(subscribeSalePrice, DesignR.style.Text_Sale_Price)
            // Hard cast: an element that is not a CharSequence throws ClassCastException.
            subscribeSalePrice.text = data.subscribeSalesPrice[0] as CharSequence
        }

        setVisible(
            subscribeSalePricePostfix,
            data.subscribeSalesPrice.isNotEmpty() && data.subscribeSalesPrice.getOrNull(1) != null
        )

        if (data.subscribeSalesPrice.getOrNull(1) != null) {
            WidgetUtil.setTextAppearanceSafe(
                subscribeSalePricePostfix,
                DesignR.style.Text_Sale_Price_Postfix
            )
            subscribeSalePricePostfix.text = data.subscribeSalesPrice[1] as CharSequence
        }

        setVisible(subscribeSubscriptionLeftMargin, data.subscribeSalesPrice.getOrNull(0) != null)

        // The badge image loads from annotation while its visibility follows subscriptionBadge;
        // likewise the discount text comes from textGroup while its visibility follows
        // subscribeDiscountRate.
        ImageLoader.newRequester().load(data.annotation).into(subscribeSubscriptionBadge)
        setVisible(subscribeSubscriptionBadge, data.subscriptionBadge.isNotEmpty())
        subscriptionDiscountRate.setBackgroundResource(R.drawable.sns_badge_c)

        subscriptionDiscountRate.text = SpannedUtil.fromObjectList(
            subscriptionDiscountRate.context, data.textGroup
        )
        setVisible(subscriptionDiscountRate, data.subscribeDiscountRate.isNotEmpty())

        setVisible(
            subscriptionPromotionText,
            data.subscriptionPromotion.isNotEmpty() && data.isSubscribable
        )

        // The prefix is styled in code with 12 sp and #888888 instead of through a text
        // appearance.
        subscribeSalePricePrefix.text = data.subscribeSalesPricePrefix
        subscribeSalePricePrefix.textSize = 12f
        subscribeSalePricePrefix.setTextColor("#888888".parseColorOrDefault())
        setVisible(subscribeSalePricePrefix, data.subscribeSalesPricePrefix.isNotEmpty())
    }

    /**
     * The title prefers the attributedTexts spans and falls back to the plain seasonText when they
     * are null or empty.
     */
    private fun setBaseInfoLayout(data: DisplayItemData) {
        WidgetUtil.setTextAppearanceSafe(infoTitle, DesignR.style.Text_Body2_Regular)
        val spannableTitle = data.attributedTexts

        if (spannableTitle?.isNotEmpty() == true) {
            infoTitle.text = SpannedUtil.buildSpannableList(
                context, spannableTitle
            )
        } else {
            infoTitle.text = data.seasonText
        }
    }

    /**
     * Image and text are restyled only when displayAttributes has entries; otherwise the container
     * and text are hidden and keep their earlier content. The text shown is unitText.
     */
    private fun setDisplayAttrLayout(data: DisplayItemData) {
        setVisible(displayAttrLayout, data.displayAttributes.isNotEmpty())
        setVisible(displayAttrText, data.displayAttributes.isNotEmpty())
        if (data.displayAttributes.isNotEmpty()) {
            displayAttrImage.setBackgroundResource(DesignR.drawable.dc_btn_arrow_right_black)
            WidgetUtil.setTextAppearanceSafe(displayAttrText, DesignR.style.Text_Caption)
            displayAttrText.text = data.unitText
        }
    }

    private fun setCriteriaInfo(data: DisplayItemData) {
        setVisible(criteriaInfo, data.basePriceDescription.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(criteriaInfo, DesignR.style.Text_Body1_Regular)
        criteriaInfo.text = data.basePriceDescription
    }

    /**
     * The shipping line appears in one of two places: below the price for a SHIPPINGTYPE_V3 badge,
     * or below the benefits for a SHIPPINGTYPE_V2 badge. With neither badge, both are hidden and
     * nothing else is bound.
     */
    private fun setShippingFeeLayout(data: DisplayItemData) {
        val (shippingTypeBadge, isBelowPrice) = getShippingTypeBadge(data.badgeList)

        if (shippingTypeBadge.isEmpty()) {
            setVisible(shippingFeeBelowPriceLayout, false)
            setVisible(shippingFeeBelowBenefitLayout, false)
            return
        }

        if (isBelowPrice) {
            setVisible(shippingFeeBelowPriceLayout, true)
            setVisible(shippingFeeBelowBenefitLayout, false)
        } else {
            setVisible(shippingFeeBelowPriceLayout, false)
            setVisible(shippingFeeBelowBenefitLayout, true)
        }

        val (imageView, textView) = if (isBelowPrice) {
            shippingFeeBelowPriceImage to shippingFeeBelowPriceText
        } else {
            shippingFeeBelowBenefitImage to shippingFeeBelowBenefitText
        }

        // Only a Boolean true under "bold" selects the bold appearance; a missing key or the
        // string "true" gives regular.
        if (shippingTypeBadge["bold"] == true) {
            WidgetUtil.setTextAppearanceSafe(textView, DesignR.style.Text_Body1_Bold)
            WidgetUtil.setTextAppearanceSafe(shippingFeeBelowPricePostfix, DesignR.style.Text_Body1_Bold)
        } else {
            WidgetUtil.setTextAppearanceSafe(textView, DesignR.style.Text_Body1_Regular)
            WidgetUtil.setTextAppearanceSafe(shippingFeeBelowPricePostfix, DesignR.style.Text_Body1_Regular)
        }

        // Sold out overrides any badge color with #cccccc and dims the icon; otherwise the badge's
        // "color" is applied when present.
        if (data.soldOutText.isNotEmpty()) {
            textView.setTextColor("#cccccc".parseColorOrDefault())
            shippingFeeBelowPricePostfix.setTextColor("#cccccc".parseColorOrDefault())
            imageView.alpha = 0.4f
        } else {
            val color = getMapString(shippingTypeBadge, "color")

            if (color.isNotEmpty()) {
                textView.setTextColor(color.parseColorOrDefault())
                shippingFeeBelowPricePostfix.setTextColor(color.parseColorOrDefault())
            }
            imageView.alpha = 1f
        }

        // With a "text" value the view shows it plus a trailing space, and in the below-price
        // placement "postfix" goes into its own view: text "Free" and postfix "delivery" give
        // "Free " and "delivery". Without text, prefix and postfix are joined, so "2,500" and "
        // won" give "2,500 won".
        val shippingText: String = getMapString(shippingTypeBadge, "text")

        if (shippingText.isNotEmpty()) {
            textView.text = String.format("%s ", shippingText)

            if (isBelowPrice) {
                shippingFeeBelowPricePostfix.text = getMapString(shippingTypeBadge, "postfix")
            }
        } else {
            textView.text = String.format(
                "%s%s",
                getMapString(shippingTypeBadge, "prefix"),
                getMapString(shippingTypeBadge, "postfix")
            )
        }

        // The badge's "image" entry, if it is a map, becomes an ImageVO through data.parseImage. A
        // null result hides the icon; otherwise it loads at the VO's width and height.
        @Suppress("UNCHECKED_CAST")
        val image = shippingTypeBadge["image"] as? Map<String, Any?>
        val imageVO: ImageVO? = data.parseImage(image)

        if (imageVO != null) {
            setVisible(imageView, true)
            ImageLoader.requesterFromContext(context)
                .load(imageVO.url)
                .size(imageVO.width, imageVO.height)
                .into(imageView)
        } else {
            setVisible(imageView, false)
        }
    }

    /**
     * Writes the same content as setDiscountInfoLayout into the alternative set of views, hiding
     * discountInfoLayout first.
     */
    private fun setDiscountInfoLayoutFontScale(data: DisplayItemData) {
        discountInfoLayout.gone()
        // The discount row shows only when discountInfo is empty; with discountInfo present,
        // setDetailPriceInfoLayout shows detailPriceInfoText instead.
        setVisible(discountInfoLayoutFontScale, data.discountInfo.isEmpty())
        setVisible(couponPricePrefixFontScale, data.salesPricePrefix.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(couponPricePrefixFontScale, DesignR.style.Text_Coupon_Sale_Price)

        couponPricePrefixFontScale.text = (data.salesPricePrefix)
        // The delimiter follows the prefix, so no delimiter appears without a prefix.
        setVisible(discountDelimiterFontScale, data.salesPricePrefix.isNotEmpty())
        setVisible(discountRateFontScale, data.discountRate.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(discountRateFontScale, DesignR.style.Text_Body1_Regular)
        discountRateFontScale.setTextColor("#888888".parseColorOrDefault())
        discountRateFontScale.text = (data.discountRate)

        // The original price needs both parts, which are joined without a separator and struck
        // through: ["12,900", "won"] shows "12,900won".
        val hasOriginalPrice =
            data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null

        setVisible(infoOriginalPriceFontScale, hasOriginalPrice)

        if (hasOriginalPrice) {
            WidgetUtil.setTextAppearanceSafe(infoOriginalPriceFontScale, DesignR.style.Text_Body1_Regular)
            infoOriginalPriceFontScale.setTextColor("#888888".parseColorOrDefault())
            infoOriginalPriceFontScale.text = String.format(
                "%s%s",
                data.originalPrice[0],
                data.originalPrice[1]
            )
            infoOriginalPriceFontScale.paintFlags = infoOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Sold out overrides the #888888 set above with #cccccc.
        if (data.soldOutText.isNotEmpty()) {
            couponPricePrefixFontScale.setTextColor("#cccccc".parseColorOrDefault())
            discountRateFontScale.setTextColor("#cccccc".parseColorOrDefault())
            infoOriginalPriceFontScale.setTextColor("#cccccc".parseColorOrDefault())
        }
    }

    /**
     * Fills the discount row: coupon prefix, delimiter, discount rate in #888888 and the
     * struck-through original price, hiding the alternative row first.
     */
    private fun setDiscountInfoLayout(data: DisplayItemData) {
        discountInfoLayoutFontScale.gone()
        setVisible(discountInfoLayout, data.discountInfo.isEmpty())
        setVisible(couponPricePrefix, data.salesPricePrefix.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(couponPricePrefix, DesignR.style.Text_Coupon_Sale_Price)

        couponPricePrefix.text = data.salesPricePrefix
        setVisible(discountDelimiter, data.salesPricePrefix.isNotEmpty())
        setVisible(discountRate, data.discountRate.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(discountRate, DesignR.style.Text_Body1_Regular)
        discountRate.setTextColor("#888888".parseColorOrDefault())
        discountRate.text = data.discountRate

        val hasOriginalPrice =
            data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null

        setVisible(infoOriginalPrice, hasOriginalPrice)

        if (hasOriginalPrice) {
            WidgetUtil.setTextAppearanceSafe(infoOriginalPrice, DesignR.style.Text_Body1_Regular)
            infoOriginalPrice.setTextColor("#888888".parseColorOrDefault())
            infoOriginalPrice.text = String.format(
                "%s%s",
                data.originalPrice[0],
                data.originalPrice[1]
            )
            // The strike-through flag is added to the existing paint flags and never removed here;
            // the view is hidden whenever there is no original price.
            infoOriginalPrice.paintFlags = infoOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        if (data.soldOutText.isNotEmpty()) {
            couponPricePrefix.setTextColor("#cccccc".parseColorOrDefault())
            discountRate.setTextColor("#cccccc".parseColorOrDefault())
            infoOriginalPrice.setTextColor("#cccccc".parseColorOrDefault())
        }
    }

    /**
     * Shown only when discountInfo has entries, the opposite condition from the discount row, so
     * only one of the two is visible.
     */
    private fun setDetailPriceInfoLayout(data: DisplayItemData) {
        setVisible(detailPriceInfoText, data.discountInfo.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(detailPriceInfoText, DesignR.style.Text_Body1_Regular)

        detailPriceInfoText.text = SpannedUtil.fromObjectList(detailPriceInfoText.context, data.discountInfo)
    }

    /**
     * The applyDataModel extension builds the badge's contents from discountBadgeModel; a null
     * model hides the badge.
     */
    private fun setDiscountBadgeLayout(data: DisplayItemData) {
        if (data.discountBadgeModel != null) {
            setVisible(discountBadge, true)
            discountBadge.applyDataModel(data.discountBadgeModel)
        } else {
            setVisible(discountBadge, false)
        }
    }

    /**
     * isOpen picks between the two discount-row variants. The price row comes from three cases: an
     * image-background title selects the free-shipping row, otherwise isValid selects the tl row,
     * otherwise the default row. In the last two cases the title container is hidden here too.
     */
    private fun setPriceInfo(data: DisplayItemData) {
        if (data.isOpen) {
            setDiscountInfoLayoutFontScale(data)
        } else {
            setDiscountInfoLayout(data)
        }

        if (data.imageBackgroundTitle != null) {
            setFreeShippingPriceInfoLayout(data)
        } else {
            if (data.isValid) {
                setTlPriceInfoLayout(data)
            } else {
                setPriceInfoLayout(data)
            }
            setVisible(priceInfoFreeshippingContainer, false)
        }
    }

    /**
     * Like setPriceInfoLayout, but it does not wrap children in a flow layout, and the sold-out
     * case only changes text colors and the badge alpha.
     */
    private fun setTlPriceInfoLayout(data: DisplayItemData) {
        (priceInfoLayout as View).visibility = View.GONE
        priceInfoFreeshippingLayout.visibility = View.GONE

        setVisible(tlPriceInfoLayout, !data.isPriceHidden)

        setVisible(tlInfoCoupangPrice, data.salesPrice.getOrNull(0) != null)
        tlInfoCoupangPrice.text = data.salesPrice.getOrNull(0) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(tlInfoCoupangPrice, DesignR.style.Text_Sale_Price)

        setVisible(
            tlInfoCoupangPricePostfix,
            data.salesPrice.getOrNull(0) != null && data.salesPrice.getOrNull(1) != null
        )
        tlInfoCoupangPricePostfix.text = data.salesPrice.getOrNull(1) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(tlInfoCoupangPricePostfix, DesignR.style.Text_Sale_Price_Postfix)

        setVisible(tlItemBundleInfo, data.unitPrice.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(tlItemBundleInfo, DesignR.style.Text_Unit_Price)
        tlItemBundleInfo.text = data.unitPrice

        if (data.soldOutText.isNotEmpty()) {
            tlRocketBadge.alpha = 0.4f
            tlInfoCoupangPrice.setTextColor("#cccccc".parseColorOrDefault())
            tlInfoCoupangPricePostfix.setTextColor("#cccccc".parseColorOrDefault())
            tlItemBundleInfo.setTextColor("#cccccc".parseColorOrDefault())
        } else {
            tlRocketBadge.alpha = 1f
        }

        // Expressions overwrite the plain unit and sale prices set above, and a sale-price
        // expression also hides the postfix.
        if (data.unitPriceExpression.isNotEmpty()) {
            setVisible(tlItemBundleInfo, true)
            tlItemBundleInfo.text = SpannedUtil.buildSpannableList(context, data.unitPriceExpression)
        }

        if (data.salePriceExpression.isNotEmpty()) {
            setVisible(tlInfoCoupangPrice, true)
            tlInfoCoupangPrice.text = SpannedUtil.buildSpannableList(context, data.salePriceExpression)
            setVisible(tlInfoCoupangPricePostfix, false)
        }

        ImageLoader.newRequester().load(data.deliveryBadgeUrl).into(tlRocketBadge)
    }

    /**
     * Visibility follows freshnessGuarantee, while the badge inside follows
     * freshnessGuaranteeText. A 2 dp bottom padding is set when stockRemainingInfo has content and
     * reset to 0 otherwise, so repeated binds never stack padding. setFineTableBadgeInfo can later
     * force this layout visible.
     */
    private fun setFreshnessGuaranteeLayout(data: DisplayItemData) {
        setVisible(freshnessGuaranteeLayout, data.freshnessGuarantee.isNotEmpty())
        if (data.stockRemainingInfo.isEmpty()) {
            freshnessGuaranteeLayout.setPadding(
                0,
                0,
                0,
                0
            )
        } else {
            freshnessGuaranteeLayout.setPadding(
                0,
                0,
                0,
                Dp.viewToPixels(this, 2)
            )
        }

        setVisible(freshnessGuaranteeTextBadge, data.freshnessGuaranteeText.isNotEmpty())
        freshnessGuaranteeTextBadge.setText(
            SpannedUtil.buildSpannableList(context, data.freshnessGuaranteeText)
        )
    }

    /**
     * addHighlightBadges keeps old children when the list is empty, and in that case the layout is
     * hidden by this visibility call.
     */
    private fun setHighLightBadgesLayout(data: DisplayItemData) {
        setVisible(highlightBadgesLayout, data.originalHighlightBadges.isNotEmpty())
        addHighlightBadges(highlightBadgesLayout, data.originalHighlightBadges)
    }

    /**
     * Text and divider start hidden and are shown only for a link with a non-empty nameAttr.
     * Compound drawables are cleared before the asynchronous icon download, so a reused view shows
     * no earlier icon while the new one loads or when the bitmap is null.
     */
    private fun setSimilarProductLink(data: DisplayItemData) {
        similarProductText.visibility = View.GONE
        findSimilarProductsDivider.visibility = View.GONE

        val link = data.link
        if (link == null || link.nameAttr.isNullOrEmpty()) {
            return
        } else {
            similarProductText.visibility = View.VISIBLE
            findSimilarProductsDivider.visibility = View.VISIBLE
            similarProductText.text = SpannedUtil.buildSpannableList(
                context, link.nameAttr
            )
            similarProductText.setCompoundDrawables(null, null, null, null)

            link.resource?.image?.let { image ->
                if (!image.url.isNullOrEmpty()) {
                    ImageLoader.newRequester().load(image.url).into(object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap?) {
                            if (bitmap != null) {
                                val drawable =
                                    BitmapDrawable(
                                        resources,
                                        bitmap
                                    )
                                drawable.setBounds(
                                    0,
                                    0,
                                    Dp.toPixels(image.width, context),
                                    Dp.toPixels(image.height, context)
                                )
                                similarProductText.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    drawable,
                                    null
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows soldOutText in outOfStockInfo; the same field drives the dimming in the other
     * sections.
     */
    private fun setOOS(data: DisplayItemData) {
        setVisible(outOfStockInfo, data.soldOutText.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(outOfStockInfo, DesignR.style.Text_Body2_Bold)

        outOfStockInfo.text = data.soldOutText
    }

    /**
     * Non-empty benefit badges go into a horizontal bottom list; an empty list is still passed to
     * createHorizontalFlowBadgeList with LEFT alignment.
     */
    private fun setBottomBadgeLayout(data: DisplayItemData) {
        if (data.benefitBadges.isNotEmpty()) {
            badgeManager.createHorizontalBottomBadgeList(
                data.benefitBadges.toMutableList(),
                bottomBadgeLayout
            )
        } else {
            badgeManager.createHorizontalFlowBadgeList(
                data.benefitBadges.toMutableList(),
                bottomBadgeLayout,
                BadgeManager.Alignment.LEFT
            )
        }

        // With badges the top margin always shows. Without badges it shows only for a subscribable
        // item that is not sold out and whose image-background title is null or empty: a
        // subscribable, in-stock item with no title gets the margin, and a sold-out one does not.
        if (data.benefitBadges.isEmpty()) {
            val shouldShowTopMargin = when {
                !data.isSubscribable -> false
                data.soldOutText.isNotEmpty() -> false
                data.imageBackgroundTitle?.title.isNullOrEmpty().not() -> false
                else -> true
            }
            setVisible(bottomBadgeTopMargin, shouldShowTopMargin)
        } else {
            setVisible(bottomBadgeTopMargin, true)
        }
    }

    /**
     * Cutoff texts fill the message. The icon is the leftImage of the first text attribute that
     * has one, sized through Dp.viewToPixels by writing into the existing layout params, and it is
     * hidden when no attribute has one.
     */
    private fun setCutOffDateInfo(data: DisplayItemData) {
        setVisible(pddCutOffLayout, data.cutoffDateInfo.isNotEmpty())
        setVisible(pddCutOffMessage, data.cutoffDateInfo.isNotEmpty())
        pddCutOffMessage.text = SpannedUtil.buildSpannableList(context, data.cutoffDateInfo)

        val leftImageVO = data.cutoffDateInfo.firstOrNull { textAttr ->
            textAttr?.leftImage != null
        }?.leftImage

        setVisible(pddCutOffImage, leftImageVO != null)

        if (leftImageVO != null) {
            pddCutOffImage.layoutParams.width = Dp.viewToPixels(this, leftImageVO.width)
            pddCutOffImage.layoutParams.height = Dp.viewToPixels(this, leftImageVO.height)
            ImageLoader.newRequester().load(leftImageVO.url).into(pddCutOffImage)
        }
    }

    /**
     * The date line needs texts and a visible price, and it is suppressed for sold-out items whose
     * colorMap is empty. A sold-out item with a non-empty colorMap still shows it, in
     * Color.LTGRAY. The two false arguments place the icon before the texts, without centering.
     */
    private fun setPDD(data: DisplayItemData) {
        val promiseDeliveryDateVisible =
            (data.promiseDeliveryDateTexts.isNotEmpty() && !data.isPriceHidden) &&
                !(data.colorMap.isEmpty() && data.soldOutText.isNotEmpty())

        setVisible(promiseDeliveryDate, promiseDeliveryDateVisible)

        setSpannableLoadImageVOAndTextAttr(
            promiseDeliveryDate,
            data.promiseDeliveryDateImage,
            data.promiseDeliveryDateTexts, false, false
        )

        if (data.soldOutText.isNotEmpty()) {
            promiseDeliveryDate.setTextColor(Color.LTGRAY)
        }
    }

    // 이미지가 있으면 내려받은 뒤 텍스트와 함께 그리고, 없으면 텍스트만 표시한다.
    private fun setSpannableLoadImageVOAndTextAttr(
        textView: TextView,
        imageVO: ImageVO?,
        textList: List<TextAttributeVO>,
        isIconFirst: Boolean = false,
        isIconCenter: Boolean = false,
    ) {
        // The cast needs margin-capable layout params and throws ClassCastException otherwise. The
        // requested image size is set only when both dimensions are positive.
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams

        if (imageVO != null && !imageVO.url.isNullOrEmpty()) {
            val option = ImageLoader.newRequester().load(imageVO.url)
            if (imageVO.width > 0 && imageVO.height > 0) {
                option.size(Dp.viewToPixels(textView, imageVO.width), Dp.viewToPixels(textView, imageVO.height))
            }
            // Loaded as a bitmap and delivered to the callback; when there is an image, the text
            // is written only when the callback runs. A null bitmap falls back to the texts alone,
            // with the bottom margin cleared.
            option.asBitmap().into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        layoutParams.bottomMargin = 0
                        textView.text = SpannedUtil.buildSpannableList(textView.context, textList)
                        return
                    }
                    val drawable = BitmapDrawable(textView.resources, bitmap)
                    // Uses explicit bounds from the VO when both dimensions are positive,
                    // otherwise the drawable's intrinsic size.
                    if (imageVO.width > 0 && imageVO.height > 0) {
                        drawable.setBounds(
                            0,
                            0,
                            Dp.viewToPixels(textView, imageVO.width),
                            Dp.viewToPixels(textView, imageVO.height)
                        )
                    } else {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    }
                    textView.text = buildIconTextSpannable(drawable, textList, isIconFirst, isIconCenter)
                }
            })
            // Returns so the text-only path below does not run as well.
            return
        }

        layoutParams.bottomMargin = 0
        textView.text = SpannedUtil.buildSpannableList(textView.context, textList)
    }

    /**
     * Personalized benefits are hidden for sold-out items; non-member badges are hidden only when
     * their list is empty.
     */
    private fun setBenefits(data: DisplayItemData) {
        setVisible(personalizedBenefitsLayout, data.soldOutText.isEmpty())
        addPersonalizedBenefitBadges(personalizedBenefitsLayout, data.personalizedBenefits)
        addNonMemberAttractingBadges(nonMemberAttractingBenefitsLayout, data.nonMemberAttractingBenefits)
    }

    /**
     * An empty map returns early and keeps the previous name and logo; setBrandInfo has already
     * hidden the layout in that case. The name changes only when brandName yields text attributes,
     * and a blank brandLogo hides the logo.
     */
    private fun setBrandNameAndLogo(brandInfo: Map<String, Any?>) {
        if (brandInfo.isEmpty()) {
            return
        }

        val attributeTexts = DisplayItemExtractUtil.toTextAttributeList(brandInfo["brandName"])

        if (attributeTexts != null && !attributeTexts.isEmpty()) {
            brandInfoText.text = SpannedUtil.buildSpannableList(context, attributeTexts)
        }

        val brandLogo = DisplayItemExtractUtil.getStringFrom(brandInfo, "brandLogo", "")
        if (brandLogo.isNotBlank()) {
            ImageLoader.newRequester().load(brandLogo).into(brandInfoImage)
            brandInfoImage.visibility = View.VISIBLE
        } else {
            brandInfoImage.visibility = View.GONE
        }
    }

    /**
     * Each top icon is shown when its URL is non-empty and loaded from that URL. The best-price
     * badge and the top-brand image fade to 0.4 for sold-out items.
     */
    private fun setIconBadgeLayout(data: DisplayItemData) {
        setVisible(rocketLogoImage, data.pickIconUrl.isNotEmpty())

        ImageLoader.newRequester().load(data.pickIconUrl).into(rocketLogoImage)

        setVisible(sellerPromotionImage, data.sellerPromotionPickIconUrl.isNotEmpty())
        ImageLoader.requesterFromContext(context).load(data.sellerPromotionPickIconUrl).into(sellerPromotionImage)

        setVisible(bestPriceBadgeIcon, data.bestPriceBadgeIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.bestPriceBadgeIconUrl).into(bestPriceBadgeIcon)

        if (data.bestPriceBadgeIconUrl.isNotEmpty()) {
            if (data.soldOutText.isNotEmpty()) {
                bestPriceBadgeIcon.alpha = 0.4f
            } else {
                bestPriceBadgeIcon.alpha = 1f
            }
        } else {
            bestPriceBadgeIcon.alpha = 1f
        }

        (bestPriceBadgeIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The best-price badge gets a 4 dp left margin only when a preorder text and a pick
            // icon are both present and there is no seller-promotion icon; every other combination
            // gives 0. The params object is changed in place.
            this.leftMargin = when {
                data.preOrderBadgeText.isNotEmpty() && data.pickIconUrl.isNotEmpty() ->
                    if (data.sellerPromotionPickIconUrl.isEmpty()) {
                        Dp.viewToPixels(this@DefaultViewV4, 4)
                    } else {
                        Dp.viewToPixels(this@DefaultViewV4, 0)
                    }
                else -> Dp.viewToPixels(this@DefaultViewV4, 0)
            }
        }

        setVisible(preorderBadgeText, data.preOrderBadgeText.isNotEmpty())
        preorderBadgeText.text = SpannedUtil.fromObjectList(preorderBadgeText.context, data.preOrderBadgeText)

        setVisible(topBrandImage, data.topBrandBadgeUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.topBrandBadgeUrl).into(topBrandImage)

        if (data.soldOutText.isEmpty()) {
            topBrandImage.alpha = 1f
        } else {
            topBrandImage.alpha = 0.4f
        }
    }

    /**
     * The placeholder shows until the product image arrives. The load also reports to a listener
     * that LatencyManager wraps around the iconLabel URL and the target view.
     */
    private fun setItemImageLayout(data: DisplayItemData) {
        ImageLoader.newRequester()
            .load(data.iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                itemImage,
                LatencyManager.create().wrapListenerWithoutPage(data.iconLabel, itemImage)
            )

        setVisible(freshPromotionImage, data.freshPromotionImageUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.freshPromotionImageUrl).into(freshPromotionImage)
    }

    /**
     * Dimming here follows isDimmed rather than soldOutText as in the other sections.
     */
    private fun setWholeSaleBadgeInfo(data: DisplayItemData) {
        TagUtil.bindBadge(wholesalesBadge, data.priceBadge)

        wholesalesBadge.alpha = if (data.isDimmed) {
            0.4f
        } else {
            1f
        }
    }

    /**
     * A visible fine-table image forces freshnessGuaranteeLayout visible, so this must run after
     * setFreshnessGuaranteeLayout in bind. When a VO is present, the image is loaded, sized only
     * when both sides are positive, and an impression is logged on every such bind.
     */
    private fun setFineTableBadgeInfo(data: DisplayItemData) {
        val fineTableImageVO = data.secondaryImage
        val hasFineTable = fineTableImageVO?.url?.isNotEmpty() == true
        setVisible(fineTableImage, hasFineTable)

        if (fineTableImage.visibility == View.VISIBLE) {
            setVisible(freshnessGuaranteeLayout, true)
        }
        if (fineTableImageVO != null && fineTableImageVO.url?.isEmpty() != true) {
            val option = ImageLoader.requesterFromContext(context).load(fineTableImageVO.url)
            if (fineTableImageVO.width > 0 && fineTableImageVO.height > 0) {
                option.size(
                    fineTableImageVO.width.dpToPixels(context),
                    fineTableImageVO.height.dpToPixels(context)
                )
            }
            option.into(fineTableImage)

            ViewEventLogHelper.logImpressionInstant(
                lazyTrackingLogger?.value,
                fineTableImage,
                data.impressionLogging
            )
        }
    }

    /**
     * Visible only for a non-null, non-empty additionalImages list; addImageViews rebuilds the
     * children either way.
     */
    private fun setCarrierBadgeLayout(data: DisplayItemData) {
        setVisible(carrierBadgeLayout, data.additionalImages?.isNotEmpty() == true)
        addImageViews(carrierBadgeLayout, data.additionalImages)
    }

    /**
     * Visibility follows stockRemainingInfo, while the badge text comes from banners.
     */
    private fun setStockRemainingLayout(data: DisplayItemData) {
        setVisible(stockRemainingLayout, data.stockRemainingInfo.isNotEmpty())
        stockRemainingTextBadge.setText(
            SpannedUtil.fromObjectList(stockRemainingTextBadge.context, data.banners)
        )
    }

    /**
     * Looks up the first BENEFIT and the first SHIPPINGTYPE badge in badgeList. The container is
     * vertical when either exists; otherwise it is set horizontal and hidden.
     */
    private fun setBenefitInfoLayout(data: DisplayItemData) {
        val benefit = findFirstMapByValue(data.badgeList, "backgroundType", "BENEFIT")
        val shippingType = findFirstMapByValue(data.badgeList, "backgroundType", "SHIPPINGTYPE")
        val hasBenefitInfo = benefit.isNotEmpty() || shippingType.isNotEmpty()
        setVisible(benefitInfoLayout, hasBenefitInfo)
        benefitInfoLayout.orientation =
            if (hasBenefitInfo) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }

    /**
     * Each badge is rendered in one of two forms. A non-empty "text" uses the TextBadge, red for
     * the benefit and blue-gray for shipping. Otherwise a plain TextView shows "prefix" and
     * "postfix" joined, with the optional "color", so prefix "5%" and postfix " back" give "5%
     * back".
     */
    private fun setBenefitLayout(data: DisplayItemData) {
        val benefit = findFirstMapByValue(data.badgeList, "backgroundType", "BENEFIT")
        val shippingType = findFirstMapByValue(data.badgeList, "backgroundType", "SHIPPINGTYPE")

        setVisible(benefitLayout, benefit.isNotEmpty() || shippingType.isNotEmpty())

        val benefitBadgeText = getMapString(benefit, "text")
        if (benefitBadgeText.isNotEmpty()) {
            benefitTextBadge.setText(benefitBadgeText)
            benefitTextBadge.setTextColor(ContextCompat.getColor(context, RdsElementsR.color.rds_red_700))
            setVisible(benefitTextBadge, true)
            setVisible(benefitText, false)
        } else {
            WidgetUtil.setTextAppearanceSafe(benefitText, DesignR.style.Text_Benefit)

            val color = getMapString(benefit, "color")

            if (color.isNotEmpty()) {
                benefitText.setTextColor(color.parseColorOrDefault())
            }

            benefitText.text = String.format("%s%s", getMapString(benefit, "prefix"), getMapString(benefit, "postfix"))
            setVisible(benefitText, benefit.isNotEmpty())
            setVisible(benefitTextBadge, false)
        }

        val shippingBadgeText = getMapString(shippingType, "text")
        if (shippingBadgeText.isNotEmpty()) {
            benefitShippingTextBadge.setText(shippingBadgeText)
            benefitShippingTextBadge.setTextColor(
                ContextCompat.getColor(benefitShippingTextBadge.context, RdsElementsR.color.rds_bluegray_600)
            )

            @Suppress("UNCHECKED_CAST")
            val image = shippingType["image"] as? Map<String, Any?>
            val imageVO: ImageVO? = data.parseImage(image)

            // When the shipping badge has an image URL, the TextBadge gets a fixed check icon from
            // resources; the URL itself is not loaded in this branch.
            if (!imageVO?.url.isNullOrEmpty()) {
                benefitShippingTextBadge.setStartIcon(
                    benefitShippingTextBadge.context.getDrawableSafely(RdsPartsR.drawable.ic_rds_check_16_gray)
                )
            }

            setVisible(benefitShippingTextBadge, true)
            setVisible(benefitShippingText, false)
        } else {
            WidgetUtil.setTextAppearanceSafe(benefitShippingText, DesignR.style.Text_Body1_Bold)

            val color = getMapString(shippingType, "color")

            if (color.isNotEmpty()) {
                benefitShippingText.setTextColor(color.parseColorOrDefault())
            }

            benefitShippingText.text = String.format("%s%s", getMapString(shippingType, "prefix"), getMapString(shippingType, "postfix"))
            setVisible(benefitShippingText, shippingType.isNotEmpty())
            setVisible(benefitShippingTextBadge, false)

            @Suppress("UNCHECKED_CAST")
            val image = shippingType["image"] as? Map<String, Any?>
            val imageVO: ImageVO? = data.parseImage(image)

            // Alpha comes from the VO when it is positive and is fully opaque otherwise; a size is
            // requested only when both dimensions are positive.
            if (imageVO != null) {
                setVisible(benefitShippingImage, true)
                benefitShippingImage.alpha = if (imageVO.alpha > 0) imageVO.alpha else 1f
                ImageLoader.requesterFromContext(context)
                    .load(imageVO.url)
                    .apply { if (imageVO.width > 0 && imageVO.height > 0) size(imageVO.width, imageVO.height) }
                    .into(benefitShippingImage)
            } else {
                setVisible(benefitShippingImage, false)
            }
        }

        // Sold out replaces every color set above with #cccccc.
        if (data.soldOutText.isNotEmpty()) {
            benefitText.setTextColor("#cccccc".parseColorOrDefault())
            benefitTextBadge.setTextColor("#cccccc".parseColorOrDefault())
            benefitShippingText.setTextColor("#cccccc".parseColorOrDefault())
            benefitShippingTextBadge.setTextColor("#cccccc".parseColorOrDefault())
        }
    }

    /**
     * The spacer shows only when the top-brand value has content and every other top element is
     * absent: pick icon, seller-promotion icon, rich text, pick URLs, color map and preorder text.
     * Any of those present, or no top brand, hides it.
     */
    private fun setTopSpace(data: DisplayItemData) {
        val hasTopSpace = (
                (data.pickIconUrl.isEmpty() && data.sellerPromotionPickIconUrl.isEmpty() &&
                        data.richTextMap.isEmpty() && data.pickUrls.isEmpty() &&
                        data.colorMap.isEmpty() && data.preOrderBadgeText.isEmpty() && data.topBrand.isNotEmpty())
            )

        setVisible(spaceTop, hasTopSpace)
    }

    /**
     * Builds another DisplayItemData from the same entity to read cutoffDateInfo. The impression
     * is logged with the entity's searchId on every bind that has cutoff info, and the searchId is
     * null for a null entity.
     */
    private fun logSamedayTagImpression(entity: ProductBaseEntity?) {
        val cutoffDateInfo = DisplayItemData(
            entity
        ).cutoffDateInfo
        if (cutoffDateInfo.isNotEmpty()) {
            lazySamedayTagImpressionLogger?.value?.logImpression(entity?.searchId)
        }
    }

    /**
     * Public; shows the header only for a non-empty group name, but writes the text in both cases.
     */
    fun setItemGroup(groupName: String) {
        setVisible(itemGroupLayout, groupName.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(itemGroupTitle, DesignR.style.Text_Body2_Bold)

        itemGroupTitle.text = groupName
    }

    // SHIPPINGTYPE_V3 뱃지가 있으면 (뱃지, true), 없으면 (SHIPPINGTYPE_V2 뱃지, false)
    private fun getShippingTypeBadge(badgeList: List<Any?>): Pair<Map<String, Any?>, Boolean> {
        // Both lookups return an empty map when nothing matches, which is why the caller tests the
        // returned map with isEmpty.
        val belowPriceBadge = findFirstMapByValue(badgeList, "backgroundType", "SHIPPINGTYPE_V3")
        return if (belowPriceBadge.isNotEmpty()) {
            belowPriceBadge to true
        } else {
            findFirstMapByValue(badgeList, "backgroundType", "SHIPPINGTYPE_V2") to false
        }
    }

    /**
     * filterIsInstance cannot check a map's type arguments at run time, so any Map passes. For
     * ["x", {backgroundType: "BENEFIT"}, {backgroundType: "SHIPPINGTYPE"}] and value
     * "SHIPPINGTYPE", the third element is returned. A value under the property that is not a
     * String makes getMapString throw.
     */
    private fun findFirstMapByValue(
        list: List<Any?>,
        property: String,
        value: String
    ): Map<String, Any?> {
        val filteredMaps = list.filterIsInstance<Map<String, Any?>>()

        // 특정 속성 값이 value와 일치하는 첫 번째 맵을 반환 (없으면 빈 맵)
        return filteredMaps
            .filter { getMapString(it, property) == value }
            .firstOrNull() ?: mutableMapOf()
    }

    /**
     * With isIconFirst true the texts are appended before the drawable; otherwise the drawable
     * comes first. The drawable's second argument is 1 when isIconCenter is set and 0 otherwise.
     */
    private fun buildIconTextSpannable(
        drawable: Drawable,
        textList: List<TextAttributeVO>,
        isIconFirst: Boolean,
        isIconCenter: Boolean,
    ): SpannableString {
        val builder = SpannedUtil.SpannableBuilder(context)

        if (isIconFirst) {
            builder.appendList(textList)
            builder.appendDrawable(drawable, if (isIconCenter) 1 else 0)
        } else {
            builder.appendDrawable(drawable, if (isIconCenter) 1 else 0)
            builder.appendList(textList)
        }

        return builder.makeString()
    }

    /**
     * Children are removed first, so a null list leaves the layout empty. Each VO becomes a new
     * ImageView sized through Dp.viewToPixels with a 4 dp right margin, so two 20×12 images
     * produce two 20×12 dp views, each followed by 4 dp.
     */
    private fun addImageViews(layout: LinearLayout, imageVOList: List<ImageVO>?) {
        layout.removeAllViews()

        if (imageVOList == null) {
            return
        }

        for (imageVO in imageVOList) {
            val layoutParams = LinearLayout.LayoutParams(
                Dp.viewToPixels(layout, imageVO.width),
                Dp.viewToPixels(layout, imageVO.height)
            )
            layoutParams.rightMargin = Dp.viewToPixels(layout, 4)
            val imageView = ImageView(layout.context)
            imageView.layoutParams = layoutParams
            layout.addView(imageView)
            ImageLoader.newRequester().load(imageVO.url).into(imageView)
        }
    }

    /**
     * An empty list returns before removeAllViews, so old badges stay; setHighLightBadgesLayout
     * hides the layout in that case. Each entry is hard-cast to a map, so an element that is not a
     * map throws ClassCastException.
     */
    private fun addHighlightBadges(layout: LinearLayout, groups: List<Any?>) {
        if (groups.isEmpty()) {
            return
        }

        layout.removeAllViews()

        for (group in groups) {
            @Suppress("UNCHECKED_CAST")
            val groupMap = group as Map<String, Any?>
            val textView = TextView(layout.context)
            val textAttributes = DisplayItemExtractUtil.toTextAttributeList(groupMap["text"])
            if (textAttributes != null && textAttributes.isNotEmpty()) {
                textView.text = SpannedUtil.buildSpannableListWithViewType(
                    layout.context,
                    textAttributes,
                    CommonViewType.DOUBLE_GRID
                )
            }
            // The style's spaces become padding through Dp.viewToPixels. A style with a border
            // gets a background drawable built from the whole style; otherwise its background
            // color string is parsed.
            val style = DisplayItemExtractUtil.toStyle(DisplayItemExtractUtil.getObjectFrom(groupMap, "style"))
            style?.apply {
                textView.setPadding(
                    Dp.viewToPixels(layout, leftSpace),
                    Dp.viewToPixels(layout, topSpace),
                    Dp.viewToPixels(layout, rightSpace),
                    Dp.viewToPixels(layout, bottomSpace)
                )

                if (border != null) {
                    WidgetUtil.applyBackground(textView, WidgetUtil.createBackgroundDrawable(this, layout.context))
                } else {
                    textView.setBackgroundColor(background.parseColorOrDefault())
                }
            }
            layout.addView(textView)
        }
    }

    /**
     * Entries that are not maps are skipped. Each map becomes an ImageVO with the "image" URL,
     * defaulting to "", and the "description" text attributes, and the list goes to the badge
     * manager right-aligned, even when it is empty.
     */
    private fun addPersonalizedBenefitBadges(layout: ViewGroup, flexItems: List<Any?>) {
        val items = mutableListOf<ImageVO>()

        flexItems.forEach { item ->
            if (item is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val map = item as Map<String, Any?>
                val itemImageVO = ImageVO().apply {
                    iconUrl = DisplayItemExtractUtil.getStringFrom(
                        DisplayItemExtractUtil.getMapFrom(map, "image"), "url", ""
                    )
                    textAttr = DisplayItemExtractUtil.toTextAttributeList(map["description"])
                }

                items.add(itemImageVO)
            }
        }

        badgeManager.createHorizontalFlowBadgeList(items, layout, BadgeManager.Alignment.RIGHT)
    }

    /**
     * An empty list hides the layout and returns; this method only ever hides it. Every badge
     * shares the same zero text padding and the same text-margin object with right set to 0.
     */
    private fun addNonMemberAttractingBadges(layout: ViewGroup, mediaList: List<Any?>) {
        if (mediaList.isEmpty()) {
            layout.visibility = View.GONE
            return
        }

        val items = mutableListOf<ImageVO>()

        val textMargin = MarginVO().apply {
            right = 0
        }

        val textBackgroundPadding = MarginVO(0, 0, 0, 0)

        mediaList.forEach { item ->
            if (item is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val map = item as Map<String, Any?>
                val itemImageVO = ImageVO().apply {
                    iconUrl = DisplayItemExtractUtil.getStringFrom(
                        DisplayItemExtractUtil.getMapFrom(map, "image"), "url", ""
                    )
                    textAttr = DisplayItemExtractUtil.toTextAttributeList(map["description"])
                    textBgPadding = textBackgroundPadding
                    // The image-to-description gap defaults to 1 and becomes the image's right
                    // margin in pixels, so imageDescGap 3 gives Dp.viewToPixels(layout, 3).
                    val imageDescGap = DisplayItemExtractUtil.getIntegerFrom(map, "imageDescGap", 1)

                    this.imageMargin = MarginVO().apply { right = Dp.viewToPixels(layout, imageDescGap) }
                    this.textMargin = textMargin
                }

                items.add(itemImageVO)
            }
        }

        // Passes -2 through Dp.viewToPixels and null as the last two arguments, after the badges
        // and RIGHT alignment.
        badgeManager.createHorizontalFlowBadgeList(
            items,
            layout,
            BadgeManager.Alignment.RIGHT,
            Dp.viewToPixels(layout, -2),
            null
        )
    }

    companion object
}
