/*
 * A RelativeLayout list row that inflates one fixed item layout and, on each bindItem call, turns
 * a ProductBaseEntity into DisplayItemData. It then runs a fixed sequence of set and bind steps,
 * and each step shows, hides, styles or fills one region of the row. Because rows are recycled,
 * most steps first decide visibility from the data and then overwrite the text, colors, alpha or
 * images left by the previous item. The price area is one of three alternative layouts chosen per
 * item, and several regions start image downloads whose callbacks fill text views later. Click
 * handling and tracking go through lazily resolved collaborators that the owner assigns before
 * binding.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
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
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegate
import com.telvilia.mobile.commonui.delegate.BindImageBackgroundTitleDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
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
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R as DesignR
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColor
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDynamicLayout
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setLeftMargin
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class DefaultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BindImageBackgroundTitleDelegate {

    /**
     * Receives every bindImageBackgroundTitle call made on this view, including the one
     * bindPriceInfo makes for the free-shipping title row.
     */
    private val delegate = BindImageBackgroundTitleDelegateImpl()
    /**
     * Adapter position of the last bound item, set at the start of bindItem. It is -1 until the
     * first bind and is only written in this class.
     */
    private var position = -1
    /**
     * Last summary value applied by setItemImageType. Comparing against it lets a recycled row
     * skip the size switch when the next item has the same summary.
     */
    private var imageType: String? = null
    /**
     * StarRating inflated from ratingStub on first use and reused afterwards. It stays null until
     * the first item with a non-empty rating count is bound.
     */
    private var ratingView: StarRating? = null

    /**
     * Moving this block below the view fields would make every findViewById run on an empty view
     * and fail when the non-null fields are initialized.
     */
    init {
        // the layout has to be inflated before the views below are looked up
        View.inflate(context, R.layout.item_default, this)
    }

    /**
     * Every view reference is resolved once at construction. Because the declared types are
     * non-null, an id that is missing from item_default fails during construction instead of later
     * inside a bind step.
     */
    private val criteriaInfoContainer: ViewGroup = findViewById(R.id.item_creteria_info)
    private val groupLayout: LinearLayout = findViewById(R.id.item_group)
    private val groupTitle: TextView = findViewById(R.id.item_group_title)
    private val itemImage: ImageView = findViewById(R.id.item_image)
    private val freshPromotionImage: ImageView = findViewById(R.id.fresh_promotion_image)
    private val outOfStockInfo: TextView = findViewById(R.id.out_of_stock_info)
    private val lastPurchasedDateText: TextView = findViewById(R.id.last_purchased_date_text)
    private val preOrderText: TextView = findViewById(R.id.pre_order_text)
    private val rocketLogo: ImageView = findViewById(R.id.rocket_logo_img)
    private val freshnessGuaranteeLayout: LinearLayout = findViewById(R.id.freshness_guarantee_layout)
    private val freshnessGuaranteeBadge: TextBadge = findViewById(R.id.freshness_guarantee_text_badge)
    private val topBrandLayout: FrameLayout = findViewById(R.id.top_brand_layout)
    private val topBrandImage: ImageView = findViewById(R.id.top_brand_image)
    private val sponsoredBadgeLayout: LinearLayout = findViewById(R.id.sponsored_badge_layout)
    private val sponsoredBadgeText: TextView = findViewById(R.id.sponsored_badge_text)
    private val sponsoredBadgeBackground: ImageView = findViewById(R.id.sponsored_badge_image_bg)
    private val sponsoredBadgeImage: ImageView = findViewById(R.id.sponsored_badge_image)
    private val benefitInfoLayout: LinearLayout = findViewById(R.id.layout_benefit_info)
    private val bestPriceLayout: LinearLayout = findViewById(R.id.best_price_layout)
    private val bestPriceBadge: ImageView = findViewById(R.id.best_price_badge)
    private val bestPriceSeparator: View = findViewById(R.id.best_price_separator)
    private val bestPriceMargin: View = findViewById(R.id.best_price_margin)
    private val benefitLayout: LinearLayout = findViewById(R.id.benefit_layout)
    private val benefitText: TextView = findViewById(R.id.benefit_text)
    private val benefitTextBadge: TextBadge = findViewById(R.id.benefit_text_badge)
    private val falconServiceText: TextView = findViewById(R.id.falcon_service_text)
    private val benefitShippingImage: ImageView = findViewById(R.id.benefit_shipping_image)
    private val benefitShippingText: TextView = findViewById(R.id.benefit_shipping_text)
    private val benefitShippingTextBadge: TextBadge = findViewById(R.id.benefit_shipping_text_badge)
    private val shippingFeeAboveTitleLayout: LinearLayout = findViewById(R.id.shipping_fee_above_title_layout)
    private val shippingFeeAboveTitleImage: ImageView = findViewById(R.id.shipping_fee_above_title_image)
    private val shippingFeeAboveTitleText: TextView = findViewById(R.id.shipping_fee_above_title_text)
    private val shippingFeeBelowPriceLayout: View = findViewById(R.id.shipping_fee_below_price_layout)
    private val shippingFeeBelowPriceImage: ImageView = findViewById(R.id.shipping_fee_below_price_image)
    private val shippingFeeBelowPriceText: TextView = findViewById(R.id.shipping_fee_below_price_text)
    private val shippingFeeBelowPricePostfix: TextView = findViewById(R.id.shipping_fee_below_price_postfix)
    private val freeShippingLayout: ViewGroup = findViewById(R.id.price_info_freeshipping_layout)
    private val freeShippingPrice: TextView = findViewById(R.id.price_info_freeshipping_price)
    private val freeShippingPricePostfix: TextView = findViewById(R.id.price_info_freeshipping_price_postfix)
    private val freeShippingUnitPrice: TextView = findViewById(R.id.price_info_freeshipping_unit_price)
    private val freeShippingRocketBadge: ImageView = findViewById(R.id.price_info_freeshipping_rocket_badge)
    private val freeShippingBadgeView: LegoContainerView = findViewById(R.id.sdui_badge_freeshipping)
    private val freeShippingContainer: ViewGroup = findViewById(R.id.price_info_freeshipping_container)
    private val freeShippingLeftImage: ImageView = findViewById(R.id.price_info_freeshipping_left_image)
    private val freeShippingText: TextView = findViewById(R.id.price_info_freeshipping_text)
    private val stockRemainingLayout1: LinearLayout = findViewById(R.id.stock_remaining_layout1)
    private val stockRemainingBadge: TextBadge = findViewById(R.id.stock_remaining_text_badge)
    private val infoTitle: TextView = findViewById(R.id.info_title)
    private val displayAttrLayout: LinearLayout = findViewById(R.id.display_attr_layout)
    private val displayAttrImage: ImageView = findViewById(R.id.display_attr_image)
    private val displayAttrText: TextView = findViewById(R.id.text_display_attr)
    private val criteriaInfo: TextView = findViewById(R.id.item_criteria_info)
    private val detailPriceInfoText: TextView = findViewById(R.id.detail_price_info_text)
    private val discountInfoLayout: LinearLayout = findViewById(R.id.discount_info_layout)
    private val couponPricePrefix: TextView = findViewById(R.id.coupon_price_prefix)
    private val discountDelimiter: TextView = findViewById(R.id.discount_delimiter)
    private val discountRate: TextView = findViewById(R.id.discount_rate)
    private val originalPrice: TextView = findViewById(R.id.info_original_price)
    private val priceInfoLayout: LinearLayout = findViewById(R.id.price_info_layout)
    private val coupangPriceLayout: LinearLayout = findViewById(R.id.coupang_price_layout)
    private val coupangPrice: TextView = findViewById(R.id.info_coupang_price)
    private val coupangPricePostfix: TextView = findViewById(R.id.info_coupang_price_postfix)
    private val itemBundleInfo: TextView = findViewById(R.id.item_bundle_info)
    private val rocketBadge: ImageView = findViewById(R.id.rocket_badge)
    private val rocketBadgeView: LegoContainerView = findViewById(R.id.sdui_badge_rocket_badge)
    private val carrierBadgeLayout: LinearLayout = findViewById(R.id.layout_carrier_badge)
    private val lowestPriceText: TextView = findViewById(R.id.text_lowest_price)
    private val lowestPriceDescription: TextView = findViewById(R.id.text_lowest_price_description)
    private val lowestPriceLayout: ViewGroup = findViewById(R.id.layout_lowest_price)
    private val discountBadgeLayout: FlexboxLayout = findViewById(R.id.discount_badge)
    private val tlPriceInfoLayout: LinearLayout = findViewById(R.id.tl_price_info_layout)
    private val tlCoupangPriceLayout: LinearLayout = findViewById(R.id.tl_coupang_price_layout)
    private val tlCoupangPrice: TextView = findViewById(R.id.tl_info_coupang_price)
    private val tlCoupangPricePostfix: TextView = findViewById(R.id.tl_info_coupang_price_postfix)
    private val tlItemBundleInfo: TextView = findViewById(R.id.tl_item_bundle_info)
    private val tlRocketBadge: ImageView = findViewById(R.id.tl_rocket_badge)
    private val tlRocketBadgeView: LegoContainerView = findViewById(R.id.sdui_badge_tl_rocket_badge)
    private val pddCutOffLayout: LinearLayout = findViewById(R.id.pdd_cut_off_layout)
    private val pddCutOffImage: ImageView = findViewById(R.id.pdd_cut_off_image)
    private val pddCutOffMessage: TextView = findViewById(R.id.pdd_cut_off_message)
    private val promiseDeliveryDate: TextView = findViewById(R.id.promise_delivery_date)
    private val falconDeliveryDate: TextView = findViewById(R.id.falcon_delivery_date)
    private val wowMemberBenefitView: WowMemberBenefitView = findViewById(R.id.wow_member_benefit_view)
    private val subscribeInfoLayout: LinearLayout = findViewById(R.id.layout_subscribe_info)
    private val subscribeSalePrice: TextView = findViewById(R.id.subscribe_sale_price)
    private val subscribeSalePricePostfix: TextView = findViewById(R.id.subscribe_sale_price_postfix)
    private val subscribeBadgeImage: ImageView = findViewById(R.id.subscribe_subscription_badge)
    private val subscriptionDiscountRate: TextView = findViewById(R.id.subscription_discount_rate)
    private val subscribeLeftMargin: Space = findViewById(R.id.subscribe_subscription_left_margin)
    private val subscriptionPromotionText: TextView = findViewById(R.id.subscription_promotion_text)
    private val subscribeSalePricePrefix: TextView = findViewById(R.id.subscribe_sale_price_prefix)
    private val usedProductLayout: LinearLayout = findViewById(R.id.used_product_layout)
    private val usedProductInfo: TextView = findViewById(R.id.used_product_info)
    private val usedProductPrice: TextView = findViewById(R.id.used_product_price)
    /**
     * Placeholder that is replaced by the StarRating the first time it is inflated. After
     * inflation the stub is no longer in the hierarchy, so bindRatingStars inflates it only once.
     */
    private val ratingStub: ViewStub = findViewById(R.id.viewstub_rds_star_rating)
    private val ratingLayout: LinearLayout = findViewById(R.id.layout_rating)
    /**
     * Older star row that bindRatingStars always hides; the inflated StarRating shows the rating
     * and count instead.
     */
    private var ratingStarView: LinearLayout = findViewById(R.id.rating_star_view)
    private val ratingCountText: TextView = findViewById(R.id.rating_count)
    private val bottomBadgeLayout: LinearLayout = findViewById(R.id.layout_bottom_badge)
    private val stockRemainingLayout2: LinearLayout = findViewById(R.id.stock_remaining_layout2)
    private val stockRemainingImage: ImageView = findViewById(R.id.stock_remaining_info_image)
    private val stockRemainingText: TextView = findViewById(R.id.stock_remaining_info_text)
    private val highlightBadgesLayout: LinearLayout = findViewById(R.id.highlight_badges)
    private val bottomLine: View = findViewById(R.id.bottom_line)
    private val brandInfoLayout: LinearLayout = findViewById(R.id.brand_info_layout)
    private val brandInfoImage: RoundedImageView = findViewById(R.id.brand_info_image)
    private val brandInfoText: TextView = findViewById(R.id.brand_info_text)
    private val findSimilarDivider: View = findViewById(R.id.find_similar_products_divider)
    private val findSimilarProductsList: FindSimilarProductsListView = findViewById(R.id.find_similar_products)
    private val similarProductText: TextView = findViewById(R.id.similar_product_text)
    private val regionMarkView: RegionMarkView = findViewById(R.id.region_mark_view)
    private val regionMarkView2: RegionMarkView = findViewById(R.id.region_mark_view2)
    private val fineTableImage: ImageView = findViewById(R.id.fine_table_img)
    private val wholesaleBadge: Tag = findViewById(R.id.wholesales_badge)
    private val itemImageLayout: ViewGroup = findViewById(R.id.item_image_layout)
    private val itemInfoLayout: ViewGroup = findViewById(R.id.item_info)
    private val sellerPromotionImage: ImageView = findViewById(R.id.seller_promotion_img)

    /**
     * Collaborators supplied by whoever owns this view. Each can be absent twice over (the Lazy
     * itself and its value), and every use below goes through safe calls, so an unset collaborator
     * skips its action instead of throwing. Values are read at click or bind time, not when
     * assigned.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator?>? = null
    var lazySponsoredBadgeUIController: Lazy<SponsoredBadgeUIController?>? = null
    var lazyProductVitaminNavigator: Lazy<ProductVitaminNavigator?>? = null
    var lazyProductVitaminProxy: Lazy<ProductVitaminProxy?>? = null
    var lazySamedayTagImpressionLogger: Lazy<SamedayTagImpressionLogger?>? = null
    var lazyTrackingLogger: Lazy<TrackingLogger?>? = null

    /**
     * Runs after all view fields exist, because it touches criteriaInfoContainer. It gives the row
     * a white base and a ripple background on the clickable info area.
     */
    init {
        setBackgroundColor(Color.WHITE)
        WidgetUtil.setBackgroundResource(
            context,
            criteriaInfoContainer,
            R.drawable.ripple_list_item_bg
        )
    }

    /**
     * Fills the free-shipping price variant that bindPriceSection uses when the item has an
     * imageBackgroundTitle. It hides the other two price layouts first, so only this one can show,
     * and the whole block stays gone when the price is hidden.
     */
    private fun bindPriceInfo(data: DisplayItemData, itemWidget: UWidgetVO?) {
        priceInfoLayout.visibility = View.GONE
        tlPriceInfoLayout.visibility = View.GONE
        freeShippingLayout.setVisible(!data.isPriceHidden)

        // Sale price source order: a non-empty salePriceExpression wins and is rendered as spans.
        // Otherwise the first salesPrice entry is shown with the sale-price text style, and with
        // neither the price view is hidden.
        when {
            data.salePriceExpression.isNotEmpty() -> {
                freeShippingPrice.visibility = View.VISIBLE
                freeShippingPrice.text = SpannedUtil.buildSpannableList(
                    context,
                    data.salePriceExpression
                )
            }
            data.salesPrice.isNotEmpty() -> {
                freeShippingPrice.visibility = View.VISIBLE
                // A first entry that is not a CharSequence becomes null through the safe cast,
                // which leaves the view visible but empty.
                freeShippingPrice.text = data.salesPrice.firstOrNull() as? CharSequence
                WidgetUtil.setTextAppearanceSafe(freeShippingPrice, DesignR.style.Text_Sale_Price)
            }
            else -> {
                freeShippingPrice.visibility = View.GONE
            }
        }

        // The second salesPrice entry is the postfix. For example, a list of size 1 hides the
        // postfix, and a list of size 2 with a non-null second entry shows it with the postfix
        // style.
        if (data.salesPrice.isNotEmpty() && data.salesPrice.getOrNull(1) != null) {
            freeShippingPricePostfix.visibility = View.VISIBLE
            freeShippingPricePostfix.text = data.salesPrice.getOrNull(1) as? CharSequence
            WidgetUtil.setTextAppearanceSafe(freeShippingPricePostfix, DesignR.style.Text_Sale_Price_Postfix)
        } else {
            freeShippingPricePostfix.visibility = View.GONE
        }

        when {
            // The unit price follows the same order as the sale price: spans from
            // unitPriceExpression first, then the plain unitPrice string, and otherwise the view
            // is hidden.
            data.unitPriceExpression.isNotEmpty() -> {
                freeShippingUnitPrice.text = SpannedUtil.buildSpannableList(
                    context,
                    data.unitPriceExpression
                )
                freeShippingUnitPrice.visibility = View.VISIBLE
            }
            data.unitPrice.isNotEmpty() -> {
                WidgetUtil.setTextAppearanceSafe(freeShippingUnitPrice, DesignR.style.Text_Unit_Price)
                freeShippingUnitPrice.text = data.unitPrice
                freeShippingUnitPrice.visibility = View.VISIBLE
            }
            else -> {
                freeShippingUnitPrice.visibility = View.GONE
            }
        }

        // Shows either the widget container badge or the legacy rocket image, depending on whether
        // binding the widget leaves the container gone.
        bindPriceImage(data, freeShippingRocketBadge, itemWidget, freeShippingBadgeView)

        // Fills the title row through the delegate, passing 10 as both the right margin and the
        // image-to-text spacing.
        bindImageBackgroundTitle(
            freeShippingContainer,
            freeShippingLeftImage,
            freeShippingText,
            data.imageBackgroundTitle,
            10,
            10
        )

        // Sold-out items dim both badge views to 40% alpha and switch the three price texts to the
        // #cccccc color. Available items get full badge alpha back.
        if (data.soldOutText.isNotEmpty()) {
            freeShippingRocketBadge.alpha = 0.4f
            freeShippingBadgeView.alpha = 0.4f
            freeShippingPrice.setTextColor(parseColor("#cccccc"))
            freeShippingPricePostfix.setTextColor(parseColor("#cccccc"))
            freeShippingUnitPrice.setTextColor(parseColor("#cccccc"))
        } else {
            freeShippingRocketBadge.alpha = 1.0f
            freeShippingBadgeView.alpha = 1.0f
        }
    }

    /**
     * Downloads imageUrl as a bitmap and, once it arrives, replaces the text of textView with
     * textList followed by the image scaled to a 16dp height. Nothing happens when either input is
     * empty, so the view keeps whatever text it already had.
     */
    private fun setImageAndStyledTextInTextView(
        textView: TextView,
        imageUrl: String?,
        textList: List<TextAttributeVO>,
        adjustTextSpan: Boolean
    ) {
        if (textList.isEmpty() || imageUrl.isNullOrEmpty()) return
        ImageLoader.newRequester()
            .load(imageUrl)
            .allowOriginalSize(true)
            .asBitmap()
            .centerCrop()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap) {
                    val drawable = BitmapDrawable(textView.resources, bitmap)
                    // Scales to a fixed 16dp height and keeps the aspect ratio with integer math.
                    // At density 3 the height is 48px, and an image with an intrinsic size of
                    // 200x100 gets a width of 48*200/100 = 96px.
                    val finalHeight = Dp.toPixels(16, textView.context)
                    val finalWidth = finalHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
                    drawable.setBounds(0, 0, finalWidth, finalHeight)

                    // drawableOnRight is always true here, so the text comes first and the image
                    // last.
                    val spannable = buildSpannableWithDrawable(
                        drawable,
                        textList,
                        true,
                        adjustTextSpan
                    )

                    // This runs when the download completes, so the assignment can land after
                    // later binding steps, or a later bind of a recycled row, have already changed
                    // the view.
                    textView.text = spannable
                }
            })
    }

    /**
     * Chooses one of three price layouts. A non-null imageBackgroundTitle selects the
     * free-shipping variant, otherwise isValid selects the tl variant, and otherwise the default
     * price row is used. The discount row is filled first in every case.
     */
    private fun bindPriceSection(data: DisplayItemData, itemWidget: UWidgetVO?) {
        setDiscountInfoLayout(data)

        when {
            data.imageBackgroundTitle != null -> {
                bindPriceInfo(data, itemWidget)
            }
            data.isValid -> {
                bindTlPrice(data, itemWidget)
            }
            else -> {
                bindCoupangPrice(data, itemWidget)
            }
        }
    }

    /**
     * Default price row: hides the tl and free-shipping layouts, fills sale price, postfix and
     * unit price from the plain values, lets non-empty expression lists overwrite them, binds the
     * badge, and finally switches the row between horizontal and vertical so it fits the screen.
     */
    private fun bindCoupangPrice(data: DisplayItemData, itemWidget: UWidgetVO?) {
        tlPriceInfoLayout.visibility = View.GONE
        priceInfoLayout.setVisible(!data.isPriceHidden)
        freeShippingLayout.visibility = View.GONE

        coupangPrice.setVisible(data.salesPrice.getOrNull(0) != null)
        // The plain values are applied first. The expression blocks further down may replace them,
        // so their order must stay as it is.
        coupangPrice.text = data.salesPrice.getOrNull(0) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(coupangPrice, DesignR.style.Text_Sale_Price)

        coupangPricePostfix.setVisible(data.salesPrice.getOrNull(0) != null && data.salesPrice.getOrNull(1) != null)
        coupangPricePostfix.text = data.salesPrice.getOrNull(1) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(coupangPricePostfix, DesignR.style.Text_Sale_Price_Postfix)

        itemBundleInfo.setVisible(data.unitPrice.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(itemBundleInfo, DesignR.style.Text_Unit_Price)
        itemBundleInfo.text = data.unitPrice

        // Sold-out coloring is applied before the expression blocks below. Text set from an
        // expression keeps the text color already on the view unless its spans set their own.
        if (data.soldOutText.isNotEmpty()) {
            rocketBadge.alpha = 0.4f
            rocketBadgeView.alpha = 0.4f
            coupangPrice.setTextColor(parseColor("#cccccc"))
            coupangPricePostfix.setTextColor(parseColor("#cccccc"))
            itemBundleInfo.setTextColor(parseColor("#cccccc"))
        } else {
            rocketBadge.alpha = 1.0f
            rocketBadgeView.alpha = 1.0f
        }

        if (data.unitPriceExpression.isNotEmpty()) {
            itemBundleInfo.setVisible(true)
            itemBundleInfo.text = SpannedUtil.buildSpannableList(
                context,
                data.unitPriceExpression
            )
        }

        // A salePriceExpression replaces the plain price and always hides the postfix, even when a
        // second salesPrice entry exists.
        if (data.salePriceExpression.isNotEmpty()) {
            coupangPrice.setVisible(true)
            coupangPrice.text = SpannedUtil.buildSpannableList(
                context,
                data.salePriceExpression
            )
            coupangPricePostfix.setVisible(false)
        }

        bindPriceImage(data, rocketBadge, itemWidget, rocketBadgeView)

        // Runs last, after the badge has been bound, because it measures the badge and the
        // container to decide the orientation.
        adjustPriceLayout(priceInfoLayout, coupangPriceLayout, rocketBadge, rocketBadgeView)
    }

    /**
     * Decides whether the price, the badge image and the widget container fit on one line. The
     * available width is the screen width minus 100dp and three 10dp paddings. If the measured
     * widths add up to more, the first layout is stacked vertically with 2dp top and bottom
     * margins on the image and the container; otherwise it runs horizontally with a 4dp left
     * margin on each.
     */
    private fun adjustPriceLayout(
        couPangPriceLayout: LinearLayout,
        spannablePricesLayout: LinearLayout,
        referenceImage: ImageView,
        legoContainerView: LegoContainerView
    ) {
        val couponInfoImageSpace = 100
        val spacingLayoutPadding = 10
        val multipleSpacing = 3

        // Example: a 1080px wide screen at density 3 gives 1080 - 300 - 3 * 30 = 690px available.
        val availablePriceLayoutWidth = DisplayMetricsProvider.getScreenWidth(context) -
                Dp.convertToPixels(context, couponInfoImageSpace) -
                (Dp.convertToPixels(context, spacingLayoutPadding) * multipleSpacing)

        // Before the first layout pass the width is 0, so the view is measured with an AT_MOST
        // spec of Int.MAX_VALUE shr 2, a large value that still fits the size bits of a
        // MeasureSpec. A height spec of 0 means UNSPECIFIED.
        val priceLayoutWidth = if (spannablePricesLayout.getWidth() == 0) {
            spannablePricesLayout.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
                0
            )
            spannablePricesLayout.getMeasuredWidth()
        } else {
            spannablePricesLayout.getMeasuredWidth()
        }

        val referenceImageWidth = if (referenceImage.getWidth() == 0) {
            referenceImage.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
                0
            )
            referenceImage.getMeasuredWidth()
        } else {
            referenceImage.getMeasuredWidth()
        }

        val imageParams = referenceImage.getLayoutParams() as LinearLayout.LayoutParams
        val containerParams = legoContainerView.getLayoutParams() as LinearLayout.LayoutParams

        // The container is measured again on every call, bounded by the available width, because
        // its content changes with each bound widget.
        legoContainerView.measure(
            View.MeasureSpec.makeMeasureSpec(
                availablePriceLayoutWidth,
                View.MeasureSpec.AT_MOST
            ), 0
        )
        // Example with 690px available: 400 + 150 + 200 = 750 is larger, so the row becomes
        // vertical, while 400 + 150 + 100 = 650 keeps it horizontal. The margin changes are made
        // on the existing params objects.
        if (availablePriceLayoutWidth < priceLayoutWidth + referenceImageWidth + legoContainerView.getMeasuredWidth()) {
            couPangPriceLayout.orientation = LinearLayout.VERTICAL
            imageParams.setMargins(
                0,
                Dp.convertToPixels(context, 2),
                0,
                Dp.convertToPixels(context, 2)
            )
            containerParams.setMargins(
                0,
                Dp.convertToPixels(context, 2),
                0,
                Dp.convertToPixels(context, 2)
            )
        } else {
            couPangPriceLayout.orientation = LinearLayout.HORIZONTAL
            imageParams.setMargins(Dp.convertToPixels(context, 4), 0, 0, 0)
            containerParams.setMargins(Dp.convertToPixels(context, 4), 0, 0, 0)
        }
    }

    /**
     * Sets textView to the span list, with an ImageVO image placed before it, or after it when
     * drawableOnRight is true. Without an image URL the text is set at once and the bottom margin
     * is cleared. With one, the text is only set after the bitmap arrives, so until then the view
     * keeps its previous text.
     */
    private fun setSpannableLoadImageVOAndTextAttr(
        textView: TextView,
        imageVO: ImageVO?,
        spannableTextList: List<TextAttributeVO>,
        drawableOnRight: Boolean = false,
        adjustTextSpan: Boolean = false
    ) {
        val layoutParams = textView.layoutParams as MarginLayoutParams
        if (imageVO?.url.isNullOrEmpty()) {
            layoutParams.bottomMargin = 0
            textView.text = SpannedUtil.buildSpannableList(
                textView.context,
                spannableTextList
            )
            return
        }

        // Reaching this line means imageVO and its url are non-null, because a null imageVO makes
        // imageVO?.url null and returns above.
        val requester = ImageLoader.newRequester().load(imageVO!!.url)
        // A decoded size is requested only when both dimensions are positive; otherwise the loader
        // chooses the size.
        if (imageVO.width > 0 && imageVO.height > 0) {
            requester.size(
                Dp.viewToPixels(textView, imageVO.width),
                Dp.viewToPixels(textView, imageVO.height)
            )
        }
        requester
            .asBitmap()
            .into(
                object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap == null) return
                        val drawable = BitmapDrawable(resources, bitmap)
                        // The bounds use the VO's dp size converted for this view. For example
                        // 16x16 dp becomes 48x48px at density 3, and a 0 in either dimension gives
                        // empty bounds.
                        drawable.setBounds(
                            0,
                            0,
                            Dp.viewToPixels(textView, imageVO.width),
                            Dp.viewToPixels(textView, imageVO.height)
                        )
                        // Reassigning the params object asks the view for a new layout pass before
                        // the text changes.
                        textView.layoutParams = layoutParams
                        textView.text = buildSpannableWithDrawable(
                            drawable,
                            spannableTextList,
                            drawableOnRight,
                            adjustTextSpan
                        )
                    }
                }
            )
    }

    /**
     * Same flow as the default price row above, applied to the tl layout, but without the width
     * check, so the orientation of this row is not changed here.
     */
    private fun bindTlPrice(data: DisplayItemData, itemWidget: UWidgetVO?) {
        priceInfoLayout.visibility = View.GONE
        tlPriceInfoLayout.setVisible(!data.isPriceHidden)
        freeShippingLayout.visibility = View.GONE

        tlCoupangPrice.setVisible(data.salesPrice.getOrNull(0) != null)
        tlCoupangPrice.text = data.salesPrice.getOrNull(0) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(tlCoupangPrice, DesignR.style.Text_Sale_Price)

        tlCoupangPricePostfix.setVisible(data.salesPrice.getOrNull(0) != null && data.salesPrice.getOrNull(1) != null)
        tlCoupangPricePostfix.text = data.salesPrice.getOrNull(1) as CharSequence?
        WidgetUtil.setTextAppearanceSafe(tlCoupangPricePostfix, DesignR.style.Text_Sale_Price_Postfix)

        tlItemBundleInfo.setVisible(data.unitPrice.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(tlItemBundleInfo, DesignR.style.Text_Unit_Price)
        tlItemBundleInfo.text = data.unitPrice

        if (data.soldOutText.isNotEmpty()) {
            tlRocketBadge.alpha = 0.4f
            tlRocketBadgeView.alpha = 0.4f
            tlCoupangPrice.setTextColor(parseColor("#cccccc"))
            tlCoupangPricePostfix.setTextColor(parseColor("#cccccc"))
            tlItemBundleInfo.setTextColor(parseColor("#cccccc"))
        } else {
            tlRocketBadge.alpha = 1.0f
            tlRocketBadgeView.alpha = 1.0f
        }

        if (data.unitPriceExpression.isNotEmpty()) {
            tlItemBundleInfo.setVisible(true)
            tlItemBundleInfo.text = SpannedUtil.buildSpannableList(
                context,
                data.unitPriceExpression
            )
        }

        if (data.salePriceExpression.isNotEmpty()) {
            tlCoupangPrice.setVisible(true)
            tlCoupangPrice.text = SpannedUtil.buildSpannableList(
                context,
                data.salePriceExpression
            )
            tlCoupangPricePostfix.setVisible(false)
        }

        // The badge is bound last, after the sold-out alpha above, so the widget binding decides
        // which of the two badge views is visible.
        bindPriceImage(data, tlRocketBadge, itemWidget, tlRocketBadgeView)
    }

    // region bindRatingStars
    private fun bindRatingStars(data: DisplayItemData) {
        // Hides the older star row and count text; the StarRating inflated from the stub shows the
        // rating and the bracketed count instead.
        ratingStarView.setVisible(false)
        ratingCountText.setVisible(false)

        // ViewStub.inflate may run only once, since the stub removes itself from its parent.
        // Caching the result in ratingView keeps later binds on the same inflated view.
        if (ratingView == null) {
            ratingView = ratingStub.inflate() as StarRating
        }

        ratingView?.let { view ->
            view.setRating(data.rating)
            // The trailing count text uses a fixed bluegray color from the design resources on
            // every bind.
            view.setEndTextColor(
                ContextCompat.getColor(
                    view.context,
                    com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600
                )
            )
            view.setEndTextWithBracket(data.ratingCount)
            view.setVisible(true)
        }
    }
    // endregion

    /**
     * 이벤트 리스너 설정
     */
    // region setClickListeners
    private fun setClickListeners(entity: ProductBaseEntity?) {
        // Listeners are replaced on every bind and capture this entity, so a recycled row never
        // fires for its previous item. The navigator is resolved at click time, and without one
        // the tap does nothing.
        setOnClickListener {
            val navigator = lazyListItemEntityNavigator?.value ?: return@setOnClickListener
            navigator.landing(entity, it)
        }

        // Only ProductVitaminEntity items open the sponsored popup; taps on other entity types are
        // ignored.
        sponsoredBadgeLayout.setOnClickListener { view ->
            if (entity is ProductVitaminEntity) {
                lazySponsoredBadgeUIController?.value?.showPopup(entity)
            }
        }

        // Brand tap: vitamin items notify the navigator, then a click log is sent only when the
        // brand shop exists and has a non-empty helpUrl. DisplayItemData is rebuilt from the
        // captured entity at click time.
        brandInfoLayout.setOnClickListener {
            if (entity is ProductVitaminEntity) {
                lazyProductVitaminNavigator?.value?.clickBrandShopInfo(entity)
            }
            val brandShop = DisplayItemData(entity).brandShop
            if (brandShop != null && StringUtil.isNotEmpty(brandShop.helpUrl)) {
                ViewEventLogHelper.sendClickLog(
                    lazyTrackingLogger?.value,
                    it,
                    brandShop.logging
                )
            }
        }

        val addToCartClickListener = { addToCartLayout: View ->
            if (entity is ProductVitaminEntity) {
                lazyProductVitaminProxy?.value?.addToCart(entity)
            }
            ViewEventLogHelper.sendClickLog(
                lazyTrackingLogger?.value,
                addToCartLayout,
                null,
                entity,
                TrackingActionHolder.InnerViewType.ADD_TO_CART
            )
        }
    }

    /**
     * Logs a same-day tag impression when the item has cutoff date info, passing the entity's
     * searchId, which is null for a null entity. It builds its own DisplayItemData, so the entity
     * is extracted a second time on each bind.
     */
    private fun logSamedayImpression(entity: ProductBaseEntity?) {
        val displayItemData = DisplayItemData(entity)
        if (displayItemData.cutoffDateInfo.isNotEmpty()) {
            lazySamedayTagImpressionLogger?.value?.logImpression(entity?.searchId)
        }
    }

    // endregion

    /**
     * 아이템 사이즈 변경
     */
    // region applySmallImageSize
    private fun applySmallImageSize() {
        // The small size comes entirely from dimension resources: padding of the criteria
        // container, a square image layout and image, and the left margin of the info column.
        criteriaInfoContainer.setPadding(
            criteriaInfoContainer.context.dimensionPixelSize(
                R.dimen.default_item_creteria_padding_left
            ), criteriaInfoContainer.context.dimensionPixelSize(R.dimen.default_item_creteria_padding_top),
            criteriaInfoContainer.context.dimensionPixelSize(
                R.dimen.default_item_creteria_padding_right
            ), criteriaInfoContainer.context.dimensionPixelSize(R.dimen.default_item_creteria_padding_bottom)
        )

        // The params are changed and set back on the view so the new size triggers a layout pass.
        val itemImageLayoutLP = itemImageLayout.layoutParams
        itemImageLayoutLP.width = (context.dimensionPixelSize(R.dimen.default_item_image_size))
        itemImageLayoutLP.height = (context.dimensionPixelSize(R.dimen.default_item_image_size))
        itemImageLayout.layoutParams = itemImageLayoutLP

        val itemImageLP = itemImage.layoutParams
        itemImageLP.width = (context.dimensionPixelSize(R.dimen.default_item_image_size))
        itemImageLP.height = (context.dimensionPixelSize(R.dimen.default_item_image_size))
        itemImage.layoutParams = itemImageLP

        // 좌측 상품명 마진 셋팅
        val itemInfoLayoutLP = itemInfoLayout.layoutParams
        itemInfoLayoutLP.setLeftMargin(
            context.dimensionPixelSize(
                R.dimen.default_item_info_item_margin_left
            )
        )
        itemInfoLayout.layoutParams = itemInfoLayoutLP
    }
    // endregion

    /**
     * 아이템 사이즈 변경
     */
    // region applyLargeImageSize
    private fun applyLargeImageSize() {
        // The large size uses fixed dp values instead: 4dp left and 8dp right padding with
        // resource top and bottom, a 128dp square image, and a 4dp info margin. At density 3 the
        // image becomes 384px square.
        criteriaInfoContainer.setPadding(
            Dp.viewToPixels(criteriaInfoContainer, 4),
            criteriaInfoContainer.context.dimensionPixelSize(
                R.dimen.default_item_creteria_padding_top
            ),
            Dp.viewToPixels(criteriaInfoContainer, 8),
            criteriaInfoContainer.context.dimensionPixelSize(
                R.dimen.default_item_creteria_padding_bottom
            )
        )

        val itemImageLayoutLP = itemImageLayout.layoutParams
        itemImageLayoutLP.width = (Dp.viewToPixels(this, 128))
        itemImageLayoutLP.height = (Dp.viewToPixels(this, 128))
        itemImageLayout.layoutParams = itemImageLayoutLP

        val itemImageLP = itemImage.layoutParams
        itemImageLP.width = (Dp.viewToPixels(this, 128))
        itemImageLP.height = (Dp.viewToPixels(this, 128))
        itemImage.layoutParams = itemImageLP

        // 좌측 상품명 마진 셋팅
        val itemInfoLayoutLP = itemInfoLayout.layoutParams
        itemInfoLayoutLP.setLeftMargin(
            Dp.viewToPixels(
                this, 4
            )
        )
        itemInfoLayout.layoutParams = itemInfoLayoutLP
    }
    // endregion

    // region bindBrandNameAndLogo
    private fun bindBrandNameAndLogo(auxMap: Map<String, Any?>) {
        // An empty map returns early and leaves the previous brand text and logo in place;
        // setBrandInfo hides the whole layout in that case.
        if (auxMap.isEmpty()) return

        // The brand text is replaced only when the extracted list is non-empty, so a missing or
        // empty brandName keeps the text from the previous item.
        auxMap["brandName"]
            .let { entity -> DisplayItemExtractUtil.toTextAttributeList(entity) }
            .let { brandNameList ->
                if (brandNameList?.isNotEmpty() == true) {
                    brandInfoText.text =
                        SpannedUtil.buildSpannableList(
                            context,
                            brandNameList
                        )
                }
            }

        // The logo is read under brandLogo with an empty default, so a missing key or a blank
        // value hides the image.
        val logoUrl = DisplayItemExtractUtil.getStringFrom(auxMap, "brandLogo", "")
        if (!logoUrl.isBlank()) {
            ImageLoader.newRequester().load(logoUrl).into(brandInfoImage)
            brandInfoImage.visibility = View.VISIBLE
        } else {
            brandInfoImage.visibility = View.GONE
        }
    }
    // endregion

    /**
     * Extra Badge 설정
     */
    // region addImageViews
    private fun addImageViews(imageViewContainer: LinearLayout, imageVOList: List<ImageVO>?) {
        // Clears the previous children so a recycled row shows only this item's images; a null
        // list leaves the container empty.
        imageViewContainer.removeAllViews()
        imageVOList?.forEach { imageVO ->
            val layoutParam =
                LinearLayout.LayoutParams(
                    Dp.viewToPixels(imageViewContainer, imageVO.width),
                    Dp.viewToPixels(imageViewContainer, imageVO.height)
                ).apply {
                    // Each image is sized from its VO in dp with a 4dp gap on the right. For
                    // example 20x12 dp becomes 60x36px with a 12px gap at density 3.
                    rightMargin = Dp.viewToPixels(imageViewContainer, 4)
                }

            val imageView =
                ImageView(imageViewContainer.context).apply {
                    this.layoutParams = layoutParam
                }

            imageViewContainer.addView(imageView)

            ImageLoader.newRequester()
                .load(imageVO.url)
                .into(imageView)
        }
    }
    // endregion

    /**
     * 상품명 데이터 바인딩
     */
    // region setBaseInfoLayout
    private fun setBaseInfoLayout(data: DisplayItemData) {
        // The title comes from attributedTexts, or from buildSeasonTexts when that is null or
        // empty. The !! makes a null fallback throw NullPointerException.
        var attributedTexts = data.attributedTexts

        if (attributedTexts.isNullOrEmpty()) {
            attributedTexts = data.buildSeasonTexts()!!
        }

        // Visibility follows the final list, so an empty fallback hides the title while its text
        // is still set to empty spans.
        infoTitle.setVisible(attributedTexts.isNotEmpty())
        infoTitle.text =
            SpannedUtil.buildSpannableList(
                context,
                attributedTexts
            )
    }
    // endregion

    // region setBenefitInfoLayout
    private fun setBenefitInfoLayout(data: DisplayItemData) {
        // Looks up three badge kinds in badgeList by backgroundType. The block shows when any of
        // them, or a best-price icon URL, exists.
        val findBenefit = findBadgesOfType(data.badgeList, "backgroundType", "BENEFIT")
        val findFalconService =
            findBadgesOfType(data.badgeList, "backgroundType", "SHIPPING_SPEED")
        val findShippingFree = findBadgesOfType(data.badgeList, "backgroundType", "SHIPPINGTYPE")

        if (data.bestPriceBadgeIconUrl.isNotEmpty() || findBenefit.isNotEmpty() || findFalconService.isNotEmpty() || findShippingFree.isNotEmpty()) {
            benefitInfoLayout.setVisible(true)
        } else {
            benefitInfoLayout.setVisible(false)
        }

        // More than one badge stacks the contents vertically, while zero or one keeps them in a
        // row; for example a list of size 2 gives VERTICAL.
        if (data.badgeList.isNotEmpty() && data.badgeList.size > 1) {
            benefitInfoLayout.orientation = LinearLayout.VERTICAL
        } else {
            benefitInfoLayout.orientation = LinearLayout.HORIZONTAL
        }
    }
    // endregion

    /**
     * 상품 설명 Text 설정
     */
    // region setCriteriaInfo
    private fun setCriteriaInfo(data: DisplayItemData) {
        // The description shows only when basePriceDescription is non-empty; style and text are
        // set either way.
        criteriaInfo.setVisible(data.basePriceDescription.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(criteriaInfo, DesignR.style.Text_Body1_Regular)
        criteriaInfo.text = data.basePriceDescription
    }
    // endregion

    // region setDisplayAttrLayout
    private fun setDisplayAttrLayout(data: DisplayItemData) {
        // The arrow icon and caption style are applied only when there are display attributes.
        // Otherwise both views are hidden and keep their old content.
        displayAttrLayout.setVisible(data.displayAttributes.isNotEmpty())
        displayAttrText.setVisible(data.displayAttributes.isNotEmpty())
        if (data.displayAttributes.isNotEmpty()) {
            displayAttrImage.setBackgroundResource(DesignR.drawable.dc_btn_arrow_right_black)
            WidgetUtil.setTextAppearanceSafe(displayAttrText, DesignR.style.Text_Caption)
            displayAttrText.text = data.displayAttributeText
        }
    }
    // endregion

    // region setBenefitLayout
    private fun setBenefitLayout(data: DisplayItemData) {
        // These are the same three lookups setBenefitInfoLayout makes. A missing badge is an empty
        // map, so every getStringValue call below returns an empty string for it.
        val benefitBadge = findBadgesOfType(data.badgeList, "backgroundType", "BENEFIT")
        val falconBadge = findBadgesOfType(data.badgeList, "backgroundType", "SHIPPING_SPEED")
        val shippingFreeBadge =
            findBadgesOfType(
                data.badgeList,
                "backgroundType",
                "SHIPPINGTYPE"
            )

        // 혜택 배지 layout
        if (benefitBadge.isEmpty() && falconBadge.isEmpty() && shippingFreeBadge.isEmpty()) {
            benefitLayout.setVisible(false)
        } else {
            benefitLayout.setVisible(true)
        }
        // 혜택 textbadge
        val textBadgeText = getStringValue(benefitBadge, "text")
        // A text field switches the benefit to the TextBadge in a fixed red color. Without it,
        // prefix and postfix are joined in the plain text view, for example prefix "A" and postfix
        // "B" give "AB", in the badge's own color when one is given.
        if (textBadgeText.isNotEmpty()) {
            benefitTextBadge.text = textBadgeText
            benefitTextBadge.setTextColor(
                ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_red_700)
            )
            benefitTextBadge.setVisible(true)
            benefitText.setVisible(false)
        } else {
            WidgetUtil.setTextAppearanceSafe(benefitText, DesignR.style.Text_Benefit)
            var color = getStringValue(benefitBadge, "color")
            if (color.isNotEmpty()) {
                benefitText.setTextColor((parseColor(color)))
            }
            val benefitString =
                String.format(
                    "%s%s", getStringValue(
                        benefitBadge, "prefix"
                    ), getStringValue(benefitBadge, "postfix")
                )
            benefitText.text = benefitString
            // The plain text shows whenever a benefit badge exists, even if the joined text is
            // empty.
            benefitText.setVisible(benefitBadge.isNotEmpty())
            benefitTextBadge.setVisible(false)
        }

        // The speed badge uses its text field when present and otherwise prefix plus postfix. It
        // is shown only when that badge exists.
        WidgetUtil.setTextAppearanceSafe(falconServiceText, DesignR.style.Text_Falcon)
        val falconColor = getStringValue(falconBadge, "color")
        if (falconColor.isNotEmpty()) {
            falconServiceText.setTextColor(parseColor(falconColor))
        }
        val falconPostfix = getStringValue(falconBadge, "text")
        if (falconPostfix.isNotEmpty()) {
            falconServiceText.text = falconPostfix
        } else {
            val benefitString =
                String.format(
                    "%s%s", getStringValue(
                        falconBadge, "prefix"
                    ), getStringValue(
                        falconBadge, "postfix"
                    )
                )
            falconServiceText.text = benefitString
        }
        falconServiceText.setVisible(falconBadge.isNotEmpty())

        // The shipping badge mirrors the benefit logic: a bluegray TextBadge when the badge has
        // text, otherwise a plain text view with joined prefix and postfix in the badge's color.
        val freeShippingPostText = getStringValue(shippingFreeBadge, "text")
        if (freeShippingPostText.isNotEmpty()) {
            benefitShippingTextBadge.text = freeShippingPostText
            benefitShippingTextBadge.setTextColor(
                ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)
            )
            benefitShippingTextBadge.setVisible(true)
            benefitShippingText.setVisible(false)
        } else {
            WidgetUtil.setTextAppearanceSafe(benefitShippingText, DesignR.style.Text_Body1_Regular)
            val shippingColor = getStringValue(shippingFreeBadge, "color")
            if (shippingColor.isNotEmpty()) {
                benefitShippingText.setTextColor((parseColor(shippingColor)))
            }
            val shippingString =
                String.format(
                    "%s%s",
                    getStringValue(shippingFreeBadge, "prefix"),
                    getStringValue(shippingFreeBadge, "postfix")
                )
            benefitShippingText.text = shippingString
            benefitShippingText.setVisible(shippingFreeBadge.isNotEmpty())
            benefitShippingTextBadge.setVisible(false)
        }

        // Sold-out coloring overrides every color applied above, so this block has to stay at the
        // end of the method.
        if (data.soldOutText.isNotEmpty()) {
            benefitText.setTextColor(parseColor("#cccccc"))
            benefitTextBadge.setTextColor(parseColor("#cccccc"))
            falconServiceText.setTextColor(parseColor("#cccccc"))
            benefitShippingText.setTextColor(parseColor("#cccccc"))
            benefitShippingTextBadge.setTextColor(parseColor("#cccccc"))
        }
    }
    // endregion

    // region setBestPriceLayout
    private fun setBestPriceLayout(data: DisplayItemData) {
        // The best-price badge and its margin spacer show only with an icon URL, but the load is
        // requested even when the URL is empty.
        bestPriceLayout.setVisible(data.bestPriceBadgeIconUrl.isNotEmpty())

        if (data.soldOutText.isEmpty()) {
            bestPriceLayout.alpha = 1.0f
        } else {
            bestPriceLayout.alpha = 0.4f
        }

        bestPriceBadge.setVisible(data.bestPriceBadgeIconUrl.isNotEmpty())
        ImageLoader.newRequester()
            .load(data.bestPriceBadgeIconUrl)
            .into(bestPriceBadge)
        // The separator appears only when exactly one badge exists: size 1 shows it, while size 0
        // or 2 hides it.
        if (data.badgeList.isNotEmpty()) {
            bestPriceSeparator.setVisible(data.badgeList.size == 1)
        } else {
            bestPriceSeparator.setVisible(false)
        }

        bestPriceMargin.setVisible(data.bestPriceBadgeIconUrl.isNotEmpty())
    }
    // endregion

    // region setBottomBadgeLayout
    private fun setBottomBadgeLayout(data: DisplayItemData) {
        // Resolves the badge manager through a Hilt entry point on each bind and lets it build the
        // bottom badges inside bottomBadgeLayout.
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .badgeManager
            .createBottomBadgeList(data.bottomBadgeList, bottomBadgeLayout)
    }
    // endregion

    // region setRatingLayout
    private fun setRatingLayout(data: DisplayItemData) {
        // A non-empty ratingCount marks an item as rated. Without it the section is hidden and the
        // StarRating stub is never inflated.
        val hasRating = data.ratingCount.isNotEmpty()
        ratingLayout.setVisible(hasRating)
        if (!hasRating) {
            return
        }
        bindRatingStars(data)
    }
    // endregion

    // region setShippingFeeLayout
    private fun setShippingFeeLayout(data: DisplayItemData) {
        // Picks the shipping badge, preferring the V3 kind. isAfter selects the below-price views
        // and otherwise the above-title ones; only the chosen layout is shown, and both stay
        // hidden when no badge is found.
        val (shipping, isAfter) = findShippingBadge(data.badgeList)

        // 배송배지 레이아웃 설정
        if (shipping.isEmpty()) {
            shippingFeeAboveTitleLayout.setVisible(false)
            shippingFeeBelowPriceLayout.setVisible(false)
        } else {
            if (isAfter) {
                shippingFeeBelowPriceLayout.setVisible(true)
                shippingFeeAboveTitleLayout.setVisible(false)
            } else {
                shippingFeeBelowPriceLayout.setVisible(false)
                shippingFeeAboveTitleLayout.setVisible(true)
            }
        }

        // The later steps write into whichever text view and image view pair was chosen here.
        val (textLayout, imageView) =
            if (isAfter) {
                Pair(shippingFeeBelowPriceText, shippingFeeBelowPriceImage)
            } else {
                Pair(shippingFeeAboveTitleText, shippingFeeAboveTitleImage)
            }

        // 텍스트 배지 bind
        // 폰트 mapping은 bold여부에 따라서만 처리함.
        if (shipping["bold"] == true) {
            // bold counts only when the value is the Boolean true. The below-price postfix view is
            // styled as well, even when the V2 layout is the one shown.
            WidgetUtil.setTextAppearanceSafe(textLayout, DesignR.style.Text_Body1_Bold)
            WidgetUtil.setTextAppearanceSafe(shippingFeeBelowPricePostfix, DesignR.style.Text_Body1_Bold)
        } else {
            WidgetUtil.setTextAppearanceSafe(textLayout, DesignR.style.Text_Body1_Regular)
            WidgetUtil.setTextAppearanceSafe(shippingFeeBelowPricePostfix, DesignR.style.Text_Body1_Regular)
        }

        // Sold-out items use the #cccccc color; otherwise the color is parsed from the badge's
        // color field.
        if (data.soldOutText.isNotEmpty()) {
            textLayout.setTextColor(parseColor("#cccccc"))
            shippingFeeBelowPricePostfix.setTextColor(parseColor("#cccccc"))
        } else {
            textLayout.setTextColor(parseColor(getStringValue(shipping, "color")))
            shippingFeeBelowPricePostfix.setTextColor(parseColor(getStringValue(shipping, "color")))
        }
        // With a text field, a trailing space is appended and, for V3 only, the postfix goes into
        // its own view. Without text, prefix and postfix are joined in the main text view.
        val shippingString = getStringValue(shipping, "text")
        if (shippingString.isNotEmpty()) {
            textLayout.text = String.format("%s ", shippingString)
            if (isAfter) {
                shippingFeeBelowPricePostfix.text = getStringValue(shipping, "postfix")
            }
        } else {
            textLayout.text = String.format(
                "%s%s",
                getStringValue(shipping, "prefix"),
                getStringValue(shipping, "postfix")
            )
        }
        // textlayout에 적용되었을때만 visible 처리함.
        if (isAfter) {
            // Visibility is applied again after the text is set: for V3 the whole below-price
            // layout, for V2 only the above-title text view.
            shippingFeeBelowPriceLayout.setVisible(shipping.isNotEmpty())
        } else {
            shippingFeeAboveTitleText.setVisible(shipping.isNotEmpty())
        }

        // image 배지 bind
        @Suppress("UNCHECKED_CAST")
        val imageData =
            when (val image = shipping["image"]) {
                is Map<*, *> -> image as Map<String, Any?>
                else -> null
            }
        // The image map is used only if shipping["image"] is a Map; any other value passes null to
        // parseImage.
        var imageInfo: ImageVO? = data.parseImage(imageData)

        if (imageInfo != null) {
            // visible처리
            imageView.setVisible(true)

            // Alpha is applied only when it is positive, so a 0 keeps the view's current alpha.
            if (imageInfo.alpha > 0) {
                imageView.alpha = imageInfo.alpha
            }

            var imgRequester = ImageLoader.requesterFromContext(context).load(imageInfo.url)
            if (imageInfo.width > 0 && imageInfo.height > 0) {
                // Width and height go to the requester as given, without the dp conversion used
                // for the other image sizes in this view.
                imgRequester.size(imageInfo.width, imageInfo.height)
            }

            imgRequester.into(imageView)
        } else {
            imageView.setVisible(false)
        } // ~배송배지 bind
    }

    /**
     * Returns the first Map in categoryList whose value under key equals type, or a new empty map
     * when nothing matches. Entries that are not maps are skipped; for example, for a list holding
     * a string and a map with backgroundType BENEFIT, type BENEFIT returns that map.
     */
    private fun findBadgesOfType(
        categoryList: List<*>,
        key: String,
        type: String,
    ): Map<String, Any?> {
        return categoryList
            .mapNotNull {
                when (it) {
                    is Map<*, *> -> it as Map<String, Any?>
                    else -> null
                }
            }
            .filter { getStringValue(it, key) == type }
            .getOrNull(0) ?: linkedMapOf()
    }

    /**
     * A missing key or a null value gives an empty string. A value of any other type makes the
     * cast throw ClassCastException.
     */
    private fun getStringValue(map: Map<String, Any?>, key: String): String {
        return (map[key] ?: "") as String
    }

    /**
     * Returns the V3 badge paired with true when it is present; otherwise the V2 badge, or an
     * empty map, paired with false.
     */
    private fun findShippingBadge(categoryList: List<*>): Pair<Map<String, Any?>, Boolean> {
        // V3 우선 조회
        val after = findBadgesOfType(categoryList, "backgroundType", "SHIPPINGTYPE_V3")
        if (after.isNotEmpty()) {
            return after to true
        }

        // 없을 경우에만 V2 fallback
        val before = findBadgesOfType(categoryList, "backgroundType", "SHIPPINGTYPE_V2")
        return before to false
    }
    // endregion

    // region setHighLightBadgesLayout
    private fun setHighLightBadgesLayout(data: DisplayItemData) {
        // The layout hides when there are no badges. addHighlightBadges then returns before
        // clearing, so the old children stay in place but are not shown.
        highlightBadgesLayout.setVisible(data.originalHighlightBadges.isNotEmpty())

        addHighlightBadges(highlightBadgesLayout, data.originalHighlightBadges)
    }

    /**
     * Builds one TextView per badge map: spans from its text in the DOUBLE_GRID style, padding
     * from its style in dp, and a drawn background when the style has a border, else a plain
     * background color.
     */
    private fun addHighlightBadges(badgeContainer: LinearLayout, badges: List<Map<String, Any?>>) {
        if (badges.isEmpty()) return

        badgeContainer.removeAllViews()
        for (badge in badges) {
            val badgeText = TextView(badgeContainer.context)
            val textList = DisplayItemExtractUtil.toTextAttributeList(badge["text"])
            if (!textList.isNullOrEmpty()) {
                badgeText.text = SpannedUtil.buildSpannableListWithViewType(
                    badgeContainer.context,
                    textList,
                    CommonViewType.DOUBLE_GRID
                )
            }

            // A badge without a style keeps the default padding and background of a new TextView.
            val style = DisplayItemExtractUtil.toStyleVO(DisplayItemExtractUtil.getValueFrom(badge, "style"))
            if (style != null) {
                badgeText.setPadding(
                    Dp.viewToPixels(badgeContainer, style.leftSpace),
                    Dp.viewToPixels(badgeContainer, style.topSpace),
                    Dp.viewToPixels(badgeContainer, style.rightSpace),
                    Dp.viewToPixels(badgeContainer, style.bottomSpace)
                )
                if (style.border != null) {
                    WidgetUtil.setViewBackground(
                        badgeText,
                        WidgetUtil.createStyleDrawable(style, badgeContainer.context)
                    )
                } else {
                    badgeText.setBackgroundColor(parseColor(style.background))
                }
            }
            badgeContainer.addView(badgeText)
        }
    }
    // endregion

    /**
     * 상품 Image, Image Badge 설정
     */
    // region setItemImageLayout
    private fun setItemImageLayout(data: DisplayItemData) {
        // The main image loads with a placeholder while downloading, and its load is reported
        // through a listener from LatencyManager keyed by the image URL.
        ImageLoader.newRequester()
            .load(data.iconLabel)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                itemImage,
                LatencyManager.create()
                    .wrapListenerWithoutPage(data.iconLabel, itemImage)
            )

        freshPromotionImage.setVisible(data.freshPromotionImageUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.freshPromotionImageUrl).into(freshPromotionImage)
        outOfStockInfo.setVisible(data.soldOutText.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(outOfStockInfo, DesignR.style.Text_Body2_Bold)
        outOfStockInfo.text = data.soldOutText
    }
    // endregion

    // region setItemImageType
    private fun setItemImageType(data: DisplayItemData) {
        // Applies a size only when summary differs from the last applied one. LARGE selects the
        // large size and any other value the small one; on a fresh view a null summary matches the
        // initial null, so the sizes from the layout file stay.
        val summary = data.summary
        if (imageType == summary) {
            return
        }
        imageType = summary

        if (summary == "LARGE") {
            applyLargeImageSize()
        } else {
            applySmallImageSize()
        }
    }
    // endregion

    // region setMainBadgeLayout
    private fun setMainBadgeLayout(data: DisplayItemData) {
        lastPurchasedDateText.setVisible(data.purchaseInfoBadgeText.isNotEmpty())
        setCustomBackground(lastPurchasedDateText, data.status)
        lastPurchasedDateText.text =
            SpannedUtil.fromObjectList(
                lastPurchasedDateText.context,
                data.purchaseInfoBadgeText
            )

        // Each of these badges is shown only when its data is non-empty, but its text or image
        // load is set in every case.
        preOrderText.setVisible(data.preOrderBadgeText.isNotEmpty())
        preOrderText.text =
            SpannedUtil.fromObjectList(
                preOrderText.context,
                data.preOrderBadgeText
            )

        rocketLogo.setVisible(data.pickIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.pickIconUrl).into(rocketLogo)

        sellerPromotionImage.setVisible(data.sellerPromotionPickIconUrl.isNotEmpty())
        ImageLoader.requesterFromContext(context).load(data.sellerPromotionPickIconUrl)
            .into(sellerPromotionImage)
    }
    // endregion

    // region setCarrierBadgeLayout
    private fun setCarrierBadgeLayout(data: DisplayItemData) {
        // The carrier images show only for a non-empty list, and addImageViews rebuilds the
        // container each time.
        carrierBadgeLayout.setVisible(!data.additionalImages.isNullOrEmpty())
        addImageViews(carrierBadgeLayout, data.additionalImages)
    }
    // endregion

    /**
     * 할인율 및 가격정보 설정
     */
    // region setDiscountInfoLayout
    private fun setDiscountInfoLayout(data: DisplayItemData) {
        // This row and detailPriceInfoText in setDetailPriceInfoLayout are alternatives: this one
        // shows only when discountInfo is empty, the detail text only when it is not.
        discountInfoLayout.setVisible(data.discountInfo.isEmpty())
        couponPricePrefix.setVisible(data.salesPricePrefix.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(couponPricePrefix, DesignR.style.Text_Coupon_Sale_Price)
        couponPricePrefix.text = data.salesPricePrefix
        discountDelimiter.setVisible(data.salesPricePrefix.isNotEmpty())
        discountRate.setVisible(data.discountRate.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(discountRate, DesignR.style.Text_Body1_Regular)
        discountRate.setTextColor(parseColor("#888888"))
        discountRate.text = data.discountRate

        // The original price needs both parts. They are concatenated and struck through, for
        // example parts A and B display as AB, and the strike flag is OR-ed in and never cleared
        // here.
        val showOriginalPrice = data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null
        originalPrice.setVisible(showOriginalPrice)

        if (showOriginalPrice) {
            WidgetUtil.setTextAppearanceSafe(originalPrice, DesignR.style.Text_Body1_Regular)
            originalPrice.setTextColor(parseColor("#888888"))
            originalPrice.text = String.format("%s%s", data.originalPrice[0], data.originalPrice[1])
            originalPrice.paintFlags =
                originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        if (data.soldOutText.isNotEmpty()) {
            couponPricePrefix.setTextColor(parseColor("#cccccc"))
            discountRate.setTextColor(parseColor("#cccccc"))
            originalPrice.setTextColor(parseColor("#cccccc"))
        }
    }
    // endregion

    private fun bindPriceImage(
        data: DisplayItemData,
        legacyPriceImage: ImageView,
        itemWidget: UWidgetVO?,
        legoPriceImage: LegoContainerView
    ) {
        // Binding the widget decides the container's visibility. When it leaves the container
        // gone, the legacy image is used instead.
        legoPriceImage.bindWidget(ActivityUtil.findActivity(context), itemWidget)
        if (legoPriceImage.visibility == View.GONE) {
            legacyPriceImage.visibility = View.VISIBLE
            // Without a symbol URL the legacy rocketBadgeUrl is loaded at the view's current size.
            // With one, the view is first resized to the symbol's dp size, for example 40x16 dp
            // becomes 120x48px at density 3.
            data.rocketBadgeImage?.url.let { symbolUrl ->
                if (symbolUrl.isNullOrEmpty()) {
                    ImageLoader.newRequester().load(data.rocketBadgeUrl).into(legacyPriceImage)
                } else {
                    data.rocketBadgeImage?.let {
                        val layoutParams = legacyPriceImage.layoutParams
                        layoutParams.width = it.width.dpToPixels(context)
                        layoutParams.height = it.height.dpToPixels(context)
                        ImageLoader.requesterFromContext(context).load(it.url)
                            .into(legacyPriceImage)
                    }
                }
            }
        } else {
            legacyPriceImage.visibility = View.GONE
        }
    }

    // region setFreshnessGuaranteeLayout
    private fun setFreshnessGuaranteeLayout(data: DisplayItemData) {
        // The section shows only with a payload. It gets 2dp left and 8dp bottom padding when any
        // main-row badge data exists, the same six checks setTopBrandLayout uses, and otherwise
        // only 1dp bottom padding.
        if (data.payload.isEmpty()) {
            freshnessGuaranteeLayout.setVisible(false)
        } else {
            freshnessGuaranteeLayout.setVisible(true)

            if (data.pickIconUrl.isNotEmpty() || data.sellerPromotionPickIconUrl.isNotEmpty() || data.richTextMap.isNotEmpty() || data.purchaseInfoBadgeText.isNotEmpty() || data.colorMap.isNotEmpty() || data.preOrderBadgeText.isNotEmpty()) {
                freshnessGuaranteeLayout.setPadding(Dp.convertToPixels(context, 2), 0, 0, Dp.convertToPixels(context, 8))
            } else {
                freshnessGuaranteeLayout.setPadding(0, 0, 0, Dp.convertToPixels(context, 1))
            }
            freshnessGuaranteeBadge.setVisible(data.freshnessGuaranteeText.isNotEmpty())
            freshnessGuaranteeBadge.text =
                SpannedUtil.buildSpannableList(context, data.freshnessGuaranteeText)
        }
    }
    // endregion

    // region setTopBrandLayout
    private fun setTopBrandLayout(data: DisplayItemData) {
        if (data.topBrand.isEmpty()) {
            topBrandLayout.setVisible(false)
        } else {
            topBrandLayout.setVisible(true)

            // Same six checks as the freshness section. With any of them the brand badge gets 4dp
            // left padding, and it gets 6dp bottom padding in both cases.
            if (data.pickIconUrl.isNotEmpty() || data.sellerPromotionPickIconUrl.isNotEmpty() || data.richTextMap.isNotEmpty() || data.purchaseInfoBadgeText.isNotEmpty() || data.colorMap.isNotEmpty() || data.preOrderBadgeText.isNotEmpty()) {
                topBrandLayout.setPadding(
                    Dp.convertToPixels(
                        context,
                        4
                    ),
                    0,
                    0,
                    Dp.convertToPixels(context, 6)
                )
            } else {
                topBrandLayout.setPadding(0, 0, 0, Dp.convertToPixels(context, 6))
            }

            topBrandImage.setVisible(data.topBrandBadgeUrl.isNotEmpty())
            ImageLoader.newRequester().load(data.topBrandBadgeUrl)
                .into(topBrandImage)
            // Sold-out items dim the brand image to 40%; available items restore full alpha.
            if (data.soldOutText.isEmpty()) {
                topBrandImage.alpha = 1.0f
            } else {
                topBrandImage.alpha = 0.4f
            }
        }
    }
    // endregion

    // region setSponsoredBadgeLayout
    private fun setSponsoredBadgeLayout(data: DisplayItemData) {
        // The layout shows when there is an icon or a text. With an icon only the image shows;
        // without one the text and the info background show instead.
        if (data.sponsoredIconUrl.isEmpty() && data.sponsoredText.isEmpty()) {
            sponsoredBadgeLayout.setVisible(false)
        } else {
            sponsoredBadgeLayout.setVisible(true)
        }
        sponsoredBadgeText.setVisible(data.sponsoredIconUrl.isEmpty())
        WidgetUtil.setTextAppearanceSafe(sponsoredBadgeText, DesignR.style.Text_Body1_Bold)
        sponsoredBadgeText.text = data.sponsoredText
        sponsoredBadgeBackground.setVisible(data.sponsoredIconUrl.isEmpty())
        sponsoredBadgeBackground.setBackgroundResource(
            DesignR.drawable.dc_btn_info_fill_black
        )
        sponsoredBadgeImage.setVisible(data.sponsoredIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.sponsoredIconUrl)
            .into(sponsoredBadgeImage)
    }
    // endregion

    // region setSubscribeInfoLayout
    private fun setSubscribeInfoLayout(data: DisplayItemData) {
        // The section hides for sold-out or non-subscribable items, but its children are still
        // filled below.
        subscribeInfoLayout.setVisible(data.isSubscribable && data.soldOutText.isEmpty())

        subscribeSalePrice.setVisible(data.subscribeSalesPrice.getOrNull(0) != null)
        if (data.subscribeSalesPrice.getOrNull(0) != null) {
            WidgetUtil.setTextAppearanceSafe(subscribeSalePrice, DesignR.style.Text_Sale_Price)
            // Index 0 holds the price and index 1 the postfix; each is styled and set only when it
            // is present.
            subscribeSalePrice.text = data.subscribeSalesPrice[0] as CharSequence?
        }

        subscribeSalePricePostfix.setVisible(data.subscribeSalesPrice.isNotEmpty() && data.subscribeSalesPrice.getOrNull(1) != null)
        if (data.subscribeSalesPrice.getOrNull(1) != null) {
            WidgetUtil.setTextAppearanceSafe(subscribeSalePricePostfix, DesignR.style.Text_Sale_Price_Postfix)
            subscribeSalePricePostfix.text = data.subscribeSalesPrice[1] as CharSequence?
        }

        // The spacer follows the price, so it disappears together with it.
        subscribeLeftMargin.setVisible(data.subscribeSalesPrice.getOrNull(0) != null)

        ImageLoader.newRequester().load(data.annotation).into(subscribeBadgeImage)
        subscribeBadgeImage.setVisible(data.subscriptionBadge.isNotEmpty())

        subscriptionDiscountRate.setBackgroundResource(
            R.drawable.sns_badge_c
        )
        subscriptionDiscountRate.text =
            SpannedUtil.fromObjectList(
                subscriptionDiscountRate.context,
                data.subscribeDiscountRateText
            )
        // The discount rate text is built from subscribeDiscountRateText, while its visibility
        // follows subscribeDiscountRate.
        subscriptionDiscountRate.setVisible(data.subscribeDiscountRate.isNotEmpty())
        subscriptionPromotionText.setVisible(data.subscriptionPromotion.isNotEmpty() && data.isSubscribable)

        subscribeSalePricePrefix.text = data.subscribeSalesPricePrefix
        // textSize takes scaled pixels, so the prefix is drawn at 12sp.
        subscribeSalePricePrefix.textSize = 12F
        subscribeSalePricePrefix.setTextColor(parseColor("#888888"))
        subscribeSalePricePrefix.setVisible(data.subscribeSalesPricePrefix.isNotEmpty())
    }
    // endregion

    // region setUsedProductLayout
    private fun setUsedProductLayout(data: DisplayItemData) {
        // Shown when either list is non-empty.
        usedProductLayout.setVisible(
            data.usedProductInfo.isNotEmpty() ||
            (data.usedProductInfo.isEmpty() && data.usedProductPrice.isNotEmpty())
        )

        // Each view is hidden, filled, and then shown again only when its list is non-empty.
        usedProductInfo.setVisible(false)
        usedProductInfo.text =
            SpannedUtil.fromObjectList(usedProductInfo.context, data.usedProductInfo)
        usedProductInfo.setVisible(data.usedProductInfo.isNotEmpty())

        usedProductPrice.setVisible(false)
        usedProductPrice.text =
            SpannedUtil.fromObjectList(
                usedProductPrice.context,
                data.usedProductPrice
            )
        usedProductPrice.setVisible(data.usedProductPrice.isNotEmpty())
    }
    // endregion

    // region setDiscountBadgeLayout
    private fun setDiscountBadgeLayout(data: DisplayItemData) {
        // The flex box is filled by bindDynamicLayout only when flexBoxTertiary exists; otherwise
        // it is hidden with its old content.
        if (data.flexBoxTertiary != null) {
            discountBadgeLayout.setVisible(true)
            discountBadgeLayout.bindDynamicLayout(data.flexBoxTertiary)
        } else {
            discountBadgeLayout.setVisible(false)
        }
    }
    // endregion

    // region setLowestPriceLayout
    private fun setLowestPriceLayout(data: DisplayItemData) {
        // Two independent texts: the container shows if either exists, and it dims to 40% for
        // sold-out items.
        val showLowestPrice = !data.specialTexts.isNullOrEmpty()
        val showLowestPriceDescription = !data.subTitles.isNullOrEmpty()

        lowestPriceLayout.setVisible(showLowestPrice || showLowestPriceDescription)

        if (showLowestPrice) {
            lowestPriceText.text =
                SpannedUtil.buildSpannableList(context, data.specialTexts)
            lowestPriceText.visibility = View.VISIBLE
        } else {
            lowestPriceText.visibility = View.GONE
        }

        if (showLowestPriceDescription) {
            lowestPriceDescription.text =
                SpannedUtil.buildSpannableList(context, data.subTitles)
            lowestPriceDescription.visibility = View.VISIBLE
        } else {
            lowestPriceDescription.visibility = View.GONE
        }

        if (data.soldOutText.isEmpty()) {
            lowestPriceLayout.alpha = 1.0f
        } else {
            lowestPriceLayout.alpha = 0.4f
        }
    }
    // endregion

    // region setWholeSaleBadgeInfo
    private fun setWholeSaleBadgeInfo(data: DisplayItemData) {
        // Dimming here follows isDimmed rather than soldOutText.
        TagUtil.bindBadge(wholesaleBadge, data.priceBadge)

        if (data.isDimmed) {
            wholesaleBadge.alpha = 0.4f
        } else {
            wholesaleBadge.alpha = 1.0f
        }
    }
    // endregion

    // region setFineTableBadgeInfo
    private fun setFineTableBadgeInfo(data: DisplayItemData) {
        // The image shows only with a non-empty URL. When it is loaded, it is sized in dp if both
        // dimensions are positive, and an impression log is sent on every bind.
        val secondaryImage = data.secondaryImage
        fineTableImage.setVisible(secondaryImage != null && (secondaryImage.url?.isNotEmpty() == true))

        if (secondaryImage != null && secondaryImage.url?.isEmpty() != true) {
            val requester = ImageLoader.requesterFromContext(context).load(secondaryImage.url)
            if (secondaryImage.width > 0 && secondaryImage.height > 0) {
                requester.size(
                    secondaryImage.width.dpToPixels(context),
                    secondaryImage.height.dpToPixels(context)
                )
            }

            requester.into(fineTableImage)
            ViewEventLogHelper.sendImpressionLog(
                lazyTrackingLogger?.value,
                fineTableImage,
                data.impressionLogging
            )
        }
    }
    // endregion

    // region setStockRemainingLayout
    private fun setStockRemainingLayout(data: DisplayItemData) {
        // The TOP hint shows the upper stock row, and setStockRemainingLayout2 shows the lower one
        // for BOTTOM. Both get the same banners text, so at most one of them is visible for a
        // given hint.
        stockRemainingLayout1.setVisible("TOP" == data.hint)
        stockRemainingBadge.text =
            SpannedUtil.fromObjectList(
                stockRemainingBadge.context,
                data.banners
            )
    }
    // endregion

    // region setStockRemainingLayout2
    private fun setStockRemainingLayout2(data: DisplayItemData) {
        stockRemainingLayout2.setVisible(data.hint == "BOTTOM")
        // The icon is shown only with a URL, but its load is requested in every case.
        stockRemainingImage.setVisible(data.stockRemainingIconUrl.isNotEmpty())
        ImageLoader.newRequester().load(data.stockRemainingIconUrl).into(stockRemainingImage)

        stockRemainingText.text =
            SpannedUtil.fromObjectList(
                stockRemainingText.context,
                data.banners
            )
    }
    // endregion

    // region setWowMemberBenefitInfoLayout
    private fun setWowMemberBenefitInfoLayout(data: DisplayItemData) {
        // The cast requires the view's parent to use LinearLayout params. The 8dp top margin is
        // set on the existing params object before the benefit data is bound.
        wowMemberBenefitView.setOrientationMode(LinearLayout.HORIZONTAL)
        (wowMemberBenefitView.layoutParams as LinearLayout.LayoutParams).setMargins(0, Dp.viewToPixels(wowMemberBenefitView, 8), 0, 0)
        wowMemberBenefitView.bind(data.wowBenefit)
    }
    // endregion

    // region setCutOffDateInfo(PDD상품)
    private fun setCutOffDateInfo(data: DisplayItemData) {
        // The layout and the message follow the same check, and the message text is set even when
        // the list is empty.
        pddCutOffLayout.setVisible(data.cutoffDateInfo.isNotEmpty())
        pddCutOffMessage.setVisible(data.cutoffDateInfo.isNotEmpty())
        pddCutOffMessage.text =
            SpannedUtil.buildSpannableList(
                context,
                data.cutoffDateInfo
            )

        // Uses the left image of the first cutoff entry that has one; null entries are skipped.
        val image = data.cutoffDateInfo
            .firstOrNull { it?.leftImage != null }
            ?.leftImage

        pddCutOffImage.setVisible(image != null)
        if (image != null) {
            // The size is written into the existing layout params in dp before the load, for
            // example 14 dp becomes 42px at density 3.
            pddCutOffImage.layoutParams.width = Dp.viewToPixels(this, image.width)
            pddCutOffImage.layoutParams.height = Dp.viewToPixels(this, image.height)
            ImageLoader.newRequester().load(image.url).into(pddCutOffImage)
        }
    }
    // endregion

    // region setDetailPriceInfoLayout
    private fun setDetailPriceInfoLayout(data: DisplayItemData) {
        detailPriceInfoText.setVisible(data.discountInfo.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(detailPriceInfoText, DesignR.style.Text_Body1_Regular)
        detailPriceInfoText.text =
            SpannedUtil.fromObjectList(detailPriceInfoText.context, data.discountInfo)

        // 약속 배송일 문구
        promiseDeliveryDate.setVisible(data.promiseDeliveryDate.isNotEmpty())
        // Default arguments place the image before the text and pass 0 for the drawable flag.
        setSpannableLoadImageVOAndTextAttr(
            promiseDeliveryDate,
            data.promiseDeliveryDateImage,
            data.promiseDeliveryDate
        )

        // Sold-out items get Color.LTGRAY here rather than the #cccccc used elsewhere. The later
        // async text replacement does not change it, since only the text is set.
        if (data.soldOutText.isNotEmpty()) {
            promiseDeliveryDate.setTextColor(Color.LTGRAY)
        }

        // falcon배송일 문구
        falconDeliveryDate.setVisible(data.eligibleFalconBadgeIconUrl.isNotEmpty())
        // Labels are converted to text attributes and shown with the badge image after them, with
        // adjustTextSpan set to true.
        setImageAndStyledTextInTextView(
            falconDeliveryDate,
            data.eligibleFalconBadgeIconUrl,
            SpannedUtil.makeTextAttributeVOListFromObjList(data.labels),
            true
        )

        // Sold-out items hide the date even though its image load has already been requested.
        if (data.soldOutText.isNotEmpty()) {
            falconDeliveryDate.setVisible(false)
        }
    }
    // endregion

    // region setBrandInfo
    private fun setBrandInfo(data: DisplayItemData) {
        // Shows the brand block when brandInfo has entries. A link image from brandShop is added
        // to the right of the brand text once it downloads.
        brandInfoLayout.setVisible(data.brandInfo.isNotEmpty())
        bindBrandNameAndLogo(data.brandInfo)
        val linkImage = data.brandShop?.linkImage
        if (linkImage != null && StringUtil.isNotEmpty(linkImage.url)) {
            ImageLoader.newRequester()
                .load(linkImage.url)
                .into(
                    object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap) {
                            brandInfoText.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                BitmapDrawable(context.resources, bitmap),
                                null
                            )
                        }
                    }
                )
        }
    }
    // endregion

    // region setSimilarProductLink
    private fun setSimilarProductLink(data: DisplayItemData) {
        // Resets both views first, so an item without a link, or with an empty nameAttr, leaves
        // them gone.
        similarProductText.visibility = View.GONE
        findSimilarDivider.visibility = View.GONE

        data.link?.let { link ->
            if (link.nameAttr.isNullOrEmpty()) return@let
            similarProductText.visibility = View.VISIBLE
            findSimilarDivider.visibility = View.VISIBLE
            similarProductText.text =
                SpannedUtil.buildSpannableList(
                    context,
                    link.nameAttr
                )
            // Clears any icon left from the previous item before the new one downloads.
            similarProductText.setCompoundDrawables(null, null, null, null)

            link.resource?.image?.let { imageVO ->
                if (!imageVO.url.isNullOrEmpty()) {
                    ImageLoader.newRequester()
                        .load(imageVO.url)
                        .into(
                            object : ImageDownLoadBitmapListener {
                                override fun onDownloadCompleted(bitmap: Bitmap?) {
                                    bitmap?.let {
                                        val drawable = BitmapDrawable(resources, it)
                                        drawable.setBounds(
                                            0,
                                            0,
                                            Dp.toPixels(imageVO.width, context),
                                            Dp.toPixels(imageVO.height, context)
                                        )
                                        similarProductText.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            null,
                                            drawable,
                                            null
                                        )
                                    }
                                }
                            }
                        )
                }
            }
        }
    }
    // endregion

    // region setRegionMark
    private fun setRegionMark(data: DisplayItemData) {
        // Both marks are hidden first. The first view is bound when the item has a price discount
        // and the second otherwise, and only that one is passed the region data.
        regionMarkView.setGone()
        regionMarkView2.setGone()
        val regionView = if (data.hasPriceDiscount()) {
            regionMarkView
        } else {
            regionMarkView2
        }
        regionView.bindRegion(
            data.expressionImage,
            data.expressionTexts,
            data.soldOutText.isNotEmpty()
        )
    }
    // endregion

    fun bindItem(entity: ProductBaseEntity?, position: Int) {
        // The position is stored for this row, and the data is extracted once and shared by every
        // step below.
        this.position = position
        val data = DisplayItemData(entity)

        // 0.Item Type Layout
        setItemImageType(data)

        // 1.Item Image
        setItemImageLayout(data)

        // 2.Main Badge
        setMainBadgeLayout(data)

        // 2.1 Carrier Badge
        setCarrierBadgeLayout(data)

        // 3.FreshnessGuarantee 신선보장
        setFreshnessGuaranteeLayout(data)

        // 4.TopBrand Layout
        setTopBrandLayout(data)

        // 5.Sponsored Badge
        setSponsoredBadgeLayout(data)

        // ?.Benefit info layout
        setBenefitInfoLayout(data)

        // ?.Best price layout
        setBestPriceLayout(data)

        // 6.Benefit Layout
        setBenefitLayout(data)

        // 6.Stock Remaining (top)
        setStockRemainingLayout(data)

        // 7.Base info
        setBaseInfoLayout(data)

        // 10.Display attributes
        setDisplayAttrLayout(data)

        // 10.Criteria info
        setCriteriaInfo(data)

        // Only ProductVitaminEntity items supply sduiDeliveryBadge; any other entity passes null
        // as the price widget.
        @Suppress("UselessCast")
        val vitaminData: ProductVitaminEntity? = entity as? ProductVitaminEntity
        bindPriceSection(data, vitaminData?.sduiDeliveryBadge)

        // 3.Wow Member Benefit Info
        setWowMemberBenefitInfoLayout(data)

        // 3.1.Cut Off Date Info
        setCutOffDateInfo(data)

        // 3.5.Detail price info, delivery dates
        setDetailPriceInfoLayout(data)

        // 4.Lowest Price
        setLowestPriceLayout(data)

        setDiscountBadgeLayout(data)

        // 5.Subscribe
        setSubscribeInfoLayout(data)

        // 5.Used Product Layout
        setUsedProductLayout(data)

        // 7.StarRating
        setRatingLayout(data)

        // 8.BottomBadge
        setBottomBadgeLayout(data)

        // 11.Stock Remaining (bottom)
        setStockRemainingLayout2(data)

        // 15.혜택 배지(high light badge)
        setHighLightBadgesLayout(data)

        // Brand info
        setBrandInfo(data)

        // Similar product link
        setSimilarProductLink(data)

        // 50.배송 배지
        setShippingFeeLayout(data)

        // Region mark
        setRegionMark(data)

        // Fine table badge
        setFineTableBadgeInfo(data)

        // 도매 배지
        setWholeSaleBadgeInfo(data)

        // 99.Set final Listeners
        setClickListeners(entity)

        // Impression logging runs last, after every region of the row has been bound.
        logSamedayImpression(entity)
    }

    /**
     * Shows the group header only for a non-empty name; style and text are set either way.
     */
    fun setItemGroup(groupName: String) {
        groupLayout.setVisible(groupName.isNotEmpty())
        WidgetUtil.setTextAppearanceSafe(groupTitle, DesignR.style.Text_Body2_Bold)
        groupTitle.text = groupName
    }

    /**
     * Forwards to the owned delegate unchanged, so outside callers and bindPriceInfo share one
     * implementation.
     */
    override fun bindImageBackgroundTitle(
        container: ViewGroup,
        leftImageView: ImageView,
        textView: TextView,
        data: ImageBackgroundTitleVO?,
        rightMargin: Int,
        ivTextSpacing: Int
    ) {
        delegate.bindImageBackgroundTitle(
            container,
            leftImageView,
            textView,
            data,
            rightMargin,
            ivTextSpacing
        )
    }

    /**
     * Sets the bottom line height in dp from spaceStyle.bottomSpace, falling back to 1dp when the
     * style or value is null. For example 4 becomes 12px at density 3; the params are changed in
     * place, and nothing happens when the view has none.
     */
    fun setBottomLineHeight(spaceStyle: StyleVO?) {
        val height = spaceStyle?.bottomSpace ?: 1
        bottomLine.layoutParams?.let {
            it.height = Dp.toPixels(height, bottomLine.context)
        }
    }

    /**
     * Loads url as a bitmap and sets it as the view's background when it arrives. A null or empty
     * url leaves the current background.
     */
    private fun setCustomBackground(view: View, url: String?) {
        if (url.isNullOrEmpty()) return
        ImageLoader.newRequester()
            .load(url)
            .allowOriginalSize(true)
            .asBitmap()
            .centerCrop()
            .dontTransform()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap == null) return
                    view.background = BitmapDrawable(view.resources, bitmap)
                }
            })
    }

    /**
     * Builds one span string with the drawable before or after the text list. The flag passed to
     * appendDrawable is 1 when adjustTextSpan is true and 0 otherwise.
     */
    private fun buildSpannableWithDrawable(
        drawable: Drawable?,
        spannableTextList: List<TextAttributeVO>,
        drawableOnRight: Boolean,
        adjustTextSpan: Boolean
    ): SpannableString {
        val ssb = SpannedUtil.SpannableBuilder(context)
        if (drawableOnRight) {
            ssb.appendList(spannableTextList)
            ssb.appendDrawable(drawable, if (adjustTextSpan) 1 else 0)
        } else {
            ssb.appendDrawable(drawable, if (adjustTextSpan) 1 else 0)
            ssb.appendList(spannableTextList)
        }
        return ssb.makeString()
    }

    companion object
}
