/*
 * Models a viewer's add-to-cart click in a live room as a SchemaModel with schema id 4728 and
 * version 6. Callers fill a Builder through chained setters and addExtra, then call build, which
 * hands every field by position to the private constructor. The event keeps those values
 * read-only. getMandatory merges them with fixed domain, category, type and event-name entries
 * into one map, and getExtra returns the extras the builder collected.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 장바구니 담기
 */
class ViewerAddProductToCartInLiveRoomEvent private constructor(
    // 페이지명
        private val pageName: String?,
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val followStreamer: Boolean?,
    // 상품번호
        private val productId: String?,
    private val itemId: String?,
    private val vendorItemId: String?,
    private val productTitle: String?,
    // 대표코드 productNumber
    private val productNumber: String?,
    // 원가 original price
    private val productOriginalPrice: String?,
    // 판매가 sale price
    private val productSalePrice: String?,
    private val signature: String?,
    private val live: Boolean?,
    private val feedsId: String?,
    private val sourceType: String?,
    private val trAid: String?,
    private val trCid: String?,
    private val source: String?,
    private val objectId: String?,
    private val objectType: Long?, /*Application specific extras*/
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    /**
     * Fixed for every instance and returned as-is by getId and getVersion; the builder has no way
     * to change them.
     */
    private val schemaId: String =  "4728"
    private val schemaVersion: String = "6"

    /**
     * Returns the very map the builder filled, only typed as read-only, so it reflects any later
     * change made through that builder.
     */
    override fun getExtra(): Map<String, Any?> {
        return extra
    }

    override fun getId(): String? {
        return schemaId
    }

    /**
     * Writes into this instance's own map, which starts empty because build never passes one.
     * followStreamer goes out under the isFollowStreamer key and live under isLive. Each call
     * overwrites the same 27 keys, so calling it twice gives identical content. Fields never set
     * on the builder appear as null-valued keys, not missing ones.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "addToCart")
            put("liveBatchId", liveBatchId)
            put("liveBatchName", liveBatchName)
            put("liveBatchStartTime", liveBatchStartTime)
            put("streamerUserId", streamerUserId)
            put("streamerNickName", streamerNickName)
            put("isFollowStreamer", followStreamer)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("productTitle", productTitle)
            put("productNumber", productNumber)
            put("productOriginalPrice", productOriginalPrice)
            put("productSalePrice", productSalePrice)
            put("signature", signature)
            put("isLive", live)
            put("feedsId", feedsId)
            put("sourceType", sourceType)
            put("trAid", trAid)
            put("trCid", trCid)
            put("source", source)
            put("objectId", objectId)
            put("objectType", objectType)
        }
        return mandatory
    }

    override fun getVersion(): String? {
        return schemaVersion
    }


    /**
     * Never create this object directly.
     * use Builder.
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
            private var sourceType: String? = null,
            private var trAid: String? = null,
            private var trCid: String? = null,
            private var source: String? = null,
            private var objectId: String? = null,
            private var objectType: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()) {

        /**
         * A repeated key replaces the earlier value. The value parameter is non-null, so a null
         * extra cannot be added through this method.
         */
        fun addExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        /**
         * Arguments are positional and most share the type String?, so reordering constructor
         * parameters without reordering these would silently swap values rather than fail to
         * compile. The extras map is passed by reference, so every event built from this builder
         * shares it: addExtra after build, or a second build, changes what earlier events return
         * from getExtra.
         */
        fun build(): ViewerAddProductToCartInLiveRoomEvent {
            return ViewerAddProductToCartInLiveRoomEvent(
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
                sourceType,
                trAid,
                trCid,
                source,
                objectId,
                objectType,
                extra)
        }

        /**
         * Each setter overwrites one field and returns this builder for chaining. Setters taking a
         * nullable type can reset a field to null. Those with non-null parameters, such as itemId
         * or pageName, can only replace a value, never clear it.
         */
        fun feedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        /**
         * Stored here as isFollowStreamer, passed to the constructor's followStreamer parameter,
         * then written back under the isFollowStreamer key. The parameter is non-null, so once set
         * it cannot return to null.
         */
        fun isFollowStreamer(isFollowStreamer: Boolean): Builder {
            this.isFollowStreamer = isFollowStreamer
            return this
        }

        /**
         * Nullable, unlike isFollowStreamer, so passing null removes an earlier true or false and
         * the map later holds isLive as null.
         */
        fun isLive(isLive: Boolean?): Builder {
            this.isLive = isLive
            return this
        }

        fun itemId(itemId: String): Builder {
            this.itemId = itemId
            return this
        }

        fun liveBatchId(liveBatchId: String): Builder {
            this.liveBatchId = liveBatchId
            return this
        }

        fun liveBatchName(liveBatchName: String?): Builder {
            this.liveBatchName = liveBatchName
            return this
        }

        /**
         * Kept as a Long and written to the map unchanged; no conversion or check on its range
         * happens here.
         */
        fun liveBatchStartTime(liveBatchStartTime: Long?): Builder {
            this.liveBatchStartTime = liveBatchStartTime
            return this
        }

        fun objectId(objectId: String): Builder {
            this.objectId = objectId
            return this
        }

        /**
         * A Long, unlike the string identifiers, and stored in the map under objectType with that
         * numeric type.
         */
        fun objectType(objectType: Long): Builder {
            this.objectType = objectType
            return this
        }

        fun pageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun productId(productId: String): Builder {
            this.productId = productId
            return this
        }

        fun productNumber(productNumber: String?): Builder {
            this.productNumber = productNumber
            return this
        }

        /**
         * Prices stay strings from setter to map: nothing here parses, formats or compares the
         * original and sale prices.
         */
        fun productOriginalPrice(productOriginalPrice: String?): Builder {
            this.productOriginalPrice = productOriginalPrice
            return this
        }

        fun productSalePrice(productSalePrice: String?): Builder {
            this.productSalePrice = productSalePrice
            return this
        }

        fun productTitle(productTitle: String): Builder {
            this.productTitle = productTitle
            return this
        }

        fun signature(signature: String): Builder {
            this.signature = signature
            return this
        }

        fun source(source: String?): Builder {
            this.source = source
            return this
        }

        fun sourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        fun streamerNickName(streamerNickName: String): Builder {
            this.streamerNickName = streamerNickName
            return this
        }

        fun streamerUserId(streamerUserId: String): Builder {
            this.streamerUserId = streamerUserId
            return this
        }

        /**
         * trAid and trCid accept null and are copied straight into keys of the same names.
         */
        fun trAid(trAid: String?): Builder {
            this.trAid = trAid
            return this
        }

        fun trCid(trCid: String?): Builder {
            this.trCid = trCid
            return this
        }

        /**
         * Like the other setters, this only records the value; build does not check which fields
         * were set, so an event can be built with any of them still null.
         */
        fun vendorItemId(vendorItemId: String): Builder {
            this.vendorItemId = vendorItemId
            return this
        }
    }

    companion object
}
