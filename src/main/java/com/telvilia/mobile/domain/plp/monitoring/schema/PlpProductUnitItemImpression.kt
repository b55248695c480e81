/*
 * Represents one product-unit impression log event as a SchemaModel. A caller fills a Builder.
 * build turns the Domain and PageName enums into their string values and passes everything to the
 * private constructor, which stores each value once. A logger then reads the schema identity from
 * getId and getVersion. It reads the stored values plus three fixed event labels from
 * getMandatory, and the builder's extra map from getExtra. Every field may be null, and no value
 * is checked.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Instances come only from Builder.build, because the constructor is private and the companion
 * object declares nothing.
 */
class PlpProductUnitItemImpression : SchemaModel {
    enum class PageName(val value: String) {
        HOME("home"),
        PLP("plp")
    }

    /**
     * Holds the same two strings as PageName, but as a separate type, so the Builder's domain and
     * pageName arguments cannot be swapped without a compile error.
     */
    enum class Domain(val value: String) {
        HOME("home"),
        PLP("plp")
    }

    /**
     * Each property mirrors one Builder argument and is assigned once in the constructor, so
     * getMandatory reports the same values on every call.
     */
    private val domain: String?
    private val pageName: String?
    private val categoryId: String?
    private val values: String?
    private val searchId: String?
    private val campaignId: String?
    private val isLoyaltyMember: Boolean?
    private val sectionName: String?
    private val maxPosition: Long?
    private val externalCategoryId: String?
    private val ccidEligibleVendorItemId: String?
    private val freebieTotalCount: Long?
    private val promotionTotalCount: Long?
    private val promotionCounts: String?
    private val rocketType: String?
    private val rocketWowType: String?
    private val soldOut: String?
    private val isRlux: Boolean?
    private val isFarfetch: Boolean?
    private val rocketDeliveryType: String?

    private val schemaId = "4982"
    /**
     * schemaId and schemaVersion are fixed strings that getId and getVersion return unchanged;
     * editing either changes the schema this event reports.
     */
    private val schemaVersion = "10"
    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * This is the Builder's own extra map instance as passed by build, so getExtra exposes exactly
     * the entries put there.
     */
    private val extraFields: Map<String, Any?>
    /**
     * Starts empty from the constructor default and is filled in place by getMandatory; it is
     * never cleared between calls.
     */
    private val mandatoryFields: MutableMap<String, Any?>

    override fun getExtra(): Map<String, Any?> {
        return extraFields
    }

    // Fills the shared mandatory map on each call; absent values are stored as null.
    override fun getMandatory(): Map<String, Any?> {
        // Writes into the stored map rather than a new one, so every call returns the same
        // instance and rewrites the same 23 keys with identical values.
        val result = mandatoryFields
        result["domain"] = domain
        // logCategory, logType and eventName are constants, so they are present even when every
        // stored field is null.
        result["logCategory"] = "impression"
        result["logType"] = "impression"
        result["pageName"] = pageName
        result["eventName"] = "impression_product_unit_item"
        result["categoryId"] = categoryId
        result["values"] = values
        result["searchId"] = searchId
        result["campaignId"] = campaignId
        result["isLoyaltyMember"] = isLoyaltyMember
        result["sectionName"] = sectionName
        result["maxPosition"] = maxPosition
        result["externalCategoryId"] = externalCategoryId
        result["ccidEligibleVendorItemId"] = ccidEligibleVendorItemId
        result["freebieTotalCount"] = freebieTotalCount
        result["promotionTotalCount"] = promotionTotalCount
        result["promotionCounts"] = promotionCounts
        result["rocketType"] = rocketType
        result["rocketWowType"] = rocketWowType
        result["soldOut"] = soldOut
        result["isRlux"] = isRlux
        result["isFarfetch"] = isFarfetch
        result["rocketDeliveryType"] = rocketDeliveryType
        return result
    }

