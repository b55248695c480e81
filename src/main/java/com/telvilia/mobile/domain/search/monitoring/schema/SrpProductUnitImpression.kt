/*
 * Gathers about seventy optional text attributes for one product unit through a chained Builder
 * and exposes them, together with fixed event tags, as one flat key-value map under a fixed schema
 * id and version through the SchemaModel interface. A caller creates a Builder, calls any of its
 * setters in any order, and then calls build(), which copies the current values into an immutable
 * SrpProductUnitImpression. A consumer of SchemaModel then reads id, version, mandatory and extra.
 * No step parses, validates or converts a value. Each value is carried as the caller's text, and
 * each unset value is carried as null.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The private constructor can be reached only from inside this class, so the nested Builder's
 * build() is the only way to create an instance. All 67 String? values are stored exactly as
 * given. Counts, flags and ratings arrive as text, so the caller decides their format. Null and an
 * empty string stay distinct all the way into the map. The extra override keeps the caller's map
 * reference unchanged and is never merged into mandatory here.
 */
class SrpProductUnitImpression private constructor(
    private val query: String?,
    private val searchId: String?,
    private val source: String?,
    private val keyAttributes: String?,
    private val numAttributeShown: String?,
    private val imageCount: String?,
    private val titleList: String?,
    private val starRating: String?,
    private val productOfferList: String?,
    private val adIcon: String?,
    private val badges: String?,
    private val brandLink: String?,
    private val productDeliveryBenefitGroup: String?,
    private val productBenefitGroup: String?,
    private val ctaGroup: String?,
    private val productRegionMark: String?,
    private val pddList: String?,
    private val wowPdd: String?,
    private val oosList: String?,
    private val discountTimer: String?,
    private val discountRateList: String?,
    private val deliveryLogo: String?,
    private val unitPriceList: String?,
    private val couponNudge: String?,
    private val viewType: String?,
    private val subtitle: String?,
    private val reviewRating: String?,
    private val usedProductInfoList: String?,
    private val salesPriceList: String?,
    private val originalPriceList: String?,
    private val salesPricePrefix: String?,
    private val itemIdList: String?,
    private val vendorItemIdList: String?,
    private val productItemList: String?,
    private val wowBenefitList: String?,
    private val rankList: String?,
    /**
     * 할인 금액 및 할인율 노출 여부
     */
    private val hasDiscountNudge: String?,
    /**
     * 무료배송 노출 여부
     */
    private val hasDeliveryFee: String?,
    private val productUnitHeight: String?,
    private val optionPicker: String?,
    private val ixid: String?,
    private val dpi: String?,
    private val deviceFontScale: String?,
    private val pastPurchasedInfo: String?,
    private val topBrandTooltip: String?,
    private val pastPurchasedMonth: String?,
    private val modelNumber: String?,
    private val productReviewSurvey: String?,
    private val attributedTitle: String?,
    private val isCartItemList: String?,
    private val titleMaxNumberOfLines: String?,
    private val isTitleTruncated: String?,
    private val titleLineCount: String?,
    private val colorTextValue: String?,
    private val colorHexList: String?,
    private val rating: String?,
    private val isRuleBasedTitleEligible: String?,
    private val hasRuleBasedTitle: String?,
    private val hasSpecSection: String?,
    private val numberColorChipsVisible: String?,
    private val otLinkAttrName: String?,
    private val otLinkLabelText: String?,
    private val otLinkButtonStyle: String?,
    private val otLinkNumOptions: String?,
    private val bsrBadgeRanking: String?,
    private val hasBsrBadgeList: String?,
    private val brandNameExpression: String?,
    override val extra: Map<Any, Any?>
) : SchemaModel {
    // This field is an instance field, not a shared constant, and it backs the id property. Its
    // literal ends in the same number that schemaVersion holds. Changing one of the two does not
    // change the other.
    private val schemaId: String = "customer.service.srp.common.page.schema-impression-srp-product-unit.view-6"

    // Backs the version property. It is fixed for every instance, whatever the builder was given.
    private val schemaVersion: String = "6"

    // Returns the stored schemaId on each read without computing anything, so every instance
    // reports the same id.
    override val id: String
        get() = schemaId

    // Like id, this returns the stored literal, so it cannot differ between instances.
    override val version: String
        get() = schemaVersion

    // The same map instance is refilled and returned on every access
    override val mandatory: MutableMap<String, Any?> = hashMapOf()
        get() = field.apply {
            // The five fixed tags are written on every read of mandatory, before the per-field
            // values. If a consumer overwrites one of these keys in the returned map, the tag is
            // set back on the next read. Every event from this class therefore carries the same
            // domain, category, type, page and event name, regardless of builder input.
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "srp_product_unit_impression")
            // From here on, each field is written under a key spelled exactly like the field.
            // HashMap accepts null values, so an unset field still appears as a key mapped to null
            // rather than being absent. For example, a builder that sets only query yields 72
            // keys: the 5 fixed tags plus query are non-null, and the other 66 map to null.
            put("query", query)
            put("searchId", searchId)
            put("source", source)
            put("keyAttributes", keyAttributes)
            put("numAttributeShown", numAttributeShown)
            put("imageCount", imageCount)
            put("titleList", titleList)
            put("starRating", starRating)
            put("productOfferList", productOfferList)
            put("adIcon", adIcon)
            put("badges", badges)
            put("brandLink", brandLink)
            put("productDeliveryBenefitGroup", productDeliveryBenefitGroup)
            put("productBenefitGroup", productBenefitGroup)
            put("ctaGroup", ctaGroup)
            put("productRegionMark", productRegionMark)
            put("pddList", pddList)
            put("wowPdd", wowPdd)
            put("oosList", oosList)
            put("discountTimer", discountTimer)
            put("discountRateList", discountRateList)
            put("deliveryLogo", deliveryLogo)
            put("unitPriceList", unitPriceList)
            put("couponNudge", couponNudge)
            put("viewType", viewType)
            put("subtitle", subtitle)
            put("reviewRating", reviewRating)
            put("usedProductInfoList", usedProductInfoList)
            put("salesPriceList", salesPriceList)
            put("originalPriceList", originalPriceList)
            put("salesPricePrefix", salesPricePrefix)
            put("itemIdList", itemIdList)
            put("vendorItemIdList", vendorItemIdList)
            put("productItemList", productItemList)
            put("wowBenefitList", wowBenefitList)
            put("rankList", rankList)
            // Although the names suggest yes/no facts, these two values go out as whatever text
            // the caller set. Nothing here turns them into a Boolean or checks their spelling.
            put("hasDiscountNudge", hasDiscountNudge)
            put("hasDeliveryFee", hasDeliveryFee)
            put("productUnitHeight", productUnitHeight)
            put("optionPicker", optionPicker)
            // Values such as dpi and deviceFontScale are device figures in text form. The caller
            // must stringify them, for example "2.0", because nothing here formats numbers.
            put("ixid", ixid)
            put("dpi", dpi)
            put("deviceFontScale", deviceFontScale)
            put("pastPurchasedInfo", pastPurchasedInfo)
            put("topBrandTooltip", topBrandTooltip)
            put("pastPurchasedMonth", pastPurchasedMonth)
            put("modelNumber", modelNumber)
            put("productReviewSurvey", productReviewSurvey)
            put("attributedTitle", attributedTitle)
            put("isCartItemList", isCartItemList)
            put("titleMaxNumberOfLines", titleMaxNumberOfLines)
            put("isTitleTruncated", isTitleTruncated)
            put("titleLineCount", titleLineCount)
            put("colorTextValue", colorTextValue)
            put("colorHexList", colorHexList)
            put("rating", rating)
            put("isRuleBasedTitleEligible", isRuleBasedTitleEligible)
            put("hasRuleBasedTitle", hasRuleBasedTitle)
            put("hasSpecSection", hasSpecSection)
            put("numberColorChipsVisible", numberColorChipsVisible)
            put("otLinkAttrName", otLinkAttrName)
            put("otLinkLabelText", otLinkLabelText)
            put("otLinkButtonStyle", otLinkButtonStyle)
            put("otLinkNumOptions", otLinkNumOptions)
            put("bsrBadgeRanking", bsrBadgeRanking)
            put("hasBsrBadgeList", hasBsrBadgeList)
            // The final put ends the refill. Each read only overwrites these 72 keys and never
            // clears the map. As a result, a key that a consumer adds to the returned map stays
            // there across later reads. To add a new logged field, add a constructor parameter, a
            // Builder property, a setter, a build() argument and a put line here.
            put("brandNameExpression", brandNameExpression)
        }

    // Every property starts as null, and extra starts as an empty map. Each setter changes this
    // builder in place and returns the same builder, so calls can chain. As a data class, the
    // builder's equals, hashCode and toString cover its properties. Because these are vars, its
    // hash changes whenever a setter runs, so a builder should not be used as a key in a
    // hash-based collection while it is still being filled.
    data class Builder(
        private var query: String? = null,
        private var searchId: String? = null,
        private var source: String? = null,
        private var keyAttributes: String? = null,
        private var numAttributeShown: String? = null,
        private var imageCount: String? = null,
        private var titleList: String? = null,
        private var starRating: String? = null,
        private var productOfferList: String? = null,
        private var adIcon: String? = null,
        private var badges: String? = null,
        private var brandLink: String? = null,
        private var productDeliveryBenefitGroup: String? = null,
        private var productBenefitGroup: String? = null,
        private var ctaGroup: String? = null,
        private var productRegionMark: String? = null,
        private var pddList: String? = null,
        private var wowPdd: String? = null,
        private var oosList: String? = null,
        private var discountTimer: String? = null,
        private var discountRateList: String? = null,
        private var deliveryLogo: String? = null,
        private var unitPriceList: String? = null,
        private var couponNudge: String? = null,
        private var viewType: String? = null,
        private var subtitle: String? = null,
        private var reviewRating: String? = null,
        private var usedProductInfoList: String? = null,
        private var salesPriceList: String? = null,
        private var originalPriceList: String? = null,
        private var salesPricePrefix: String? = null,
        private var itemIdList: String? = null,
        private var vendorItemIdList: String? = null,
        private var productItemList: String? = null,
        private var wowBenefitList: String? = null,
        private var rankList: String? = null,
        private var hasDiscountNudge: String? = null,
        private var hasDeliveryFee: String? = null,
        private var productUnitHeight: String? = null,
        private var optionPicker: String? = null,
        private var ixid: String? = null,
        private var dpi: String? = null,
        private var deviceFontScale: String? = null,
        private var pastPurchasedInfo: String? = null,
        private var topBrandTooltip: String? = null,
        private var pastPurchasedMonth: String? = null,
        private var modelNumber: String? = null,
        private var productReviewSurvey: String? = null,
        private var attributedTitle: String? = null,
        private var isCartItemList: String? = null,
        private var titleMaxNumberOfLines: String? = null,
        private var isTitleTruncated: String? = null,
        private var titleLineCount: String? = null,
        private var colorTextValue: String? = null,
        private var colorHexList: String? = null,
        private var rating: String? = null,
        private var isRuleBasedTitleEligible: String? = null,
        private var hasRuleBasedTitle: String? = null,
        private var hasSpecSection: String? = null,
        private var numberColorChipsVisible: String? = null,
        private var otLinkAttrName: String? = null,
        private var otLinkLabelText: String? = null,
        private var otLinkButtonStyle: String? = null,
        private var otLinkNumOptions: String? = null,
        private var bsrBadgeRanking: String? = null,
        private var hasBsrBadgeList: String? = null,
        private var brandNameExpression: String? = null,
        private var extra: Map<Any, Any?> = emptyMap(),
        private var ignoredField: Boolean? = null
    ) {
        // Each setter takes a non-null String and replaces any earlier value, so the last call
        // wins. No setter can put a property back to null. To start over, create a new Builder.
        fun query(query: String): Builder = apply { this.query = query }

        fun searchId(searchId: String): Builder = apply { this.searchId = searchId }

        fun source(source: String): Builder = apply { this.source = source }

        fun keyAttributes(keyAttributes: String): Builder = apply { this.keyAttributes = keyAttributes }

        fun numAttributeShown(numAttributeShown: String): Builder = apply { this.numAttributeShown = numAttributeShown }

        fun imageCount(imageCount: String): Builder = apply { this.imageCount = imageCount }

        fun titleList(titleList: String): Builder = apply { this.titleList = titleList }

        fun starRating(starRating: String): Builder = apply { this.starRating = starRating }

        fun productOfferList(productOfferList: String): Builder = apply { this.productOfferList = productOfferList }

        fun adIcon(adIcon: String): Builder = apply { this.adIcon = adIcon }

        fun badges(badges: String): Builder = apply { this.badges = badges }

        fun brandLink(brandLink: String): Builder = apply { this.brandLink = brandLink }

        // Long setter names like this one must match the constructor parameter and map key of the
        // same name. The name is the only link between the three, so a rename has to touch all of
        // them.
        fun productDeliveryBenefitGroup(productDeliveryBenefitGroup: String): Builder = apply { this.productDeliveryBenefitGroup = productDeliveryBenefitGroup }

        fun productBenefitGroup(productBenefitGroup: String): Builder = apply { this.productBenefitGroup = productBenefitGroup }

        fun ctaGroup(ctaGroup: String): Builder = apply { this.ctaGroup = ctaGroup }

        fun productRegionMark(productRegionMark: String): Builder = apply { this.productRegionMark = productRegionMark }

        fun pddList(pddList: String): Builder = apply { this.pddList = pddList }

        fun wowPdd(wowPdd: String): Builder = apply { this.wowPdd = wowPdd }

        fun oosList(oosList: String): Builder = apply { this.oosList = oosList }

        fun discountTimer(discountTimer: String): Builder = apply { this.discountTimer = discountTimer }

        fun discountRateList(discountRateList: String): Builder = apply { this.discountRateList = discountRateList }

        fun deliveryLogo(deliveryLogo: String): Builder = apply { this.deliveryLogo = deliveryLogo }

        fun unitPriceList(unitPriceList: String): Builder = apply { this.unitPriceList = unitPriceList }

        fun couponNudge(couponNudge: String): Builder = apply { this.couponNudge = couponNudge }

        fun viewType(viewType: String): Builder = apply { this.viewType = viewType }

        fun subtitle(subtitle: String): Builder = apply { this.subtitle = subtitle }

        fun reviewRating(reviewRating: String): Builder = apply { this.reviewRating = reviewRating }

        fun usedProductInfoList(usedProductInfoList: String): Builder = apply { this.usedProductInfoList = usedProductInfoList }

        fun salesPriceList(salesPriceList: String): Builder = apply { this.salesPriceList = salesPriceList }

        fun originalPriceList(originalPriceList: String): Builder = apply { this.originalPriceList = originalPriceList }

        fun salesPricePrefix(salesPricePrefix: String): Builder = apply { this.salesPricePrefix = salesPricePrefix }

        fun itemIdList(itemIdList: String): Builder = apply { this.itemIdList = itemIdList }

        fun vendorItemIdList(vendorItemIdList: String): Builder = apply { this.vendorItemIdList = vendorItemIdList }

        fun productItemList(productItemList: String): Builder = apply { this.productItemList = productItemList }

        fun wowBenefitList(wowBenefitList: String): Builder = apply { this.wowBenefitList = wowBenefitList }

        fun rankList(rankList: String): Builder = apply { this.rankList = rankList }

        // This setter stores the text as given, with no check on its value. Passing "1" or "true"
        // produces different map values.
        fun hasDiscountNudge(hasDiscountNudge: String): Builder = apply { this.hasDiscountNudge = hasDiscountNudge }

        fun hasDeliveryFee(hasDeliveryFee: String): Builder = apply { this.hasDeliveryFee = hasDeliveryFee }

        fun productUnitHeight(productUnitHeight: String): Builder = apply { this.productUnitHeight = productUnitHeight }

        fun optionPicker(optionPicker: String): Builder = apply { this.optionPicker = optionPicker }

        fun ixid(ixid: String): Builder = apply { this.ixid = ixid }

        fun dpi(dpi: String): Builder = apply { this.dpi = dpi }

        fun deviceFontScale(deviceFontScale: String): Builder = apply { this.deviceFontScale = deviceFontScale }

        fun pastPurchasedInfo(pastPurchasedInfo: String): Builder = apply { this.pastPurchasedInfo = pastPurchasedInfo }

        fun topBrandTooltip(topBrandTooltip: String): Builder = apply { this.topBrandTooltip = topBrandTooltip }

        fun pastPurchasedMonth(pastPurchasedMonth: String): Builder = apply { this.pastPurchasedMonth = pastPurchasedMonth }

        fun modelNumber(modelNumber: String): Builder = apply { this.modelNumber = modelNumber }

        fun productReviewSurvey(productReviewSurvey: String): Builder = apply { this.productReviewSurvey = productReviewSurvey }

        fun attributedTitle(attributedTitle: String): Builder = apply { this.attributedTitle = attributedTitle }

        fun isCartItemList(isCartItemList: String): Builder = apply { this.isCartItemList = isCartItemList }

        // The title-related setters (max lines, truncation, line count) are independent of one
        // another. Nothing checks that titleLineCount stays within titleMaxNumberOfLines.
        fun titleMaxNumberOfLines(titleMaxNumberOfLines: String): Builder = apply { this.titleMaxNumberOfLines = titleMaxNumberOfLines }

        fun isTitleTruncated(isTitleTruncated: String): Builder = apply { this.isTitleTruncated = isTitleTruncated }

        fun titleLineCount(titleLineCount: String): Builder = apply { this.titleLineCount = titleLineCount }

        fun colorTextValue(colorTextValue: String): Builder = apply { this.colorTextValue = colorTextValue }

        fun colorHexList(colorHexList: String): Builder = apply { this.colorHexList = colorHexList }

        fun rating(rating: String): Builder = apply { this.rating = rating }

        fun isRuleBasedTitleEligible(isRuleBasedTitleEligible: String): Builder = apply { this.isRuleBasedTitleEligible = isRuleBasedTitleEligible }

        fun hasRuleBasedTitle(hasRuleBasedTitle: String): Builder = apply { this.hasRuleBasedTitle = hasRuleBasedTitle }

        fun hasSpecSection(hasSpecSection: String): Builder = apply { this.hasSpecSection = hasSpecSection }

        fun numberColorChipsVisible(numberColorChipsVisible: String): Builder = apply { this.numberColorChipsVisible = numberColorChipsVisible }

        fun otLinkAttrName(otLinkAttrName: String): Builder = apply { this.otLinkAttrName = otLinkAttrName }

        fun otLinkLabelText(otLinkLabelText: String): Builder = apply { this.otLinkLabelText = otLinkLabelText }

        fun otLinkButtonStyle(otLinkButtonStyle: String): Builder = apply { this.otLinkButtonStyle = otLinkButtonStyle }

        fun otLinkNumOptions(otLinkNumOptions: String): Builder = apply { this.otLinkNumOptions = otLinkNumOptions }

        fun bsrBadgeRanking(bsrBadgeRanking: String): Builder = apply { this.bsrBadgeRanking = bsrBadgeRanking }

        fun hasBsrBadgeList(hasBsrBadgeList: String): Builder = apply { this.hasBsrBadgeList = hasBsrBadgeList }

        fun brandNameExpression(brandNameExpression: String): Builder = apply { this.brandNameExpression = brandNameExpression }

        // Replaces the whole extra map instead of merging with the earlier one, so after two calls
        // only the second map remains. The map reference is handed on to the built object as is.
        fun extra(extra: Map<Any, Any?>): Builder = apply { this.extra = extra }

        fun ignoredField(ignoredField: Boolean): Builder = apply { this.ignoredField = ignoredField }

        // Passes the current values by position in the constructor's order. Almost every argument
        // is String?, so swapping two of them would still compile and would silently log values
        // under the wrong keys. The builder stays usable after build(), and each call makes a new
        // instance. Later setter calls do not change instances built earlier, except through a
        // shared extra map that the caller mutates.
        fun build(): SrpProductUnitImpression = SrpProductUnitImpression(query, searchId, source, keyAttributes, numAttributeShown, imageCount, titleList, starRating, productOfferList, adIcon, badges, brandLink, productDeliveryBenefitGroup, productBenefitGroup, ctaGroup, productRegionMark, pddList, wowPdd, oosList, discountTimer, discountRateList, deliveryLogo, unitPriceList, couponNudge, viewType, subtitle, reviewRating, usedProductInfoList, salesPriceList, originalPriceList, salesPricePrefix, itemIdList, vendorItemIdList, productItemList, wowBenefitList, rankList, hasDiscountNudge, hasDeliveryFee, productUnitHeight, optionPicker, ixid, dpi, deviceFontScale, pastPurchasedInfo, topBrandTooltip, pastPurchasedMonth, modelNumber, productReviewSurvey, attributedTitle, isCartItemList, titleMaxNumberOfLines, isTitleTruncated, titleLineCount, colorTextValue, colorHexList, rating, isRuleBasedTitleEligible, hasRuleBasedTitle, hasSpecSection, numberColorChipsVisible, otLinkAttrName, otLinkLabelText, otLinkButtonStyle, otLinkNumOptions, bsrBadgeRanking, hasBsrBadgeList, brandNameExpression, extra)
    }

    // Declares no members. Because it exists, extension functions can still be declared on
    // SrpProductUnitImpression.Companion.
    companion object
}
