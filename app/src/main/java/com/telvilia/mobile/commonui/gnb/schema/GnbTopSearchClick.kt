/*
 * Builds the click log record for the top GNB search bar. Callers fill a GnbTopSearchClick.Builder
 * starting from domain, pageName, ifHintExists and brandId, add optional ids and flags through
 * chained setters, and call build to get an immutable SchemaModel. build turns the Domain enum
 * into its string value and hands the builder's extra map to the model as is. Readers of the model
 * get id, version, mandatory and extra, and mandatory refills one shared map on every read, so no
 * call has to come before it.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Gnb top search 클릭 이벤트
 *
 * @param parentView
 *     퍼널명
 * @param ifHintExists
 *     플레이스 홀더 노출 여부
 * @param searchId
 *     검색어 id
 * @param targetKeyword
 *     실제 타이핑한 검색어 (q 파라미터와 달리 자동완성 키워드는 null)
 * @param checkoutWithWow
 *     gnb cart 정보에서 wow 여부(true/false)
 * @param isRlux
 *     gnb cart 정보에서 rlux 여부(true/false)
 * @param isFarfetch
 *     gnb cart 정보에서 farfetch 여부(true/false)
 */
class GnbTopSearchClick private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val categoryId: String?,
        private val categoryType: String?,
        private val parentView: String?,
        private val ifHintExists: Boolean?,
        private val trafficName: String?,
        private val sectionName: String?,
        private val searchId: String?,
        private val targetKeyword: String?,
        private val checkoutWithWow: Boolean?,
        private val isRlux: Boolean?,
        private val isFarfetch: Boolean?,
        private val vendorItemId: Long?,
        private val itemId: Long?,
        private val productId: Long?,
        private val sdpVisitKey: String?,
        private val query: String?,
        private val premiumCategory: String?,
        private val brandId: Long?,
        private val isUnified: Boolean?,
        private val isScrolled: Boolean?,
        private val extraFields: Map<String, @JvmSuppressWildcards Any?>
) : SchemaModel{

    /**
     * Reused by every read of mandatory; withDefault only makes getValue return null for a key
     * that was never put.
     */
    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }

    /**
     * Fixed schema identifier and version reported through id and version, the same for every
     * instance whatever the builder held.
     */
    private val schemaId = "18"
    private val schemaVersion = "8"

    /**
     * Limits domain to four values; build logs the value string, e.g. Domain.SDP becomes "sdp",
     * and a null domain logs null.
     */
    enum class Domain(val value: String) {
        GNB("gnb"),
        MLP("mlp"),
        SDP("sdp"),
        CART("cart"),
    }

    override val id: String get() {
        return schemaId
    }

    override val version: String get() {
        return schemaVersion
    }

    override val extra: Map<String, @JvmSuppressWildcards Any?> get() {
        return extraFields
    }

    /**
     * Each read writes all 26 keys into the same mandatoryFields map and returns that live map,
     * not a snapshot; a field that is null is still present as a key with a null value.
     */
    override val mandatory: Map<String, @JvmSuppressWildcards Any?> get() {
        return mandatoryFields.apply {
            put("domain", domain)
            // logCategory, logType, eventName and eventGroup are constants, identical for every
            // instance of this event.
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "click_top_gnb_search")
            put("categoryId", categoryId)
            put("categoryType", categoryType)
            put("eventGroup", "top_gnb")
            put("parentView", parentView)
            put("ifHintExists", ifHintExists)
            put("trafficName", trafficName)
            put("sectionName", sectionName)
            put("searchId", searchId)
            put("targetKeyword", targetKeyword)
            put("checkoutWithWow", checkoutWithWow)
            put("isRlux", isRlux)
            put("isFarfetch", isFarfetch)
            put("vendorItemId", vendorItemId)
            put("itemId", itemId)
            put("productId", productId)
            put("sdpVisitKey", sdpVisitKey)
            // The query field is logged under the key q, while every other field keeps its own
            // name.
            put("q", query)
            put("premiumCategory", premiumCategory)
            put("brandId", brandId)
            put("isUnified", isUnified)
            put("isScrolled", isScrolled)
        }
    }

    /**
     * domain, pageName, ifHintExists and brandId have no defaults, so they must always be given;
     * fields with no setter, such as trafficName, checkoutWithWow and isUnified, can only be set
     * through the full primary constructor and otherwise stay null.
     */
    @Suppress("UnusedPrivateMember", "UnusedParameter")
    data class Builder(
            private var domain: Domain?,
            private var pageName: String?,
            private var categoryId: String? = null,
            private var categoryType: String? = null,
            private var parentView: String? = null,
            private var ifHintExists: Boolean?,
            private var trafficName: String? = null,
            private var sectionName: String? = null,
            private var searchId: String? = null,
            private var targetKeyword: String? = null,
            private var checkoutWithWow: Boolean? = null,
            private var isRlux: Boolean? = null,
            private var isFarfetch: Boolean? = null,
            private var vendorItemId: Long? = null,
            private var itemId: Long? = null,
            private var productId: Long? = null,
            private var sdpVisitKey: String? = null,
            private var q: String? = null,
            private var premiumCategory: String? = null,
            private var brandId: Long?,
            private var isUnified: Boolean? = null,
            private var isScrolled: Boolean? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) },
            private var ignoredField: Boolean? = null
    ) {
        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }

        fun setCategoryType(categoryType: String?) = apply { this.categoryType = categoryType }

        // Writes into the same map that build passes to the model, so extras put after build also
        // appear in that model's extra; an existing key is overwritten.
        fun putExtra(key: String, value: Any) = apply { this.extra.put(key, value) }

        fun setIsFarfetch(isFarfetch: Boolean?) = apply { this.isFarfetch = isFarfetch }

        fun setIsRlux(isRlux: Boolean?) = apply { this.isRlux = isRlux }

        fun setIsScrolled(isScrolled: Boolean?) = apply { this.isScrolled = isScrolled }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setParentView(parentView: String?) = apply { this.parentView = parentView }

        fun setPremiumCategory(premiumCategory: String?) = apply { this.premiumCategory = premiumCategory }

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        // Fills the q slot, which build passes on as query and mandatory logs under "q".
        fun setQuery(query: String?) = apply { this.q = query }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setSectionName(sectionName: String?) = apply { this.sectionName = sectionName }

        fun setTargetKeyword(targetKeyword: String?) = apply { this.targetKeyword = targetKeyword }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        // Creates a new model on each call from the current builder state; only domain is
        // converted, via Domain.value, and every other value passes through unchanged, nulls
        // included.
        fun build(): GnbTopSearchClick  = GnbTopSearchClick(
            domain?.value,
            pageName,
            categoryId,
            categoryType,
            parentView,
            ifHintExists,
            trafficName,
            sectionName,
            searchId,
            targetKeyword,
            checkoutWithWow,
            isRlux,
            isFarfetch,
            vendorItemId,
            itemId,
            productId,
            sdpVisitKey,
            q,
            premiumCategory,
            brandId,
            isUnified,
            isScrolled,
            extra
            )

        // Short form for the four required values: passes null for every optional field from
        // categoryId to premiumCategory, while isUnified, isScrolled, extra and ignoredField take
        // their defaults, extra becoming a fresh empty map.
        constructor(
            domain: Domain?,
            pageName: String?,
            ifHintExists: Boolean?,
            brandId: Long?
        ) : this(
            domain,
            pageName,
            null,
            null,
            null,
            ifHintExists,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            brandId
        )

    }

    companion object {
        /**
         * Default provider for the withDefault maps; it returns null whatever the key.
         */
        private fun ignoreKey(key: String): Any? = null
    }
}
