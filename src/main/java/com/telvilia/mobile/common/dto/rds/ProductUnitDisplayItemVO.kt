/*
 * Wraps a DisplayItemData and exposes its fields as read-only properties that are computed on
 * first read and then cached, for drawing one product unit. Most properties pass one source field
 * through unchanged, with orEmpty() turning nullable strings into "". A few derive values: badges
 * found in displayItem.badges by their backgroundType entry, shipping texts built from those badge
 * maps, and sold-out and pre-order flags. Badge lookups go through findBadgeWithKeyAndValue, which
 * gives an empty map rather than null, and getString, which reads missing entries as "". Because
 * results are cached per instance, a change inside displayItem after a property has been read is
 * not reflected in that property.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO
import com.telvilia.mobile.common.dto.product.OptionPickerVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.product.ViewSimilarProductsVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.productunit.PddFlexBoxWithConditionVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingFlexBoxWithConditionVO
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ColdStartBadgeVO
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.PbiVO
import com.telvilia.mobile.common.dto.widget.WishVO
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitVO
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.foundation.dto.VO

/**
 * As a data class, its equals, hashCode, toString and copy use only displayItem and
 * productBaseEntity, not the lazy properties, and a copy starts with no property computed.
 */
@Deprecated("Please use DisplayItemVO instead")
data class ProductUnitDisplayItemVO(val displayItem: DisplayItemData, val productBaseEntity: ProductBaseEntity? = null): VO {
    /**
     * Each by lazy here uses Kotlin's default synchronized mode, so concurrent first reads share
     * one initializer run, and the first successful result is returned on every later read.
     */
    val brandInfo: Map<*, *> by lazy { displayItem.auxMap }
    val hideDeliveryBadgeInHorizontalPricing: Boolean by lazy { displayItem.hideDeliveryBadgeInHorizontalPricing() }
    val brandShopInfo: BrandShopInfoVO? by lazy { displayItem.brandShop }
    val myShopInfo: Map<*, *> by lazy {displayItem.optionMap}
    val basePriceExpression: List<*>? by lazy {displayItem.basePriceExpression}
    val basePriceDescription: String by lazy { displayItem.basePriceDescription }
    val promiseDeliveryDate: List<TextAttributeVO> by lazy { displayItem.promiseDeliveryDate }
    val promiseDeliveryDateNextLine: List<TextAttributeVO> by lazy { displayItem.promiseDeliveryDateNextLine }
    val eligibleFalconDeliveryBadge: ImageVO? by lazy { displayItem.couponImage }
    val eligibleFalconPddTips: List<*> by lazy { displayItem.falconPddTips }
    val promiseDeliveryDateImage: ImageVO? by lazy { displayItem.promiseDeliveryDateImage }
    /**
     * A null source becomes "" here, so callers of soldOutText cannot tell null from empty; isOOS
     * reads the raw source value instead.
     */
    val soldOutText: String by lazy { displayItem.soldOutText.orEmpty() }
    /**
     * Fixed to whatever displayItem.hasPriceDiscount() returned on the first read of this
     * property.
     */
    val isRegionMarkTopPosition: Boolean by lazy { displayItem.hasPriceDiscount() }
    val regionMarkImage: ImageVO? by lazy {displayItem.expressionImage}
    val regionMarkText: List<TextAttributeVO> by lazy { displayItem.supplementTexts }
    val cutoffDateInfo: List<TextAttributeVO> by lazy { displayItem.cutoffDateInfo }

    /**
     * When no badge has backgroundType SHIPPING_SPEED, the helper returns an empty map, so this
     * holds an empty map rather than null.
     */
    val falconServiceMap: Map<String, Any>? by lazy {
        findBadgeWithKeyAndValue(displayItem.badges, "backgroundType", "SHIPPING_SPEED")
    }
    /**
     * Same lookup as falconServiceMap, matching backgroundType SHIPPINGTYPE instead.
     */
    val shippingTypeBadgeMap: Map<String, Any>? by lazy {
        findBadgeWithKeyAndValue(displayItem.badges, "backgroundType", "SHIPPINGTYPE")
    }
    val hiddenFreeShippingInHorizontalTopBadgeArea: Boolean by lazy { displayItem.isHiddenTopFreeShippingBadge }

