/*
 * Builds one immutable click record for a brand shop banner on the search results page and exposes
 * it as a SchemaModel. A caller creates a Builder with an EventName, chains setters, may add extra
 * entries, and then calls build. build passes every builder field to the private constructor and
 * turns the enum into its string. getMandatory later writes fixed context keys plus each field
 * into a map owned by the record, while extra travels beside it unchanged.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused")
class SrpBrandShopBannerClick private constructor(private val eventName: String?,
                          /** 검색어  */
                          private val q: String?,
                          /** 아이템rank  */
                          private val rank: Long?,
                          /** 브랜드명  */
                          private val brandName: String?,
                          /** 검색단위Id  */
                          private val searchId: String?,
                          /** vendor_item_id  */
                          private val vendorItemId: Long?,
                          /** 배너 위치  */
                          private val bannerPlacement: String?,
                          /** 브랜드 스토어 여부  */
                          private val isOfficialBrand: Boolean?,
                          /** 카테고리별브랜드 스토어 대카테고리  */
                          private val premiumCategory: String?,
                          /** 카테고리별브랜드 스토어 진입 대상  */
                          private val isPremiumBrandShopEligible: String?,
                          /** 기획전 타입  */
                          private val brandshopType: String?,
                          /** 패션 상위노출 브랜드 여부  */
                          private val isFashionTopBrand: Boolean?,
                          override val extra: Map<String, Any?>) : SchemaModel {
    /**
     * Get Schema Id
     */
    override val id = "133"
    /**
     * Get Schema version
     */
    override val version = "4"
    /**
     * Get Mandatory fields
     */
    override fun getMandatory(): Map<String, Any?>? {
        // These four context values are constants, so every record of this class reports domain
        // and pageName srp, logCategory event and logType click, whatever the builder held.
        mandatoryFields["domain"] = "srp"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "srp"
        // Holds the enum's string, so CLICK_SEARCH_BRAND_SHOP_BANNER arrives as
        // click_search_brand_shop_banner. A builder made with a null EventName puts null here.
        // Like every field below, the key is written even when null, which gives sixteen keys on
        // each call.
        mandatoryFields["eventName"] = eventName
        mandatoryFields["q"] = q
        mandatoryFields["rank"] = rank
        mandatoryFields["brandName"] = brandName
        mandatoryFields["searchId"] = searchId
        mandatoryFields["vendorItemId"] = vendorItemId
        mandatoryFields["bannerPlacement"] = bannerPlacement
        mandatoryFields["isOfficialBrand"] = isOfficialBrand
        mandatoryFields["premiumCategory"] = premiumCategory
        mandatoryFields["isPremiumBrandShopEligible"] = isPremiumBrandShopEligible
        mandatoryFields["brandshopType"] = brandshopType
        mandatoryFields["isFashionTopBrand"] = isFashionTopBrand
        // Returns the record's own mutable map typed as Map; it is never null despite the nullable
        // return type. Each call rewrites the same entries, so repeated calls give back the same
        // object with equal content.
        return mandatoryFields
    }
    /** 이벤트명  */
    enum class EventName private constructor(val value: String) {
        /** click search brand_shop_banner  */
        CLICK_SEARCH_BRAND_SHOP_BANNER("click_search_brand_shop_banner"),
        /** click search brand_shop_top_banner  */
        CLICK_SEARCH_BRAND_SHOP_TOP_BANNER("click_search_brand_shop_top_banner")
    }
    /**
     * Initialized during construction, before any call can reach getMandatory. withDefault only
     * makes getValue return null for a missing key instead of throwing.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }
    /**
     * Mutable holder mirroring the record's fields. As a data class, its copy gives a second
     * builder that shares the same extra map. Fields with no setter below, such as vendorItemId or
     * bannerPlacement, are set only as named constructor arguments.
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
                                   /** vendor_item_id  */
                                   private var vendorItemId: Long? = null,
                                   /** 배너 위치  */
                                   private var bannerPlacement: String? = null,
                                   /** 브랜드 스토어 여부  */
                                   private var isOfficialBrand: Boolean? = null,
                                   /** 카테고리별브랜드 스토어 대카테고리  */
                                   private var premiumCategory: String? = null,
                                   /** 카테고리별브랜드 스토어 진입 대상  */
                                   private var isPremiumBrandShopEligible: String? = null,
                                   /** 기획전 타입  */
                                   private var brandshopType: String? = null,
                                   /** 패션 상위노출 브랜드 여부  */
                                   private var isFashionTopBrand: Boolean? = null,
                                   private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                                   private var ignoredField: Boolean? = null
    ) {
        // Delegates with every other property at its default, so each builder starts with all
        // fields null and its own empty extra map.
        constructor(eventName: EventName?) : this(eventName, ignoredField = null)
        /** 검색어  */
        fun setQ(q: String?): Builder {
            // Each setter overwrites the prior value, passing null clears it, and returning this
            // lets calls chain in any order before build.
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
            // Values here are non-null, and a repeated key replaces the earlier value. The built
            // record keeps this very map, so entries put after build also show up in records
            // already built.
            this.extra[key] = value
            return this
        }
        fun build(): SrpBrandShopBannerClick {
            // Arguments are positional in the constructor's order. premiumCategory and
            // isPremiumBrandShopEligible are adjacent Strings, so swapping them would still
            // compile.
            return SrpBrandShopBannerClick(
                this.eventName?.value,
                this.q,
                this.rank,
                this.brandName,
                this.searchId,
                this.vendorItemId,
                this.bannerPlacement,
                this.isOfficialBrand,
                this.premiumCategory,
                this.isPremiumBrandShopEligible,
                this.brandshopType,
                this.isFashionTopBrand,
                this.extra,
            )
        }
    }
    companion object
}
