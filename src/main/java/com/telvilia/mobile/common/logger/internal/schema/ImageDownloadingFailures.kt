/*
 * Describes one failed image download as a log record of system category and error type, which the
 * logger reads through SchemaModel with a fixed schema id and version. A Builder starts from
 * domain, eventName, failed image URL and cache type, and chained setters add the item, search,
 * network and error details. build() hands the builder's current values and its extra map to the
 * private constructor. Reading mandatory fills a single map with every field and writes null for
 * any field that was never set.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class ImageDownloadingFailures private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val failedImageUrl: String?,
    private val vendorItemIdString: String?,
    private val itemIdString: String?,
    private val productIdString: String?,
    private val sourceType: String?,
    private val q: String?,
    private val searchId: String?,
    private val errorMessage: String?,
    private val networkType: String?,
    private val cacheType: String?,
    private val rank: Long?,
    private val rootCauses: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "12835"

    override val version: String = "4"

    // Writes the current values into the same map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.also {
            // Each read repeats these writes into the same map instance, so the values given to
            // build() replace any edits a caller made to these keys, while other keys a caller
            // adds survive.
            it.put("domain", domain)
            it.put("logCategory", "system")
            it.put("logType", "error")
            it.put("pageName", pageName)
            it.put("eventName", eventName)
            it.put("failedImageUrl", failedImageUrl)
            it.put("vendorItemIdString", vendorItemIdString)
            it.put("itemIdString", itemIdString)
            it.put("productIdString", productIdString)
            it.put("sourceType", sourceType)
            it.put("q", q)
            it.put("searchId", searchId)
            it.put("errorMessage", errorMessage)
            it.put("networkType", networkType)
            it.put("cacheType", cacheType)
            // rank is the only numeric field and is stored as a Long, or null when setRank was not
            // called.
            it.put("rank", rank)
            it.put("rootCauses", rootCauses)
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var failedImageUrl: String?,
        private var vendorItemIdString: String? = null,
        private var itemIdString: String? = null,
        private var productIdString: String? = null,
        private var sourceType: String? = null,
        private var q: String? = null,
        private var searchId: String? = null,
        private var errorMessage: String? = null,
        private var networkType: String? = null,
        private var cacheType: String?,
        private var rank: Long? = null,
        private var rootCauses: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Naming ignoredField makes the call resolve to the primary constructor, because otherwise
        // this four-argument constructor would be the more specific match for its own call.
        // pageName is not required here and starts as null.
        constructor(
            domain: String?,
            eventName: String?,
            failedImageUrl: String?,
            cacheType: String?
        ) : this(
            domain = domain,
            eventName = eventName,
            failedImageUrl = failedImageUrl,
            cacheType = cacheType,
            ignoredField = null
        )

        fun setItemIdString(itemIdString: String?) = apply { this.itemIdString = itemIdString }
        fun setNetworkType(networkType: String?) = apply { this.networkType = networkType }
        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        // The setter takes a parameter called query, but the value is stored and logged under the
        // key q.
        fun setQuery(query: String?) = apply { this.q = query }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setProductIdString(productIdString: String?) = apply { this.productIdString = productIdString }
        fun setVendorItemIdString(vendorItemIdString: String?) = apply { this.vendorItemIdString = vendorItemIdString }
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setRootCauses(rootCauses: String?) = apply { this.rootCauses = rootCauses }
        fun setRank(rank: Long?) = apply { this.rank = rank }

        // Values must be non-null here, although the map's type allows null. The map is passed to
        // the built object without a copy, so puts made after build() also appear in that object's
        // extra.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        fun build() = ImageDownloadingFailures(
            domain,
            pageName,
            eventName,
            failedImageUrl,
            vendorItemIdString,
            itemIdString,
            productIdString,
            sourceType,
            q,
            searchId,
            errorMessage,
            networkType,
            cacheType,
            rank,
            rootCauses,
            extra
        )
    }

    companion object
}