    /**
     * A non-empty text entry wins; otherwise prefix and postfix are joined with nothing between
     * them, so text "" with prefix "Arrives " and postfix "Tomorrow" gives "Arrives Tomorrow".
     * With no matching badge the map is empty, every entry reads as "", and the result is ""
     * rather than null.
     */
    val falconServiceText: String? by lazy {
        val map = falconServiceMap ?: return@lazy null
        val text = map.getString("text")

        if (text.isNotEmpty()) {
            text
        } else {
            String.format("%s%s", map.getString("prefix"), map.getString("postfix"))
        }
    }
    /**
     * Both a missing badge and a missing color entry give "".
     */
    val falconServiceTextColor: String by lazy {
        falconServiceMap?.getString("color").orEmpty()
    }
    /**
     * Uses the same text-or-prefix-plus-postfix rule as falconServiceText, applied to the
     * SHIPPINGTYPE badge.
     */
    val benefitShippingText: String? by lazy {
        val map = shippingTypeBadgeMap ?: return@lazy null
        val text = map.getString("text")

        if (text.isNotEmpty()) {
            text
        } else {
            String.format("%s%s", map.getString("prefix"), map.getString("postfix"))
        }
    }
    /**
     * Keeps only badges whose textAttr is non-null and non-empty; filter always returns a list,
     * even when every badge is dropped.
     */
    val benefitBadges: List<ImageVO>? by lazy { displayItem.benefitBadges.filter { !it.textAttr.isNullOrEmpty() }}
    val isSubscribable: Boolean by lazy { displayItem.isSubscribable }

    val subscriptionBadge: Map<*, *> by lazy { displayItem.configMap }
    val subscribeDiscountRate: List<*> by lazy { displayItem.textList }
    val subscriptionPromotion: String by lazy { displayItem.subscriptionPromotion }

    val subscribeSalesPricePrefix: String by lazy { displayItem.subscribeSalesPricePrefix.orEmpty() }

    val usedProductInfo: List<*> by lazy { displayItem.usedProductInfo }

    val usedProductPrice: List<*> by lazy { displayItem.usedProductPrice }
    val preOrderBadgeText: List<*> by lazy { displayItem.preOrderBadgeText }

    val pickIconUrl: String by lazy { displayItem.pickIconUrl.orEmpty() }

    val sellerPromotionPickIconUrl: String by lazy { displayItem.sellerPromotionPickIconUrl.orEmpty() }

    val freshnessGuaranteeText: List<TextAttributeVO>? by lazy { displayItem.freshnessGuaranteeBadgeText }

    val topBrand: Map<*, *> by lazy { displayItem.topBrand }

    val topBrandBadgeUrl: String by lazy { displayItem.topBrandBadgeIconUrl.orEmpty() }

    val sponsoredIcon: ImageVO? by lazy { displayItem.sponsoredIcon }

    val sponsoredText: String? by lazy { displayItem.sponsoredText }

    val bestPriceBadgeIconUrl: String by lazy { displayItem.bestPriceIconUrl.orEmpty() }

    val carrierBadges: List<ImageVO>? by lazy { displayItem.additionalImages }

    val cartReminderBadge: List<RichTextItemVO<*>>? by lazy { displayItem.cartReminderTexts }

    val liveBadge: BadgeVO? by lazy { displayItem.topBadge }

    val wholeSaleBadge: BadgeVO? by lazy { displayItem.priceBadge }

    val promotionTimerInfoVO: PromotionTimerInfoVO? by lazy { displayItem.promotionTimerInfo }

    val latestModelBadge: BadgeVO? by lazy { displayItem.latestModelBadge }