    /**
     * mandatoryFields keeps its default because build never passes it; withDefault makes getValue
     * return null for a missing key instead of throwing.
     */
    private constructor(
        domain: String?,
        pageName: String?,
        categoryId: String?,
        values: String?,
        searchId: String?,
        campaignId: String?,
        isLoyaltyMember: Boolean?,
        sectionName: String?,
        maxPosition: Long?,
        externalCategoryId: String?,
        ccidEligibleVendorItemId: String?,
        freebieTotalCount: Long?,
        promotionTotalCount: Long?,
        promotionCounts: String?,
        rocketType: String?,
        rocketWowType: String?,
        soldOut: String?,
        isRlux: Boolean?,
        isFarfetch: Boolean?,
        rocketDeliveryType: String?,
        extraFields: Map<String, Any?>,
        mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        this.domain = domain
        this.pageName = pageName
        this.categoryId = categoryId
        this.values = values
        this.searchId = searchId
        this.campaignId = campaignId
        this.isLoyaltyMember = isLoyaltyMember
        this.sectionName = sectionName
        this.maxPosition = maxPosition
        this.externalCategoryId = externalCategoryId
        this.ccidEligibleVendorItemId = ccidEligibleVendorItemId
        this.freebieTotalCount = freebieTotalCount
        this.promotionTotalCount = promotionTotalCount
        this.promotionCounts = promotionCounts
        this.rocketType = rocketType
        this.rocketWowType = rocketWowType
        this.soldOut = soldOut
        this.isRlux = isRlux
        this.isFarfetch = isFarfetch
        this.rocketDeliveryType = rocketDeliveryType
        this.extraFields = extraFields
        this.mandatoryFields = mandatoryFields
    }

    data class Builder @JvmOverloads constructor(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var categoryId: String?,
        private var values: String?,
        private var searchId: String? = null,
        private var campaignId: String? = null,
        private var isLoyaltyMember: Boolean? = null,
        private var sectionName: String? = null,
        private var maxPosition: Long? = null,
        private var externalCategoryId: String? = null,
        private var ccidEligibleVendorItemId: String? = null,
        private var freebieTotalCount: Long? = null,
        private var promotionTotalCount: Long? = null,
        private var promotionCounts: String? = null,
        private var rocketType: String? = null,
        private var rocketWowType: String? = null,
        private var soldOut: String? = null,
        private var isRlux: Boolean? = null,
        private var isFarfetch: Boolean? = null,
        private var rocketDeliveryType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Each setter replaces one value and returns this, so calls chain; passing null clears a
        // value set earlier.
        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }

        fun setCampaignId(campaignId: String?): Builder {
            this.campaignId = campaignId
            return this
        }

        fun setIsLoyaltyMember(isLoyaltyMember: Boolean?): Builder {
            this.isLoyaltyMember = isLoyaltyMember
            return this
        }

        fun setIsRlux(isRlux: Boolean?): Builder {
            this.isRlux = isRlux
            return this
        }

        fun setIsFarfetch(isFarfetch: Boolean?): Builder {
            this.isFarfetch = isFarfetch
            return this
        }

        fun setRocketDeliveryType(rocketDeliveryType: String?): Builder {
            this.rocketDeliveryType = rocketDeliveryType
            return this
        }

        // A null Domain or PageName becomes a null string rather than an error; for example, PLP
        // gives "plp" and null gives null. The extra map is passed by reference, so the built
        // event and this builder share it.
        fun build(): PlpProductUnitItemImpression {
            return PlpProductUnitItemImpression(
                domain = domain?.value,
                pageName = pageName?.value,
                categoryId = categoryId,
                values = values,
                searchId = searchId,
                campaignId = campaignId,
                isLoyaltyMember = isLoyaltyMember,
                sectionName = sectionName,
                maxPosition = maxPosition,
                externalCategoryId = externalCategoryId,
                ccidEligibleVendorItemId = ccidEligibleVendorItemId,
                freebieTotalCount = freebieTotalCount,
                promotionTotalCount = promotionTotalCount,
                promotionCounts = promotionCounts,
                rocketType = rocketType,
                rocketWowType = rocketWowType,
                soldOut = soldOut,
                isRlux = isRlux,
                isFarfetch = isFarfetch,
                rocketDeliveryType = rocketDeliveryType,
                extraFields = extra
            )
        }
    }

    companion object
}
