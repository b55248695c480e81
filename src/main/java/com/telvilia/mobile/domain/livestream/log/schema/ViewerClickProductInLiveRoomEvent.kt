/*
 * Builds the analytics record for a viewer clicking a product inside a live room, as a SchemaModel
 * with a fixed id and version. Callers fill a Builder through chained setters and putExtra, then
 * call build(), which hands every collected value and the extra map to the private constructor.
 * getMandatory writes constant routing keys and all captured fields into one map, renaming a few
 * properties to their log keys, while getExtra returns the free-form map as it stands. Every field
 * may be null, and nothing has to be set before build().
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build() can create instances; the scalar fields cannot change afterwards, but both
 * maps stay mutable and are handed out by reference.
 */
class ViewerClickProductInLiveRoomEvent private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val productId: String?,
    private val productClickArea: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val followStreamer: Boolean?,
    private val itemId: String?,
    private val vendorItemId: String?,
    private val productTitle: String?,
    private val productOriginalPrice: String?,
    private val productSalePrice: String?,
    private val signature: String?,
    private val isLive: Boolean?,
    private val feedsId: String?,
    private val trackAid: String?,
    private val trackCid: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {

    // The id and version are constants of the class and do not depend on any field value.
    override fun getId(): String = "3648"

    override fun getVersion(): String = "1"

    // Refills the same map on every call, so repeated calls overwrite identical keys and return
    // one shared instance. A caller's own additions to the returned map survive later calls unless
    // they reuse one of these keys. Every key is present, with null wherever the builder left a
    // value unset.
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        // domain, logCategory, logType and eventName are constants; among the routing entries only
        // pageName comes from the builder.
        put("domain", "cmgLive")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        put("eventName", "productClickInLiveRoom")
        put("liveBatchId", liveBatchId)
        put("productId", productId)
        put("productClickArea", productClickArea)
        put("liveBatchName", liveBatchName)
        put("liveBatchStartTime", liveBatchStartTime)
        put("streamerUserId", streamerUserId)
        put("streamerNickName", streamerNickName)
        // The followStreamer property is written under the key "isFollowStreamer", which matches
        // the Builder field name rather than the constructor parameter.
        put("isFollowStreamer", followStreamer)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("productTitle", productTitle)
        put("productOriginalPrice", productOriginalPrice)
        put("productSalePrice", productSalePrice)
        put("signature", signature)
        put("isLive", isLive)
        put("feedsId", feedsId)
        // trackAid and trackCid are logged under the shorter keys "trAid" and "trCid", which are
        // also the names the Builder stores them under.
        put("trAid", trackAid)
        put("trCid", trackCid)
        put("objectType", objectType)
        put("objectId", objectId)
    }

    // Returns the map that build() passed in, not a copy.
    override fun getExtra(): MutableMap<String, Any?> = extra

    // As a data class, the Builder gets equals, hashCode and copy over all its constructor
    // properties. copy shares the same extra map, so an extra put on one copy appears on the
    // other.
    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var productId: String? = null,
        private var productClickArea: String? = null,
        private var liveBatchName: String? = null,
        private var liveBatchStartTime: Long? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var itemId: String? = null,
        private var vendorItemId: String? = null,
        private var productTitle: String? = null,
        private var productOriginalPrice: String? = null,
        private var productSalePrice: String? = null,
        private var signature: String? = null,
        private var isLive: Boolean? = null,
        private var feedsId: String? = null,
        private var trAid: String? = null,
        private var trCid: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
    ) {

        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }

        fun setLiveBatchId(liveBatchId: String?): Builder {
            this.liveBatchId = liveBatchId
            return this
        }

        fun setProductId(productId: String?): Builder {
            this.productId = productId
            return this
        }

        fun setProductClickArea(productClickArea: String?): Builder {
            this.productClickArea = productClickArea
            return this
        }

        fun setLiveBatchName(liveBatchName: String?): Builder {
            this.liveBatchName = liveBatchName
            return this
        }

        fun setLiveBatchStartTime(liveBatchStartTime: Long?): Builder {
            this.liveBatchStartTime = liveBatchStartTime
            return this
        }

        fun setStreamerUserId(streamerUserId: String?): Builder {
            this.streamerUserId = streamerUserId
            return this
        }

        fun setStreamerNickName(streamerNickName: String?): Builder {
            this.streamerNickName = streamerNickName
            return this
        }

        // Stores into isFollowStreamer, which build() passes as the constructor's followStreamer.
        fun setFollowStreamer(followStreamer: Boolean?): Builder {
            this.isFollowStreamer = followStreamer
            return this
        }

        fun setItemId(itemId: String?): Builder {
            this.itemId = itemId
            return this
        }

        fun setVendorItemId(vendorItemId: String?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        fun setProductTitle(productTitle: String?): Builder {
            this.productTitle = productTitle
            return this
        }

        fun setProductOriginalPrice(productOriginalPrice: String?): Builder {
            this.productOriginalPrice = productOriginalPrice
            return this
        }

        fun setProductSalePrice(productSalePrice: String?): Builder {
            this.productSalePrice = productSalePrice
            return this
        }

        fun setSignature(signature: String?): Builder {
            this.signature = signature
            return this
        }

        fun setIsLive(isLive: Boolean?): Builder {
            this.isLive = isLive
            return this
        }

        fun setFeedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setTrackAid(trackAid: String?): Builder {
            this.trAid = trackAid
            return this
        }

        fun setTrackCid(trackCid: String?): Builder {
            this.trCid = trackCid
            return this
        }

        fun setObjectType(objectType: Long?): Builder {
            this.objectType = objectType
            return this
        }

        fun setObjectId(objectId: String?): Builder {
            this.objectId = objectId
            return this
        }

        // The value must be non-null, and a repeated key replaces the earlier value. Extras never
        // enter the mandatory map, so an extra keyed "pageName" does not override the schema
        // field.
        fun putExtra(key: String, value: Any): Builder {
            this.extra[key] = value
            return this
        }

        // Scalars are copied at build time, so later setters leave already-built events unchanged.
        // The extra map, however, is passed as the same instance, so a putExtra after build() also
        // changes the extras of every event built from this builder.
        fun build(): ViewerClickProductInLiveRoomEvent = ViewerClickProductInLiveRoomEvent(
            pageName,
            liveBatchId,
            productId,
            productClickArea,
            liveBatchName,
            liveBatchStartTime,
            streamerUserId,
            streamerNickName,
            isFollowStreamer,
            itemId,
            vendorItemId,
            productTitle,
            productOriginalPrice,
            productSalePrice,
            signature,
            isLive,
            feedsId,
            trAid,
            trCid,
            objectType,
            objectId,
            extra
        )
    }

    // This empty companion still lets other code declare extension members on
    // ViewerClickProductInLiveRoomEvent.Companion.
    companion object {}
}