    val pbiInfo: PbiVO? by lazy { displayItem.pbi }

    val stockRemainingPosition: String by lazy { displayItem.stockRemainingPosition }

    val stockRemainingDescription: List<*> by lazy { displayItem.descriptions }

    val fineTableBadgeIcon: ImageVO? by lazy { displayItem.secondaryImage }

    val bizBadge: ImageVO? by lazy { displayItem.bizBadge }

    val fineTableBadgeLogging: LoggingVO by lazy { displayItem.fineTableBadgeLogging }

    val isSoldOut: Boolean by lazy { displayItem.isSoldOut }
    val badgeList: List<*>? by lazy { displayItem.badges }
    val rankBadge: TagVO? by lazy { displayItem.rankTag }
    val profileTags: List<TagVO>? by lazy { displayItem.tagVOs }
    val profileBadges: List<TextBadgeVO>? by lazy { displayItem.textBadges }
    val promotionBadges: List<RichTextItemVO<*>>? by lazy { displayItem.promotionRichTexts }
    /**
     * Reads the raw soldOutText, so null and "" both give false and any non-empty text gives true.
     */
    val isOOS: Boolean by lazy { !displayItem.soldOutText.isNullOrEmpty() }
    val rocketFreeShippingBadge: ImageBackgroundTitleVO? by lazy { displayItem.imageBackgroundTitle }
    /**
     * isPreOrder and isPreOrderFinished are never both true: the first needs non-empty
     * preOrderBadgeText, while the second needs it null or empty and preOrderInfo non-empty.
     */
    val isPreOrder: Boolean by lazy { displayItem.preOrderBadgeText.isNotEmpty() }
    val isPreOrderFinished: Boolean by lazy {
        displayItem.preOrderInfo.isNotEmpty() && displayItem.preOrderBadgeText.isNullOrEmpty()
    }
    val personalizedBenefits: List<*>? by lazy { displayItem.personalizedBenefits }
    /**
     * A null badge list gives null, and a list with no COLD_START badge yields the empty map,
     * which takeIf turns into null, so toColdStartBadge only receives a matched badge.
     */
    val coldStartBadge: ColdStartBadgeVO? by lazy {
        badgeList?.let { list ->
            findBadgeWithKeyAndValue(list, "backgroundType", "COLD_START")
        }?.takeIf { it.isNotEmpty() }?.let { DisplayItemExtractUtil.toColdStartBadge(it) }
    }
    val wowMemberBenefit: WowMemberBenefitVO? by lazy { displayItem.wowBenefit }
    /**
     * The two parts are always joined with one space, so answer "(12)" and rating "4.5" give "(12)
     * 4.5", and two missing values give " ".
     */
    val reviewRatingSummaryText: String by lazy {
        val answer = displayItem.answerText.orEmpty()
        val ratingText = displayItem.ratingText.orEmpty()
        "$answer $ratingText"
    }
    val attributedTitle: List<TextAttributeVO>? by lazy { displayItem.attributedTitles }

    val modelNumber: List<TextAttributeVO>? by lazy { displayItem.modelNumbers }
    val hasRuleBasedTitle: Boolean by lazy { displayItem.hasRuleBasedTitle() }
    val isRuleBasedTitleEligible: Boolean by lazy { displayItem.isRuleBasedTitleEligible }
    val unitInfo: String? by lazy { displayItem.unitInfo }
    val wish: WishVO? by lazy { displayItem.wish }
    val id: String by lazy { displayItem.id }
    val itemId: String by lazy { displayItem.itemId }
    val vendorItemId: String by lazy { displayItem.vendorItemId }
    val vendorId: String by lazy { displayItem.vendorId }
    val pricingDiscountBadgeInfo: FlexBoxVO? by lazy { displayItem.flexBoxTertiary }
    val pricingUnitFlexbox: FlexBoxVO? by lazy { displayItem.flexBoxQuaternary }
    val logging: LoggingVO by lazy { displayItem.logging }
    /**
     * The adapter conversion runs inside the initializer, so it happens once per instance, on
     * first read.
     */
    val benefitTags: List<RichTextItemVO<*>>? by lazy {
        DisplayItemToCDMAdapter.getRichTextItemVOList(displayItem.benefitTags)
    }
    val discountAndPromotion: List<RichTextItemVO<*>>? by lazy { displayItem.discountAndPromotionList }

