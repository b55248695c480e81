/*
 * Binds price data for a product card into a vertical LinearLayout. The layout is inflated from
 * ProductUnitGroupPricingBinding and holds a server-driven widget slot, a flexbox price unit, a
 * large horizontal price unit and a default PricingUnit. The two public entry points,
 * bindDisplayItem and bindProductItem, pick exactly one of these to show. They then fill its
 * delivery badge, sale, unit and original prices, discount texts and price tags through the
 * private bind helpers. Every bind ends by refreshing the conditional lowest-price block and then
 * the discount container's visibility. Each bind only overwrites the state it touches, so the view
 * can be rebound with new items.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.rds.base.ProductUnitSize
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupLowestPriceHardCodingBinding
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupPricingBinding
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPriceRichTexts
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.hasVisibleView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.createItemView
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.PricingUnit
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors

class PricingGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    productUnitStyle: ProductUnitStyle = ProductUnitStyle.VERTICAL_LARGE
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitStyleChangeable {
    /**
     * getProductUnitStyle reads its style from here; applyProductUnitStyle in this class writes
     * only to the PricingUnit's style and never to this object.
     */
    private val styleChangeable = ProductUnitStyleChangeableImpl()

    override fun getProductUnitStyle(): ProductUnitStyle =
        styleChangeable.productUnitStyle

    /**
     * Both colours are resolved once per view, on the first setLowestPrice call that needs them,
     * and then reused on every rebind.
     */
    private val textColorOOS by lazy { resolveBlueGrayColor(context) }
    private val textColorNonOOS by lazy { resolveRedColor(context) }

    /**
     * Accessing this inflates the pricing layout directly into this view, because the binding is
     * given this as its parent. The first access in init therefore creates all child views.
     */
    private val viewBinding by lazy { createPricingBinding(context, this) }

    /**
     * Lazy, because calling inflate() on the lowestPriceLayout stub replaces the stub in the
     * hierarchy and can only happen once. The inflated view is only needed when there is
     * lowest-price data to show.
     */
    private val lowestPriceLayoutBinding by lazy { createLowestPriceBinding(this) }

    /**
     * Null when the context cannot be resolved to an Activity. In that case bindDeliveryBadge
     * never zeroes the badge padding.
     */
    private val productUnitUiController: ProductUnitUiController? = (ActivityUtil.findActivity(context)?.run {
        EntryPointAccessors.fromActivity(this, ActivityLevelUIModuleEntryPoint::class.java)
            .getProductUnitUiController()
    })

    /**
     * Order matters here. applyProductUnitStyle is the first access to viewBinding, so it inflates
     * the layout, and only then can addPriceTagContainer find discount_container_view by id.
     */
    init {
        orientation = VERTICAL
        applyProductUnitStyle(productUnitStyle)
        addPriceTagContainer()
    }

    /**
     * Product-item counterpart of bindPricingDiscount. Price tags are rebuilt first, then a
     * non-empty discountInfo takes over the instant-discount slot and clears the discount rate and
     * original price. Without discountInfo, the prefix, rate, bottom tag and struck-through
     * original price are bound instead.
     */
    private fun bindDiscountSection(
        pricingUnit: PricingUnit,
        displayItemVO: ProductUnitDisplayItemVO,
        pricingUnitData: PricingUnitVO,
    ) {
        bindPriceTagsProduct(pricingUnitData, displayItemVO)
        val instantDiscount = pricingUnitData.discountInfo
        if (!instantDiscount.isNullOrEmpty()) {
            bindInstantDiscountOnly(pricingUnit, pricingUnitData)
        } else {
            bindDiscountRateAndOriginal(pricingUnit, pricingUnitData)
        }
    }

    /**
     * With a sales price expression, FeatureControl chooses between a styled-spannable builder and
     * a spannable-list builder for the same expression. Otherwise the plain salesPrice list is
     * used.
     */
    private fun bindSalePrice(pricingUnit: PricingUnit, pricingUnitData: PricingUnitVO) {
        pricingUnit.salePrice = if (!pricingUnitData.salesPriceExpression.isNullOrEmpty()) {
            FeatureControl.runFeatureOrDefault(
                "ECFS-48845",
                { salesPriceRichText(pricingUnit, pricingUnitData) },
                { salesPriceSpannable(pricingUnit, pricingUnitData) }
            )
        } else {
            // The first two list entries are joined, e.g. ["9,900", "X"] becomes "9,900X". A null
            // or empty list yields null, so the sale price is cleared.
            pricingUnitData.salesPrice?.run {
                getOrNull(0)?.let { it + pricingUnitData.salesPrice?.getOrNull(1) }
            }
        }
    }

    /**
     * Builds the sale price through WidgetUtil.createStyledSpannable; this is the first branch
     * passed to runFeatureOrDefault.
     */
    private fun salesPriceRichText(
        pricingUnit: PricingUnit,
        pricingUnitData: PricingUnitVO
    ) = WidgetUtil.createStyledSpannable(
        pricingUnit.context, pricingUnitData.salesPriceExpression
    )

    /**
     * Builds the sale price through SpannedUtil.buildSpannableList; this is the second branch
     * passed to runFeatureOrDefault.
     */
    private fun salesPriceSpannable(
        pricingUnit: PricingUnit,
        pricingUnitData: PricingUnitVO
    ) = SpannedUtil.buildSpannableList(
        pricingUnit.context, pricingUnitData.salesPriceExpression
    )

    /**
     * Binds the badge and prices of the large horizontal unit for display items. It uses the same
     * badge precedence as the ImageVO and URL part of bindDeliveryBadge, but has no flexbox,
     * widget or padding handling. Prices always use buildSpannableList, with no feature switch.
     */
    private fun bindHorizontalLargeDisplay(
        pricingUnitHorizontalLarge: PricingUnitHorizontalLarge,
        displayItemVO: DisplayItemVO,
        pricingUnitData: PricingUnitVO,
        productUnitStyle: ProductUnitStyle
    ) {
        val deliveryBadge = pricingUnitData.deliveryBadgeIcon
        // The badge is hidden only for horizontal styles whose item sets hideDeliveryBadge, and
        // only when the item is not sold out. A sold-out item always goes through the badge
        // branches below.
        if (hideDeliveryBadge(displayItemVO, productUnitStyle) && !displayItemVO.soldOut) {
            pricingUnitHorizontalLarge.deliveryBadge.setGone()
        } else {
            // An icon with a URL is preferred over the bare deliveryBadgeIconUrl because it also
            // carries the size. Its width and height are treated as dp and converted to whole
            // pixels before loading.
            if (!deliveryBadge?.url.isNullOrEmpty()) {
                deliveryBadge?.apply icon@{
                    pricingUnitHorizontalLarge.deliveryBadge.layoutParams.apply {
                        width =
                            pricingUnitHorizontalLarge.context.dpToPxRounded(
                                this@icon.width
                            )
                        height =
                            pricingUnitHorizontalLarge.context.dpToPxRounded(
                                this@icon.height
                            )
                    }
                    pricingUnitHorizontalLarge.deliveryBadge.setVisible()
                    ImageLoader.newRequester().load(this.url)
                        .into(pricingUnitHorizontalLarge.deliveryBadge)
                }
            } else if (!pricingUnitData.deliveryBadgeIconUrl.isNullOrEmpty()) {
                pricingUnitHorizontalLarge.deliveryBadge.setVisible()
                ImageLoader.newRequester().load(pricingUnitData.deliveryBadgeIconUrl)
                    .into(pricingUnitHorizontalLarge.deliveryBadge)
            } else {
                pricingUnitHorizontalLarge.deliveryBadge.setGone()
            }
        }

        // Same rule as bindSalePrice without the feature switch: a non-empty expression wins, else
        // the first two salesPrice entries are concatenated, else null.
        pricingUnitHorizontalLarge.salePrice = if (!pricingUnitData.salesPriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(
                pricingUnitHorizontalLarge.context, pricingUnitData.salesPriceExpression
            )
        } else {
            pricingUnitData.salesPrice?.run {
                getOrNull(0)?.let { it + pricingUnitData.salesPrice?.getOrNull(1) }
            }
        }

        // A non-empty unitPriceExpression is rendered as spannable text; otherwise the plain
        // unitPrice value is used, which may be null and clear the field.
        pricingUnitHorizontalLarge.unitPrice = if (!pricingUnitData.unitPriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(
                pricingUnitHorizontalLarge.context, pricingUnitData.unitPriceExpression
            )
        } else {
            pricingUnitData.unitPrice
        }
    }

    /**
     * Same as bindHorizontalLargeDisplay, but for ProductUnitDisplayItemVO. It reads the item's
     * hideDeliveryBadgeInHorizontalPricing and isSoldOut instead of hideDeliveryBadge and soldOut.
     */
    private fun bindHorizontalLargeProduct(
        pricingUnitHorizontalLarge: PricingUnitHorizontalLarge,
        displayItemVO: ProductUnitDisplayItemVO,
        pricingUnitData: PricingUnitVO,
        productUnitStyle: ProductUnitStyle
    ) {
        val deliveryBadge = pricingUnitData.deliveryBadgeIcon
        // For example, a HORIZONTAL_LARGE style with the flag set hides the badge. The same item
        // when sold out keeps it, and any vertical style ignores the flag.
        if (hideDeliveryBadgeInHorizontal(displayItemVO, productUnitStyle) && !displayItemVO.isSoldOut) {
            pricingUnitHorizontalLarge.deliveryBadge.setGone()
        } else {
            if (!deliveryBadge?.url.isNullOrEmpty()) {
                deliveryBadge?.apply icon@{
                    pricingUnitHorizontalLarge.deliveryBadge.layoutParams.apply {
                        width =
                            pricingUnitHorizontalLarge.context.dpToPxRounded(
                                this@icon.width
                            )
                        height =
                            pricingUnitHorizontalLarge.context.dpToPxRounded(
                                this@icon.height
                            )
                    }
                    pricingUnitHorizontalLarge.deliveryBadge.setVisible()
                    ImageLoader.newRequester().load(this.url)
                        .into(pricingUnitHorizontalLarge.deliveryBadge)
                }
            } else if (!pricingUnitData.deliveryBadgeIconUrl.isNullOrEmpty()) {
                pricingUnitHorizontalLarge.deliveryBadge.setVisible()
                ImageLoader.newRequester().load(pricingUnitData.deliveryBadgeIconUrl)
                    .into(pricingUnitHorizontalLarge.deliveryBadge)
            } else {
                pricingUnitHorizontalLarge.deliveryBadge.setGone()
            }
        }

        pricingUnitHorizontalLarge.salePrice = if (!pricingUnitData.salesPriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(
                pricingUnitHorizontalLarge.context, pricingUnitData.salesPriceExpression
            )
        } else {
            pricingUnitData.salesPrice?.run {
                getOrNull(0)?.let { it + pricingUnitData.salesPrice?.getOrNull(1) }
            }
        }

        pricingUnitHorizontalLarge.unitPrice = if (!pricingUnitData.unitPriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(
                pricingUnitHorizontalLarge.context, pricingUnitData.unitPriceExpression
            )
        } else {
            pricingUnitData.unitPrice
        }
    }

    /**
     * For display items, the delivery badge is resolved first, then the sale price and unit price
     * are written into the PricingUnit. Discounts are bound separately by bindPricingDiscount.
     */
    private fun bindPricingUnitDisplay(
        pricingUnit: PricingUnit,
        displayItemVO: DisplayItemVO,
        unitData: PricingUnitVO,
        productUnitStyle: ProductUnitStyle,
        widget: UWidgetVO?
    ) {
        // The widget passed in becomes the taaDeliveryBadge argument of bindDeliveryBadge, so it
        // competes with the flexbox model and the image badge.
        unitData.deliveryBadgeIcon.also { deliveryBadge ->
            if (hideDeliveryBadge(displayItemVO, productUnitStyle)
                && !displayItemVO.soldOut
            ) {
                pricingUnit.deliveryBadge.setGone()
            } else {
                bindDeliveryBadge(pricingUnit, deliveryBadge, unitData, widget)
            }
        }
        bindSalePrice(pricingUnit, unitData)
        bindUnitPrice(pricingUnit, unitData)
    }

    /**
     * Product-item variant of bindPricingUnitDisplay, using the horizontal-pricing hide flag.
     * bindProductItem always passes a null widget, so only the flexbox or image badge paths can
     * apply.
     */
    private fun bindPricingUnitProduct(
        pricingUnit: PricingUnit,
        displayItemVO: ProductUnitDisplayItemVO,
        pricingUnitData: PricingUnitVO,
        productUnitStyle: ProductUnitStyle,
        widget: UWidgetVO?
    ) {
        val deliveryBadge = pricingUnitData.deliveryBadgeIcon
        if (hideDeliveryBadgeInHorizontal(displayItemVO, productUnitStyle) && !displayItemVO.isSoldOut) {
            pricingUnit.deliveryBadge.setGone()
        } else {
            bindDeliveryBadge(pricingUnit, deliveryBadge, pricingUnitData, widget)
        }
        bindSalePrice(pricingUnit, pricingUnitData)
        bindUnitPrice(pricingUnit, pricingUnitData)
    }

    /**
     * The expression takes precedence over the plain string, as with the sale price.
     */
    private fun bindUnitPrice(pricingUnit: PricingUnit, unitData: PricingUnitVO) {
        pricingUnit.unitPrice = if (!unitData.unitPriceExpression.isNullOrEmpty()) {
            SpannedUtil.buildSpannableList(
                pricingUnit.context, unitData.unitPriceExpression
            )
        } else {
            unitData.unitPrice
        }
    }

    private fun resolveRedColor(context: Context) = getColorSafely(context, R.color.rds_red_700)

    private fun resolveBlueGrayColor(context: Context) =
        getColorSafely(context, R.color.rds_bluegray_300)

    /**
     * Used when discountInfo is non-empty. The instant discount text is shown only for items that
     * are not sold out. The rate and original price are always cleared so that values from an
     * earlier bind do not remain beside it.
     */
    private fun bindInstantDiscountOnly(
        pricingUnit: PricingUnit,
        unitData: PricingUnitVO
    ) {
        pricingUnit.run {
            instantDiscount = if (unitData.isSoldOut) null else {
                SpannedUtil.fromObjectList(
                    context, unitData.discountInfo
                )
            }
            discountRate = null
            originalPrice = null
        }
    }

    /**
     * Fills the discount fields when there is no discountInfo. Each field prefers its rich
     * expression and falls back to the plain value.
     */
    private fun bindDiscountRateAndOriginal(
        pricingUnit: PricingUnit,
        unitData: PricingUnitVO
    ) {
        // An expression that builds to an empty spannable is turned into null by ifEmpty, so the
        // plain salesPricePrefix is used. For example, an empty result with prefix "from" shows
        // "from".
        pricingUnit.instantDiscount = SpannedUtil.buildSpannableList(
            pricingUnit.context, unitData.salesPricePrefixExpression
        )?.ifEmpty { null } ?: unitData.salesPricePrefix

        // The rich text is built only when the expression list is non-empty; otherwise the plain
        // discountRate is assigned as is.
        pricingUnit.discountRate = if (!unitData.discountRateRichTextExpression.isNullOrEmpty()) {
            unitData.discountRateRichTextExpression?.let {
                it.buildRichTextWithProcessors(pricingUnit.context)
            }
        } else {
            unitData.discountRate
        }

        // The bottom tag is always reassigned from its expression, so a missing expression
        // overwrites an earlier tag with whatever buildSpannableList returns for it.
        pricingUnit.bottomDiscountTag = SpannedUtil.buildSpannableList(
            pricingUnit.context, unitData.bottomDiscountTag
        )

        // Both of the first two entries must be present. For example, ["15,000", "X"] becomes
        // "15,000X", struck through from index 0 to its full length of 7. With one entry or none,
        // the original price is cleared.
        if (unitData.originalPrice?.getOrNull(0) != null && unitData.originalPrice?.getOrNull(1) != null) {
            pricingUnit.originalPrice = SpannableStringBuilder(
                String.format("%s%s", unitData.originalPrice?.get(0), unitData.originalPrice?.get(1))
            ).run {
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this
            }
        } else {
            pricingUnit.originalPrice = null
        }
    }

    /**
     * Rebuilds the price tag row for display items. Views are cleared first, so rebinding a
     * recycled view never stacks tags from earlier items.
     */
    private fun bindPriceTags(
        pricingUnitData: PricingUnitVO,
        displayItemVO: DisplayItemVO,
    ) {
        priceTagContainer.removeAllViews()
        val priceTags = pricingUnitData.priceTag
        if (priceTags != null) {
            // Each tag model is turned into a view by createItemView, using the default dynamic
            // view manager from RdsExtensionServiceProvider. Views are added in list order.
            priceTags.forEach { priceTagItemData ->
                createItemView(
                    context,
                    priceTagItemData,
                    null,
                    RdsExtensionServiceProvider.getInstance()
                        .get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER) as DynamicViewItemProcessor,
                    null,
                    null,
                    RdsExtensionServiceProvider.getInstance(),
                    null,
                ).let { child -> priceTagContainer.addView(child) }
            }
            // Only the first tag carries the logging key "hasDiscountNudge", with the item's
            // discountNudge as its value. The guard skips tagging when the list was empty.
            if (priceTagContainer.childCount != 0) {
                priceTagContainer.getChildAt(0).setTag(
                    com.telvilia.mobile.commonui.R.id.logging_key,
                    "hasDiscountNudge"
                )
                priceTagContainer.getChildAt(0).setTag(
                    com.telvilia.mobile.commonui.R.id.logging_value,
                    displayItemVO.discountNudge
                )
            }
            // A non-null list makes the row visible even when it was empty and added no children;
            // only a null list hides it.
            priceTagContainer.setVisible()
        } else {
            priceTagContainer.setGone()
        }
    }

    /**
     * Product-item copy of bindPriceTags; it differs only in taking discountNudge from
     * ProductUnitDisplayItemVO.
     */
    private fun bindPriceTagsProduct(pricingUnitData: PricingUnitVO, displayItemVO: ProductUnitDisplayItemVO) {
        priceTagContainer.removeAllViews()
        val priceTags = pricingUnitData.priceTag
        if (priceTags != null) {
            priceTags.forEach { priceTagItemData ->
                createItemView(
                    context,
                    priceTagItemData,
                    null,
                    RdsExtensionServiceProvider.getInstance()
                        .get(RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER) as DynamicViewItemProcessor,
                    null,
                    null,
                    RdsExtensionServiceProvider.getInstance(),
                    null,
                ).let { child -> priceTagContainer.addView(child) }
            }
            if (priceTagContainer.childCount != 0) {
                priceTagContainer.getChildAt(0).setTag(
                    com.telvilia.mobile.commonui.R.id.logging_key,
                    "hasDiscountNudge"
                )
                priceTagContainer.getChildAt(0).setTag(
                    com.telvilia.mobile.commonui.R.id.logging_value,
                    displayItemVO.discountNudge
                )
            }
            priceTagContainer.setVisible()
        } else {
            priceTagContainer.setGone()
        }
    }

    /**
     * Inflating with this view as parent attaches the layout's views to PricingGroupView itself.
     */
    private fun createPricingBinding(context: Context, view: PricingGroupView) =
        ProductUnitGroupPricingBinding.inflate(LayoutInflater.from(context), view)

    /**
     * Reading view.viewBinding here means the main layout is already inflated before the stub is
     * inflated.
     */
    private fun createLowestPriceBinding(view: PricingGroupView) =
        ProductUnitGroupLowestPriceHardCodingBinding.bind(
            view.viewBinding.lowestPriceLayout.inflate()
        )

    /**
     * Maps the card style onto the reduced set of PricingUnit styles. For example,
     * HORIZONTAL_LARGE gives HORIZONTAL_MEDIUM, and every vertical size gives VERTICAL_MEDIUM.
     * Only HORIZONTAL_SMALL keeps its own size.
     */
    private fun toPricingStyle(productUnitStyle: ProductUnitStyle) =
        when (productUnitStyle.orientation) {
            ProductUnitOrientation.HORIZONTAL -> when (productUnitStyle.size) {
                ProductUnitSize.SMALL -> PricingUnit.Style.HORIZONTAL_SMALL
                ProductUnitSize.MEDIUM -> PricingUnit.Style.HORIZONTAL_MEDIUM
                ProductUnitSize.LARGE -> PricingUnit.Style.HORIZONTAL_MEDIUM
            }

            ProductUnitOrientation.VERTICAL -> when (productUnitStyle.size) {
                ProductUnitSize.SMALL -> PricingUnit.Style.VERTICAL_MEDIUM
                ProductUnitSize.MEDIUM -> PricingUnit.Style.VERTICAL_MEDIUM
                ProductUnitSize.LARGE -> PricingUnit.Style.VERTICAL_MEDIUM
            }
        }

    /**
     * True only for horizontal orientations whose display item asks to hide the badge; callers add
     * the sold-out exception.
     */
    private fun hideDeliveryBadge(
        displayItemVO: DisplayItemVO,
        productUnitStyle: ProductUnitStyle
    ) = productUnitStyle.orientation == ProductUnitOrientation.HORIZONTAL && displayItemVO.hideDeliveryBadge

    /**
     * Same check as hideDeliveryBadge, but driven by the product item's horizontal-pricing flag.
     */
    private fun hideDeliveryBadgeInHorizontal(
        displayItemVO: ProductUnitDisplayItemVO,
        productUnitStyle: ProductUnitStyle
    ): Boolean {
        return productUnitStyle.orientation == ProductUnitOrientation.HORIZONTAL &&
                displayItemVO.hideDeliveryBadgeInHorizontalPricing
    }

    /**
     * Assigned once in init by addPriceTagContainer. Any price tag bind before that would throw,
     * but init always runs first.
     */
    private lateinit var priceTagContainer: LinearLayout

    /**
     * priceTagContainer를 discount_container_view 안의 첫 아이템으로 넣어줌.
     */
    private fun addPriceTagContainer() {
        // The lookup only works after viewBinding has inflated the layout, which the init order
        // guarantees.
        val discountContainerView: FlexboxLayout =
            findViewById(com.telvilia.mobile.commonui.R.id.discount_container_view)
        // Tags are laid out in a horizontal row with a 4dp divider drawable shown only between
        // neighbours, never at the ends.
        priceTagContainer = LinearLayout(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            it.dividerDrawable = (getDrawableSafely(
                it.context,
                com.telvilia.mobile.commonui.R.drawable.rds_divider_4dp
            ))
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Starts hidden, so an item without priceTag never shows an empty row.
            it.visibility = View.GONE
        }
        // Index 0 makes the tag row the first child of the discount flexbox, ahead of the views
        // the layout already placed there.
        discountContainerView.addView(
            priceTagContainer, 0
        )
    }

    /**
     * A null unitData hides the flexbox and skips binding. Otherwise the flexbox is bound from the
     * item's condition model, not from unitData.
     */
    private fun bindFlexbox(
        pricingUnitFlexbox: PricingUnitFlexbox,
        displayItemVO: DisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle
    ) {
        if (unitData == null) {
            pricingUnitFlexbox.setGone()
            return
        }
        pricingUnitFlexbox.setVisible()
        // Every caller passes viewBinding.pricingUnitFlexbox, so this binds the same view that was
        // just made visible.
        this@PricingGroupView.viewBinding.pricingUnitFlexbox.bindPriceFlexBox(
            displayItemVO.pricingUnitFlexboxWithCondition, productUnitStyle
        )
    }

    /**
     * Product-item copy of bindFlexbox; it reads pricingUnitFlexboxWithCondition from
     * ProductUnitDisplayItemVO.
     */
    private fun bindFlexboxProduct(
        pricingUnitFlexbox: PricingUnitFlexbox,
        displayItemVO: ProductUnitDisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle
    ) {
        if (unitData == null) {
            pricingUnitFlexbox.setGone()
            return
        }
        pricingUnitFlexbox.setVisible()
        this@PricingGroupView.viewBinding.pricingUnitFlexbox.bindPriceFlexBox(
            displayItemVO.pricingUnitFlexboxWithCondition, productUnitStyle
        )
    }

    /**
     * Shows and binds the large horizontal unit for display items, or hides it when unitData is
     * null.
     */
    private fun bindLargeHorizontal(
        pricingUnitHorizontalLarge: PricingUnitHorizontalLarge,
        displayItemVO: DisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle
    ) {
        if (unitData == null) {
            pricingUnitHorizontalLarge.setGone()
            return
        }
        pricingUnitHorizontalLarge.setVisible()
        bindHorizontalLargeDisplay(
            pricingUnitHorizontalLarge, displayItemVO, unitData, productUnitStyle
        )
        bindHorizontalDiscount(
            pricingUnitHorizontalLarge, unitData
        )
        // A sold-out item leaves the unit disabled, so enabled-state styling in the unit can grey
        // it out; any other item re-enables it on rebind.
        this@PricingGroupView.viewBinding.pricingUnitHorizontalLarge.isEnabled =
            !unitData.isSoldOut
    }

    /**
     * Runs after every bind. The lowest-price stub is inflated only when there is a price or a
     * description to show.
     */
    private fun setLowestPrice(pricingUnitData: PricingUnitVO?) {
        val lowestPriceExist =
            !pricingUnitData?.conditionalLowestPrice.isNullOrEmpty()
        val lowestPriceDescriptionExist =
            !pricingUnitData?.conditionalLowestPriceDescription.isNullOrEmpty()
        // While the stub is still in the hierarchy (parent not null), empty data just hides the
        // stub without inflating it. Once inflated, the stub has no parent, so empty data falls
        // through and hides both texts instead.
        if (!lowestPriceExist && !lowestPriceDescriptionExist && viewBinding.lowestPriceLayout.parent != null) {
            viewBinding.lowestPriceLayout.visibility = View.GONE
            return
        }
        // Any access to lowestPriceLayoutBinding here inflates the stub on first use. The price
        // and description are each shown or hidden on their own.
        if (lowestPriceExist) {
            lowestPriceLayoutBinding.lowestPrice.text = SpannedUtil.buildSpannableList(
                context,
                pricingUnitData?.conditionalLowestPrice
            )
            lowestPriceLayoutBinding.lowestPrice.visibility = View.VISIBLE
        } else {
            lowestPriceLayoutBinding.lowestPrice.visibility = View.GONE
        }

        if (lowestPriceDescriptionExist) {
            lowestPriceLayoutBinding.lowestPriceDescription.text = SpannedUtil.buildSpannableList(
                context,
                pricingUnitData?.conditionalLowestPriceDescription
            )
            lowestPriceLayoutBinding.lowestPriceDescription.visibility = View.VISIBLE
        } else {
            lowestPriceLayoutBinding.lowestPriceDescription.visibility = View.GONE
        }

        // A null unitData is treated as not sold out and gets the red colour; only isSoldOut ==
        // true switches both texts to blue-gray.
        if (pricingUnitData?.isSoldOut == true) {
            lowestPriceLayoutBinding.lowestPrice.setTextColor(textColorOOS)
            lowestPriceLayoutBinding.lowestPriceDescription.setTextColor(textColorOOS)
        } else {
            lowestPriceLayoutBinding.lowestPrice.setTextColor(textColorNonOOS)
            lowestPriceLayoutBinding.lowestPriceDescription.setTextColor(textColorNonOOS)
        }
    }

    /**
     * Labels each PricingUnit child view with a fixed logging key, so logging code can find them
     * by R.id.logging_key. The key is set on every bind, even for hidden children.
     */
    private fun setVisibleViewTag(pricingUnit: PricingUnit) {
        pricingUnit.originalPriceView.setTag(
            com.telvilia.mobile.commonui.R.id.logging_key,
            "originalPriceList"
        )
        pricingUnit.salePriceView.setTag(
            com.telvilia.mobile.commonui.R.id.logging_key,
            "salesPriceList"
        )
        pricingUnit.unitPriceView.setTag(
            com.telvilia.mobile.commonui.R.id.logging_key,
            "unitPriceList"
        )
        pricingUnit.discountRateView.setTag(
            com.telvilia.mobile.commonui.R.id.logging_key,
            "discountRateList"
        )
        pricingUnit.deliveryBadgeView.setTag(
            com.telvilia.mobile.commonui.R.id.logging_key,
            "deliveryLogo"
        )
        pricingUnit.instantDiscountView.setTag(
            com.telvilia.mobile.commonui.R.id.logging_key,
            "salesPricePrefix"
        )
    }

    /**
     * Public bind for DisplayItemVO. The server-driven widget is tried first, then the flexbox
     * condition, then discountAndPromotionList. Rich-text prices hide all native units, and the
     * default PricingUnit comes last. Lowest price and discount container visibility are refreshed
     * afterwards whatever branch ran.
     */
    fun bindDisplayItem(
        displayItem: DisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle,
        taaDeliveryBadge: UWidgetVO?,
        widget: UWidgetVO?
    ) {
        // bindWidget decides the SDUI slot's visibility from taaDeliveryBadge; the check below
        // reads the result to decide whether native units are needed.
        viewBinding.pricingUnitSdui.bindWidget(
            ActivityUtil.findActivity(context),
            taaDeliveryBadge
        )
        // When the widget slot ends up visible, it is the only price unit shown; the other three
        // are hidden and none of them is bound.
        if (viewBinding.pricingUnitSdui.visibility == View.VISIBLE) {
            viewBinding.pricingUnit.setGone()
            viewBinding.pricingUnitHorizontalLarge.setGone()
            viewBinding.pricingUnitFlexbox.setGone()
        } else if (displayItem.pricingUnitFlexboxWithCondition != null) {
            viewBinding.pricingUnit.setGone()
            viewBinding.pricingUnitHorizontalLarge.setGone()
            // A non-null flexbox condition wins over discounts and rich text; bindFlexbox still
            // hides the flexbox when unitData is null.
            bindFlexbox(
                viewBinding.pricingUnitFlexbox, displayItem, unitData, productUnitStyle
            )
        } else if (
            !displayItem.discountAndPromotionList.isNullOrEmpty()
        ) {
            // Only the exact HORIZONTAL_LARGE style uses the large horizontal unit; every other
            // style with discounts uses the default PricingUnit.
            if (productUnitStyle == ProductUnitStyle.HORIZONTAL_LARGE) {
                viewBinding.pricingUnit.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                bindLargeHorizontal(
                    viewBinding.pricingUnitHorizontalLarge, displayItem, unitData, productUnitStyle
                )
            } else {
                viewBinding.pricingUnitHorizontalLarge.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                bindPricingUnitDisplayFlow(
                    viewBinding.pricingUnit, displayItem, unitData, productUnitStyle, widget
                )
            }
        } else {
            // When the price is rendered as rich text elsewhere, all three native units are hidden
            // so the price does not appear twice.
            if (!unitData?.pricingRichText.isNullOrEmpty() || displayItem.hasPriceRichTexts()) {
                viewBinding.pricingUnitHorizontalLarge.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                viewBinding.pricingUnit.setGone()
            } else {
                viewBinding.pricingUnitHorizontalLarge.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                bindPricingUnitDisplayFlow(
                    viewBinding.pricingUnit, displayItem, unitData, productUnitStyle, widget
                )
            }
        }

        // Runs even when no unit was bound, so a stale lowest price from a recycled item is hidden
        // or replaced.
        setLowestPrice(unitData)

        // Must run last, after price tags and unit visibility have been set, because the
        // container's visibility is derived from its children.
        updateDiscountContainerVisibility()
    }

    /**
     * Public bind for ProductUnitDisplayItemVO, following the same precedence as bindDisplayItem
     * but with no SDUI widget step. Here isHighlightDiscount plays the role of hasPriceRichTexts.
     */
    fun bindProductItem(
        displayItemData: ProductUnitDisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle = ProductUnitStyle.VERTICAL_LARGE,
    ) {
        // The flexbox condition takes precedence, as in bindDisplayItem.
        if (displayItemData.pricingUnitFlexboxWithCondition != null) {
            viewBinding.pricingUnit.setGone()
            viewBinding.pricingUnitHorizontalLarge.setGone()
            bindFlexboxProduct(
                viewBinding.pricingUnitFlexbox, displayItemData, unitData, productUnitStyle
            )
        } else if (
            !displayItemData.discountAndPromotion.isNullOrEmpty()
        ) {
            if (productUnitStyle == ProductUnitStyle.HORIZONTAL_LARGE) {
                viewBinding.pricingUnit.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                bindHorizontalLargeProductFlow(
                    viewBinding.pricingUnitHorizontalLarge,
                    displayItemData,
                    unitData,
                    productUnitStyle
                )
            } else {
                viewBinding.pricingUnitHorizontalLarge.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                bindPricingUnitProductFlow(
                    viewBinding.pricingUnit, displayItemData, unitData, productUnitStyle, null
                )
            }
        } else {
            // Rich-text pricing or a highlighted discount hides every native unit; otherwise the
            // default PricingUnit is bound.
            if (!unitData?.pricingRichText.isNullOrEmpty() || displayItemData.isHighlightDiscount) {
                viewBinding.pricingUnitHorizontalLarge.setGone()
                viewBinding.pricingUnit.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
            } else {
                viewBinding.pricingUnitHorizontalLarge.setGone()
                viewBinding.pricingUnitFlexbox.setGone()
                bindPricingUnitProductFlow(
                    viewBinding.pricingUnit, displayItemData, unitData, productUnitStyle, null
                )
            }
        }

        setLowestPrice(unitData)

        updateDiscountContainerVisibility()
    }

    /**
     * Shows the discount container only when hasVisibleView() is true for it; otherwise it is set
     * to GONE so it takes no space. A missing container is ignored.
     */
    private fun updateDiscountContainerVisibility() {
        val discountContainerView: FlexboxLayout? =
            findViewById(com.telvilia.mobile.commonui.R.id.discount_container_view)
        if (discountContainerView != null) {
            discountContainerView.visibility =
                if (discountContainerView.hasVisibleView()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Product-item counterpart of bindLargeHorizontal. It hides the unit on null data, otherwise
     * binds prices and discount and sets enabled from isSoldOut.
     */
    private fun bindHorizontalLargeProductFlow(
        pricingUnitHorizontalLarge: PricingUnitHorizontalLarge,
        displayItemVO: ProductUnitDisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle
    ) {
        if (unitData == null) {
            pricingUnitHorizontalLarge.setGone()
            return
        }
        pricingUnitHorizontalLarge.setVisible()
        bindHorizontalLargeProduct(
            pricingUnitHorizontalLarge, displayItemVO, unitData, productUnitStyle
        )
        bindHorizontalDiscount(
            pricingUnitHorizontalLarge, unitData
        )
        viewBinding.pricingUnitHorizontalLarge.isEnabled = !unitData.isSoldOut
    }

    /**
     * Default unit flow for display items. Null data hides the unit; otherwise badge and prices
     * are bound, then discounts, the enabled state, the optional two-line unit price and the
     * logging tags.
     */
    private fun bindPricingUnitDisplayFlow(
        pricingUnit: PricingUnit,
        displayItemVO: DisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle,
        widget: UWidgetVO?
    ) {
        if (unitData == null) {
            pricingUnit.setGone()
            return
        }
        pricingUnit.setVisible()
        bindPricingUnitDisplay(
            pricingUnit, displayItemVO, unitData, productUnitStyle, widget
        )
        bindPricingDiscount(
            pricingUnit, displayItemVO, unitData
        )
        // Sold-out items disable the unit; the flag is reset on every bind, so a recycled view is
        // re-enabled for items in stock.
        viewBinding.pricingUnit.isEnabled = !unitData.isSoldOut
        // The maxLines change runs only inside the FeatureControl feature block and only when the
        // item sets unitPriceMultiLine to true.
        FeatureControl.createFeature("CCO-5180") {
            if (displayItemVO.unitPriceMultiLine == true) {
                this.viewBinding.pricingUnit.unitPriceView.maxLines = 2
            }
        }
        // Logging tags are applied after binding, once the child views hold the current item's
        // values.
        setVisibleViewTag(pricingUnit)
    }

    /**
     * Product-item counterpart of bindPricingUnitDisplayFlow; it uses bindDiscountSection and has
     * no multi-line unit price step.
     */
    private fun bindPricingUnitProductFlow(
        pricingUnit: PricingUnit,
        displayItemVO: ProductUnitDisplayItemVO,
        unitData: PricingUnitVO?,
        productUnitStyle: ProductUnitStyle,
        widget: UWidgetVO?
    ) {
        if (unitData == null) {
            pricingUnit.setGone()
            return
        }
        pricingUnit.setVisible()
        bindPricingUnitProduct(
            pricingUnit, displayItemVO, unitData, productUnitStyle, widget
        )
        bindDiscountSection(
            pricingUnit, displayItemVO, unitData
        )
        viewBinding.pricingUnit.isEnabled = !unitData.isSoldOut
        setVisibleViewTag(pricingUnit)
    }

    /**
     * Chooses one badge source in a fixed order: flexbox data model, then the SDUI widget, then
     * the ImageVO icon, then the plain icon URL, else none. Each branch hides the views of the
     * other sources so that only one badge shows.
     */
    private fun bindDeliveryBadge(
        unit: PricingUnit,
        deliveryBadge: ImageVO?,
        unitData: PricingUnitVO,
        taaDeliveryBadge: UWidgetVO?
    ) {
        // A flexbox badge model hides the SDUI slot and the image badge, then applies the model to
        // deliveryBadgeFlexbox.
        if (unitData.deliveryBadgeIconFlexBox != null) {
            viewBinding.sduiBadge.setGone()
            unit.deliveryBadge.setGone()
            unit.deliveryBadgeFlexbox.setVisible()
            unit.deliveryBadgeFlexbox.applyDataModel(
                unitData.deliveryBadgeIconFlexBox
            )
        } else if (taaDeliveryBadge != null) {
            // The widget is bound into the group's own sduiBadge view, not into the PricingUnit;
            // the unit's image and flexbox badges are hidden.
            viewBinding.sduiBadge.bindWidget(
                ActivityUtil.findActivity(unit.context),
                taaDeliveryBadge
            )
            unit.deliveryBadge.setGone()
            unit.deliveryBadgeFlexbox.setGone()
        } else {
            // Neither flexbox nor widget is used here, so both are hidden before the image badge
            // is resolved.
            unit.deliveryBadgeFlexbox.setGone()
            viewBinding.sduiBadge.setGone()
            // The icon's width and height are read as dp and set on the badge's layout params
            // before loading, so the view is sized before the image arrives.
            if (!deliveryBadge?.url.isNullOrEmpty()) {
                deliveryBadge?.apply icon@{
                    unit.deliveryBadge.layoutParams.apply {
                        width =
                            unit.context.dpToPxRounded(
                                this@icon.width
                            )
                        height =
                            unit.context.dpToPxRounded(
                                this@icon.height
                            )
                    }
                    unit.deliveryBadge.setVisible()
                    // When the controller reports reduced control for the product unit platform,
                    // the badge padding is zeroed so the image fills the sized view.
                    if (productUnitUiController?.shouldReduceControlForProductUnitPlatform() == true) {
                        unit.deliveryBadge.setPadding(0, 0, 0, 0)
                    }
                    ImageLoader.newRequester().load(this.url).into(unit.deliveryBadge)
                }
            } else if (!unitData.deliveryBadgeIconUrl.isNullOrEmpty()) {
                // Without an ImageVO URL, the plain URL is loaded into the badge view at its
                // current layout size.
                unit.deliveryBadge.setVisible()
                if (productUnitUiController?.shouldReduceControlForProductUnitPlatform() == true) {
                    unit.deliveryBadge.setPadding(0, 0, 0, 0)
                }
                ImageLoader.newRequester().load(unitData.deliveryBadgeIconUrl)
                    .into(unit.deliveryBadge)
            } else {
                // No badge source at all leaves every badge view hidden.
                unit.deliveryBadge.setGone()
            }
        }
    }

    /**
     * Writes discountAndPromotion into the large unit's discountRate. A null value leaves whatever
     * discountRate the view already holds.
     */
    private fun bindHorizontalDiscount(
        pricingUnitHorizontalLarge: PricingUnitHorizontalLarge,
        pricingUnitData: PricingUnitVO
    ) {
        // discountRate is assigned only when discountAndPromotion is non-null.
        pricingUnitData.discountAndPromotion?.let {
            pricingUnitHorizontalLarge.discountRate = it
        }
    }

    /**
     * Display-item counterpart of bindDiscountSection: price tags first, then discountInfo decides
     * between the instant-discount-only path and the rate and original price path.
     */
    private fun bindPricingDiscount(
        pricingUnit: PricingUnit,
        displayItemVO: DisplayItemVO,
        pricingUnitData: PricingUnitVO
    ) {
        bindPriceTags(
            pricingUnitData, displayItemVO
        )
        val instantDiscount = pricingUnitData.discountInfo
        if (!instantDiscount.isNullOrEmpty()) {
            bindInstantDiscountOnly(pricingUnit, pricingUnitData)
        } else {
            bindDiscountRateAndOriginal(pricingUnit, pricingUnitData)
        }
    }

    /**
     * Called from init with the constructor style and by callers that restyle the card. It only
     * changes the default PricingUnit's style, via toPricingStyle.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        viewBinding.pricingUnit.style = toPricingStyle(productUnitStyle)
    }

    /**
     * An unspecified measure spec is encoded as 0, and both dimensions are rewritten before the
     * LinearLayout measures its children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        // An unspecified spec of size 0 is measured as AT_MOST with the largest allowed size.
        if (widthSpec == 0) {
            // Int.MAX_VALUE shr 1 is 1073741823, the largest size that fits MeasureSpec's 30-bit
            // size field, so the AT_MOST limit is effectively unbounded.
            widthSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, MeasureSpec.AT_MOST)
        }
        if (heightSpec == 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 1, MeasureSpec.AT_MOST)
        }
        // Children are measured with the rewritten specs, so they receive an AT_MOST bound rather
        // than an unspecified one.
        super.onMeasure(widthSpec, heightSpec)
    }
}
