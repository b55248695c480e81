/*
 * Builds the click_top_gnb_cart event record and exposes it through SchemaModel as a fixed id and
 * version, a map of mandatory fields and a map of extras. Callers create a Builder with a Domain
 * and page name, chain the optional setters and putExtra, then call build. Build turns the Domain
 * into its string value and passes every field to the private constructor. Reading mandatory
 * writes each field into one shared map, together with fixed category, type, event name and group
 * strings.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class GnbTopCartClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val parentView: String?,
    private val trafficName: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val isRlux: Boolean?,
    private val brandId: Long?,
    private val isFarfetch: Boolean?,
    private val sdpVisitKey: String?,
    private val categoryType: String?,
    private val searchId: String?,
    private val query: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "17"

    override val version: String = "5"

    // Every read refills and returns the same mandatoryFields instance, so new values overwrite
    // earlier ones. A caller that mutates the returned map changes what the next read starts from.
    // Because of withDefault, keys absent from the map read as null through getValue instead of
    // throwing.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "click_top_gnb_cart")
            put("eventGroup", "top_gnb")
            put("parentView", parentView)
            put("trafficName", trafficName)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("isRlux", isRlux)
            put("brandId", brandId)
            put("isFarfetch", isFarfetch)
            put("sdpVisitKey", sdpVisitKey)
            put("categoryType", categoryType)
            put("searchId", searchId)
            // The query is stored under the key "q", not "query".
            put("q", query)
            put("sourceType", sourceType)
        }

    // The value string, not the enum name, is what lands in the "domain" field; for example MLSDP
    // becomes "mlsdp".
    enum class Domain(val value: String) {
        EATS_CUSTOMER("eats_customer"),
        GNB("gnb"),
        MLSDP("mlsdp"),
        MLP("mlp"),
        MLGW("mlgw"),
        LAPSED_MLGW("lapsed_mlgw");
    }

    data class Builder(
        private var domain: Domain?,
        private var pageName: String?,
        private var parentView: String? = null,
        private var trafficName: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var isRlux: Boolean? = null,
        private var brandId: Long? = null,
        private var isFarfetch: Boolean? = null,
        private var sdpVisitKey: String? = null,
        private var categoryType: String? = null,
        private var searchId: String? = null,
        private var q: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Two-argument entry point that leaves every optional field null; ignoredField plays no
        // part in build.
        constructor(domain: Domain?, pageName: String?) : this(domain, pageName, ignoredField = null)

        fun setParentView(parentView: String?) = apply { this.parentView = parentView }

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }

        fun setIsRlux(isRlux: Boolean?) = apply { this.isRlux = isRlux }

        fun setBrandId(brandId: Long?) = apply { this.brandId = brandId }

        fun setIsFarfetch(isFarfetch: Boolean?) = apply { this.isFarfetch = isFarfetch }

        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }

        fun setCategoryType(categoryType: String?) = apply { this.categoryType = categoryType }

        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }

        fun setQuery(q: String?) = apply { this.q = q }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        // A repeated key overwrites the earlier value. Build passes this same map without copying
        // it, so putExtra calls made after build also show up in the extra of objects already
        // built.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        // A null domain yields a null "domain" entry, and trafficName keeps whatever the primary
        // constructor received.
        fun build() = GnbTopCartClick(
            domain?.value,
            pageName,
            parentView,
            trafficName,
            productId,
            itemId,
            vendorItemId,
            isRlux,
            brandId,
            isFarfetch,
            sdpVisitKey,
            categoryType,
            searchId,
            q,
            sourceType,
            extra
        )
    }

    companion object
}