    val inventoryOptionPicker: InventoryOptionPickerVO? by lazy { displayItem.inventoryOptionPicker }

    val searchId: String? by lazy { displayItem.searchId }

    val searchKeywordOrKeyword: String by lazy { displayItem.searchKeyword }

    val sourceType: String by lazy { displayItem.sourceType }

    val asHandymanBadge: TagVO? by lazy { displayItem.tag }

    /**
     * logKey runs inside the lazy initializer, so it fires only on the first read of
     * otherOptionInfo on each instance, not on every access.
     */
    val otherOptionInfo: OtherOptionInfoVO? by lazy {
        UnusedChecking.logKey("MPA-8191/ProductUnitDisplayItemVO-otherOptionInfo")
        displayItem.otherOption
    }
    val freebiesTag: TagVO? by lazy { displayItem.previewTag }
    val viewSimilarProducts: ViewSimilarProductsVO? by lazy { displayItem.viewSimilarProducts }
    val deliveryInfo: DeliveryInfoVO? by lazy { displayItem.deliveryInfo }
    val optionPicker: OptionPickerVO? by lazy { displayItem.optionPicker }
    val firstPurchaseDiscount: RdsTextViewVO? by lazy { displayItem.textView }
    val brandAuthenticityDetailInfoBrandLogo: ImageVO? by lazy { displayItem.icon }
    val brandAuthenticityDetailInfoAuthenticityBadge: ImageVO? by lazy { displayItem.thumb }
    /**
     * Fixed to whatever displayItem.hasNoPickerData() returned on the first read of this property.
     */
    val isHighlightDiscount: Boolean by lazy { displayItem.hasNoPickerData() }
    val addToCartInfo: AddToCartInfoVO? by lazy { displayItem.addToCartInfo }
    val needMoveAdMarkToBottom: Boolean? by lazy { displayItem.needMoveAdMarkToBottom }
    val discountNudge: String? by lazy { displayItem.discountNudge }
    val agingBadge: TagVO? by lazy { displayItem.agingBadge }
    val topPastPurchasedInfo: List<RichTextItemVO<*>>? by lazy { displayItem.topPastPurchaseTexts }
    val pricingUnitFlexboxWithCondition :PricingFlexBoxWithConditionVO? by lazy { displayItem.pricingFlexBox }
    val promiseDeliveryDateRichText: List<RichTextItemVO<*>>? by lazy { displayItem.promiseDeliveryDateRichText }
    val pddFlexBoxWithCondition: PddFlexBoxWithConditionVO? by lazy { displayItem.pddFlexBox }

    /**
     * Returns the first map in [list] whose [key] entry equals [value], or an empty map when none matches.
     */
    private fun findBadgeWithKeyAndValue(list: List<*>, key: String, value: String): Map<String, Any> {
        // Type arguments are erased at runtime, so filterIsInstance lets any Map through; matches
        // keep list order, so when several badges share the value the first one wins, and an empty
        // or non-matching list returns a new empty mutable map.
        return list.filterIsInstance<Map<String, Any>>()
            .filter { it.getString(key) == value }
            .getOrNull(0) ?: mutableMapOf()
    }

    /**
     * Reads [key] as a string; a missing entry gives an empty string.
     */
    private fun Map<String, Any>.getString(key: String): String {
        // A missing key or null value reads as ""; a present value that is not a String makes the
        // cast throw ClassCastException, which propagates out of the lazy initializer that called
        // this.
        return (get(key) ?: "") as String
    }
}
