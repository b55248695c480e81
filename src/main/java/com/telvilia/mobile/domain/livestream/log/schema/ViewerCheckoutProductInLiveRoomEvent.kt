/*
 * Builds a log event for a viewer's checkout click in a live room and exposes it through
 * SchemaModel as an id, a version, a mandatory field map and an extra map. Callers fill a Builder
 * with chained setters, and build() passes every value plus the extra map into the private
 * constructor. Reading mandatory writes the fixed domain, category, type and event name, along
 * with each captured field, into one map owned by the event. Fields that were never set stay null,
 * yet they are still written as keys with null values.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). The extra map is the
 * builder's own map object, not a copy, so calling addExtra on the builder after build() also
 * changes this event's extra.
 */
class ViewerCheckoutProductInLiveRoomEvent private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val followStreamer: Boolean?,
    private val productId: String?,
    private val itemId : String?,
    private val vendorItemId: String?,
    private val productTitle: String?,
    private val productNumber: String?,
    private val productOriginalPrice: String?,
    private val productSalePrice: String?,
    private val signature: String?,
    private val live: Boolean?,
    private val feedsId: String?,
    private val trAid: String?,
    private val trCid: String?,
    private val sourceType: String?,
    private val source: String?,
    private val objectType: Long?,
    private val objectId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    companion object {
        /**
         * Returned as id on every read; it is the same for all instances.
         */
        private const val EVENT_CODE = "4729"
        /**
         * Returned as version; it is paired with the key set written by mandatory.
         */
        private const val SCHEMA_VERSION = "6"
    }

    override val id: String
        get() = EVENT_CODE

    /**
     * Each read puts every entry again into the same backing map and returns that map. Repeated
     * reads give the same content because all inputs are vals. Keys a caller adds to the returned
     * map stay, but a caller's changes to the listed keys are overwritten on the next read.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            // These five entries are constants and do not depend on any builder input.
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "checkout")
            put("liveBatchId", liveBatchId)
            put("liveBatchName", liveBatchName)
            put("liveBatchStartTime", liveBatchStartTime)
            put("streamerUserId", streamerUserId)
            put("streamerNickName", streamerNickName)
            // The key is prefixed with "is" even though the property is followStreamer; the same
            // holds for live below.
            put("isFollowStreamer", followStreamer)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("productTitle", productTitle)
            put("productNumber", productNumber)
            put("productOriginalPrice", productOriginalPrice)
            put("productSalePrice", productSalePrice)
            put("signature", signature)
            // Like isFollowStreamer, a null here means setLive was never called or was called with
            // null.
            put("isLive", live)
            put("feedsId", feedsId)
            put("trAid", trAid)
            put("trCid", trCid)
            put("sourceType", sourceType)
            put("source", source)
            put("objectType", objectType)
            put("objectId", objectId)
        }

    override val version: String
        get() = SCHEMA_VERSION

    /**
     * Because Builder is a data class, copy() is shallow: a copied builder shares the same extra
     * map with the original.
     */
    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var liveBatchName: String? = null,
        private var liveBatchStartTime: Long? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var productId: String? = null,
        private var itemId: String? = null,
        private var vendorItemId: String? = null,
        private var productTitle: String? = null,
        private var productNumber: String? = null,
        private var productOriginalPrice: String? = null,
        private var productSalePrice: String? = null,
        private var signature: String? = null,
        private var isLive: Boolean? = null,
        private var feedsId: String? = null,
        private var trAid: String? = null,
        private var trCid: String? = null,
        private var sourceType: String? = null,
        private var source: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * A repeated key replaces the earlier value. The value parameter is non-null, but null
         * values are still possible through the map's type.
         */
        fun addExtra(key: String, value: Any) = apply { this.extra[key] = value }

        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }

        /**
         * This setter and several others, such as setItemId and setPageName, take non-null
         * arguments, so once set those fields cannot be cleared back to null through a setter.
         */
        fun setFollowStreamer(followStreamer: Boolean) = apply { this.isFollowStreamer = followStreamer }

        /**
         * Unlike setFollowStreamer, this accepts null, so it can reset isLive.
         */
        fun setLive(live: Boolean?) = apply { this.isLive = live }

        fun setItemId(itemId: String) = apply { this.itemId = itemId }

        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }

        fun setLiveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }

        fun setLiveBatchStartTime(liveBatchStartTime: Long?) = apply { this.liveBatchStartTime = liveBatchStartTime }

        fun setObjectId(objectId: String) = apply { this.objectId = objectId }

        fun setObjectType(objectType: Long) = apply { this.objectType = objectType }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setProductId(productId: String) = apply { this.productId = productId }

        fun setProductNumber(productNumber: String?) = apply { this.productNumber = productNumber }

        fun setProductOriginalPrice(productOriginalPrice: String?) = apply { this.productOriginalPrice = productOriginalPrice }

        fun setProductSalePrice(productSalePrice: String?) = apply { this.productSalePrice = productSalePrice }

        fun setProductTitle(productTitle: String?) = apply { this.productTitle = productTitle }

        fun setSignature(signature: String) = apply { this.signature = signature }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setStreamerNickName(streamerNickName: String?) = apply { this.streamerNickName = streamerNickName }

        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }

        fun setTrAid(trAid: String?) = apply { this.trAid = trAid }

        fun setTrCid(trCid: String?) = apply { this.trCid = trCid }

        fun setVendorItemId(vendorItemId: String) = apply { this.vendorItemId = vendorItemId }

        /**
         * Arguments are matched by position, so their order must follow the constructor's
         * parameters exactly. mandatoryMap is left out, so each built event gets its own fresh map
         * from the default. The builder can be reused, but events built from it share one extra
         * map.
         */
        fun build() = ViewerCheckoutProductInLiveRoomEvent(
            pageName,
            liveBatchId,
            liveBatchName,
            liveBatchStartTime,
            streamerUserId,
            streamerNickName,
            isFollowStreamer,
            productId,
            itemId,
            vendorItemId,
            productTitle,
            productNumber,
            productOriginalPrice,
            productSalePrice,
            signature,
            isLive,
            feedsId,
            trAid,
            trCid,
            sourceType,
            source,
            objectType,
            objectId,
            extra
        )
    }
}
