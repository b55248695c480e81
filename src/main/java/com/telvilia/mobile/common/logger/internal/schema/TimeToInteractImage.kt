/*
 * Describes one image-load timing impression event as a SchemaModel. Callers fill a
 * TimeToInteractImage.Builder, and its build() is the only way to create an instance because the
 * constructor is private. The built object exposes a fixed id and version, the caller-supplied
 * extra map, and a mandatory map. That map is assembled on each read from the fields plus constant
 * logCategory and logType values. The list-named values are held as single nullable strings and
 * passed through unchanged.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class TimeToInteractImage private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val networkType: String?,
    private val fileSizeList: String?,
    private val imageResolutionList: String?,
    private val imageUrlList: String?,
    private val resultList: String?,
    private val itemIdList: String?,
    private val productIdList: String?,
    private val vendorItemIdList: String?,
    private val sdpVisitKey: String?,
    private val searchId: String?,
    private val query: String?,
    private val cacheTypeList: String?,
    private val sourceType: String?,
    private val imageDurationList: String?,
    private val rawByteSizeList: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fixed schema identifier reported with every instance; it does not depend on any field.
    override val id: String = "14057"

    override val version: String = "2"

    // Each read writes into the same mandatoryParams map and returns it, so every key is
    // overwritten with the current field values and repeated reads give identical contents. Null
    // fields are stored as explicit null entries rather than left out. Because of withDefault,
    // getValue on a missing key gives null instead of throwing.
    override val mandatory: Map<String, Any?>
        get() = mandatoryParams.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", eventName)
            put("networkType", networkType)
            put("fileSizeList", fileSizeList)
            put("imageResolutionList", imageResolutionList)
            put("imageUrlList", imageUrlList)
            put("resultList", resultList)
            put("itemIdList", itemIdList)
            put("productIdList", productIdList)
            put("vendorItemIdList", vendorItemIdList)
            put("sdpVisitKey", sdpVisitKey)
            put("searchId", searchId)
            // The query value is logged under the short key "q", not "query".
            put("q", query)
            put("cacheTypeList", cacheTypeList)
            put("sourceType", sourceType)
            put("imageDurationList", imageDurationList)
            put("rawByteSizeList", rawByteSizeList)
        }

    // Six values have no defaults and must be given at construction: domain, pageName, eventName,
    // imageUrlList, resultList and imageDurationList. Every other field starts as null and is set
    // through the chained setters below.
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var networkType: String? = null,
        private var fileSizeList: String? = null,
        private var imageResolutionList: String? = null,
        private var imageUrlList: String?,
        private var resultList: String?,
        private var itemIdList: String? = null,
        private var productIdList: String? = null,
        private var vendorItemIdList: String? = null,
        private var sdpVisitKey: String? = null,
        private var searchId: String? = null,
        private var q: String? = null,
        private var cacheTypeList: String? = null,
        private var sourceType: String? = null,
        private var imageDurationList: String?,
        private var rawByteSizeList: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Takes just the six values without defaults and delegates to the primary constructor,
        // leaving every optional field null and extra empty.
        constructor(
            domain: String?,
            pageName: String?,
            eventName: String?,
            imageUrlList: String?,
            resultList: String?,
            imageDurationList: String?
        ) : this(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            imageUrlList = imageUrlList,
            resultList = resultList,
            imageDurationList = imageDurationList,
            ignoredField = null
        )

        // Copies the builder's current values into a new instance, renaming q to query. The extra
        // map is handed over as the same instance, so putExtra calls made after build also show up
        // in instances already built.
        fun build() = TimeToInteractImage(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            networkType = networkType,
            fileSizeList = fileSizeList,
            imageResolutionList = imageResolutionList,
            imageUrlList = imageUrlList,
            resultList = resultList,
            itemIdList = itemIdList,
            productIdList = productIdList,
            vendorItemIdList = vendorItemIdList,
            sdpVisitKey = sdpVisitKey,
            searchId = searchId,
            query = q,
            cacheTypeList = cacheTypeList,
            sourceType = sourceType,
            imageDurationList = imageDurationList,
            rawByteSizeList = rawByteSizeList,
            extra = extra
        )

        // Each setter assigns one field and returns this builder via apply so calls can be
        // chained; passing null clears a value set earlier.
        fun setCacheTypeList(cacheTypeList: String?): Builder = apply { this.cacheTypeList = cacheTypeList }

        // Unlike the setters, the value must be non-null; a repeated key replaces the earlier
        // value.
        fun putExtra(key: String, value: Any) = apply { extra.put(key, value) }

        fun setFileSizeList(fileSizeList: String?): Builder = apply { this.fileSizeList = fileSizeList }

        fun setImageResolutionList(imageResolutionList: String?): Builder =
            apply { this.imageResolutionList = imageResolutionList }

        fun setItemIdList(itemIdList: String?): Builder = apply { this.itemIdList = itemIdList }

        fun setNetworkType(networkType: String?): Builder = apply { this.networkType = networkType }

        fun setProductIdList(productIdList: String?): Builder = apply { this.productIdList = productIdList }

        /**
         * Search query, logged under "q"
         */
        fun setQuery(query: String?): Builder = apply { this.q = query }

        fun setRawByteSizeList(rawByteSizeList: String?): Builder =
            apply { this.rawByteSizeList = rawByteSizeList }

        fun setSdpVisitKey(sdpVisitKey: String?): Builder = apply { this.sdpVisitKey = sdpVisitKey }

        fun setSearchId(searchId: String?): Builder = apply { this.searchId = searchId }

        fun setSourceType(sourceType: String?): Builder = apply { this.sourceType = sourceType }

        fun setVendorItemIdList(vendorItemIdList: String?): Builder =
            apply { this.vendorItemIdList = vendorItemIdList }
    }

    companion object
}
