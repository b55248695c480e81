/*
 * Builds the log payload for a click on a product in a product list, in the shape the logger's
 * SchemaModel contract expects. A caller creates a Builder with an EventName and chains setters,
 * each of which stores one nullable value and returns the same builder. It then calls build to get
 * a ListProductClick whose fields are read-only. The built object reports a fixed schema id and
 * version and an extra map of free-form entries. It also exposes a mandatory map, which its getter
 * refills from the constructor values on every read, adding four constant keys each time. Builder
 * also supplies field-by-field equality, a matching hash and a text dump of all its state.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build is the one caller shown. Every field is nullable,
 * and a null field is stored in mandatory as a present key with a null value rather than left out.
 * The field order here matches the order of keys written in mandatory.
 */
class ListProductClick private constructor(
    private val eventName: String?,
    private val productId: String?,
    private val itemId: String?,
    private val vendorItemId: String?,
    private val itemProductId: String?,
    private val categoryId: String?,
    private val eventGroup: String?,
    private val searchId: String?,
    private val rank: Long?,
    private val brandName: String?,
    private val bestSellerBadge: String?,
    private val pageType: String?,
    private val deliveryValueType: String?,
    private val isCcidEligible: Boolean?,
    private val displayCcidBadge: Boolean?,
    private val isStockQtyImpressed: Boolean?,
    private val snsDiscountRate: Long?,
    private val wowOnlyInstantDiscountRate: Long?,
    private val displayFreeShippingBadge: Boolean?,
    private val isNewSeason: Boolean?,
    private val isPremium: Boolean?,
    private val campaignId: String?,
    private val title: String?,
    private val sourceType: String?,
    private val targetItem: String?,
    private val sectionName: String?,
    private val extraAttribute: String?,
    private val isNewBadge: Boolean?,
    private val isNewArrival: Boolean?,
    private val isRocketInstall: Boolean?,
    private val isRocketMart: Boolean?,
    private val isExpiryDiscount: String?,
    private val sourceRefer: String?,
    private val isCountdownTag: Boolean?,
    private val offerCondition: String?,
    private val isCouponThreshold: Boolean?,
    private val limitedTimeUrgencyType: String?,
    private val benefitType: String?,
    private val hasAsHandymanBadge: Boolean?,
    private val isLoyaltyMember: Boolean?,
    private val hasFirstPurchaseBadge: Boolean?,
    private val hasWowOverThreshCoupon: Boolean?,
    private val hasOverThreshCoupon: Boolean?,
    private val hasTargetedCoupon: Boolean?,
    private val isPreOrder: Boolean?,
    private val promotionId: String?,
    private val externalCategoryId: String?,
    private val subSourceType: String?,
    private val hasPriceDrop: String?,
    private val priceDropType: String?,
    private val hasPremiumBadge: Boolean?,
    private val premiumItem: Boolean?,
    private val isOOS: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    private val hasDiscount: String?,
    private val premiumCategory: String?,
    private val rocketWowType: String?,
    private val rocketType: String?,
    private val searchViewType: String?,
    private val rocketDeliveryType: String?,
    private val mobileFlexDeliveryType: String?,
    override val extra: Map<String, Any?>,
) : SchemaModel {
    // Created once per instance and reused by every read of mandatory. withDefault only changes
    // getValue, which then returns null for an absent key instead of throwing. Plain get and
    // indexing already return null for absent keys.
    private val mandatoryMap = mutableMapOf<String, Any?>().withDefault { _ ->  null }

    // Fixed schema identifier, the same for every instance regardless of the builder's input. It
    // is reported together with version below.
    override val id: String = "59"

    // Each read writes all sixty-six keys into mandatoryMap and returns that same map object, so
    // two reads hand out one shared instance. The fields are vals, so the written values are
    // identical on every read. Keys already present are simply overwritten, and containsKey is
    // true for all sixty-six keys even when their values are null.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.also {
            // The first four entries are constants that do not depend on any field. They are
            // written on every read, so they are present whether or not eventName was set.
            it["domain"] = "list"
            it["logCategory"] = "event"
            it["logType"] = "click"
            it["pageName"] = "list"
            // The value here is the string build took from the enum. For example,
            // EventName.CLICK_PLP_PRODUCT becomes "click_plp_product", and a builder created with
            // a null event name leaves this entry null.
            it["eventName"] = eventName
            it["productId"] = productId
            it["itemId"] = itemId
            it["vendorItemId"] = vendorItemId
            it["itemProductId"] = itemProductId
            it["categoryId"] = categoryId
            it["eventGroup"] = eventGroup
            it["searchId"] = searchId
            // Stored as a boxed Long with no range check, so zero, negative or very large ranks
            // pass through unchanged.
            it["rank"] = rank
            it["brandName"] = brandName
            it["bestSellerBadge"] = bestSellerBadge
            it["pageType"] = pageType
            it["deliveryValueType"] = deliveryValueType
            it["isCcidEligible"] = isCcidEligible
            it["displayCcidBadge"] = displayCcidBadge
            it["isStockQtyImpressed"] = isStockQtyImpressed
            // Both discount rates are Long values copied as given. Nothing here limits them to a
            // percentage range, so a rate of 150 or -5 would appear in the map as is.
            it["snsDiscountRate"] = snsDiscountRate
            it["wowOnlyInstantDiscountRate"] = wowOnlyInstantDiscountRate
            it["displayFreeShippingBadge"] = displayFreeShippingBadge
            it["isNewSeason"] = isNewSeason
            it["isPremium"] = isPremium
            it["campaignId"] = campaignId
            it["title"] = title
            it["sourceType"] = sourceType
            it["targetItem"] = targetItem
            it["sectionName"] = sectionName
            it["extraAttribute"] = extraAttribute
            it["isNewBadge"] = isNewBadge
            it["isNewArrival"] = isNewArrival
            it["isRocketInstall"] = isRocketInstall
            it["isRocketMart"] = isRocketMart
            // isExpiryDiscount is a String, not a Boolean, like isOOS, hasPriceDrop and
            // hasDiscount further down. The map therefore holds whatever text the builder received
            // for them, not a true or false value.
            it["isExpiryDiscount"] = isExpiryDiscount
            it["sourceRefer"] = sourceRefer
            it["isCountdownTag"] = isCountdownTag
            it["offerCondition"] = offerCondition
            it["isCouponThreshold"] = isCouponThreshold
            it["limitedTimeUrgencyType"] = limitedTimeUrgencyType
            it["benefitType"] = benefitType
            it["hasAsHandymanBadge"] = hasAsHandymanBadge
            it["isLoyaltyMember"] = isLoyaltyMember
            it["hasFirstPurchaseBadge"] = hasFirstPurchaseBadge
            it["hasWowOverThreshCoupon"] = hasWowOverThreshCoupon
            it["hasOverThreshCoupon"] = hasOverThreshCoupon
            it["hasTargetedCoupon"] = hasTargetedCoupon
            it["isPreOrder"] = isPreOrder
            it["promotionId"] = promotionId
            it["externalCategoryId"] = externalCategoryId
            it["subSourceType"] = subSourceType
            it["hasPriceDrop"] = hasPriceDrop
            it["priceDropType"] = priceDropType
            it["hasPremiumBadge"] = hasPremiumBadge
            it["premiumItem"] = premiumItem
            // isOOS is written under the key "isOOS" even though its setter is named setOos. The
            // map key is the field name, not the setter name.
            it["isOOS"] = isOOS
            it["isRlux"] = isRlux
            it["isFarfetch"] = isFarfetch
            it["hasDiscount"] = hasDiscount
            it["premiumCategory"] = premiumCategory
            it["rocketWowType"] = rocketWowType
            it["rocketType"] = rocketType
            it["searchViewType"] = searchViewType
            it["rocketDeliveryType"] = rocketDeliveryType
            // Last key written. A new field has to be added in seven places for it to reach the
            // map and for Builder to treat it consistently: the constructor, this getter, a
            // Builder var, the build arguments, equals, hashCode and toString.
            it["mobileFlexDeliveryType"] = mobileFlexDeliveryType
        }

    // Fixed schema version, the same for every instance. It is reported together with id.
    override val version: String = "33"

    // Every parameter except eventName defaults to null. eventName has no default and must be
    // passed, but it may itself be null. extra starts as an empty map whose getValue returns null
    // for absent keys. Fields that have no setter below keep the value given to this constructor
    // by name, which is null unless a caller passes one.
    class Builder(
        private var eventName: ListProductClick.EventName?,
        private var productId: String? = null,
        private var itemId: String? = null,
        private var vendorItemId: String? = null,
        private var itemProductId: String? = null,
        private var categoryId: String? = null,
        private var eventGroup: String? = null,
        private var searchId: String? = null,
        private var rank: Long? = null,
        private var brandName: String? = null,
        private var bestSellerBadge: String? = null,
        private var pageType: String? = null,
        private var deliveryValueType: String? = null,
        private var isCcidEligible: Boolean? = null,
        private var displayCcidBadge: Boolean? = null,
        private var isStockQtyImpressed: Boolean? = null,
        private var snsDiscountRate: Long? = null,
        private var wowOnlyInstantDiscountRate: Long? = null,
        private var displayFreeShippingBadge: Boolean? = null,
        private var isNewSeason: Boolean? = null,
        private var isPremium: Boolean? = null,
        private var campaignId: String? = null,
        private var title: String? = null,
        private var sourceType: String? = null,
        private var targetItem: String? = null,
        private var sectionName: String? = null,
        private var extraAttribute: String? = null,
        private var isNewBadge: Boolean? = null,
        private var isNewArrival: Boolean? = null,
        private var isRocketInstall: Boolean? = null,
        private var isRocketMart: Boolean? = null,
        private var isExpiryDiscount: String? = null,
        private var sourceRefer: String? = null,
        private var isCountdownTag: Boolean? = null,
        private var offerCondition: String? = null,
        private var isCouponThreshold: Boolean? = null,
        private var limitedTimeUrgencyType: String? = null,
        private var benefitType: String? = null,
        private var hasAsHandymanBadge: Boolean? = null,
        private var isLoyaltyMember: Boolean? = null,
        private var hasFirstPurchaseBadge: Boolean? = null,
        private var hasWowOverThreshCoupon: Boolean? = null,
        private var hasOverThreshCoupon: Boolean? = null,
        private var hasTargetedCoupon: Boolean? = null,
        private var isPreOrder: Boolean? = null,
        private var promotionId: String? = null,
        private var externalCategoryId: String? = null,
        private var subSourceType: String? = null,
        private var hasPriceDrop: String? = null,
        private var priceDropType: String? = null,
        private var hasPremiumBadge: Boolean? = null,
        private var premiumItem: Boolean? = null,
        private var isOOS: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var hasDiscount: String? = null,
        private var premiumCategory: String? = null,
        private var rocketWowType: String? = null,
        private var rocketType: String? = null,
        private var searchViewType: String? = null,
        private var rocketDeliveryType: String? = null,
        private var mobileFlexDeliveryType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ ->  null },
        private var ignoredField: Boolean? = null,
    ) {
        // Lets callers write Builder(eventName) with every other field null. Passing ignoredField
        // by name makes the delegation resolve to the primary constructor rather than to this
        // one-argument constructor itself, so ignoredField is always null on builders made here.
        constructor(eventName: ListProductClick.EventName?) : this(eventName, ignoredField = null)

        // Only non-null values are accepted. A repeated key replaces the earlier value, so
        // putExtra("a", 1) followed by putExtra("a", 2) leaves "a" mapped to 2. Returns the
        // builder so calls can be chained.
        fun putExtra(key: String, value: Any) = apply { extra.put(key, value) }

        // Converts eventName to its value string, or to null when no event name was set. The
        // builder's extra map is passed as the same instance, not a copy. Calling build twice
        // therefore yields two objects that share one extra map, and any putExtra after build also
        // shows up in objects already built.
        fun build() = ListProductClick(
            eventName = eventName?.value,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            itemProductId = itemProductId,
            categoryId = categoryId,
            eventGroup = eventGroup,
            searchId = searchId,
            rank = rank,
            brandName = brandName,
            bestSellerBadge = bestSellerBadge,
            pageType = pageType,
            deliveryValueType = deliveryValueType,
            isCcidEligible = isCcidEligible,
            displayCcidBadge = displayCcidBadge,
            isStockQtyImpressed = isStockQtyImpressed,
            snsDiscountRate = snsDiscountRate,
            wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate,
            displayFreeShippingBadge = displayFreeShippingBadge,
            isNewSeason = isNewSeason,
            isPremium = isPremium,
            campaignId = campaignId,
            title = title,
            sourceType = sourceType,
            targetItem = targetItem,
            sectionName = sectionName,
            extraAttribute = extraAttribute,
            isNewBadge = isNewBadge,
            isNewArrival = isNewArrival,
            isRocketInstall = isRocketInstall,
            isRocketMart = isRocketMart,
            isExpiryDiscount = isExpiryDiscount,
            sourceRefer = sourceRefer,
            isCountdownTag = isCountdownTag,
            offerCondition = offerCondition,
            isCouponThreshold = isCouponThreshold,
            limitedTimeUrgencyType = limitedTimeUrgencyType,
            benefitType = benefitType,
            hasAsHandymanBadge = hasAsHandymanBadge,
            isLoyaltyMember = isLoyaltyMember,
            hasFirstPurchaseBadge = hasFirstPurchaseBadge,
            hasWowOverThreshCoupon = hasWowOverThreshCoupon,
            hasOverThreshCoupon = hasOverThreshCoupon,
            hasTargetedCoupon = hasTargetedCoupon,
            isPreOrder = isPreOrder,
            promotionId = promotionId,
            externalCategoryId = externalCategoryId,
            subSourceType = subSourceType,
            hasPriceDrop = hasPriceDrop,
            priceDropType = priceDropType,
            hasPremiumBadge = hasPremiumBadge,
            premiumItem = premiumItem,
            isOOS = isOOS,
            isRlux = isRlux,
            isFarfetch = isFarfetch,
            hasDiscount = hasDiscount,
            premiumCategory = premiumCategory,
            rocketWowType = rocketWowType,
            rocketType = rocketType,
            searchViewType = searchViewType,
            rocketDeliveryType = rocketDeliveryType,
            mobileFlexDeliveryType = mobileFlexDeliveryType,
            extra = extra
        )

        // Each setter assigns one field and returns this builder through apply, so calls chain.
        // Passing null clears a value set earlier. The last call for a field wins, since nothing
        // is checked or merged.
        fun setProductId(productId: String??) = apply { this.productId = productId }

        fun setItemId(itemId: String??) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: String??) = apply { this.vendorItemId = vendorItemId }

        fun setCategoryId(categoryId: String??) = apply { this.categoryId = categoryId }

        fun setEventGroup(eventGroup: String??) = apply { this.eventGroup = eventGroup }

        fun setSearchId(searchId: String??) = apply { this.searchId = searchId }

        // Accepts any Long, including null to clear. The value reaches mandatory under "rank"
        // without conversion.
        fun setRank(rank: Long??) = apply { this.rank = rank }

        fun setBrandName(brandName: String??) = apply { this.brandName = brandName }

        fun setBestSellerBadge(bestSellerBadge: String??) = apply { this.bestSellerBadge = bestSellerBadge }

        fun setPageType(pageType: String??) = apply { this.pageType = pageType }

        fun setDeliveryValueType(deliveryValueType: String??) = apply { this.deliveryValueType = deliveryValueType }

        // Setters for fields named with an "is" prefix drop that prefix. For example,
        // setCcidEligible writes isCcidEligible, which build passes on and mandatory stores under
        // "isCcidEligible".
        fun setCcidEligible(isCcidEligible: Boolean??) = apply { this.isCcidEligible = isCcidEligible }

        fun setDisplayCcidBadge(displayCcidBadge: Boolean??) = apply { this.displayCcidBadge = displayCcidBadge }

        fun setStockQtyImpressed(isStockQtyImpressed: Boolean??) = apply { this.isStockQtyImpressed = isStockQtyImpressed }

        // Takes a Long and stores it unchanged. There is no scaling or bounds check between this
        // setter and the map entry.
        fun setSnsDiscountRate(snsDiscountRate: Long??) = apply { this.snsDiscountRate = snsDiscountRate }

        fun setWowOnlyInstantDiscountRate(wowOnlyInstantDiscountRate: Long??) = apply { this.wowOnlyInstantDiscountRate = wowOnlyInstantDiscountRate }

        fun setDisplayFreeShippingBadge(displayFreeShippingBadge: Boolean??) = apply { this.displayFreeShippingBadge = displayFreeShippingBadge }

        fun setNewSeason(isNewSeason: Boolean??) = apply { this.isNewSeason = isNewSeason }

        fun setPremium(isPremium: Boolean??) = apply { this.isPremium = isPremium }

        fun setCampaignId(campaignId: String??) = apply { this.campaignId = campaignId }

        fun setTitle(title: String??) = apply { this.title = title }

        fun setSourceType(sourceType: String??) = apply { this.sourceType = sourceType }

        fun setTargetItem(targetItem: String??) = apply { this.targetItem = targetItem }

        fun setSectionName(sectionName: String??) = apply { this.sectionName = sectionName }

        fun setExtraAttribute(extraAttribute: String??) = apply { this.extraAttribute = extraAttribute }

        fun setNewBadge(isNewBadge: Boolean??) = apply { this.isNewBadge = isNewBadge }

        fun setNewArrival(isNewArrival: Boolean??) = apply { this.isNewArrival = isNewArrival }

        fun setRocketInstall(isRocketInstall: Boolean??) = apply { this.isRocketInstall = isRocketInstall }

        fun setSourceRefer(sourceRefer: String??) = apply { this.sourceRefer = sourceRefer }

        fun setLimitedTimeUrgencyType(limitedTimeUrgencyType: String??) = apply { this.limitedTimeUrgencyType = limitedTimeUrgencyType }

        fun setBenefitType(benefitType: String??) = apply { this.benefitType = benefitType }

        // Setters for "has" fields keep the prefix. setHasAsHandymanBadge writes
        // hasAsHandymanBadge, which mandatory stores under the same name.
        fun setHasAsHandymanBadge(hasAsHandymanBadge: Boolean??) = apply { this.hasAsHandymanBadge = hasAsHandymanBadge }

        fun setHasFirstPurchaseBadge(hasFirstPurchaseBadge: Boolean??) = apply { this.hasFirstPurchaseBadge = hasFirstPurchaseBadge }

        fun setPreOrder(isPreOrder: Boolean??) = apply { this.isPreOrder = isPreOrder }

        fun setPromotionId(promotionId: String??) = apply { this.promotionId = promotionId }

        fun setExternalCategoryId(externalCategoryId: String??) = apply { this.externalCategoryId = externalCategoryId }

        fun setSubSourceType(subSourceType: String??) = apply { this.subSourceType = subSourceType }

        // hasPriceDrop is a String despite its name. Any text, including an empty string, is
        // stored and logged as given.
        fun setHasPriceDrop(hasPriceDrop: String??) = apply { this.hasPriceDrop = hasPriceDrop }

        fun setPriceDropType(priceDropType: String??) = apply { this.priceDropType = priceDropType }

        fun setHasPremiumBadge(hasPremiumBadge: Boolean??) = apply { this.hasPremiumBadge = hasPremiumBadge }

        fun setPremiumItem(premiumItem: Boolean??) = apply { this.premiumItem = premiumItem }

        // Writes isOOS, a String field, even though the setter name has no "is" prefix and uses
        // different letter case.
        fun setOos(isOOS: String??) = apply { this.isOOS = isOOS }

        fun setRlux(isRlux: Boolean??) = apply { this.isRlux = isRlux }

        fun setFarfetch(isFarfetch: Boolean??) = apply { this.isFarfetch = isFarfetch }

        fun setHasDiscount(hasDiscount: String??) = apply { this.hasDiscount = hasDiscount }

        fun setPremiumCategory(premiumCategory: String??) = apply { this.premiumCategory = premiumCategory }

        fun setRocketWowType(rocketWowType: String??) = apply { this.rocketWowType = rocketWowType }

        fun setRocketType(rocketType: String??) = apply { this.rocketType = rocketType }

        fun setSearchViewType(searchViewType: String??) = apply { this.searchViewType = searchViewType }

        fun setRocketDeliveryType(rocketDeliveryType: String??) = apply { this.rocketDeliveryType = rocketDeliveryType }

        // Last setter. It follows the same pattern as the rest and returns the builder, so it can
        // be followed directly by build.
        fun setMobileFlexDeliveryType(mobileFlexDeliveryType: String??) = apply { this.mobileFlexDeliveryType = mobileFlexDeliveryType }

        // Compares two builders, not two built ListProductClick objects. ListProductClick itself
        // defines no equals here, so built objects keep reference equality.
        override fun equals(other: Any??): Boolean {
            // Fast path: a builder is always equal to itself, so the per-field checks are skipped.
            if (this === other) return true

            // Builder is a final nested class, so this check accepts only other Builder instances.
            // It also rejects null, because null is not an instance of any type.
            if (other !is ListProductClick.Builder) return false

            // Compares enum constants, so two builders with the same event match, and a builder
            // with a null event matches only another null. Each later check uses Kotlin's == on
            // nullable values, which treats two nulls as equal.
            if (eventName != other.eventName) return false
            if (productId != other.productId) return false
            if (itemId != other.itemId) return false
            if (vendorItemId != other.vendorItemId) return false
            if (itemProductId != other.itemProductId) return false
            if (categoryId != other.categoryId) return false
            if (eventGroup != other.eventGroup) return false
            if (searchId != other.searchId) return false
            // Boxed Long values are compared with equals, not by reference, so equal ranks compare
            // equal even when they are different boxed objects.
            if (rank != other.rank) return false
            if (brandName != other.brandName) return false
            if (bestSellerBadge != other.bestSellerBadge) return false
            if (pageType != other.pageType) return false
            if (deliveryValueType != other.deliveryValueType) return false
            if (isCcidEligible != other.isCcidEligible) return false
            if (displayCcidBadge != other.displayCcidBadge) return false
            if (isStockQtyImpressed != other.isStockQtyImpressed) return false
            if (snsDiscountRate != other.snsDiscountRate) return false
            if (wowOnlyInstantDiscountRate != other.wowOnlyInstantDiscountRate) return false
            if (displayFreeShippingBadge != other.displayFreeShippingBadge) return false
            if (isNewSeason != other.isNewSeason) return false
            if (isPremium != other.isPremium) return false
            if (campaignId != other.campaignId) return false
            if (title != other.title) return false
            if (sourceType != other.sourceType) return false
            if (targetItem != other.targetItem) return false
            if (sectionName != other.sectionName) return false
            if (extraAttribute != other.extraAttribute) return false
            if (isNewBadge != other.isNewBadge) return false
            if (isNewArrival != other.isNewArrival) return false
            if (isRocketInstall != other.isRocketInstall) return false
            if (isRocketMart != other.isRocketMart) return false
            if (isExpiryDiscount != other.isExpiryDiscount) return false
            if (sourceRefer != other.sourceRefer) return false
            if (isCountdownTag != other.isCountdownTag) return false
            if (offerCondition != other.offerCondition) return false
            if (isCouponThreshold != other.isCouponThreshold) return false
            if (limitedTimeUrgencyType != other.limitedTimeUrgencyType) return false
            if (benefitType != other.benefitType) return false
            if (hasAsHandymanBadge != other.hasAsHandymanBadge) return false
            if (isLoyaltyMember != other.isLoyaltyMember) return false
            if (hasFirstPurchaseBadge != other.hasFirstPurchaseBadge) return false
            if (hasWowOverThreshCoupon != other.hasWowOverThreshCoupon) return false
            if (hasOverThreshCoupon != other.hasOverThreshCoupon) return false
            if (hasTargetedCoupon != other.hasTargetedCoupon) return false
            if (isPreOrder != other.isPreOrder) return false
            if (promotionId != other.promotionId) return false
            if (externalCategoryId != other.externalCategoryId) return false
            if (subSourceType != other.subSourceType) return false
            if (hasPriceDrop != other.hasPriceDrop) return false
            if (priceDropType != other.priceDropType) return false
            if (hasPremiumBadge != other.hasPremiumBadge) return false
            if (premiumItem != other.premiumItem) return false
            if (isOOS != other.isOOS) return false
            if (isRlux != other.isRlux) return false
            if (isFarfetch != other.isFarfetch) return false
            if (hasDiscount != other.hasDiscount) return false
            if (premiumCategory != other.premiumCategory) return false
            if (rocketWowType != other.rocketWowType) return false
            if (rocketType != other.rocketType) return false
            if (searchViewType != other.searchViewType) return false
            if (rocketDeliveryType != other.rocketDeliveryType) return false
            if (mobileFlexDeliveryType != other.mobileFlexDeliveryType) return false
            // Uses Map equality, which compares entries by content. Two separately built maps
            // holding the same keys and values are therefore equal.
            if (extra != other.extra) return false
            // Included so that equals and hashCode cover the same set of fields. It is null on
            // every builder created through the one-argument constructor.
            if (ignoredField != other.ignoredField) return false

            // Reached only when every field compared equal.
            return true
        }

        // Folds the same fields in the same order as equals, so builders that are equal produce
        // the same hash. Kotlin's hashCode on a nullable value returns 0 for null. Int overflow
        // wraps around rather than failing.
        override fun hashCode(): Int {
            // An enum constant's hash is its object identity hash, so the final value can differ
            // between process runs even for identical input. A null event name contributes 0.
            var result = eventName.hashCode()
            // Each step multiplies the running value by 31 and adds the next field's hash. For
            // example, with a null eventName and productId "a", the result becomes 31 times 0 plus
            // 97, which is 97.
            result = 31 * result + productId.hashCode()
            result = 31 * result + itemId.hashCode()
            result = 31 * result + vendorItemId.hashCode()
            result = 31 * result + itemProductId.hashCode()
            result = 31 * result + categoryId.hashCode()
            result = 31 * result + eventGroup.hashCode()
            result = 31 * result + searchId.hashCode()
            result = 31 * result + rank.hashCode()
            result = 31 * result + brandName.hashCode()
            result = 31 * result + bestSellerBadge.hashCode()
            result = 31 * result + pageType.hashCode()
            result = 31 * result + deliveryValueType.hashCode()
            result = 31 * result + isCcidEligible.hashCode()
            result = 31 * result + displayCcidBadge.hashCode()
            result = 31 * result + isStockQtyImpressed.hashCode()
            result = 31 * result + snsDiscountRate.hashCode()
            result = 31 * result + wowOnlyInstantDiscountRate.hashCode()
            result = 31 * result + displayFreeShippingBadge.hashCode()
            result = 31 * result + isNewSeason.hashCode()
            result = 31 * result + isPremium.hashCode()
            result = 31 * result + campaignId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + sourceType.hashCode()
            result = 31 * result + targetItem.hashCode()
            result = 31 * result + sectionName.hashCode()
            result = 31 * result + extraAttribute.hashCode()
            result = 31 * result + isNewBadge.hashCode()
            result = 31 * result + isNewArrival.hashCode()
            result = 31 * result + isRocketInstall.hashCode()
            result = 31 * result + isRocketMart.hashCode()
            result = 31 * result + isExpiryDiscount.hashCode()
            result = 31 * result + sourceRefer.hashCode()
            result = 31 * result + isCountdownTag.hashCode()
            result = 31 * result + offerCondition.hashCode()
            result = 31 * result + isCouponThreshold.hashCode()
            result = 31 * result + limitedTimeUrgencyType.hashCode()
            result = 31 * result + benefitType.hashCode()
            result = 31 * result + hasAsHandymanBadge.hashCode()
            result = 31 * result + isLoyaltyMember.hashCode()
            result = 31 * result + hasFirstPurchaseBadge.hashCode()
            result = 31 * result + hasWowOverThreshCoupon.hashCode()
            result = 31 * result + hasOverThreshCoupon.hashCode()
            result = 31 * result + hasTargetedCoupon.hashCode()
            result = 31 * result + isPreOrder.hashCode()
            result = 31 * result + promotionId.hashCode()
            result = 31 * result + externalCategoryId.hashCode()
            result = 31 * result + subSourceType.hashCode()
            result = 31 * result + hasPriceDrop.hashCode()
            result = 31 * result + priceDropType.hashCode()
            result = 31 * result + hasPremiumBadge.hashCode()
            result = 31 * result + premiumItem.hashCode()
            result = 31 * result + isOOS.hashCode()
            result = 31 * result + isRlux.hashCode()
            result = 31 * result + isFarfetch.hashCode()
            result = 31 * result + hasDiscount.hashCode()
            result = 31 * result + premiumCategory.hashCode()
            result = 31 * result + rocketWowType.hashCode()
            result = 31 * result + rocketType.hashCode()
            result = 31 * result + searchViewType.hashCode()
            result = 31 * result + rocketDeliveryType.hashCode()
            result = 31 * result + mobileFlexDeliveryType.hashCode()
            // A map's hash is the sum of its entry hashes, so a putExtra call changes this value.
            // A builder whose extra changes while it is stored in a hash-based set or map can no
            // longer be found there.
            result = 31 * result + extra.hashCode()
            // Adds 0 whenever ignoredField is null, which is the case for every builder made by
            // the one-argument constructor.
            result = 31 * result + ignoredField.hashCode()
            return result
        }

        // Lists every field in declaration order, followed by extra and ignoredField. Null values
        // print as the text "null".
        override fun toString(): String {
            // eventName is concatenated through the enum's default toString, so it prints the
            // constant name, such as CLICK_PLP_PRODUCT, not the value string that build passes on.
            // extra prints in the map's own format, for example {key=value}.
            return "Builder(" +
                    "eventName=" + eventName + ", " +
                    "productId=" + productId + ", " +
                    "itemId=" + itemId + ", " +
                    "vendorItemId=" + vendorItemId + ", " +
                    "itemProductId=" + itemProductId + ", " +
                    "categoryId=" + categoryId + ", " +
                    "eventGroup=" + eventGroup + ", " +
                    "searchId=" + searchId + ", " +
                    "rank=" + rank + ", " +
                    "brandName=" + brandName + ", " +
                    "bestSellerBadge=" + bestSellerBadge + ", " +
                    "pageType=" + pageType + ", " +
                    "deliveryValueType=" + deliveryValueType + ", " +
                    "isCcidEligible=" + isCcidEligible + ", " +
                    "displayCcidBadge=" + displayCcidBadge + ", " +
                    "isStockQtyImpressed=" + isStockQtyImpressed + ", " +
                    "snsDiscountRate=" + snsDiscountRate + ", " +
                    "wowOnlyInstantDiscountRate=" + wowOnlyInstantDiscountRate + ", " +
                    "displayFreeShippingBadge=" + displayFreeShippingBadge + ", " +
                    "isNewSeason=" + isNewSeason + ", " +
                    "isPremium=" + isPremium + ", " +
                    "campaignId=" + campaignId + ", " +
                    "title=" + title + ", " +
                    "sourceType=" + sourceType + ", " +
                    "targetItem=" + targetItem + ", " +
                    "sectionName=" + sectionName + ", " +
                    "extraAttribute=" + extraAttribute + ", " +
                    "isNewBadge=" + isNewBadge + ", " +
                    "isNewArrival=" + isNewArrival + ", " +
                    "isRocketInstall=" + isRocketInstall + ", " +
                    "isRocketMart=" + isRocketMart + ", " +
                    "isExpiryDiscount=" + isExpiryDiscount + ", " +
                    "sourceRefer=" + sourceRefer + ", " +
                    "isCountdownTag=" + isCountdownTag + ", " +
                    "offerCondition=" + offerCondition + ", " +
                    "isCouponThreshold=" + isCouponThreshold + ", " +
                    "limitedTimeUrgencyType=" + limitedTimeUrgencyType + ", " +
                    "benefitType=" + benefitType + ", " +
                    "hasAsHandymanBadge=" + hasAsHandymanBadge + ", " +
                    "isLoyaltyMember=" + isLoyaltyMember + ", " +
                    "hasFirstPurchaseBadge=" + hasFirstPurchaseBadge + ", " +
                    "hasWowOverThreshCoupon=" + hasWowOverThreshCoupon + ", " +
                    "hasOverThreshCoupon=" + hasOverThreshCoupon + ", " +
                    "hasTargetedCoupon=" + hasTargetedCoupon + ", " +
                    "isPreOrder=" + isPreOrder + ", " +
                    "promotionId=" + promotionId + ", " +
                    "externalCategoryId=" + externalCategoryId + ", " +
                    "subSourceType=" + subSourceType + ", " +
                    "hasPriceDrop=" + hasPriceDrop + ", " +
                    "priceDropType=" + priceDropType + ", " +
                    "hasPremiumBadge=" + hasPremiumBadge + ", " +
                    "premiumItem=" + premiumItem + ", " +
                    "isOOS=" + isOOS + ", " +
                    "isRlux=" + isRlux + ", " +
                    "isFarfetch=" + isFarfetch + ", " +
                    "hasDiscount=" + hasDiscount + ", " +
                    "premiumCategory=" + premiumCategory + ", " +
                    "rocketWowType=" + rocketWowType + ", " +
                    "rocketType=" + rocketType + ", " +
                    "searchViewType=" + searchViewType + ", " +
                    "rocketDeliveryType=" + rocketDeliveryType + ", " +
                    "mobileFlexDeliveryType=" + mobileFlexDeliveryType + ", " +
                    "extra=" + extra + ", " +
                    "ignoredField=" + ignoredField + ")"
        }

    }

    // The empty companion object gives other code a receiver for extension functions, which can
    // then be called as ListProductClick.name().
    companion object;

    // value is the exact string that build places in the eventName field, and that mandatory logs
    // under "eventName".
    enum class EventName(val value: String) {
        /**
         * Two constants are defined. Together with null, they are the only event names a Builder
         * can carry.
         */
        CLICK_PLP_PRODUCT_ADS("click_plp_product_ads"), CLICK_PLP_PRODUCT("click_plp_product")
    }

}
