/*
 * Records a product click as a logging event whose logType is click and whose eventName is
 * click_search_product. A Builder collects the values. Its build() turns the Domain and PageName
 * enums into their value strings and passes everything to the private constructor. The event then
 * exposes the values through the SchemaModel members id, version, mandatory and extra. Reading
 * mandatory rewrites the fixed keys and every stored field into one map that the event owns, then
 * returns that map. Setter calls after build() leave an event already built unchanged, except that
 * putExtra writes into the same extra map the event holds.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * In the shown code, only the nested Builder calls this private constructor. Every value is
 * nullable and none is validated, so a field left unset appears in mandatory as a key mapped to
 * null, not as a missing key. The fields are vals of immutable types (String, Boolean, Long,
 * Double), so the event's own values cannot change after construction. The two maps are the
 * exceptions.
 */
class SrpProductClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val isWowHomeFitting: Boolean?,
    private val isColorChip: Boolean?,
    private val isPastPurchase: Boolean?,
    private val rawBeacon: String?,
    private val eventId: String?,
    private val islatestModelStamp: Boolean?,
    private val variantInvalid: String?,
    private val variantVendorItemId: String?,
    private val isVariant: Boolean?,
    private val listType: String?,
    private val purposeTag: String?,
    private val productPickType: String?,
    private val displayFreeShippingBadge: Boolean?,
    private val wowOnlyInstantDiscountRate: Long?,
    private val snsDiscountRate: Long?,
    private val isStockQtyImpressed: Boolean?,
    private val displayCcidBadge: Boolean?,
    private val isCcidEligible: Boolean?,
    private val isCoupick: Boolean?,
    private val deliveryValueType: String?,
    private val isInvalid: String?,
    private val isAutoSelected: Boolean?,
    private val listSize: String?,
    private val page: String?,
    private val sponsored: String?,
    private val bestSellerBadge: String?,
    private val searchType: String?,
    private val invalid: String?,
    private val filterKey: String?,
    private val rank: Long?,
    private val vendorItemId: String?,
    private val itemProductId: String?,
    private val itemId: String?,
    private val productId: String?,
    private val searchId: String?,
    private val searchCount: Long?,
    private val searchQuery: String?,
    private val searchViewType: String?,
    private val unitInfo: String?,
    private val itemProperties: String?,
    private val isNewBadge: Boolean?,
    private val isNewArrival: Boolean?,
    private val sortIsChecked: String?,
    private val emphasizeText: String?,
    private val isCouponThreshold: Boolean?,
    private val limitedTimeUrgencyType: String?,
    private val benefitType: String?,
    private val farmToTableBadge: Boolean?,
    private val isLoyaltyMember: Boolean?,
    private val hasAsHandymanBadge: Boolean?,
    private val keywordType: String?,
    private val attributeScore: Double?,
    private val attributeType: String?,
    private val salePrice: Long?,
    private val isRetail: Boolean?,
    private val hasFirstPurchaseBadge: Boolean?,
    private val hasWowOverThreshCoupon: Boolean?,
    private val hasOverThreshCoupon: Boolean?,
    private val hasTargetedCoupon: Boolean?,
    private val isPreOrder: Boolean?,
    private val isRocketInstall: Boolean?,
    private val wowBenefitList: String?,
    private val appliedCoupons: String?,
    private val agingItemBadgeMessage: String?,
    private val isCartItem: Boolean?,
    private val purchaseHistory: String?,
    private val clickType: String?,
    private val reviewRating: String?,
    private val hasRuleBasedTitle: String?,
    private val isRuleBasedTitleEligible: String?,
    private val hasSpecSection: String?,
    private val displayCcidPrice: Boolean?,
    private val isOTLinkEligible: Boolean?,
    private val otLinkLabelText: String?,
    private val bsrBadgeRanking: String?,
    private val hasBsrBadge: Boolean?,
    private val clickedItem: String?,
    private val hasColorChip: String?,
    private val colorOptionType: String?,
    private val isRecentlyViewedItem: Boolean?,
    private val isBypass: Boolean?,
    private val unitname1: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // This is a constant shared by every instance, and no field value influences it, so two events
    // with different content still report the same id.
    override val id: String = "124"

    // Like id, this is a fixed string that is never checked against the keys mandatory writes, so
    // keeping the two in step is a manual task.
    override val version: String = "38"

    // Refills the backing map with the current values on every access
    override val mandatory: Map<String, Any?>
        get() {
            // build() never passes mandatoryValues, so the constructor default creates a new map
            // for each event. That map comes from mutableMapOf, which keeps insertion order. The
            // first read therefore fixes the key order as written below, and later reads only
            // replace values. Because build() already unwrapped the enum, domain here is
            // Domain.value or null.
            mandatoryValues["domain"] = domain
            // logCategory, logType and eventName are literals rewritten on every read. No field or
            // Builder call can change them, so every event of this class carries the same three
            // values.
            mandatoryValues["logCategory"] = "event"
            mandatoryValues["logType"] = "click"
            // This holds PageName.value, so only "srp", "management_home" or null can appear under
            // this key.
            mandatoryValues["pageName"] = pageName
            // Unlike domain and pageName, the event name cannot be chosen through the Builder at
            // all.
            mandatoryValues["eventName"] = "click_search_product"
            // isWowHomeFitting and isColorChip have no Builder setter. They are non-null here only
            // when passed by name to the Builder's primary constructor.
            mandatoryValues["isWowHomeFitting"] = isWowHomeFitting
            mandatoryValues["isColorChip"] = isColorChip
            mandatoryValues["isPastPurchase"] = isPastPurchase
            // rawBeacon is copied unchanged; nothing in this class parses, trims or checks it.
            mandatoryValues["rawBeacon"] = rawBeacon
            // No id is generated when none was set, so this key then maps to null.
            mandatoryValues["eventId"] = eventId
            // The key keeps the field's exact spelling with a lowercase l, so any reader of the
            // map must use that same spelling.
            mandatoryValues["islatestModelStamp"] = islatestModelStamp
            // variantInvalid, variantVendorItemId and isVariant have no setters and are filled
            // only through the Builder's primary constructor. variantVendorItemId is independent
            // of vendorItemId, which is written further down.
            mandatoryValues["variantInvalid"] = variantInvalid
            mandatoryValues["variantVendorItemId"] = variantVendorItemId
            mandatoryValues["isVariant"] = isVariant
            // listType, like isAutoSelected, listSize and page, can only be set as a named
            // argument of the Builder's primary constructor.
            mandatoryValues["listType"] = listType
            mandatoryValues["purposeTag"] = purposeTag
            mandatoryValues["productPickType"] = productPickType
            mandatoryValues["displayFreeShippingBadge"] = displayFreeShippingBadge
            // Both discount rates are Long, so only whole numbers are stored. No range check runs,
            // so a negative or very large rate passes through unchanged.
            mandatoryValues["wowOnlyInstantDiscountRate"] = wowOnlyInstantDiscountRate
            mandatoryValues["snsDiscountRate"] = snsDiscountRate
            mandatoryValues["isStockQtyImpressed"] = isStockQtyImpressed
            mandatoryValues["displayCcidBadge"] = displayCcidBadge
            mandatoryValues["isCcidEligible"] = isCcidEligible
            mandatoryValues["isCoupick"] = isCoupick
            mandatoryValues["deliveryValueType"] = deliveryValueType
            // isInvalid is a String despite its prefix, and it is a separate key from invalid and
            // variantInvalid. setInvalid writes only invalid, and isInvalid has no setter.
            mandatoryValues["isInvalid"] = isInvalid
            mandatoryValues["isAutoSelected"] = isAutoSelected
            // listSize and page are Strings, not numbers, so any formatting the caller used, such
            // as leading zeros, is kept exactly.
            mandatoryValues["listSize"] = listSize
            mandatoryValues["page"] = page
            mandatoryValues["sponsored"] = sponsored
            // bestSellerBadge is a String while most other badge fields are Booleans, so its
            // setter takes text.
            mandatoryValues["bestSellerBadge"] = bestSellerBadge
            mandatoryValues["searchType"] = searchType
            mandatoryValues["invalid"] = invalid
            mandatoryValues["filterKey"] = filterKey
            // rank is a Long, so an Int must be converted with toLong() before setRank is called,
            // because Kotlin does not widen numbers implicitly.
            mandatoryValues["rank"] = rank
            // vendorItemId, searchId, searchQuery and sortIsChecked come only from the Builder
            // constructors, which require them as arguments. None of them has a setter, so they
            // cannot change after the Builder is created.
            mandatoryValues["vendorItemId"] = vendorItemId
            mandatoryValues["itemProductId"] = itemProductId
            mandatoryValues["itemId"] = itemId
            mandatoryValues["productId"] = productId
            mandatoryValues["searchId"] = searchId
            mandatoryValues["searchCount"] = searchCount
            // The map key is q, not searchQuery, so any reader of mandatory must look up "q".
            // Builder.toString uses the same short label.
            mandatoryValues["q"] = searchQuery
            mandatoryValues["searchViewType"] = searchViewType
            mandatoryValues["unitInfo"] = unitInfo
            // itemProperties is a single String; any structure inside it is the caller's own text
            // and is not parsed here.
            mandatoryValues["itemProperties"] = itemProperties
            mandatoryValues["isNewBadge"] = isNewBadge
            mandatoryValues["isNewArrival"] = isNewArrival
            // sortIsChecked is a String, not a Boolean, and it is one of the six values every
            // Builder constructor requires.
            mandatoryValues["sortIsChecked"] = sortIsChecked
            mandatoryValues["emphasizeText"] = emphasizeText
            mandatoryValues["isCouponThreshold"] = isCouponThreshold
            mandatoryValues["limitedTimeUrgencyType"] = limitedTimeUrgencyType
            mandatoryValues["benefitType"] = benefitType
            // farmToTableBadge, isCouponThreshold and isNewBadge are Booleans without setters, so
            // only the Builder's primary constructor sets them.
            mandatoryValues["farmToTableBadge"] = farmToTableBadge
            mandatoryValues["isLoyaltyMember"] = isLoyaltyMember
            mandatoryValues["hasAsHandymanBadge"] = hasAsHandymanBadge
            mandatoryValues["keywordType"] = keywordType
            // attributeScore is the only Double among the fields. It and attributeType have no
            // setters and are filled only through the primary constructor.
            mandatoryValues["attributeScore"] = attributeScore
            mandatoryValues["attributeType"] = attributeType
            // salePrice is a whole-number Long, and this class records no unit or currency
            // alongside it.
            mandatoryValues["salePrice"] = salePrice
            mandatoryValues["isRetail"] = isRetail
            mandatoryValues["hasFirstPurchaseBadge"] = hasFirstPurchaseBadge
            // hasWowOverThreshCoupon, hasOverThreshCoupon and hasTargetedCoupon are independent
            // keys without setters. Nothing here derives one from another or from appliedCoupons.
            mandatoryValues["hasWowOverThreshCoupon"] = hasWowOverThreshCoupon
            mandatoryValues["hasOverThreshCoupon"] = hasOverThreshCoupon
            mandatoryValues["hasTargetedCoupon"] = hasTargetedCoupon
            mandatoryValues["isPreOrder"] = isPreOrder
            mandatoryValues["isRocketInstall"] = isRocketInstall
            // wowBenefitList and appliedCoupons are single Strings, not collections, so several
            // values have to be packed into one string before they reach the Builder.
            mandatoryValues["wowBenefitList"] = wowBenefitList
            mandatoryValues["appliedCoupons"] = appliedCoupons
            mandatoryValues["agingItemBadgeMessage"] = agingItemBadgeMessage
            mandatoryValues["isCartItem"] = isCartItem
            mandatoryValues["purchaseHistory"] = purchaseHistory
            // clickType has no setter, so it stays null unless passed by name to the Builder's
            // primary constructor. clickedItem, written below, is a separate key with its own
            // setter.
            mandatoryValues["clickType"] = clickType
            mandatoryValues["reviewRating"] = reviewRating
            // hasRuleBasedTitle, isRuleBasedTitleEligible and hasSpecSection are Strings despite
            // their yes/no style names, so the stored value is whatever text the caller passed.
            mandatoryValues["hasRuleBasedTitle"] = hasRuleBasedTitle
            mandatoryValues["isRuleBasedTitleEligible"] = isRuleBasedTitleEligible
            mandatoryValues["hasSpecSection"] = hasSpecSection
            mandatoryValues["displayCcidPrice"] = displayCcidPrice
            mandatoryValues["isOTLinkEligible"] = isOTLinkEligible
            mandatoryValues["otLinkLabelText"] = otLinkLabelText
            // bsrBadgeRanking is a String and hasBsrBadge is a Boolean. Neither has a setter, and
            // nothing keeps the two consistent with each other.
            mandatoryValues["bsrBadgeRanking"] = bsrBadgeRanking
            mandatoryValues["hasBsrBadge"] = hasBsrBadge
            mandatoryValues["clickedItem"] = clickedItem
            // hasColorChip (a String) and isColorChip (a Boolean) are two different keys, and
            // setHasColorChip touches only hasColorChip. colorOptionType has no setter.
            mandatoryValues["hasColorChip"] = hasColorChip
            mandatoryValues["colorOptionType"] = colorOptionType
            // isRecentlyViewedItem and isBypass are set only through the Builder's primary
            // constructor.
            mandatoryValues["isRecentlyViewedItem"] = isRecentlyViewedItem
            mandatoryValues["isBypass"] = isBypass
            // unitname1 and unitInfo are separate keys, and this class links neither to the other.
            mandatoryValues["unitname1"] = unitname1
            // The backing map itself is returned, not a copy, so a reference kept from an earlier
            // read is the same object that later reads rewrite. Because the fields never change,
            // the rewritten values equal the old ones.
            return mandatoryValues
        }

    companion object {}

    // The Builder takes a Domain, not a String, so only these two values or null can reach the
    // domain key. build() sends value, which is why the map holds lowercase text while
    // Builder.toString shows the constant names.
    enum class Domain(val value: String) {
        SRP("srp"),
        LOYALTY("loyalty");
    }

    // Both enums have an SRP constant with the value "srp", yet they are separate types, so a
    // Domain constant cannot be passed where a PageName is expected.
    enum class PageName(val value: String) {
        SRP("srp"),
        MANAGEMENT_HOME("management_home");
    }

    // Every field is a var with a null default except domain, pageName, vendorItemId, searchId,
    // searchQuery and sortIsChecked. Those six must be passed, possibly as null, either here or
    // through the six-argument constructor at the end. Fields with a setter can change later; the
    // rest, such as listType, page or clickType, can only be given here as named arguments. The
    // Builder stays mutable and reusable, and each build() snapshots its current values into a new
    // event.
    class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var isWowHomeFitting: Boolean? = null,
        private var isColorChip: Boolean? = null,
        private var isPastPurchase: Boolean? = null,
        private var rawBeacon: String? = null,
        private var eventId: String? = null,
        private var islatestModelStamp: Boolean? = null,
        private var variantInvalid: String? = null,
        private var variantVendorItemId: String? = null,
        private var isVariant: Boolean? = null,
        private var listType: String? = null,
        private var purposeTag: String? = null,
        private var productPickType: String? = null,
        private var displayFreeShippingBadge: Boolean? = null,
        private var wowOnlyInstantDiscountRate: Long? = null,
        private var snsDiscountRate: Long? = null,
        private var isStockQtyImpressed: Boolean? = null,
        private var displayCcidBadge: Boolean? = null,
        private var isCcidEligible: Boolean? = null,
        private var isCoupick: Boolean? = null,
        private var deliveryValueType: String? = null,
        private var isInvalid: String? = null,
        private var isAutoSelected: Boolean? = null,
        private var listSize: String? = null,
        private var page: String? = null,
        private var sponsored: String? = null,
        private var bestSellerBadge: String? = null,
        private var searchType: String? = null,
        private var invalid: String? = null,
        private var filterKey: String? = null,
        private var rank: Long? = null,
        private var vendorItemId: String?,
        private var itemProductId: String? = null,
        private var itemId: String? = null,
        private var productId: String? = null,
        private var searchId: String?,
        private var searchCount: Long? = null,
        private var searchQuery: String?,
        private var searchViewType: String? = null,
        private var unitInfo: String? = null,
        private var itemProperties: String? = null,
        private var isNewBadge: Boolean? = null,
        private var isNewArrival: Boolean? = null,
        private var sortIsChecked: String?,
        private var emphasizeText: String? = null,
        private var isCouponThreshold: Boolean? = null,
        private var limitedTimeUrgencyType: String? = null,
        private var benefitType: String? = null,
        private var farmToTableBadge: Boolean? = null,
        private var isLoyaltyMember: Boolean? = null,
        private var hasAsHandymanBadge: Boolean? = null,
        private var keywordType: String? = null,
        private var attributeScore: Double? = null,
        private var attributeType: String? = null,
        private var salePrice: Long? = null,
        private var isRetail: Boolean? = null,
        private var hasFirstPurchaseBadge: Boolean? = null,
        private var hasWowOverThreshCoupon: Boolean? = null,
        private var hasOverThreshCoupon: Boolean? = null,
        private var hasTargetedCoupon: Boolean? = null,
        private var isPreOrder: Boolean? = null,
        private var isRocketInstall: Boolean? = null,
        private var wowBenefitList: String? = null,
        private var appliedCoupons: String? = null,
        private var agingItemBadgeMessage: String? = null,
        private var isCartItem: Boolean? = null,
        private var purchaseHistory: String? = null,
        private var clickType: String? = null,
        private var reviewRating: String? = null,
        private var hasRuleBasedTitle: String? = null,
        private var isRuleBasedTitleEligible: String? = null,
        private var hasSpecSection: String? = null,
        private var displayCcidPrice: Boolean? = null,
        private var isOTLinkEligible: Boolean? = null,
        private var otLinkLabelText: String? = null,
        private var bsrBadgeRanking: String? = null,
        private var hasBsrBadge: Boolean? = null,
        private var clickedItem: String? = null,
        private var hasColorChip: String? = null,
        private var colorOptionType: String? = null,
        private var isRecentlyViewedItem: Boolean? = null,
        private var isBypass: Boolean? = null,
        private var unitname1: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Like every setter here, this stores the argument as is, accepts null to clear an earlier
        // value, and returns the same Builder so calls can be chained. The last call before
        // build() wins.
        fun setIsPreOrder(isPreOrder: Boolean?): Builder {
            this.isPreOrder = isPreOrder
            return this
        }

        fun setIsRetail(isRetail: Boolean?): Builder {
            this.isRetail = isRetail
            return this
        }

        fun setIsRocketInstall(isRocketInstall: Boolean?): Builder {
            this.isRocketInstall = isRocketInstall
            return this
        }

        // This takes a String, matching the field, so passing "true" stores that text rather than
        // a Boolean.
        fun setIsRuleBasedTitleEligible(isRuleBasedTitleEligible: String?): Builder {
            this.isRuleBasedTitleEligible = isRuleBasedTitleEligible
            return this
        }

        fun setIsStockQtyImpressed(isStockQtyImpressed: Boolean?): Builder {
            this.isStockQtyImpressed = isStockQtyImpressed
            return this
        }

        // The setter name mirrors the field's lowercase l. Renaming the setter would not change
        // the key, which is the separate string literal in mandatory.
        fun setIslatestModelStamp(islatestModelStamp: Boolean?): Builder {
            this.islatestModelStamp = islatestModelStamp
            return this
        }

        // itemId, itemProductId and productId are separate keys. Setting one leaves the others
        // untouched, and nothing fills one from another.
        fun setItemId(itemId: String?): Builder {
            this.itemId = itemId
            return this
        }

        fun setItemProductId(itemProductId: String?): Builder {
            this.itemProductId = itemProductId
            return this
        }

        fun setItemProperties(itemProperties: String?): Builder {
            this.itemProperties = itemProperties
            return this
        }

        fun setKeywordType(keywordType: String?): Builder {
            this.keywordType = keywordType
            return this
        }

        fun setLimitedTimeUrgencyType(limitedTimeUrgencyType: String?): Builder {
            this.limitedTimeUrgencyType = limitedTimeUrgencyType
            return this
        }

        fun setOtLinkLabelText(otLinkLabelText: String?): Builder {
            this.otLinkLabelText = otLinkLabelText
            return this
        }

        fun setProductId(productId: String?): Builder {
            this.productId = productId
            return this
        }

        fun setProductPickType(productPickType: String?): Builder {
            this.productPickType = productPickType
            return this
        }

        fun setPurposeTag(purposeTag: String?): Builder {
            this.purposeTag = purposeTag
            return this
        }

        // Wrap an Int with toLong() before passing it. No check rejects a zero or negative rank.
        fun setRank(rank: Long?): Builder {
            this.rank = rank
            return this
        }

        fun setRawBeacon(rawBeacon: String?): Builder {
            this.rawBeacon = rawBeacon
            return this
        }

        fun setReviewRating(reviewRating: String?): Builder {
            this.reviewRating = reviewRating
            return this
        }

        // Only whole numbers fit in a Long, so a fractional price has to be converted before this
        // call. No currency is stored with it.
        fun setSalePrice(salePrice: Long?): Builder {
            this.salePrice = salePrice
            return this
        }

        // searchCount is not compared with listSize or rank anywhere in this class, so
        // inconsistent values are accepted.
        fun setSearchCount(searchCount: Long?): Builder {
            this.searchCount = searchCount
            return this
        }

        fun setSearchType(searchType: String?): Builder {
            this.searchType = searchType
            return this
        }

        fun setSearchViewType(searchViewType: String?): Builder {
            this.searchViewType = searchViewType
            return this
        }

        fun setSnsDiscountRate(snsDiscountRate: Long?): Builder {
            this.snsDiscountRate = snsDiscountRate
            return this
        }

        fun setSponsored(sponsored: String?): Builder {
            this.sponsored = sponsored
            return this
        }

        fun setUnitname1(unitname1: String?): Builder {
            this.unitname1 = unitname1
            return this
        }

        fun setWowBenefitList(wowBenefitList: String?): Builder {
            this.wowBenefitList = wowBenefitList
            return this
        }

        fun setWowOnlyInstantDiscountRate(wowOnlyInstantDiscountRate: Long?): Builder {
            this.wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate
            return this
        }

        fun setAgingItemBadgeMessage(agingItemBadgeMessage: String?): Builder {
            this.agingItemBadgeMessage = agingItemBadgeMessage
            return this
        }

        fun setBenefitType(benefitType: String?): Builder {
            this.benefitType = benefitType
            return this
        }

        fun setBestSellerBadge(bestSellerBadge: String?): Builder {
            this.bestSellerBadge = bestSellerBadge
            return this
        }

        // This creates a new event from the current field values. Domain and PageName are
        // unwrapped with ?.value, so a null enum becomes a null string. The scalar fields are
        // immutable types, so later setter calls do not alter an event already built. However,
        // extra is passed as the same map instance, so a putExtra after build() also shows up in
        // that event. Calling build() twice yields two separate events with equal contents.
        fun build(): SrpProductClick {
            // Every argument is passed by name, so reordering the constructor's parameters cannot
            // misassign values. A new field has to be added to the constructor, this call,
            // mandatory, equals, hashCode and toString to appear everywhere.
            return SrpProductClick(
                domain = domain?.value,
                pageName = pageName?.value,
                isWowHomeFitting = isWowHomeFitting,
                isColorChip = isColorChip,
                isPastPurchase = isPastPurchase,
                rawBeacon = rawBeacon,
                eventId = eventId,
                islatestModelStamp = islatestModelStamp,
                variantInvalid = variantInvalid,
                variantVendorItemId = variantVendorItemId,
                isVariant = isVariant,
                listType = listType,
                purposeTag = purposeTag,
                productPickType = productPickType,
                displayFreeShippingBadge = displayFreeShippingBadge,
                wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate,
                snsDiscountRate = snsDiscountRate,
                isStockQtyImpressed = isStockQtyImpressed,
                displayCcidBadge = displayCcidBadge,
                isCcidEligible = isCcidEligible,
                isCoupick = isCoupick,
                deliveryValueType = deliveryValueType,
                isInvalid = isInvalid,
                isAutoSelected = isAutoSelected,
                listSize = listSize,
                page = page,
                sponsored = sponsored,
                bestSellerBadge = bestSellerBadge,
                searchType = searchType,
                invalid = invalid,
                filterKey = filterKey,
                rank = rank,
                vendorItemId = vendorItemId,
                itemProductId = itemProductId,
                itemId = itemId,
                productId = productId,
                searchId = searchId,
                searchCount = searchCount,
                searchQuery = searchQuery,
                searchViewType = searchViewType,
                unitInfo = unitInfo,
                itemProperties = itemProperties,
                isNewBadge = isNewBadge,
                isNewArrival = isNewArrival,
                sortIsChecked = sortIsChecked,
                emphasizeText = emphasizeText,
                isCouponThreshold = isCouponThreshold,
                limitedTimeUrgencyType = limitedTimeUrgencyType,
                benefitType = benefitType,
                farmToTableBadge = farmToTableBadge,
                isLoyaltyMember = isLoyaltyMember,
                hasAsHandymanBadge = hasAsHandymanBadge,
                keywordType = keywordType,
                attributeScore = attributeScore,
                attributeType = attributeType,
                salePrice = salePrice,
                isRetail = isRetail,
                hasFirstPurchaseBadge = hasFirstPurchaseBadge,
                hasWowOverThreshCoupon = hasWowOverThreshCoupon,
                hasOverThreshCoupon = hasOverThreshCoupon,
                hasTargetedCoupon = hasTargetedCoupon,
                isPreOrder = isPreOrder,
                isRocketInstall = isRocketInstall,
                wowBenefitList = wowBenefitList,
                appliedCoupons = appliedCoupons,
                agingItemBadgeMessage = agingItemBadgeMessage,
                isCartItem = isCartItem,
                purchaseHistory = purchaseHistory,
                clickType = clickType,
                reviewRating = reviewRating,
                hasRuleBasedTitle = hasRuleBasedTitle,
                isRuleBasedTitleEligible = isRuleBasedTitleEligible,
                hasSpecSection = hasSpecSection,
                displayCcidPrice = displayCcidPrice,
                isOTLinkEligible = isOTLinkEligible,
                otLinkLabelText = otLinkLabelText,
                bsrBadgeRanking = bsrBadgeRanking,
                hasBsrBadge = hasBsrBadge,
                clickedItem = clickedItem,
                hasColorChip = hasColorChip,
                colorOptionType = colorOptionType,
                isRecentlyViewedItem = isRecentlyViewedItem,
                isBypass = isBypass,
                unitname1 = unitname1,
                extra = extra
            )
        }

        // clickedItem is stored as given. clickType, a separate key, is not affected and has no
        // setter of its own.
        fun setClickedItem(clickedItem: String?): Builder {
            this.clickedItem = clickedItem
            return this
        }

        fun setDeliveryValueType(deliveryValueType: String?): Builder {
            this.deliveryValueType = deliveryValueType
            return this
        }

        fun setDisplayCcidBadge(displayCcidBadge: Boolean?): Builder {
            this.displayCcidBadge = displayCcidBadge
            return this
        }

        fun setDisplayFreeShippingBadge(displayFreeShippingBadge: Boolean?): Builder {
            this.displayFreeShippingBadge = displayFreeShippingBadge
            return this
        }

        fun setEmphasizeText(emphasizeText: String?): Builder {
            this.emphasizeText = emphasizeText
            return this
        }

        fun setEventId(eventId: String?): Builder {
            this.eventId = eventId
            return this
        }

        // value is a non-null Any, so null cannot be stored through this method, and a repeated
        // key overwrites the earlier value. The withDefault wrapper only changes getValue, which
        // returns null for a missing key instead of throwing. Entries land in the same map the
        // built event exposes as extra.
        fun putExtra(key: String, value: Any): Builder {
            this.extra[key] = value
            return this
        }

        fun setFilterKey(filterKey: String?): Builder {
            this.filterKey = filterKey
            return this
        }

        fun setHasAsHandymanBadge(hasAsHandymanBadge: Boolean?): Builder {
            this.hasAsHandymanBadge = hasAsHandymanBadge
            return this
        }

        // This writes only the String field hasColorChip and leaves the Boolean isColorChip as it
        // was.
        fun setHasColorChip(hasColorChip: String?): Builder {
            this.hasColorChip = hasColorChip
            return this
        }

        fun setHasFirstPurchaseBadge(hasFirstPurchaseBadge: Boolean?): Builder {
            this.hasFirstPurchaseBadge = hasFirstPurchaseBadge
            return this
        }

        // This takes a String, so values like "true" and "Y" are distinct stored texts with no
        // normalisation.
        fun setHasRuleBasedTitle(hasRuleBasedTitle: String?): Builder {
            this.hasRuleBasedTitle = hasRuleBasedTitle
            return this
        }

        // This writes only invalid. isInvalid and variantInvalid are separate fields, and neither
        // is changed here.
        fun setInvalid(invalid: String?): Builder {
            this.invalid = invalid
            return this
        }

        fun setIsCartItem(isCartItem: Boolean?): Builder {
            this.isCartItem = isCartItem
            return this
        }

        fun setIsCcidEligible(isCcidEligible: Boolean?): Builder {
            this.isCcidEligible = isCcidEligible
            return this
        }

        fun setIsCoupick(isCoupick: Boolean?): Builder {
            this.isCoupick = isCoupick
            return this
        }

        fun setIsLoyaltyMember(isLoyaltyMember: Boolean?): Builder {
            this.isLoyaltyMember = isLoyaltyMember
            return this
        }

        fun setIsNewArrival(isNewArrival: Boolean?): Builder {
            this.isNewArrival = isNewArrival
            return this
        }

        // This sets only isOTLinkEligible. otLinkLabelText has its own setter and is neither
        // cleared nor required when this flag is false.
        fun setIsOTLinkEligible(isOTLinkEligible: Boolean?): Builder {
            this.isOTLinkEligible = isOTLinkEligible
            return this
        }

        fun setIsPastPurchase(isPastPurchase: Boolean?): Builder {
            this.isPastPurchase = isPastPurchase
            return this
        }


        // This compares builder state field by field. It compares domain and pageName as enums,
        // not as their strings, and compares extra by map equality. Two builders fed the same
        // inputs are equal even though they are different objects.
        override fun equals(other: Any?): Boolean {
            // This identity shortcut makes a builder equal to itself without scanning any field.
            if (this === other) return true
            // Builder is final by default in Kotlin, so this is-check admits no subclasses and
            // also rejects null.
            if (other !is Builder) return false
            // Enum constants are single instances, so this comparison behaves like an identity
            // check.
            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (isWowHomeFitting != other.isWowHomeFitting) return false
            if (isColorChip != other.isColorChip) return false
            if (isPastPurchase != other.isPastPurchase) return false
            if (rawBeacon != other.rawBeacon) return false
            if (eventId != other.eventId) return false
            if (islatestModelStamp != other.islatestModelStamp) return false
            if (variantInvalid != other.variantInvalid) return false
            if (variantVendorItemId != other.variantVendorItemId) return false
            if (isVariant != other.isVariant) return false
            if (listType != other.listType) return false
            if (purposeTag != other.purposeTag) return false
            if (productPickType != other.productPickType) return false
            if (displayFreeShippingBadge != other.displayFreeShippingBadge) return false
            if (wowOnlyInstantDiscountRate != other.wowOnlyInstantDiscountRate) return false
            if (snsDiscountRate != other.snsDiscountRate) return false
            if (isStockQtyImpressed != other.isStockQtyImpressed) return false
            if (displayCcidBadge != other.displayCcidBadge) return false
            if (isCcidEligible != other.isCcidEligible) return false
            if (isCoupick != other.isCoupick) return false
            if (deliveryValueType != other.deliveryValueType) return false
            if (isInvalid != other.isInvalid) return false
            if (isAutoSelected != other.isAutoSelected) return false
            if (listSize != other.listSize) return false
            if (page != other.page) return false
            if (sponsored != other.sponsored) return false
            if (bestSellerBadge != other.bestSellerBadge) return false
            if (searchType != other.searchType) return false
            if (invalid != other.invalid) return false
            if (filterKey != other.filterKey) return false
            if (rank != other.rank) return false
            if (vendorItemId != other.vendorItemId) return false
            if (itemProductId != other.itemProductId) return false
            if (itemId != other.itemId) return false
            if (productId != other.productId) return false
            if (searchId != other.searchId) return false
            if (searchCount != other.searchCount) return false
            // The field is compared under its own name, searchQuery, even though mandatory writes
            // it under the key q.
            if (searchQuery != other.searchQuery) return false
            if (searchViewType != other.searchViewType) return false
            if (unitInfo != other.unitInfo) return false
            if (itemProperties != other.itemProperties) return false
            if (isNewBadge != other.isNewBadge) return false
            if (isNewArrival != other.isNewArrival) return false
            if (sortIsChecked != other.sortIsChecked) return false
            if (emphasizeText != other.emphasizeText) return false
            if (isCouponThreshold != other.isCouponThreshold) return false
            if (limitedTimeUrgencyType != other.limitedTimeUrgencyType) return false
            if (benefitType != other.benefitType) return false
            if (farmToTableBadge != other.farmToTableBadge) return false
            if (isLoyaltyMember != other.isLoyaltyMember) return false
            if (hasAsHandymanBadge != other.hasAsHandymanBadge) return false
            if (keywordType != other.keywordType) return false
            if (attributeScore != other.attributeScore) return false
            if (attributeType != other.attributeType) return false
            if (salePrice != other.salePrice) return false
            if (isRetail != other.isRetail) return false
            if (hasFirstPurchaseBadge != other.hasFirstPurchaseBadge) return false
            if (hasWowOverThreshCoupon != other.hasWowOverThreshCoupon) return false
            if (hasOverThreshCoupon != other.hasOverThreshCoupon) return false
            if (hasTargetedCoupon != other.hasTargetedCoupon) return false
            if (isPreOrder != other.isPreOrder) return false
            if (isRocketInstall != other.isRocketInstall) return false
            if (wowBenefitList != other.wowBenefitList) return false
            if (appliedCoupons != other.appliedCoupons) return false
            if (agingItemBadgeMessage != other.agingItemBadgeMessage) return false
            if (isCartItem != other.isCartItem) return false
            if (purchaseHistory != other.purchaseHistory) return false
            if (clickType != other.clickType) return false
            if (reviewRating != other.reviewRating) return false
            if (hasRuleBasedTitle != other.hasRuleBasedTitle) return false
            if (isRuleBasedTitleEligible != other.isRuleBasedTitleEligible) return false
            if (hasSpecSection != other.hasSpecSection) return false
            if (displayCcidPrice != other.displayCcidPrice) return false
            if (isOTLinkEligible != other.isOTLinkEligible) return false
            if (otLinkLabelText != other.otLinkLabelText) return false
            if (bsrBadgeRanking != other.bsrBadgeRanking) return false
            if (hasBsrBadge != other.hasBsrBadge) return false
            if (clickedItem != other.clickedItem) return false
            if (hasColorChip != other.hasColorChip) return false
            if (colorOptionType != other.colorOptionType) return false
            if (isRecentlyViewedItem != other.isRecentlyViewedItem) return false
            if (isBypass != other.isBypass) return false
            if (unitname1 != other.unitname1) return false
            // The maps are equal when they hold the same keys with equal values, so two builders
            // that put the same extras in different orders still compare equal.
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // This combines the same fields that equals compares, in the same order, using the
        // multiply-by-31 step and 0 for null, so equal builders hash alike; Int overflow simply
        // wraps. Worked example: with every field null and extra empty, the result stays 0.
        // Setting only unitname1 to "a" (hash 97) gives 97 at that step, then 31 * 97 = 3007 after
        // extra, and 31 * 3007 = 93217 at the end.
        override fun hashCode(): Int {
            // Enum hashCode is identity-based on the JVM, so the same builder contents can hash
            // differently between process runs. The value is stable within one run.
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            // A Boolean contributes 1231 for true and 1237 for false, as
            // java.lang.Boolean.hashCode defines.
            result = 31 * result + (isWowHomeFitting?.hashCode() ?: 0)
            result = 31 * result + (isColorChip?.hashCode() ?: 0)
            result = 31 * result + (isPastPurchase?.hashCode() ?: 0)
            result = 31 * result + (rawBeacon?.hashCode() ?: 0)
            result = 31 * result + (eventId?.hashCode() ?: 0)
            result = 31 * result + (islatestModelStamp?.hashCode() ?: 0)
            result = 31 * result + (variantInvalid?.hashCode() ?: 0)
            result = 31 * result + (variantVendorItemId?.hashCode() ?: 0)
            result = 31 * result + (isVariant?.hashCode() ?: 0)
            result = 31 * result + (listType?.hashCode() ?: 0)
            result = 31 * result + (purposeTag?.hashCode() ?: 0)
            result = 31 * result + (productPickType?.hashCode() ?: 0)
            result = 31 * result + (displayFreeShippingBadge?.hashCode() ?: 0)
            result = 31 * result + (wowOnlyInstantDiscountRate?.hashCode() ?: 0)
            result = 31 * result + (snsDiscountRate?.hashCode() ?: 0)
            result = 31 * result + (isStockQtyImpressed?.hashCode() ?: 0)
            result = 31 * result + (displayCcidBadge?.hashCode() ?: 0)
            result = 31 * result + (isCcidEligible?.hashCode() ?: 0)
            result = 31 * result + (isCoupick?.hashCode() ?: 0)
            result = 31 * result + (deliveryValueType?.hashCode() ?: 0)
            result = 31 * result + (isInvalid?.hashCode() ?: 0)
            result = 31 * result + (isAutoSelected?.hashCode() ?: 0)
            result = 31 * result + (listSize?.hashCode() ?: 0)
            result = 31 * result + (page?.hashCode() ?: 0)
            result = 31 * result + (sponsored?.hashCode() ?: 0)
            result = 31 * result + (bestSellerBadge?.hashCode() ?: 0)
            result = 31 * result + (searchType?.hashCode() ?: 0)
            result = 31 * result + (invalid?.hashCode() ?: 0)
            result = 31 * result + (filterKey?.hashCode() ?: 0)
            // Long hashCode folds the high and low 32 bits with xor. For example, rank 5 gives 5,
            // while rank -1 gives 0, the same as null.
            result = 31 * result + (rank?.hashCode() ?: 0)
            result = 31 * result + (vendorItemId?.hashCode() ?: 0)
            result = 31 * result + (itemProductId?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (searchId?.hashCode() ?: 0)
            result = 31 * result + (searchCount?.hashCode() ?: 0)
            result = 31 * result + (searchQuery?.hashCode() ?: 0)
            result = 31 * result + (searchViewType?.hashCode() ?: 0)
            result = 31 * result + (unitInfo?.hashCode() ?: 0)
            result = 31 * result + (itemProperties?.hashCode() ?: 0)
            result = 31 * result + (isNewBadge?.hashCode() ?: 0)
            result = 31 * result + (isNewArrival?.hashCode() ?: 0)
            result = 31 * result + (sortIsChecked?.hashCode() ?: 0)
            result = 31 * result + (emphasizeText?.hashCode() ?: 0)
            result = 31 * result + (isCouponThreshold?.hashCode() ?: 0)
            result = 31 * result + (limitedTimeUrgencyType?.hashCode() ?: 0)
            result = 31 * result + (benefitType?.hashCode() ?: 0)
            result = 31 * result + (farmToTableBadge?.hashCode() ?: 0)
            result = 31 * result + (isLoyaltyMember?.hashCode() ?: 0)
            result = 31 * result + (hasAsHandymanBadge?.hashCode() ?: 0)
            result = 31 * result + (keywordType?.hashCode() ?: 0)
            result = 31 * result + (attributeScore?.hashCode() ?: 0)
            result = 31 * result + (attributeType?.hashCode() ?: 0)
            result = 31 * result + (salePrice?.hashCode() ?: 0)
            result = 31 * result + (isRetail?.hashCode() ?: 0)
            result = 31 * result + (hasFirstPurchaseBadge?.hashCode() ?: 0)
            result = 31 * result + (hasWowOverThreshCoupon?.hashCode() ?: 0)
            result = 31 * result + (hasOverThreshCoupon?.hashCode() ?: 0)
            result = 31 * result + (hasTargetedCoupon?.hashCode() ?: 0)
            result = 31 * result + (isPreOrder?.hashCode() ?: 0)
            result = 31 * result + (isRocketInstall?.hashCode() ?: 0)
            result = 31 * result + (wowBenefitList?.hashCode() ?: 0)
            result = 31 * result + (appliedCoupons?.hashCode() ?: 0)
            result = 31 * result + (agingItemBadgeMessage?.hashCode() ?: 0)
            result = 31 * result + (isCartItem?.hashCode() ?: 0)
            result = 31 * result + (purchaseHistory?.hashCode() ?: 0)
            result = 31 * result + (clickType?.hashCode() ?: 0)
            result = 31 * result + (reviewRating?.hashCode() ?: 0)
            result = 31 * result + (hasRuleBasedTitle?.hashCode() ?: 0)
            result = 31 * result + (isRuleBasedTitleEligible?.hashCode() ?: 0)
            result = 31 * result + (hasSpecSection?.hashCode() ?: 0)
            result = 31 * result + (displayCcidPrice?.hashCode() ?: 0)
            result = 31 * result + (isOTLinkEligible?.hashCode() ?: 0)
            result = 31 * result + (otLinkLabelText?.hashCode() ?: 0)
            result = 31 * result + (bsrBadgeRanking?.hashCode() ?: 0)
            result = 31 * result + (hasBsrBadge?.hashCode() ?: 0)
            result = 31 * result + (clickedItem?.hashCode() ?: 0)
            result = 31 * result + (hasColorChip?.hashCode() ?: 0)
            result = 31 * result + (colorOptionType?.hashCode() ?: 0)
            result = 31 * result + (isRecentlyViewedItem?.hashCode() ?: 0)
            result = 31 * result + (isBypass?.hashCode() ?: 0)
            result = 31 * result + (unitname1?.hashCode() ?: 0)
            // extra is never null, so it needs no ?: 0 fallback. A map's hash is the sum over
            // entries of key hash xor value hash, so order does not matter and {"a"="a"} hashes to
            // 0 just like an empty map.
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        // This lists every field as name=value. Enums print as their constant names (SRP,
        // MANAGEMENT_HOME) rather than their value strings, and searchQuery is labelled q to match
        // its map key. Free text such as searchQuery and eventId appears exactly as the caller
        // stored it.
        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, isWowHomeFitting=$isWowHomeFitting, isColorChip=$isColorChip, isPastPurchase=$isPastPurchase, rawBeacon=$rawBeacon, eventId=$eventId, islatestModelStamp=$islatestModelStamp, variantInvalid=$variantInvalid, variantVendorItemId=$variantVendorItemId, isVariant=$isVariant, listType=$listType, purposeTag=$purposeTag, productPickType=$productPickType, displayFreeShippingBadge=$displayFreeShippingBadge, wowOnlyInstantDiscountRate=$wowOnlyInstantDiscountRate, snsDiscountRate=$snsDiscountRate, isStockQtyImpressed=$isStockQtyImpressed, displayCcidBadge=$displayCcidBadge, isCcidEligible=$isCcidEligible, isCoupick=$isCoupick, deliveryValueType=$deliveryValueType, isInvalid=$isInvalid, isAutoSelected=$isAutoSelected, listSize=$listSize, page=$page, sponsored=$sponsored, bestSellerBadge=$bestSellerBadge, searchType=$searchType, invalid=$invalid, filterKey=$filterKey, rank=$rank, vendorItemId=$vendorItemId, itemProductId=$itemProductId, itemId=$itemId, productId=$productId, searchId=$searchId, searchCount=$searchCount, q=$searchQuery, searchViewType=$searchViewType, unitInfo=$unitInfo, itemProperties=$itemProperties, isNewBadge=$isNewBadge, isNewArrival=$isNewArrival, sortIsChecked=$sortIsChecked, emphasizeText=$emphasizeText, isCouponThreshold=$isCouponThreshold, limitedTimeUrgencyType=$limitedTimeUrgencyType, benefitType=$benefitType, farmToTableBadge=$farmToTableBadge, isLoyaltyMember=$isLoyaltyMember, hasAsHandymanBadge=$hasAsHandymanBadge, keywordType=$keywordType, attributeScore=$attributeScore, attributeType=$attributeType, salePrice=$salePrice, isRetail=$isRetail, hasFirstPurchaseBadge=$hasFirstPurchaseBadge, hasWowOverThreshCoupon=$hasWowOverThreshCoupon, hasOverThreshCoupon=$hasOverThreshCoupon, hasTargetedCoupon=$hasTargetedCoupon, isPreOrder=$isPreOrder, isRocketInstall=$isRocketInstall, wowBenefitList=$wowBenefitList, appliedCoupons=$appliedCoupons, agingItemBadgeMessage=$agingItemBadgeMessage, isCartItem=$isCartItem, purchaseHistory=$purchaseHistory, clickType=$clickType, reviewRating=$reviewRating, hasRuleBasedTitle=$hasRuleBasedTitle, isRuleBasedTitleEligible=$isRuleBasedTitleEligible, hasSpecSection=$hasSpecSection, displayCcidPrice=$displayCcidPrice, isOTLinkEligible=$isOTLinkEligible, otLinkLabelText=$otLinkLabelText, bsrBadgeRanking=$bsrBadgeRanking, hasBsrBadge=$hasBsrBadge, clickedItem=$clickedItem, hasColorChip=$hasColorChip, colorOptionType=$colorOptionType, isRecentlyViewedItem=$isRecentlyViewedItem, isBypass=$isBypass, unitname1=$unitname1, extra=$extra, ignoredField=$ignoredField)"
        }

        // This takes only the six parameters that have no default in the primary constructor, so a
        // caller can pass them positionally. In the primary constructor, vendorItemId and the
        // other required values sit far down the list, where six positional arguments cannot
        // reach. Naming ignoredField, which only the primary constructor has, makes this
        // delegation resolve to the primary constructor. Every other field keeps its null default,
        // and extra starts as a new empty map.
        constructor(
            domain: Domain?,
            pageName: PageName?,
            vendorItemId: String?,
            searchId: String?,
            searchQuery: String?,
            sortIsChecked: String?
        ) : this(
            domain = domain,
            pageName = pageName,
            vendorItemId = vendorItemId,
            searchId = searchId,
            searchQuery = searchQuery,
            sortIsChecked = sortIsChecked,
            ignoredField = null
        )
    }
}
