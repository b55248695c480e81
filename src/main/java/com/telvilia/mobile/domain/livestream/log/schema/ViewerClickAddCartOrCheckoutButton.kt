/*
 * Records one click on the add-to-cart-or-checkout control in a live room as a SchemaModel log
 * record. Callers create a Builder with the eight product and streamer values that have no setter,
 * chain setters for any of the others, then call build. build copies every builder value into the
 * private constructor. getMandatory then merges those values with fixed event labels into one map,
 * next to fixed id and version strings and a caller-owned extra map.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build. Every field is nullable
 * and stored without checks, so a null simply becomes a null value in the mandatory map.
 */
class ViewerClickAddCartOrCheckoutButton private constructor(
    private val sourceType: String?,
    private val source: String?,
    private val objectId: String?,
    private val objectType: Long?,
    private val feedsId: String?,
    private val location: String?,
    private val productSalePrice: String?,
    private val productOriginalPrice: String?,
    private val productTitle: String?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val isFollowStreamer: Boolean?,
    private val streamerNickName: String?,
    private val streamerUserId: String?,
    private val liveBatchName: String?,
    private val productId: Long?,
    private val liveBatchId: String?,
    private val extra: MutableMap<String, Any?>
) : SchemaModel {

    /**
     * getId and getVersion return these fixed strings unchanged.
     */
    private val schemaId: String = "12602"
    private val schemaVersion: String = "2"
    /**
     * withDefault affects only getValue on this map, which then yields null for an absent key
     * instead of throwing. Plain get and iteration ignore it.
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    override fun getExtra(): MutableMap<String, Any?> {
        return extra
    }

    /**
     * Each call rewrites all 22 keys into the same map instance and returns it. Repeated calls
     * give identical content, and the returned map is typed read-only but is the mutable field
     * itself.
     */
    override fun getMandatory(): Map<String, Any?> {
        // The first five keys are constants for this event; only the remaining seventeen come from
        // the builder.
        mandatoryFields["domain"] = "cmgLive"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "liveRoom"
        mandatoryFields["eventName"] = "clickAddCartOrCheckout"
        mandatoryFields["sourceType"] = sourceType
        mandatoryFields["source"] = source
        mandatoryFields["objectId"] = objectId
        mandatoryFields["objectType"] = objectType
        mandatoryFields["feedsId"] = feedsId
        mandatoryFields["location"] = location
        mandatoryFields["productSalePrice"] = productSalePrice
        mandatoryFields["productOriginalPrice"] = productOriginalPrice
        mandatoryFields["productTitle"] = productTitle
        mandatoryFields["vendorItemId"] = vendorItemId
        mandatoryFields["itemId"] = itemId
        mandatoryFields["isFollowStreamer"] = isFollowStreamer
        mandatoryFields["streamerNickName"] = streamerNickName
        mandatoryFields["streamerUserId"] = streamerUserId
        mandatoryFields["liveBatchName"] = liveBatchName
        mandatoryFields["productId"] = productId
        mandatoryFields["liveBatchId"] = liveBatchId
        return mandatoryFields
    }

    /**
     * Eight parameters have no default and no setter, so they must be given at construction and
     * cannot change afterwards; the rest start as null. As a data class, its equals and hashCode
     * cover every constructor value, including the extra map.
     */
    data class Builder(
        private var sourceType: String? = null,
        private var source: String? = null,
        private var objectId: String? = null,
        private var objectType: Long? = null,
        private var feedsId: String? = null,
        private var location: String? = null,
        private var productSalePrice: String?,
        private var productOriginalPrice: String?,
        private var productTitle: String?,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var isFollowStreamer: Boolean?,
        private var streamerNickName: String?,
        private var streamerUserId: String?,
        private var liveBatchName: String?,
        private var productId: Long? = null,
        private var liveBatchId: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ){
        // Lets callers pass just the eight required values positionally. It forwards them by name
        // to the primary constructor, so every other field keeps its default.
        constructor(
            productSalePrice: String?,
            productOriginalPrice: String?,
            productTitle: String?,
            isFollowStreamer: Boolean?,
            streamerNickName: String?,
            streamerUserId: String?,
            liveBatchName: String?,
            liveBatchId: String?): this(
                productSalePrice = productSalePrice,
                productOriginalPrice = productOriginalPrice,
                productTitle = productTitle,
                isFollowStreamer = isFollowStreamer,
                streamerNickName = streamerNickName,
                streamerUserId = streamerUserId,
                liveBatchName = liveBatchName,
                liveBatchId = liveBatchId)

        // Each setter stores its value as given, null included, and returns this builder so calls
        // can be chained.
        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        fun setSource(source: String?): Builder {
            this.source = source
            return this
        }

        fun setObjectId(objectId: String?): Builder {
            this.objectId = objectId
            return this
        }

        fun setObjectType(objectType: Long?): Builder {
            this.objectType = objectType
            return this
        }

        fun setFeedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setLocation(location: String?): Builder {
            this.location = location
            return this
        }

        fun setVendorItemId(vendorItemId: Long?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        fun setItemId(itemId: Long?): Builder {
            this.itemId = itemId
            return this
        }

        fun setProductId(productId: Long?): Builder {
            this.productId = productId
            return this
        }

        // Arguments are passed by name, so their order need not match the constructor. The extra
        // map is handed over by reference, not copied.
        fun build(): ViewerClickAddCartOrCheckoutButton {
            return ViewerClickAddCartOrCheckoutButton(
                sourceType = sourceType,
                source = source,
                objectId = objectId,
                objectType = objectType,
                feedsId = feedsId,
                location = location,
                productSalePrice = productSalePrice,
                productOriginalPrice = productOriginalPrice,
                productTitle = productTitle,
                vendorItemId = vendorItemId,
                itemId = itemId,
                isFollowStreamer = isFollowStreamer,
                streamerNickName = streamerNickName,
                streamerUserId = streamerUserId,
                liveBatchName = liveBatchName,
                productId = productId,
                liveBatchId = liveBatchId,
                extra = extra)
        }
    }

    /**
     * An empty companion object; extension functions can still be declared on it from elsewhere.
     */
    companion object

}
