/*
 * Fills a ProductUnit list cell from a ProductBaseEntity. Each bind wraps the entity in
 * DisplayItemData, hides every child of the four badge groups, and then runs the bind steps, which
 * switch on only the views their data calls for. The child views of those groups are built once in
 * initViews and reused across binds, so each step must set or reset every property it touches.
 * After the steps run, group visibility, vertical padding and flex wrap flags are worked out from
 * which children ended up visible. Clicks on the cell, the sponsored badges and the brand link
 * find the adapter's ViewEventSenderHolder at click time, while similar-product clicks and the
 * same-day impression use the sender passed to bind.
 */
package com.telvilia.mobile.commonui.widget.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.module.BadgeManager
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.ProductUnit
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSenderHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.item.FindSimilarProductsListView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.findParentRecyclerView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.design.R as DesignR
import com.telvilia.mobile.rds.units.R as RdsUnitsR

/**
 * Owns one ProductUnit for the binder's whole lifetime. Construction builds and attaches every
 * reusable child view, and bind may then be called many times on the same instance for different
 * entities.
 */
class RdsDefaultV4ProductBinder(val productUnit: ProductUnit) {

    /**
     * Palette colors are resolved once from the unit's context. They are reused for badge tints,
     * the rating end text, the subscription tag icon and the bottom info text.
     */
    private val teal600Color = ContextCompat.getColor(productUnit.context, R.color.rds_teal_600)
    private val red700Color = ContextCompat.getColor(productUnit.context, R.color.rds_red_700)
    private val blue600Color = ContextCompat.getColor(productUnit.context, R.color.rds_blue_600)
    private val orange600Color = ContextCompat.getColor(productUnit.context, R.color.rds_orange_600)
    private val bluegray600Color = ContextCompat.getColor(productUnit.context, R.color.rds_bluegray_600)
    private val bluegray900Color = ContextCompat.getColor(productUnit.context, R.color.rds_bluegray_900)
    /**
     * Position passed to the latest bind. It stays -1 until the first bind and is sent only with
     * similar-product click events; every other event here uses -1.
     */
    private var rootPosition = -1

    /**
     * Every lateinit view below is assigned in initViews, which the init block calls before
     * anything reads them. The views are then kept and rebound for the binder's lifetime.
     */
    private lateinit var preOrderBadgeView: FlagBadge
    private lateinit var pickBadgeView: ImageView
    private lateinit var freshnessGuaranteeBadgeView: TextBadge
    private lateinit var topBrandBadgeView: ImageView

    private lateinit var sponsoredBadgeRootLayout: View
    private lateinit var sponsoredBadgeLayout: View
    private lateinit var sponsoredBadgeTextView: TextView
    private lateinit var sponsoredBadgeImageBg: ImageView
    private lateinit var sponsoredBadgeImageView: ImageView
    private lateinit var newSponsoredBadgeLayout: View
    private lateinit var newSponsoredBadgeTextView: TextView
    private lateinit var newSponsoredBadgeIcon: ImageView

    private lateinit var carrierBadgeLayout: LinearLayout
    private lateinit var bestPriceBadgeView: ImageView
    private lateinit var benefitBadgeView: TextBadge
    private lateinit var stockRemainingBadge: TextBadge
    private lateinit var shippingFeeAboveTitleBadgeView: TextBadge

    private lateinit var shippingFeeBelowPriceLayout: View
    private lateinit var shippingFeeBelowPriceImageView: ImageView
    private lateinit var shippingFeeBelowPriceTextView: TextView
    private lateinit var shippingFeeBelowPricePostfixView: TextView

    private lateinit var additionalInfoView: View
    private lateinit var subTitleView: TextView

    private lateinit var lowestPriceLayout: View
    private lateinit var lowestPriceTextView: TextView
    private lateinit var lowestPriceDescriptionView: TextView

    private lateinit var bottomBadgeLayout: FlexboxLayout

    private lateinit var snsPriceView: TextView
    private lateinit var snsBadgeView: ImageView
    private lateinit var snsDiscountRateView: Tag
    private lateinit var snsPromotionView: TextView

    private lateinit var boldTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var ellipsizedTextView: TextView
    private lateinit var similarProductsDivider: View
    private lateinit var similarProductsListView: FindSimilarProductsListView
    private lateinit var bottomLine: View

    /**
     * Sender from the latest bind, used by similar-product clicks and the same-day impression. The
     * root, sponsored and brand clicks use the adapter holder's sender instead.
     */
    private var eventSender: ViewEventSender? = null

    init {
        // initViews must run first, because it attaches the children whose index order
        // hideChildren, updateChildVisibility and updateWrapBeforeFlags later walk.
        initViews()
        // Default padding is 16dp at the top and 12dp at the bottom. bind recomputes both on every
        // call from the top badge row and the bottom line.
        productUnit.setPadding(0, Dp.toPx(productUnit, 16), 0, Dp.toPx(productUnit, 12))
        // sendTaggedEvent uses a String tag as the event name, so a brand link click sends exactly
        // this value.
        productUnit.brandLinkContainer.tag = "/brand_shop_info_layout_click"
        productUnit.setBackgroundColor(Color.WHITE)
        // View.setForeground is only available from API 23, so older devices get no ripple overlay
        // on the cell.
        if (VersionUtils.isMarshmallowOrLater()) {
            productUnit.foreground =
                ContextCompat.getDrawable(productUnit.context, CommonUiR.drawable.ripple_list_item_bg)
        }
    }


    /**
     * Replaces the view's click listener so that it captures the entity of the current bind. On
     * click it sends a tagged event and, when the entity has sponsored properties, a click log
     * with their logging data. With no holder it reports an exception to crash reporting and sends
     * nothing.
     */
    private fun setSponsoredClickListener(view: View, entity: ProductBaseEntity?) {
        view.setOnClickListener(View.OnClickListener { v ->
            val holder = findEventSenderHolder(view)
            if (holder != null) {
                sendTaggedEvent(holder, v, entity)
                val vo = DisplayItemData(entity).sponsoredProperties
                if (vo != null) {
                    ViewEventLogHelper.sendClickLog(
                        holder.eventSender,
                        v,
                        vo.logging
                    )
                }
            } else {
                ModuleManager.get(CommonModule.CRASHLYTICS)
                    .logException(Exception("adapter is not ViewEventSenderHolder"))
            }
        })
    }

    /**
     * Follows the same flow as setSponsoredClickListener. The click log, however, is sent only
     * when the brand shop info exists and has a non-empty helpUrl.
     */
    private fun setBrandLinkClickListener(view: View, entity: ProductBaseEntity?) {
        view.setOnClickListener(View.OnClickListener { v ->
            val holder = findEventSenderHolder(view)
            if (holder != null) {
                sendTaggedEvent(holder, v, entity)
                val vo = DisplayItemData(entity).brandShopInfo
                if (vo != null && StringUtil.isNotEmpty(vo.helpUrl)) {
                    ViewEventLogHelper.sendClickLog(
                        holder.eventSender,
                        v,
                        vo.logging
                    )
                }
            } else {
                ModuleManager.get(CommonModule.CRASHLYTICS)
                    .logException(Exception("adapter is not ViewEventSenderHolder"))
            }
        })
    }

    // Sends an event named by the view's String tag, or falls back to the click listener when no sender is set.
    private fun sendTaggedEvent(
        holder: ViewEventSenderHolder,
        view: View,
        productBaseEntity: ProductBaseEntity?
    ) {
        if (holder.eventSender == null) {
            holder.clickListener?.onItemClick(productBaseEntity, view)
        } else {
            var tag: String? = null
            if (view.tag is String) {
                tag = view.tag as String?
            }
            // With a sender present but no String tag on the view, nothing is sent at all. The
            // event index is -1 here.
            tag?.let { holder.eventSender?.send(ViewEvent(it, view, productBaseEntity, -1)) }
        }
    }

