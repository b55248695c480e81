/*
 * Builds one immutable impression record for a brand shop banner shown on the search results page,
 * exposed as a SchemaModel. Values start in a Builder created with an EventName, then pass through
 * chained setters and optional extra entries. build hands them positionally to the private
 * constructor, with the enum reduced to its string. getMandatory then copies fixed context keys
 * and every field into one map held by the record, and extra is kept as a separate map.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused")
class SrpBrandShopBannerImpression private constructor(private val eventName: String?,
                          /** 검색어  */
                          private val q: String?,
                          /** 아이템rank  */
                          private val rank: Long?,
                          /** 브랜드명  */
                          private val brandName: String?,
                          /** 검색단위Id  */
                          private val searchId: String?,
                          /** vendor_item_id 리스트  */
                          private val items: String?,
                          /** 배너 위치  */
                          private val bannerPlacement: String?,
                          /** 브랜드 스토어 여부  */
                          private val isOfficialBrand: Boolean?,
                          /** 고객별브랜드 스토어 진입 대상  */
                          private val isPremiumBrandShopEligible: String?,
                          /** 카테고리별브랜드 스토어 대카테고리  */
                          private val premiumCategory: String?,
                          /** 기획전 타입  */
                          private val brandshopType: String?,
                          /** 패션 상위노출 브랜드 여부  */
                          private val isFashionTopBrand: Boolean?,
                          override val extra: Map<String, Any?>) : SchemaModel {
    /**
     * Get Schema Id
     */
    override val id = "132"
    /**
     * Get Schema version
     */
    override val version = "4"
    /**
     * Get Mandatory fields
     */
    override fun getMandatory(): Map<String, Any?>? {
        // Constant context: every record here is tagged srp for domain and pageName, and
        // impression for both logCategory and logType, unlike the click schema's event and click
        // pair.
        mandatoryFields["domain"] = "srp"
        mandatoryFields["logCategory"] = "impression"
        mandatoryFields["logType"] = "impression"
        mandatoryFields["pageName"] = "srp"
        // For SEARCH_BRAND_SHOP_TOP_BANNER this is search_brand_shop_top_banner. When the builder
        // had no EventName it is null, yet the key is still written, as for every field, so the
        // map always holds sixteen keys.
        mandatoryFields["eventName"] = eventName
        mandatoryFields["q"] = q
        mandatoryFields["rank"] = rank
        mandatoryFields["brandName"] = brandName
        mandatoryFields["searchId"] = searchId
        // items is one String, not a collection, so the caller must already have joined any list
        // of vendor item ids. No setter exists for it, so it arrives only through a named Builder
        // argument.
        mandatoryFields["items"] = items
        mandatoryFields["bannerPlacement"] = bannerPlacement
        mandatoryFields["isOfficialBrand"] = isOfficialBrand
        mandatoryFields["isPremiumBrandShopEligible"] = isPremiumBrandShopEligible
        mandatoryFields["premiumCategory"] = premiumCategory
        mandatoryFields["brandshopType"] = brandshopType
        mandatoryFields["isFashionTopBrand"] = isFashionTopBrand
        // The same map object comes back on every call with its entries rewritten from immutable
        // fields, so its content never changes between calls. This method never returns null,
        // although its return type allows it.
        return mandatoryFields
    }
    /** 이벤트명  */
    enum class EventName private constructor(val value: String) {
        /** search brand_shop_banner  */
        SEARCH_BRAND_SHOP_BANNER("search_brand_shop_banner"),
        /** search brand_shop_top_banner  */
        SEARCH_BRAND_SHOP_TOP_BANNER("search_brand_shop_top_banner")
    }
    /**
     * Its initializer runs while the object is constructed, so the map is ready for getMandatory.
     * withDefault affects only getValue, which returns null rather than throwing for absent keys.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }
    /**
     * Data class, so equals and hashCode compare all constructor properties including extra. copy
     * keeps one shared extra map between both builders.
     */
    data class Builder constructor(private var eventName: EventName?,
                                   /** 검색어  */
                                   private var q: String? = null,
                                   /** 아이템rank  */
                                   private var rank: Long? = null,
                                   /** 브랜드명  */
                                   private var brandName: String? = null,
                                   /** 검색단위Id  */
                                   private var searchId: String? = null,
                                   /** vendor_item_id 리스트  */
                                   private var items: String? = null,
                                   /** 배너 위치  */
                                   private var bannerPlacement: String? = null,
                                   /** 브랜드 스토어 여부  */
                                   private var isOfficialBrand: Boolean? = null,
                                   /** 고객별브랜드 스토어 진입 대상  */
                                   private var isPremiumBrandShopEligible: String? = null,
                                   /** 카테고리별브랜드 스토어 대카테고리  */
                                   private var premiumCategory: String? = null,
                                   /** 기획전 타입  */
                                   private var brandshopType: String? = null,
                                   /** 패션 상위노출 브랜드 여부  */
                                   private var isFashionTopBrand: Boolean? = null,
                                   private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                                   private var ignoredField: Boolean? = null
    ) {
        // Lets callers pass only the event name. Every other property takes its default, so each
        // builder gets fresh null fields and a new empty extra map.
        constructor(eventName: EventName?) : this(eventName, ignoredField = null)
        /** 검색어  */
        fun setQ(q: String?): Builder {
            // Setters replace the stored value, accept null to clear it, and return the builder
            // for chaining.
            this.q = q
            return this
        }
        /** 아이템rank  */
        fun setRank(rank: Long?): Builder {
            this.rank = rank
            return this
        }
        /** 브랜드명  */
        fun setBrandName(brandName: String?): Builder {
            this.brandName = brandName
            return this
        }
        /** 검색단위Id  */
        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }
        /** 카테고리별브랜드 스토어 대카테고리  */
        fun setPremiumCategory(premiumCategory: String?): Builder {
            this.premiumCategory = premiumCategory
            return this
        }
        /** 패션 상위노출 브랜드 여부  */
        fun setIsFashionTopBrand(isFashionTopBrand: Boolean?): Builder {
            this.isFashionTopBrand = isFashionTopBrand
            return this
        }
        /**
         * Set Extra values
         * @param key Key.
         * @param value Value.
         * @return Builder
         */
        fun putExtra(key: String, value: Any): Builder {
            // Accepts only non-null values and overwrites an existing key. Because build hands
            // this same map to the record, later puts change records already built.
            this.extra[key] = value
            return this
        }
        // Each call makes a new record from the current values. Records from repeated calls all
        // share the builder's extra map.
        fun build(): SrpBrandShopBannerImpression {
            return SrpBrandShopBannerImpression(
                this.eventName?.value,
                this.q,
                this.rank,
                this.brandName,
                this.searchId,
                this.items,
                this.bannerPlacement,
                this.isOfficialBrand,
                this.isPremiumBrandShopEligible,
                this.premiumCategory,
                this.brandshopType,
                this.isFashionTopBrand,
                this.extra,
            )
        }
    }
    /**
     * Empty companion, giving other code a place to attach extensions called on the class name.
     */
    companion object
}
