/*
 * Describes one impression log event as a SchemaModel. Callers fill the nested Builder through its
 * constructor and a few chained setters. build() turns the Domain and PageName enums into their
 * strings and hands every value to the private constructor. Reading mandatory copies each field
 * into one shared mutable map under its log key, with logCategory and logType fixed to
 * "impression", while extra is exposed unchanged.
 */
package com.telvilia.mobile.domain.fbi.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Silences the warning for the unused key parameter of the two ignore helpers, which serve only as
 * withDefault fallbacks.
 */
@Suppress("UNUSED_PARAMETER")
class FbiImpression private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val discountItems: String?,
        private val items: String?,
        private val sourceType: String?,
        private val totalFreshCount: Long?,
        private val totalRocketCount: Long?,
        private val trAid: String?,
        private val totalCount: Long?,
        private val isOutOfStockList: String?,
        private val query: String?,
        private val numVisibleItems: Double?,
        private val numScrolledToItems: Double?,
        private val fbiId: String?,
        private val feedId: String?,
        private val cateId: String?,
        private val filterKeys: String?,
        private val subSourceType: String?,
        private val pastPurchaseCountList: String?,
        private val recentPurchaseMonthList: String?,
        private val cartId: String?,
        private val cheaperThanBeforeList: String?,
        private val discountUrgencyList: String?,
        private val iconTitle: String?,
        override val extra: Map<String, Any?>?,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault(::ignore)
) : SchemaModel {
    /**
     * These two values are the same for every instance and never depend on what the builder was
     * given.
     */
    override val id: String = "426"
    override val version: String = "13"

    // The fields are written into the map again on every read.
    override val mandatory: MutableMap<String, Any?>
        get() {
            // The getter returns the same map instance each time. Entries a caller adds under
            // other keys stay, but the keys below are reset to the constructor values on the next
            // read. Unset optional fields are stored as null entries rather than left out.
            mandatoryMap["domain"] = domain
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = pageName
            mandatoryMap["eventName"] = eventName
            mandatoryMap["discountItems"] = discountItems
            mandatoryMap["items"] = items
            mandatoryMap["sourceType"] = sourceType
            mandatoryMap["totalFreshCount"] = totalFreshCount
            mandatoryMap["totalRocketCount"] = totalRocketCount
            mandatoryMap["trAid"] = trAid
            mandatoryMap["totalCount"] = totalCount
            mandatoryMap["isOutOfStockList"] = isOutOfStockList
            // The log key differs from the property name here: query goes out as q, and cateId
            // below goes out as cateID.
            mandatoryMap["q"] = query
            mandatoryMap["numVisibleItems"] = numVisibleItems
            mandatoryMap["numScrolledToItems"] = numScrolledToItems
            mandatoryMap["fbiId"] = fbiId
            mandatoryMap["feedId"] = feedId
            mandatoryMap["cateID"] = cateId
            mandatoryMap["filterKeys"] = filterKeys
            mandatoryMap["subSourceType"] = subSourceType
            mandatoryMap["pastPurchaseCountList"] = pastPurchaseCountList
            mandatoryMap["recentPurchaseMonthList"] = recentPurchaseMonthList
            mandatoryMap["cartId"] = cartId
            mandatoryMap["cheaperThanBeforeList"] = cheaperThanBeforeList
            mandatoryMap["discountUrgencyList"] = discountUrgencyList
            mandatoryMap["iconTitle"] = iconTitle
            return mandatoryMap
        }

    /**
     * Only value reaches the log. build() maps MYCOUPANG to "MyCoupang", the one mixed-case string
     * here, and a null Domain to a null domain entry.
     */
    enum class Domain(val value: String) {
        SDP("sdp"),
        PLP("plp"),
        MYCOUPANG("MyCoupang"),
        CART("cart"),
        HOME("home"),
        SRP("srp"),
    }

    /**
     * Mapped the same way as Domain, but the set differs: FBI exists only here, while SDP and SRP
     * exist only in Domain.
     */
    enum class PageName(val value: String) {
        PLP("plp"),
        MYCOUPANG("MyCoupang"),
        HOME("home"),
        CART("cart"),
        FBI("fbi"),
    }

    /**
     * Nine parameters have no default and must be given: domain, pageName, eventName, items,
     * sourceType, trAid and the three counts. The rest start as null. extra starts as an empty map
     * whose getValue returns null for a missing key.
     */
    data class Builder (
            private var domain: FbiImpression.Domain?,
            private var pageName: FbiImpression.PageName?,
            private var eventName: String?,
            private var discountItems: String? = null,
            private var items: String?,
            private var sourceType: String?,
            private var totalFreshCount: Long?,
            private var totalRocketCount: Long?,
            private var trAid: String?,
            private var totalCount: Long?,
            private var isOutOfStockList: String? = null,
            private var q: String? = null,
            private var numVisibleItems: Double? = null,
            private var numScrolledToItems: Double? = null,
            private var fbiId: String? = null,
            private var feedId: String? = null,
            private var cateID: String? = null,
            private var filterKeys: String? = null,
            private var subSourceType: String? = null,
            private var pastPurchaseCountList: String? = null,
            private var recentPurchaseMonthList: String? = null,
            private var cartId: String? = null,
            private var cheaperThanBeforeList: String? = null,
            private var discountUrgencyList: String? = null,
            private var iconTitle: String? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault(::ignore),
            private var ignoredField: Boolean? = null
    ) {
        /**
         * Builder(Domain.CART, PageName.FBI, "e", "i", "s", 1, 2, "t", 3).setFbiId("f").build()
         * yields a mandatory map with domain "cart", pageName "fbi", fbiId "f" and discountItems
         * null. Here q and cateID are handed to the constructor as query and cateId.
         */
        fun build(): FbiImpression = FbiImpression(
            domain = domain?.value,
            pageName = pageName?.value,
            eventName = eventName,
            discountItems = discountItems,
            items = items,
            sourceType = sourceType,
            totalFreshCount = totalFreshCount,
            totalRocketCount = totalRocketCount,
            trAid = trAid,
            totalCount = totalCount,
            isOutOfStockList = isOutOfStockList,
            query = q,
            numVisibleItems = numVisibleItems,
            numScrolledToItems = numScrolledToItems,
            fbiId = fbiId,
            feedId = feedId,
            cateId = cateID,
            filterKeys = filterKeys,
            subSourceType = subSourceType,
            pastPurchaseCountList = pastPurchaseCountList,
            recentPurchaseMonthList = recentPurchaseMonthList,
            cartId = cartId,
            cheaperThanBeforeList = cheaperThanBeforeList,
            discountUrgencyList = discountUrgencyList,
            iconTitle = iconTitle,
            extra = extra
        )

        /**
         * Each setter assigns through apply and returns this builder, so calls chain before
         * build().
         */
        fun setFbiId(fbiId: String?) = apply { this.fbiId = fbiId }

        fun setNumScrolledToItems(numScrolledToItems: Double?) = apply { this.numScrolledToItems = numScrolledToItems }

        fun setNumVisibleItems(numVisibleItems: Double?) = apply { this.numVisibleItems = numVisibleItems }

        /**
         * ::ignore in the extra default refers to this helper, which disregards the key and yields
         * null.
         */
        companion object {
            private fun ignore(key: String): Any? = null
        }

        /**
         * Lets callers pass the nine required values by position. In the primary constructor the
         * fourth slot is discountItems, so this overload forwards null there and leaves every
         * later optional field at its default.
         */
        constructor(
                domain: Domain?,
                pageName: PageName?,
                eventName: String?,
                items: String?,
                sourceType: String?,
                totalFreshCount: Long?,
                totalRocketCount: Long?,
                trAid: String?,
                totalCount: Long?
        ) : this (
                domain,
                pageName,
                eventName,
                null,
                items,
                sourceType,
                totalFreshCount,
                totalRocketCount,
                trAid,
                totalCount
        )
    }

    /**
     * Backs the mandatoryMap default in the private constructor, so getValue on a missing key
     * gives null rather than an exception.
     */
    companion object {
        private fun ignore(key: String): Any? = null
    }
}