    /**
     * Sends the LANDING action for a tap on the whole cell, with the same fallback to the holder's
     * click listener as sendTaggedEvent. The index is -1, not rootPosition.
     */
    private fun sendLandingEvent(
        holder: ViewEventSenderHolder,
        view: View,
        productBaseEntity: ProductBaseEntity?
    ) {
        if (holder.eventSender == null) {
            holder.clickListener?.onItemClick(productBaseEntity, view)
        } else {
            holder.eventSender?.send(
                ViewEvent(
                    ViewEvent.Action.LANDING,
                    view,
                    productBaseEntity,
                    -1
                )
            )
        }
    }

    /**
     * Searches upward from the view's parent with findParentRecyclerView and returns that
     * RecyclerView's adapter when it implements ViewEventSenderHolder. It returns null otherwise,
     * and every click path handles null by logging an exception.
     */
    private fun findEventSenderHolder(view: View): ViewEventSenderHolder? {
        return findParentRecyclerView(view.parent)?.adapter as? ViewEventSenderHolder
    }

    /**
     * Rebinds the whole cell. The order matters: groups are hidden first, the steps then show or
     * reset their own views, and the closing pass reads the visibility the steps left behind to
     * set group visibility, padding and wrap flags.
     */
    fun bind(item: ProductBaseEntity?, viewEventSender: ViewEventSender?, rootItemPosition: Int) {
        this.eventSender = viewEventSender
        this.rootPosition = rootItemPosition
        // This one DisplayItemData is shared by every bind step. The click listeners and the
        // same-day impression build their own instance from the entity.
        val data = DisplayItemData(item)

        // hide badges
        hideChildren(productUnit.topBadgeGroup)
        // Hiding every child first lets a recycled cell drop the badges of the previous entity.
        // Steps such as bindPickBadge, bindTopBrand and bindFreshnessBadge only ever make their
        // view visible and rely on this reset.
        hideChildren(productUnit.underImageBadgeGroup)
        hideChildren(productUnit.primaryBadgeGroup)
        hideChildren(productUnit.secondaryBadgeGroup)

        // The image load starts before the badge steps, and the placeholder shows until
        // ImageLoader finishes.
        bindProductImage(data)

        // remove all assets
        productUnit.imageBadgeGroup.removeAllViews()

        // The image badge group is cleared just above because bindImageBadges and bindCouponBadge
        // add new Tag views on every bind. Without the clear, tags from earlier binds would pile
        // up.
        bindImageBadges(data)
        bindCouponBadge(data)
        bindPreOrderBadge(data)
        bindPickBadge(data)
        bindTopBrand(data)
        bindFreshnessBadge(data)
        bindSponsoredBadge(data)
        bindCarrierBadges(data)
        bindBestPriceBadge(data)
        bindBenefitBadge(data)
        bindStockRemaining(data)
        bindShippingFeeBadge(data)
        bindBrandInfo(data)
        // title 은 rich text, 아닌경우 plain text.
        if (!data.richTitle.isNullOrEmpty()) {
            // toString keeps only the characters, so the unit receives the title as a plain String
            // even when it is built from rich attributes.
            productUnit.title = SpannedUtil.makeSpannable(data.richTitle).toString()
        } else {
            productUnit.title = SpannedUtil.makeSpannable(data.title).toString()
        }

        bindSubTitle(data)
        bindRating(data)
        bindPrices(data)
        bindLowestPrice(data)
        bindBenefitBadges(data)
        bindSubscriptionPrice(data)
        bindSubscriptionBadges(data)
        bindDeliveryInfo(data)
        bindFalconBadge(data)
        bindTertiaryBadges(data)
        // bindBottomInfoSpan and bindBottomInfo both call productUnit.setBottomInfo. Because
        // bindBottomInfo runs second, its value is the one left on the unit.
        bindBottomInfoSpan(data)
        bindBottomInfo(data)
        bindSimilarProducts(data)
        bindBottomLine(data)

        // Top padding drops to 0 when any top badge is visible, and bottom padding drops to 0 when
        // the bottom line shows. For example, a pick badge with no key attributes gives padding
        // (0, 0, 0, 12dp in px).
        val topVisible = updateChildVisibility(productUnit.topBadgeGroup)
        val bottomVisible = bottomLine.visibility == View.VISIBLE
        productUnit.setPadding(
            0,
            if (topVisible) 0 else Dp.numberToPx(productUnit, 16),
            0,
            if (bottomVisible) 0 else Dp.numberToPx(productUnit, 12)
        )

        updateChildVisibility(productUnit.underImageBadgeGroup)
        updateChildVisibility(productUnit.primaryBadgeGroup)
        // This runs after updateChildVisibility so the primary group's own GONE state is already
        // settled. It then re-flags line wrapping between the best-price and benefit badges.
        updateWrapBeforeFlags(productUnit.primaryBadgeGroup, bestPriceBadgeView, benefitBadgeView)
        updateChildVisibility(productUnit.secondaryBadgeGroup)
        // The additional info container follows the visibility of the subtitle, which is the only
        // view looked up inside it.
        additionalInfoView.setVisible(subTitleView.visibility == View.VISIBLE)
        // Listeners are reattached on every bind so they capture this bind's entity rather than an
        // earlier one.
        setRootClickListener(item)
        // The impression is sent on every bind whose cutoff date info is non-empty, so rebinding
        // the same entity sends it again.
        sendSameDayTagImpression(item)
    }

    /**
     * Builds every reusable child once and attaches it to its group. The add order fixes the child
     * indices: the primary group gets freshness, carrier row, best price, benefit, stock remaining
     * and shipping fee, in that order.
     */
    private fun initViews() {
        // initViews top badges
        // preOrderBadgeView
        val preOrderBadge = FlagBadge(productUnit.context)
        preOrderBadge.setBackgroundTintColor(teal600Color)
        productUnit.topBadgeGroup.addView(preOrderBadge)
        this.preOrderBadgeView = preOrderBadge

        // pickBadgeView
        val pickBadge = ImageView(productUnit.context)
        pickBadge.adjustViewBounds = true
        // A fixed 20dp height combined with adjustViewBounds and a WRAP_CONTENT width lets the
        // width follow the loaded image's aspect ratio.
        productUnit.topBadgeGroup.addView(
            pickBadge,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                Dp.toPx(productUnit, 20)
            )
        )
        this.pickBadgeView = pickBadge

        // topBrandBadgeView
        val topBrandBadge = ImageView(productUnit.context)
        topBrandBadge.adjustViewBounds = true
        // Same sizing approach as the pick badge, but with a fixed 16dp height.
        productUnit.topBadgeGroup.addView(
            topBrandBadge,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                Dp.toPx(productUnit, 16)
            )
        )
        this.topBrandBadgeView = topBrandBadge

        // initViews under image badge
        sponsoredBadgeRootLayout =
            View.inflate(
                productUnit.context,
                CommonUiR.layout.item_sponsored_badge_in_double_grid_view,
                null
            )
        sponsoredBadgeLayout =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_badge_layout)
        sponsoredBadgeTextView =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_badge_text)
        sponsoredBadgeImageBg =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_badge_bg)
        sponsoredBadgeImageView =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_badge_image)
        newSponsoredBadgeLayout =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_new_badge_layout)
        newSponsoredBadgeTextView =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_new_badge_text)
        newSponsoredBadgeIcon =
            sponsoredBadgeRootLayout.findViewById(CommonUiR.id.sponsored_new_badge_icon)

        // Both sponsored variants live in one inflated layout inside the under-image group.
        // hideChildren hides the whole root, and bindSponsoredBadge chooses between the legacy
        // inner layout and the new one.
        productUnit.underImageBadgeGroup.addView(sponsoredBadgeRootLayout)

        // initViews primary badges
        // freshnessGuaranteeBadgeView
        val freshnessGuaranteeBadge = TextBadge(productUnit.context)
        freshnessGuaranteeBadge.setStartIcon(
            ContextCompat.getDrawable(
                productUnit.context,
                R.drawable.rds_ic_guarantee_filled
            )
        )
        freshnessGuaranteeBadge.setStartIconTintColor(blue600Color)
        freshnessGuaranteeBadge.setTextColor(blue600Color)
        productUnit.primaryBadgeGroup.addView(freshnessGuaranteeBadge)
        this.freshnessGuaranteeBadgeView = freshnessGuaranteeBadge

        // carrierBadgeLayout
        val carrierBadgeLayout = LinearLayout(productUnit.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, Dp.toPx(this, 2), 0, Dp.toPx(this, 2))
        }
        // The carrier row is full width, with wrapBefore and a 100% flex basis, so it always takes
        // a line of its own in the flex group.
        val carrierBadgeLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.MATCH_PARENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        }
        productUnit.primaryBadgeGroup.addView(carrierBadgeLayout, carrierBadgeLayoutParams)
        this.carrierBadgeLayout = carrierBadgeLayout

        // bestPriceBadgeView
        this.bestPriceBadgeView = ImageView(productUnit.context)
        // Best price starts a new line by default. updateWrapBeforeFlags later moves that line
        // break to whichever of best price and benefit is visible first.
        val bestPriceBadgeLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
        }
        productUnit.primaryBadgeGroup.addView(bestPriceBadgeView, bestPriceBadgeLayoutParams)

        // benefitBadgeView
        val benefitBadge = TextBadge(productUnit.context)
        benefitBadge.setStartIcon(
            ContextCompat.getDrawable(
                productUnit.context,
                R.drawable.rds_ic_cash_filled
            )
        )
        benefitBadge.setStartIconTintColor(red700Color)
        benefitBadge.setTextColor(red700Color)
        this.benefitBadgeView = benefitBadge
        // Added without explicit params. updateWrapBeforeFlags sets its wrap flag on each bind
        // when its params are FlexboxLayout.LayoutParams.
        productUnit.primaryBadgeGroup.addView(benefitBadgeView)

        // stockRemainingBadge
        val stockRemainingBadge = TextBadge(productUnit.context)
        stockRemainingBadge.setStartIcon(
            ContextCompat.getDrawable(
                productUnit.context,
                R.drawable.rds_ic_clock_filled
            )
        )
        stockRemainingBadge.setStartIconTintColor(red700Color)
        stockRemainingBadge.setTextColor(red700Color)
        // Stock remaining and the shipping fee badge below each get wrapBefore and a 100% basis,
        // so each one fills its own line when visible.
        val clockBadgeLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        }
        productUnit.primaryBadgeGroup.addView(stockRemainingBadge, clockBadgeLayoutParams)
        this.stockRemainingBadge = stockRemainingBadge

        // shippingFeeAboveTitleBadgeView
        val shippingFeeBadge = TextBadge(productUnit.context).apply {
            setTextColor(ContextCompat.getColor(productUnit.context, CommonUiR.color.gray_888888))
        }
        val shippingFeeBadgeLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        }
        productUnit.primaryBadgeGroup.addView(shippingFeeBadge, shippingFeeBadgeLayoutParams)
        this.shippingFeeAboveTitleBadgeView = shippingFeeBadge

        // initViews secondary badges
        productUnit.additionalInfo.layoutResource =
            CommonUiR.layout.item_additional_info_in_product_unit_view
        val additionalInfoView = productUnit.additionalInfo.inflate()
        this.subTitleView = additionalInfoView.findViewById(CommonUiR.id.subtitle_view)
        this.additionalInfoView = additionalInfoView

        // The second stub is inflated once as well. It holds the lowest price views and the
        // below-price shipping fee views, and neither set is a child that initViews adds to a
        // badge group.
        productUnit.secondaryAdditionalInfo.layoutResource =
            CommonUiR.layout.item_secondary_additional_info_in_product_unit_view
        val secondaryAdditionalInfoView = productUnit.secondaryAdditionalInfo.inflate()
        this.lowestPriceLayout =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.lowest_price_layout)
        this.lowestPriceTextView =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.text_lowest_price)
        this.lowestPriceDescriptionView =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.text_lowest_price_description)
        this.shippingFeeBelowPriceLayout =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.shipping_fee_below_price_layout)
        this.shippingFeeBelowPriceImageView =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.shipping_fee_below_price_image)
        this.shippingFeeBelowPriceTextView =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.shipping_fee_below_price_text)
        this.shippingFeeBelowPricePostfixView =
            secondaryAdditionalInfoView.findViewById(CommonUiR.id.shipping_fee_below_price_postfix)

        // The bottom benefit tags wrap across lines, with a divider drawable shown only between
        // items. The box is rebuilt by bindBenefitBadges on every bind.
        val bottomBadgeFlexBox = FlexboxLayout(productUnit.context)
        bottomBadgeFlexBox.setDividerDrawable(
            ContextCompat.getDrawable(productUnit.context, RdsUnitsR.drawable.rds_divider_4dp)
        )
        bottomBadgeFlexBox.flexWrap = FlexboxLayout.FLEX_WRAP_WRAP
        bottomBadgeFlexBox.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        val bottomBadgeFlexBoxLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        }
        productUnit.secondaryBadgeGroup.addView(bottomBadgeFlexBox, bottomBadgeFlexBoxLayoutParams)
        this.bottomBadgeLayout = bottomBadgeFlexBox

        // The subscription price, badge, discount tag and promotion text follow the benefit box in
        // the secondary group. They are toggled by bindSubscriptionPrice and
        // bindSubscriptionBadges.
        this.snsPriceView = TextView(productUnit.context)
        WidgetUtil.setTextAppearance(snsPriceView, DesignR.style.Text_Sale_Price)
        productUnit.secondaryBadgeGroup.addView(snsPriceView)

        this.snsBadgeView = ImageView(productUnit.context)
        productUnit.secondaryBadgeGroup.addView(snsBadgeView)

        val snsDiscountRate = Tag.create(productUnit.context, Tag.Style.TINT_ORANGE_SMALL)
        snsDiscountRate.setStartIconResource(R.drawable.rds_ic_recharge_filled)
        snsDiscountRate.setStartIconTintColor(orange600Color)
        TextViewCompat.setTextAppearance(snsDiscountRate, R.style.T5_Medium)
        this.snsDiscountRateView = snsDiscountRate
        productUnit.secondaryBadgeGroup.addView(snsDiscountRateView)

        val snsPromotionView = TextView(productUnit.context)
        // The promotion text is set once here, and binds change only its visibility.
        snsPromotionView.text = snsPromotionView.resources.getString(CommonUiR.string.sns_promotion)
        snsPromotionView.maxLines = 1
        snsPromotionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        snsPromotionView.setTextColor(WidgetUtil.parseColor("#e97200"))
        this.snsPromotionView = snsPromotionView
        productUnit.secondaryBadgeGroup.addView(snsPromotionView)

        val bottomInfoView = TextView(productUnit.context)
        WidgetUtil.setTextAppearance(bottomInfoView, DesignR.style.Text_Body2_Bold)
        bottomInfoView.setTextColor(bluegray900Color)
        val bottomInfoViewLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        }
        productUnit.secondaryBadgeGroup.addView(bottomInfoView, bottomInfoViewLayoutParams)
        boldTextView = bottomInfoView

        titleTextView = TextView(productUnit.context)
        titleTextView.maxLines = 1
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        titleTextView.setTextColor(WidgetUtil.parseColor("#111111"))
        val titleTextViewLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isWrapBefore = true
        }
        productUnit.secondaryBadgeGroup.addView(titleTextView, titleTextViewLayoutParams)

        ellipsizedTextView = TextView(productUnit.context)
        ellipsizedTextView.maxLines = 1
        ellipsizedTextView.ellipsize = TextUtils.TruncateAt.END
        ellipsizedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ellipsizedTextView.setTextColor(WidgetUtil.parseColor("#111111"))
        val ellipsizedTextViewLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        productUnit.secondaryBadgeGroup.addView(ellipsizedTextView, ellipsizedTextViewLayoutParams)

        productUnit.similarProductLayout.layoutResource =
            CommonUiR.layout.common_item_find_similar_products_with_divider_rds
        val findSimilarProductsView = productUnit.similarProductLayout.inflate()
        similarProductsListView =
            findSimilarProductsView.findViewById(CommonUiR.id.find_similar_products)
        similarProductsDivider =
            findSimilarProductsView.findViewById(CommonUiR.id.find_similar_products_divider)
        // bindBottomLine sets the visibility of bottomLine, and bind reads it back to choose the
        // bottom padding.
        bottomLine = findSimilarProductsView.findViewById(CommonUiR.id.bottom_line)
    }

    // binds
    private fun bindProductImage(data: DisplayItemData) {
        // Each load gets a listener from LatencyManager, created from the same URL and target
        // view.
        ImageLoader.get()
            .load(data.productImageUrl)
            .placeholder(CommonUiR.drawable.list_loadingimage_hc)
            .loadInto(
                productUnit.productImage,
                LatencyManager.getInstance().createLatencyListener(data.productImageUrl, productUnit.productImage)
            )
    }

    /**
     * Adds one red Tag per highlight badge map, in list order, to the image badge group that bind
     * just cleared. The text comes from the map's "text" attributes and the colors from its
     * "style" entry.
     */
    private fun bindImageBadges(data: DisplayItemData) {
        if (data.originalHighlightBadges.isNotEmpty()) {
            productUnit.imageBadgeGroup.setVisible(true)
        }

        for (map in data.originalHighlightBadges) {
            val tag = Tag.create(productUnit.context, Tag.Style.FILL_RED_SMALL)

            @Suppress("UNCHECKED_CAST")
            val textAttr =
                DisplayItemExtractUtil.getTextAttributeList(map["text"]) as List<TextAttributeVO>?
            if (textAttr != null) {
                // toString drops the spans, so the tag shows only the plain characters.
                tag.text = SpannedUtil.makeSpannableForViewType(textAttr, CommonViewType.DOUBLE_GRID).toString()
            }

            val backgroundStyle = DisplayItemExtractUtil.getStyleVO(
                DisplayItemExtractUtil.getObjectFrom(map, "style")
            )

            backgroundStyle?.let {
                // A missing or unparseable background falls back to a fixed color, because
                // Color.parseColor throws on bad input and the catch takes any Exception.
                val colorInt = try {
                    Color.parseColor(it.background)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                }

                tag.setSolidColor(colorInt)
                val borderColorInt = try {
                    Color.parseColor(it.background)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                }

                tag.setBorderColor(borderColorInt)
            }

            productUnit.imageBadgeGroup.addView(tag)
        }
    }

    /**
     * Appends one coupon tag after the highlight tags, and TagUtil.applyCouponBadge fills it from
     * data.couponBadge. It also makes the image badge group visible.
     */
    private fun bindCouponBadge(data: DisplayItemData) {
        if (data.couponBadge != null) {
            productUnit.imageBadgeGroup.setVisible(true)
            val imageBadge = Tag.create(productUnit.context, Tag.Style.FILL_RED_SMALL)
            TagUtil.applyCouponBadge(imageBadge, data.couponBadge)
            productUnit.imageBadgeGroup.addView(imageBadge)
        }
    }

    /**
     * Both the topBrand data and a badge URL must be non-empty. Otherwise the view stays hidden
     * from hideChildren.
     */
    private fun bindTopBrand(data: DisplayItemData) {
        if (data.topBrand.isNotEmpty() && data.topBrandBadgeUrl.isNotEmpty()) {
            ImageLoader
                .get()
                .load(data.topBrandBadgeUrl)
                .into(topBrandBadgeView)
            topBrandBadgeView.visibility = View.VISIBLE
        }
    }

    /**
     * The text is converted with toString, so any spans built from freshnessGuaranteeText are
     * dropped.
     */
    private fun bindFreshnessBadge(data: DisplayItemData) {
        if (data.freshnessGuarantee.isNotEmpty()) {
            freshnessGuaranteeBadgeView.text = SpannedUtil.makeSpannable(data.freshnessGuaranteeText).toString()
            freshnessGuaranteeBadgeView.visibility = View.VISIBLE
        }
    }

    /**
     * Only the exact, case-sensitive value "TOP" is rendered by this binder. Any other value,
     * including null, leaves the badge hidden.
     */
    private fun bindStockRemaining(data: DisplayItemData) {
        if ("TOP" == data.stockRemainingPosition) {
            stockRemainingBadge.text = SpannedUtil.makeSpannableFromObjList(data.stockRemainingText).toString()
            stockRemainingBadge.setVisible(true)
        }
    }

    /**
     * Chooses one of two shipping fee displays from the badge list. A V3 map goes below the price
     * with an image view, and a V2 map goes above the title as a TextBadge with a downloaded start
     * icon. Exactly one of the two is made visible, or neither when no map matches.
     */
    private fun bindShippingFeeBadge(data: DisplayItemData) {
        val badgeList = data.badgeList
        val (shippingTypeBadgeMap, isShippingTypeC) = resolveShippingType(badgeList)

        // Both targets are hidden explicitly because the below-price layout is not among the views
        // reset by hideChildren.
        if (shippingTypeBadgeMap.isEmpty()) {
            shippingFeeAboveTitleBadgeView.setVisible(false)
            shippingFeeBelowPriceLayout.setVisible(false)
            return
        }

        // Type C is the V3 case reported by resolveShippingType. The text goes to the below-price
        // text view, and the postfix view gets its own text.
        if (isShippingTypeC) {
            applyShippingFeeText(
                shippingFeeBelowPriceTextView,
                shippingTypeBadgeMap,
                data.soldOutText.isNotEmpty(),
                isShippingTypeC
            )
            val imageMap = shippingTypeBadgeMap["image"] as? Map<*, *>
            val iconLoader = data.parseImageVO(imageMap)?.let {
                shippingFeeBelowPriceImageView.setVisible(true)
                // Alpha is applied only when it is positive, so 0 or a negative value leaves the
                // view's previous alpha in place.
                if (it.alpha > 0) {
                    shippingFeeBelowPriceImageView.alpha = it.alpha
                }
                ImageLoader.with(productUnit.context).load(it.url).apply {
                    // A resize is requested only when both dimensions are positive. For example, a
                    // width of 0 keeps the source size.
                    if (it.width > 0 && it.height > 0) {
                        resize(it.width, it.height)
                    }
                }.apply {
                    into(shippingFeeBelowPriceImageView)
                }
            }

            // parseImageVO gave nothing for the "image" entry, so no icon is loaded and the image
            // view is hidden.
            if (iconLoader == null) {
                shippingFeeBelowPriceImageView.setVisible(false)
            }

            shippingFeeBelowPriceLayout.setVisible(true)
            shippingFeeAboveTitleBadgeView.setVisible(false)
        } else {
            applyShippingFeeText(
                shippingFeeAboveTitleBadgeView,
                shippingTypeBadgeMap,
                data.soldOutText.isNotEmpty(),
                isShippingTypeC
            )

            val imageMap = shippingTypeBadgeMap["image"] as? Map<*, *>
            val iconLoader = data.parseImageVO(imageMap)?.let { imageVO ->
                ImageLoader.with(productUnit.context).load(imageVO.url).apply {
                    if (imageVO.width > 0 && imageVO.height > 0) {
                        resize(imageVO.width, imageVO.height)
                    }
                }.apply {
                    // The icon arrives later through the download callback, and only a non-null
                    // bitmap updates the badge's start icon.
                    download(object : ImageDownLoadBitmapListener {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            if (bitmap != null) {
                                shippingFeeAboveTitleBadgeView.setStartIcon(
                                    BitmapDrawable(
                                        productUnit.resources,
                                        bitmap
                                    )
                                )
                            }
                        }
                    })
                }
            }

            if (iconLoader == null) {
                // With no image in the map, the start icon is cleared so a reused badge does not
                // keep the icon from the previous entity.
                shippingFeeAboveTitleBadgeView.setStartIcon(null as Drawable?)
            }
            shippingFeeBelowPriceLayout.setVisible(false)
            shippingFeeAboveTitleBadgeView.setVisible(true)
        }
    }

    /**
     * Styles and fills targetView from the badge map. The below-price postfix view gets the same
     * appearance and color in both cases, but its text is set only in type C.
     */
    private fun applyShippingFeeText(
        targetView: TextView,
        shippingTypeBadgeMap: Map<String, Any?>,
        isOos: Boolean,
        isShippingTypeC: Boolean
    ) {
        // Only a Boolean true counts as bold. A String "true" or a missing key selects the regular
        // style.
        val isBold = shippingTypeBadgeMap["bold"] == true
        if (isBold) {
            WidgetUtil.setTextAppearance(targetView, DesignR.style.Text_Body1_Bold)
            WidgetUtil.setTextAppearance(shippingFeeBelowPricePostfixView, DesignR.style.Text_Body1_Bold)
        } else {
            WidgetUtil.setTextAppearance(targetView, DesignR.style.Text_Body1_Regular)
            WidgetUtil.setTextAppearance(shippingFeeBelowPricePostfixView, DesignR.style.Text_Body1_Regular)
        }

        // When the item is out of stock, a fixed color replaces any color from the map, on both
        // the target and the postfix view.
        if (isOos) {
            targetView.setTextColor(
                try {
                    Color.parseColor("#cccccc")

                } catch (e: Exception) {
                    Color.parseColor("#ffffff")

                }
            )

            shippingFeeBelowPricePostfixView.setTextColor(
                try {
                    Color.parseColor("#cccccc")
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                }
            )
        } else {
            // An empty or missing "color" leaves both text colors unchanged.
            val color = getStringValue(shippingTypeBadgeMap, "color")
            if (color.isNotEmpty()) {
                val colorInt = try {
                    Color.parseColor(color)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                }
                targetView.setTextColor(colorInt)

                val colorInt2 = try {
                    Color.parseColor(color)
                } catch (e: Exception) {
                    Color.parseColor("#ffffff")
                }
                shippingFeeBelowPricePostfixView.setTextColor(colorInt2)
            }
        }

        val text = getStringValue(shippingTypeBadgeMap, "text")
        // When text is present, a trailing space is added; for example, "abc" becomes "abc ". When
        // there is no text, the target shows prefix and postfix joined, so "a" and "b" give "ab".
        if (text.isNotEmpty()) {
            targetView.text = String.format("%s ", text)

            if (isShippingTypeC) {
                shippingFeeBelowPricePostfixView.text =
                    getStringValue(shippingTypeBadgeMap, "postfix")
            }
        } else {
            targetView.text = String.format(
                "%s%s", getStringValue(shippingTypeBadgeMap, "prefix"),
                getStringValue(shippingTypeBadgeMap, "postfix")
            )
        }
    }

    /**
     * Prefers the first map whose backgroundType is SHIPPINGTYPE_V3 and flags it with true.
     * Otherwise it returns the first SHIPPINGTYPE_V2 map with false, and that map is empty when
     * neither type exists.
     */
    private fun resolveShippingType(displayItemMap: List<*>): Pair<Map<String, Any?>, Boolean> {
        val shippingTypeBadgeMapV3 =
            findFirstMapWithValue(displayItemMap, "backgroundType", "SHIPPINGTYPE_V3")
        return if (shippingTypeBadgeMapV3.isNotEmpty()) {
            Pair(shippingTypeBadgeMapV3, true)
        } else {
            val shippingTypeBadgeMapV2 =
                findFirstMapWithValue(displayItemMap, "backgroundType", "SHIPPINGTYPE_V2")
            Pair(shippingTypeBadgeMapV2, false)
        }
    }

    /**
     * Sold-out items keep the badge but show it at 40% opacity. Alpha is set back to 1 otherwise
     * because the view is reused across binds.
     */
    private fun bindBestPriceBadge(data: DisplayItemData) {
        if (data.bestPriceBadgeIconUrl.isNotEmpty()) {
            ImageLoader
                .get()
                .load(data.bestPriceBadgeIconUrl)
                .into(bestPriceBadgeView)

            if (data.soldOutText.isEmpty()) {
                bestPriceBadgeView.alpha = 1f
            } else {
                bestPriceBadgeView.alpha = 0.4f
            }
            bestPriceBadgeView.setVisible(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindCarrierBadges(data: DisplayItemData) {
        // The list is cast unchecked to ImageVO. The carrier row is rebuilt only when badges
        // exist; otherwise it stays hidden from hideChildren with its old children.
        if (data.carrierBadges != null && data.carrierBadges.isNotEmpty()) {
            addCarrierBadgeImages(carrierBadgeLayout, data.carrierBadges as List<ImageVO>?)
            carrierBadgeLayout.setVisible(true)
        }
    }

    /**
     * Reads "text" from the first badgeList map whose backgroundType is BENEFIT. When no such map
     * exists the text is an empty string, and the badge stays hidden.
     */
    private fun bindBenefitBadge(data: DisplayItemData) {
        val desc = getStringValue(
            findFirstMapWithValue(data.badgeList, "backgroundType", "BENEFIT"), "text"
        )
        if (desc.isNotEmpty()) {
            benefitBadgeView.text = desc
            benefitBadgeView.setVisible(true)
        }
    }

    private fun bindPickBadge(data: DisplayItemData) {
        if (data.pickIconUrl.isNotEmpty()) {
            ImageLoader
                .get()
                .load(data.pickIconUrl)
                .into(pickBadgeView)
            pickBadgeView.setVisible(true)
        }
    }

    /**
     * Unlike the freshness and stock badges, the pre-order text keeps its spans because it is not
     * converted with toString.
     */
    private fun bindPreOrderBadge(data: DisplayItemData) {
        if (data.preOrderBadgeText.isNotEmpty()) {
            preOrderBadgeView.setVisible(true)
            preOrderBadgeView.text = SpannedUtil.makeSpannableFromObjList(data.preOrderBadgeText)
        }
    }

    /**
     * The root layout shows when any sponsored field is present. sponsoredProperties then decides
     * between the new layout and the legacy one.
     */
    private fun bindSponsoredBadge(data: DisplayItemData) {
        if (data.sponsoredProperties != null || data.sponsoredIconUrl.isNotEmpty() || data.sponsoredText.isNotEmpty()) {
            sponsoredBadgeRootLayout.visibility = View.VISIBLE
        } else {
            return
        }

        val newBadgeData = data.sponsoredProperties

        // Legacy badge: with an icon URL only the image view shows, and without one the text view
        // and its background view show instead.
        if (newBadgeData == null) {
            sponsoredBadgeTextView.setVisible(data.sponsoredIconUrl.isEmpty())
            WidgetUtil.setTextAppearance(sponsoredBadgeTextView, DesignR.style.Text_Body1_Bold)
            sponsoredBadgeTextView.text = data.sponsoredText
            sponsoredBadgeImageBg.setVisible(data.sponsoredIconUrl.isEmpty())
            sponsoredBadgeImageBg.setBackgroundResource(DesignR.drawable.dc_btn_info_fill_black)
            sponsoredBadgeImageView.setVisible(data.sponsoredIconUrl.isNotEmpty())
            ImageLoader.get()
                .load(data.sponsoredIconUrl)
                .into(sponsoredBadgeImageView)

            newSponsoredBadgeLayout.setVisible(false)
            sponsoredBadgeLayout.setVisible(true)
        } else {
            bindNewSponsoredBadge(newBadgeData)
        }
    }

    /**
     * Uses the text of the first title entry, or an empty string when the list is null or empty,
     * and blank text hides the text view. The icon size is copied from the VO into the layout
     * params without Dp conversion, and requestLayout makes the new size take effect.
     */
    private fun bindNewSponsoredBadge(badgePropertiesVO: SponsoredPropertiesVO) {
        val text = badgePropertiesVO.title?.getOrNull(0)?.text ?: ""
        val image = badgePropertiesVO.icon

        newSponsoredBadgeTextView.text = text
        newSponsoredBadgeTextView.setVisible(text.isNotBlank())

        val iconLayoutParams = newSponsoredBadgeIcon.layoutParams
        iconLayoutParams.width = image.width
        iconLayoutParams.height = image.height

        ImageLoader.get()
            .load(image.url)
            .into(newSponsoredBadgeIcon)
        newSponsoredBadgeIcon.requestLayout()

        sponsoredBadgeLayout.setVisible(false)
        newSponsoredBadgeLayout.setVisible(true)
    }

    /**
     * When soldOutText is non-empty it replaces the bottom info with a single styled string.
     * Otherwise the bottom info is set to null.
     */
    private fun bindBottomInfo(data: DisplayItemData) {
        if (data.soldOutText.isEmpty()) {
            productUnit.setBottomInfo(null)
        } else {
            productUnit.setBottomInfo(
                SpannedUtil.SpannableBuilder()
                    .makeStyledString(
                        data.soldOutText,
                        "#212b36", true, 14
                    )
                    .makeString()
            )
        }
    }

    /**
     * The box is rebuilt from scratch on every bind: old tags are removed and one bold Tag is
     * added per badge in reverse order, so [A, B, C] shows as C, B, A. An empty list hides the
     * box.
     */
    private fun bindBenefitBadges(data: DisplayItemData) {
        bottomBadgeLayout.removeAllViews()
        if (CollectionUtil.isEmpty(data.benefitBadges)) {
            bottomBadgeLayout.setVisible(false)
            return
        }

        val benefitBadges = data.benefitBadges
        for (vo in benefitBadges.reversed()) {
            val tag = Tag.create(bottomBadgeLayout.context, Tag.Style.TINT_BLUEGRAY_SMALL)
            TagUtil.applyImageBadge(tag, vo)
            tag.setTypeface(null, Typeface.BOLD)
            bottomBadgeLayout.addView(tag)
        }

        bottomBadgeLayout.setVisible(true)
    }

    /**
     * The price shows only when the item is not sold out and price part 0 exists. The text is part
     * 0 followed by part 1, and a part 0 that is not a String gives null text.
     */
    private fun bindSubscriptionPrice(data: DisplayItemData) {
        if (data.soldOutText.isEmpty() && data.subscribeSalesPrice.getOrNull(0) != null) {
            val price = data.subscribeSalesPrice.getOrNull(0) as? String
            snsPriceView.text = price?.plus(data.subscribeSalesPrice.getOrNull(1))
            snsPriceView.setVisible(true)
        } else {
            snsPriceView.setVisible(false)
        }
    }

    private fun bindSubscriptionBadges(data: DisplayItemData) {
        if (data.soldOutText.isEmpty() && data.subscriptionBadge.isNotEmpty()) {
            data.subscriptionBadgeImage?.let { snsBadge ->
                snsBadgeView.layoutParams.width = Dp.toPx(productUnit, snsBadge.width)
                snsBadgeView.layoutParams.height = Dp.toPx(productUnit, snsBadge.height)
                ImageLoader.get().load(snsBadge.url).into(snsBadgeView)
            }
            snsBadgeView.setVisible(data.subscriptionBadge.isNotEmpty())


            snsDiscountRateView.text = SpannedUtil.makeSpannableFromObjList(data.subscribeDiscountRateText).toString()
            // The label and its visibility come from different fields: subscribeDiscountRateText
            // supplies the label, and subscribeDiscountRate decides whether it shows.
            snsDiscountRateView.setVisible(data.subscribeDiscountRate.isNotEmpty())

            // The promotion needs both promotion data and the isSubscriptionPromotionVisible flag.
            snsPromotionView.setVisible(data.subscriptionPromotion.isNotEmpty() && data.isSubscriptionPromotionVisible)
        } else {
            snsBadgeView.setVisible(false)
            snsDiscountRateView.setVisible(false)
            snsPromotionView.setVisible(false)
        }
    }

    /**
     * The subtitle's visibility also drives additionalInfoView at the end of bind.
     */
    private fun bindSubTitle(data: DisplayItemData) {
        subTitleView.setVisible(data.basePriceDescription.isNotEmpty())
        subTitleView.text = data.basePriceDescription
    }

    /**
     * Rating values are written only when a count exists. Otherwise the unit is hidden, so stale
     * values on it are never shown.
     */
    private fun bindRating(data: DisplayItemData) {
        val displayRating = data.ratingCount.isNotEmpty()
        if (displayRating) {
            productUnit.ratingUnit.setRating(data.rating)
            productUnit.ratingUnit.setEndTextColor(bluegray600Color)
            productUnit.ratingUnit.setEndTextWithBracket(data.ratingCount)
        }

        productUnit.ratingUnit.setVisible(displayRating)
    }

    /**
     * Discount fields are bound before the sale price. The pricing unit is disabled whenever
     * soldOutText is non-empty.
     */
    private fun bindPrices(data: DisplayItemData) {
        bindPricing(data)
        bindSalePrice(data)

        productUnit.pricingUnit.isEnabled = data.soldOutText.isEmpty()
    }

    private fun bindSalePrice(data: DisplayItemData) {
        val pricingUnit = productUnit.pricingUnit

        // A hidden price clears the sale price and hides the delivery badge. The unit price below
        // is bound in both cases.
        if (data.isPriceHidden) {
            pricingUnit.salePrice = null
            pricingUnit.deliveryBadge.setVisible(false)
        } else {
            // salePriceExpression takes priority over the salesPrice parts. For example, with no
            // expression, parts ["10", "x"] give "10x".
            val salePriceText = if (data.salePriceExpression.isNotEmpty()) {
                SpannedUtil.makeSpannable(data.salePriceExpression)
            } else {
                val first = data.salesPrice.getOrNull(0) as? String
                first?.plus(data.salesPrice.getOrNull(1))
            }

            pricingUnit.salePrice = salePriceText

            // A delivery badge image with a URL sets the badge size from its dp width and height.
            // Otherwise deliveryBadgeUrl loads into the badge at its current size.
            val saleDeliveryBadge = data.deliveryBadgeImage
            val badgeUrl = saleDeliveryBadge?.url
            if (!badgeUrl.isNullOrEmpty()) {
                if (saleDeliveryBadge != null) {
                    val layoutParams = pricingUnit.deliveryBadge.layoutParams
                    layoutParams.width = Dp.toPx(productUnit, saleDeliveryBadge.width)
                    layoutParams.height = Dp.toPx(productUnit, saleDeliveryBadge.height)
                    ImageLoader.get().load(saleDeliveryBadge.url)
                        .into(pricingUnit.deliveryBadge)
                }
            } else {
                ImageLoader.get().load(data.deliveryBadgeUrl)
                    .into(pricingUnit.deliveryBadge)
            }

            pricingUnit.deliveryBadge.setVisible(true)
        }

        if (data.unitPriceExpression.isNotEmpty()) {
            pricingUnit.unitPrice = SpannedUtil.makeSpannable(data.unitPriceExpression)
        } else {
            pricingUnit.unitPrice = data.unitPrice
        }
    }

    /**
     * Works in two modes. When discountInfo is present, the unit gets a single instant-discount
     * span (null when sold out) and no rate or original price; otherwise instantDiscount and
     * discountRate are set directly and the original price is struck through.
     */
    private fun bindPricing(data: DisplayItemData) {
        val pricingUnit = productUnit.pricingUnit

        if (data.discountInfo.isNotEmpty()) {
            val discountInfo =
                if (data.soldOutText
                        .isEmpty()
                ) SpannedUtil.makeSpannableFromObjList(data.discountInfo) else null
            pricingUnit.setInstantDiscount(discountInfo)
            pricingUnit.setDiscountRate(null)
            pricingUnit.setOriginalPrice(null)
        } else {
            pricingUnit.setInstantDiscount(data.instantDiscount)
            pricingUnit.setDiscountRate(data.discountRate)

            // Both parts must be non-null. For example, ["10", "x"] becomes "10x" struck through
            // across all three characters, while a missing part clears the original price.
            if (data.originalPrice.getOrNull(0) != null && data.originalPrice.getOrNull(1) != null) {
                val originPrice = String.format(
                    "%s%s",
                    data.originalPrice.getOrNull(0),
                    data.originalPrice.getOrNull(1)
                )
                val salePrice = SpannableStringBuilder(originPrice)
                salePrice.setSpan(
                    StrikethroughSpan(),
                    0, salePrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                pricingUnit.setOriginalPrice(salePrice)
            } else {
                pricingUnit.setOriginalPrice(null)
            }
        }
    }

    /**
     * The layout shows if either text exists, and each text view is toggled separately. When the
     * item is sold out, the whole layout is dimmed to 40% opacity.
     */
    private fun bindLowestPrice(data: DisplayItemData) {
        val hasTitle = (data.lowestPriceText != null) && data.lowestPriceText.isNotEmpty()
        val hasDescription = (data.lowestPriceDescription != null) && data.lowestPriceDescription.isNotEmpty()
        lowestPriceLayout.setVisible(hasTitle || hasDescription)
        if (hasTitle) {
            lowestPriceTextView.text = SpannedUtil.makeSpannable(data.lowestPriceText)
            lowestPriceTextView.visibility = View.VISIBLE
        } else {
            lowestPriceTextView.visibility = View.GONE
        }
        if (hasDescription) {
            lowestPriceDescriptionView.text = SpannedUtil.makeSpannable(data.lowestPriceDescription)
            lowestPriceDescriptionView.visibility = View.VISIBLE
        } else {
            lowestPriceDescriptionView.visibility = View.GONE
        }

        if (data.soldOutText.isEmpty()) {
            lowestPriceLayout.alpha = 1f
        } else {
            lowestPriceLayout.alpha = 0.4f
        }
    }

    /**
     * Container visibility follows whether brandInfo has entries. bindBrandLink returns early on
     * an empty map, so the hidden container keeps its old contents.
     */
    private fun bindBrandInfo(data: DisplayItemData) {
        productUnit.brandLinkContainer.setVisible(data.brandInfo.isNotEmpty())
        bindBrandLink(data.brandInfo)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindBrandLink(brandInfos: Map<*, *>) {
        if (brandInfos.isEmpty()) return

        val text =
            DisplayItemExtractUtil.getTextAttributeList(brandInfos["brandName"]) as List<TextAttributeVO>?

        if (!text.isNullOrEmpty()) {
            // The brand name text is written only when the attribute list is non-empty.
            productUnit.brandLinkText.text = SpannedUtil.makeSpannable(text)
        }

        val brandLogo = DisplayItemExtractUtil.getStringFrom(
            brandInfos,
            "brandLogo",
            ""
        )
        // A blank logo URL hides the image view, and any non-blank value is loaded and shown.
        if (brandLogo.isNotBlank()) {
            ImageLoader
                .get()
                .load(brandLogo)
                .into(productUnit.brandLinkImage)
            productUnit.brandLinkImage.visibility = View.VISIBLE
        } else {
            productUnit.brandLinkImage.visibility = View.GONE
        }
    }

    /**
     * Has three outcomes. No date or a sold-out item clears the info; a date with an image URL
     * sets it later from the download callback; a date without an image sets the plain span at
     * once.
     */
    private fun bindDeliveryInfo(data: DisplayItemData) {
        if (data.promiseDeliveryDate.isNotEmpty() && data.soldOutText.isEmpty()) {
            val deliveryImage = data.promiseDeliveryImage
            val promiseDeliveryDate = data.promiseDeliveryDate
            if (deliveryImage != null && !deliveryImage.url.isNullOrEmpty()) {
                val option = ImageLoader.get().load(deliveryImage.url)
                if (deliveryImage.width > 0 && deliveryImage.height > 0) {
                    // The resize uses dp converted to px, and only when both sizes are positive.
                    option.resize(
                        Dp.toPx(productUnit, deliveryImage.width),
                        Dp.toPx(productUnit, deliveryImage.height)
                    )
                }
                option.asBitmap().download(object : ImageDownLoadBitmapListener {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        val deliveryInfo = if (bitmap != null) {
                            val drawable = BitmapDrawable(productUnit.context.resources, bitmap)
                            // A drawable inside a span is drawn at its bounds, so the bounds are
                            // set to the bitmap's pixel size.
                            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                            // Image alpha is a 0..1 fraction; anything outside that range draws fully opaque.
                            drawable.alpha = if (deliveryImage.alpha <= 1f && deliveryImage.alpha > 0f) {
                                (deliveryImage.alpha * 255).toInt()
                            } else {
                                255
                            }
                            // With the alpha from above, 0.5 gives 127 after truncating 127.5,
                            // while 0 or 1.5 gives 255. The drawable is then placed before the
                            // date text.
                            makeDeliverySpannable(drawable, promiseDeliveryDate)
                        } else {
                            // A failed download still shows the date, just without the image.
                            SpannedUtil.makeSpannable(promiseDeliveryDate)
                        }
                        productUnit.setDeliveryInfo(deliveryInfo)
                    }
                })
                // The return keeps the plain and null fallbacks below from running, because the
                // callback supplies the final value.
                return
            }
            productUnit.setDeliveryInfo(SpannedUtil.makeSpannable(promiseDeliveryDate))
            return
        }
        productUnit.setDeliveryInfo(null)
    }

    /**
     * Needs a badge URL, an item that is not sold out, and non-empty tip text. The secondary info
     * is set only from the download callback, and only for a non-null bitmap; the else branch
     * clears it.
     */
    private fun bindFalconBadge(data: DisplayItemData) {
        if (data.eligibleFalconBadgeIconUrl.isNotEmpty() && data.soldOutText.isEmpty()) {
            val url = data.eligibleFalconBadgeIconUrl
            val delivery = SpannedUtil.makeTextAttributeVOListFromObjList(data.eligibleFalconPddTips)
            if (delivery.isNotEmpty() && url.isNotEmpty()) {
                ImageLoader.get().load(url).setCacheEnabled(true).asBitmap().skipTransform()
                    .download(object : ImageDownLoadBitmapListener {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            if (bitmap != null) {
                                val drawable: Drawable =
                                    BitmapDrawable(productUnit.resources, bitmap)
                                drawable.setBounds(
                                    0, 0,
                                    bitmap.width, bitmap.height
                                )
                                productUnit.setSecondaryDeliveryInfo(
                                    makeDeliverySpannable(
                                        drawable,
                                        delivery
                                    )
                                )
                            }
                        }
                    })
            }
        } else {
            productUnit.setSecondaryDeliveryInfo(null)
        }
    }

    /**
     * Builds the image first, aligned to the line bottom, then a space only when there is text,
     * then the text. For example, an icon with tips "abc" gives icon, space, "abc", while an empty
     * list gives the icon alone.
     */
    private fun makeDeliverySpannable(
        image: Drawable,
        textAttr: List<TextAttributeVO>?
    ): SpannableString {
        val falconMessage = SpannedUtil.SpannableBuilder()
        falconMessage.makeSpannableImage(image, DynamicDrawableSpan.ALIGN_BOTTOM)
        if (!textAttr.isNullOrEmpty()) {
            falconMessage.addSpace()
        }

        falconMessage.makeSpannableString(textAttr)
        return falconMessage.makeString()
    }

    /**
     * Hidden when the item is sold out, but the personalized benefit badges are added either way.
     */
    private fun bindTertiaryBadges(data: DisplayItemData) {
        val displayTertiaryBadges = data.soldOutText.isEmpty()
        productUnit.tertiaryBadgeGroup.setVisible(displayTertiaryBadges)
        addPersonalizedBenefits(productUnit.tertiaryBadgeGroup, data.personalizedBenefits)
    }

    /**
     * Clears the layout, then adds one ImageView per VO, sized with Dp.numberToPx of its width and
     * height and given a 4dp right margin. A null list leaves the layout empty, and a null layout
     * throws NullPointerException at the !!.
     */
    private fun addCarrierBadgeImages(
        carrierBadgeLayout: LinearLayout?,
        urls: List<ImageVO>?
    ) {
        carrierBadgeLayout!!.removeAllViews()

        if (urls == null) {
            return
        }

        for (vo in urls) {
            val bestPriceMargin = Dp.toPx(carrierBadgeLayout, 4)
            val layoutParams =
                LinearLayout.LayoutParams(
                    Dp.numberToPx(carrierBadgeLayout, vo.width),
                    Dp.numberToPx(carrierBadgeLayout, vo.height)
                )
            layoutParams.rightMargin = bestPriceMargin
            val imageView = ImageView(carrierBadgeLayout.context)
            imageView.layoutParams = layoutParams
            carrierBadgeLayout.addView(imageView)
            ImageLoader.get()
                .load(vo.url)
                .into(imageView)
        }
    }

    /**
     * Joins bottomInfoText and bottomInfoSubText with one space, only when the first part is
     * non-empty. For example, "a" and "b" give "a b", while an empty first part gives just "b"; a
     * null conversion counts as an empty string.
     */
    private fun bindBottomInfoSpan(data: DisplayItemData) {
        val bottomInfo = SpannableStringBuilder()
        productUnit.setBottomInfo(
            bottomInfo.append(
                SpannedUtil.makeSpannableFromObjList(data.bottomInfoText) ?: ""
            ).apply {
                if (length > 0) {
                    this.append(" ")
                }
            }
                .append(SpannedUtil.makeSpannableFromObjList(data.bottomInfoSubText) ?: "")
        )
    }

    /**
     * Also controls bottom padding in bind, where a visible line sets it to 0.
     */
    private fun bindBottomLine(data: DisplayItemData) {
        bottomLine.setVisible(data.keyProductAttributes.isNotEmpty())
    }

    /**
     * The text starts hidden and the method returns early when there is no link or no name.
     * Otherwise it shows the name, clears any old compound drawable, and puts the link image in
     * the end slot once its bitmap downloads.
     */
    private fun bindSimilarProducts(data: DisplayItemData) {
        productUnit.similarProductText.visibility = View.GONE
        val similarProductLink = data.similarProductLink ?: return
        if (similarProductLink.nameAttr.isNullOrEmpty()) return

        val similarProductText = productUnit.similarProductText
        similarProductText.visibility = View.VISIBLE
        similarProductText.text = SpannedUtil.makeSpannable(similarProductLink.nameAttr)
        // Cleared before the asynchronous load so a reused cell does not show the previous
        // entity's icon while the new one downloads.
        similarProductText.setCompoundDrawables(null, null, null, null)

        val linkImage = similarProductLink.resource?.image
        if (linkImage != null && !linkImage.url.isNullOrEmpty()) {
            ImageLoader.get().load(linkImage.url).download(object : ImageDownLoadBitmapListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        val drawable: Drawable = BitmapDrawable(productUnit.resources, bitmap)
                        drawable.setBounds(
                            0, 0,
                            Dp.dpToPx(linkImage.width, productUnit.context),
                            Dp.dpToPx(linkImage.height, productUnit.context)
                        )
                        productUnit.similarProductText
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                }
            })
        }
        // The single-click listener is replaced on each bind that reaches this point, and it
        // captures this bind's link.
        WidgetUtil.setOnSingleClickListener(productUnit.similarProductText) {
            onSimilarProductClick(similarProductLink)
        }
    }

    /**
     * Wraps the link and its logging data in a LinkEntity and sends it with rootPosition from the
     * latest bind. If bind received no sender, the click does nothing.
     */
    private fun onSimilarProductClick(similarProductLink: LinkVO) {
        val entity = LinkEntity()
        entity.link = similarProductLink
        entity.loggingVO = similarProductLink.loggingVO
        eventSender?.send(
            ViewEvent(
                "similarProductLinkClick",
                productUnit.similarProductText,
                entity, rootPosition
            )
        )
    }

    /**
     * Builds a fresh DisplayItemData from the entity to read cutoffDateInfo. The event uses the
     * whole unit as its view and -1 as its index.
     */
    private fun sendSameDayTagImpression(entity: ProductBaseEntity?) {
        val cutoffDateInfo = DisplayItemData(entity).cutoffDateInfo
        if (cutoffDateInfo.isNotEmpty()) {
            eventSender?.send(
                ViewEvent(
                    "same-day-tag-impression",
                    productUnit,
                    entity,
                    -1
                )
            )
        }
    }

    /**
     * Replaces the cell's click listener on each bind. Here the holder is looked up from
     * productUnit itself rather than from the clicked view.
     */
    private fun setRootClickListener(entity: ProductBaseEntity?) {
        productUnit.setOnClickListener { view ->
            val holder = findEventSenderHolder(productUnit)
            if (holder != null) {
                sendLandingEvent(holder, view, entity)
            } else {
                ModuleManager.get(CommonModule.CRASHLYTICS)
                    .logException(Exception("adapter is not ViewEventSenderHolder"))
            }
        }
        setSponsoredClickListeners(entity)
    }

    /**
     * Sponsored listeners go on both the legacy and the new layout, whichever one is visible. The
     * brand link listener relies on the tag set on its container in init.
     */
    private fun setSponsoredClickListeners(entity: ProductBaseEntity?) {
        setSponsoredClickListener(sponsoredBadgeLayout, entity)
        setSponsoredClickListener(newSponsoredBadgeLayout, entity)
        setBrandLinkClickListener(productUnit.brandLinkContainer, entity)
    }

    /**
     * Hides each direct child. Nested children keep their own state, which the bind steps then
     * set.
     */
    private fun hideChildren(view: ViewGroup) {
        var i = 0
        val size = view.childCount
        while (i < size) {
            view.getChildAt(i).setVisible(false)
            i++
        }
    }

    /**
     * Returns true and shows the group as soon as a visible direct child is found; otherwise it
     * hides the group and returns false. For example, a group whose only visible child is the pick
     * badge stays shown.
     */
    private fun updateChildVisibility(view: ViewGroup): Boolean {
        var hasVisibleChild = false
        var i = 0
        val size = view.childCount
        while (i < size) {
            if (view.getChildAt(i).visibility == View.VISIBLE) {
                hasVisibleChild = true
                break
            }
            i++
        }
        view.setVisible(hasVisibleChild)
        return hasVisibleChild
    }

    // Only the first visible child between the two views starts a new flex line.
    private fun updateWrapBeforeFlags(parent: ViewGroup, firstView: View, secondView: View) {
        // A GONE parent is skipped. Both views must be children of the parent, with the first one
        // before the second, or nothing changes.
        if (parent.visibility == View.GONE) return
        val firstIndex = parent.indexOfChild(firstView)
        val secondIndex = parent.indexOfChild(secondView)
        if (firstIndex == -1 || secondIndex == -1 || firstIndex >= secondIndex) return

        // With the primary order from initViews, both views visible puts best price on a new line
        // and benefit beside it, while only benefit visible makes benefit start the line. Hidden
        // children in the range keep their old flags.
        var firstVisibleEncountered = false
        for (index in firstIndex..secondIndex) {
            val child = parent.getChildAt(index)
            if (child.visibility != View.VISIBLE) continue
            val params = child.layoutParams as? FlexboxLayout.LayoutParams
            params?.isWrapBefore = !firstVisibleEncountered
            firstVisibleEncountered = true
        }
    }

    /**
     * A missing key or a null value gives an empty string. Any other non-String value makes the
     * cast throw ClassCastException.
     */
    private fun getStringValue(map: Map<String, Any?>, key: String): String {
        return (map[key] ?: "") as String
    }

    @Suppress("UNCHECKED_CAST")
    private fun findFirstMapWithValue(
        displayItemMap: List<*>,
        targetKey: String,
        targetValue: String?
    ): Map<String, Any?> {
        // Keeps only the Map entries of the list and returns the first whose targetKey value
        // equals targetValue. When none matches it returns a new empty map, so callers never
        // receive null.
        val candidates = displayItemMap.filterIsInstance<Map<*, *>>()
        return candidates.filter { getStringValue(it as Map<String, Any?>, targetKey) == targetValue }
            .getOrNull(0) as Map<String, Any?>? ?: mutableMapOf()
    }

    private fun addPersonalizedBenefits(
        badgeGroup: ViewGroup,
        personalizedBenefitsList: List<*>
    ) {
        // Non-map entries are dropped. Each remaining map becomes an ImageVO, with iconUrl from
        // its "image" map's "url" (empty by default) and textAttr from "description".
        val benefitBadgeVOs = personalizedBenefitsList
            .mapNotNull { it as? Map<*, *> }
            .map { personalBenefit ->
                ImageVO().apply {
                    val imageVO = DisplayItemExtractUtil.getMapFrom(personalBenefit, "image")
                    iconUrl = DisplayItemExtractUtil.getStringFrom(imageVO, "url", "")
                    textAttr = DisplayItemExtractUtil.getTextAttributeList(personalBenefit["description"])
                }
            }
        // The cast expects the module registered under BADGE_MANAGER to be a BadgeManager, which
        // then places the badges right-aligned in the given group.
        val badgeManager = ModuleManager.get(CommonUiModule.BADGE_MANAGER) as BadgeManager
        badgeManager.addBadges(
            benefitBadgeVOs,
            badgeGroup,
            BadgeManager.Alignment.RIGHT
        )
    }

    companion object
}
