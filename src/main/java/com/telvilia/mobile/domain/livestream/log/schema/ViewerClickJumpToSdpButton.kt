/*
 * Records a clickJumpToSdp event from a live room as a SchemaModel log record, built through a
 * chained Builder. Unlike the add-cart record, every field here is optional, pageName is supplied
 * by the caller rather than fixed, and product and item ids are strings. Callers can also add
 * entries with putExtra. build copies the builder's values positionally into the private
 * constructor, and getMandatory later merges them with four fixed labels into one map.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The parameter order here must stay aligned with the positional argument list in Builder.build.
 * Many adjacent parameters share the type String?, so a reorder would swap values without a
 * compile error.
 */
class ViewerClickJumpToSdpButton private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val productId: String?,
    private val liveBatchName: String?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val isFollowStreamer: Boolean?,
    private val itemId: String?,
    private val vendorItemId: String?,
    private val productTitle: String?,
    private val productOriginalPrice: String?,
    private val productSalePrice: String?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val discountRate: String?,
    private val source: String?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any>
) : SchemaModel {

    private val schemaId: String = "8284"
    private val schemaVersion: String = "1"
    /**
     * A plain map without a default, unlike the add-cart record, so getValue on an absent key
     * throws.
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Returns the very map the builder filled, so entries put on the builder after build still
     * show up here.
     */
    override fun getExtra(): MutableMap<String, Any> {
        return extra
    }

    /**
     * Rewrites 22 entries into one shared map on every call and returns that instance. Null fields
     * stay as keys with null values rather than being left out.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = "cmgLive"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        // pageName comes from the builder; if setPageName was never called, it is null.
        mandatoryFields["pageName"] = pageName
        mandatoryFields["eventName"] = "clickJumpToSdp"
        mandatoryFields["liveBatchId"] = liveBatchId
        mandatoryFields["productId"] = productId
        mandatoryFields["liveBatchName"] = liveBatchName
        mandatoryFields["streamerUserId"] = streamerUserId
        mandatoryFields["streamerNickName"] = streamerNickName
        mandatoryFields["isFollowStreamer"] = isFollowStreamer
        mandatoryFields["itemId"] = itemId
        mandatoryFields["vendorItemId"] = vendorItemId
        mandatoryFields["productTitle"] = productTitle
        mandatoryFields["productOriginalPrice"] = productOriginalPrice
        mandatoryFields["productSalePrice"] = productSalePrice
        mandatoryFields["feedsId"] = feedsId
        mandatoryFields["objectType"] = objectType
        mandatoryFields["objectId"] = objectId
        mandatoryFields["discountRate"] = discountRate
        mandatoryFields["source"] = source
        mandatoryFields["sourceType"] = sourceType
        return mandatoryFields
    }

    /**
     * All nineteen parameters have defaults, so Builder() with no arguments is valid. build then
     * yields a record whose caller-supplied keys are all null.
     */
    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var productId: String? = null,
        private var liveBatchName: String? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var itemId: String? = null,
        private var vendorItemId: String? = null,
        private var productTitle: String? = null,
        private var productOriginalPrice: String? = null,
        private var productSalePrice: String? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var discountRate: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ){
        /**
         * Takes a non-null String, as do the setters for productId, itemId, vendorItemId,
         * objectType and objectId. These fields can be left null only by skipping the setter,
         * never reset to null through it.
         */
        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun setLiveBatchId(liveBatchId: String?): Builder {
            this.liveBatchId = liveBatchId
            return this
        }

        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        fun setLiveBatchName(liveBatchName: String?): Builder {
            this.liveBatchName = liveBatchName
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

        /**
         * The setter name drops the "is" prefix of the field it writes.
         */
        fun setFollowStreamer(isFollowStreamer: Boolean?): Builder {
            this.isFollowStreamer = isFollowStreamer
            return this
        }

        fun setItemId(itemId: String): Builder {
            this.itemId = itemId
            return this
        }

        fun setVendorItemId(vendorItemId: String): Builder {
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

        fun setFeedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setObjectType(objectType: Long): Builder {
            this.objectType = objectType
            return this
        }

        fun setObjectId(objectId: String): Builder {
            this.objectId = objectId
            return this
        }

        fun setDiscountRate(discountRate: String?): Builder {
            this.discountRate = discountRate
            return this
        }

        fun setSource(source: String?): Builder {
            this.source = source
            return this
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        /**
         * The map holds only non-null values, and putting an existing key replaces its value.
         * Because build shares this map, later puts also change records that were already built.
         */
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        /**
         * Each call creates a new record, but all of them share this builder's extra map. Other
         * fields are read at call time, so setters used after build affect only later builds.
         */
        fun build(): ViewerClickJumpToSdpButton {
            return ViewerClickJumpToSdpButton(
                pageName,
                liveBatchId,
                productId,
                liveBatchName,
                streamerUserId,
                streamerNickName,
                isFollowStreamer,
                itemId,
                vendorItemId,
                productTitle,
                productOriginalPrice,
                productSalePrice,
                feedsId,
                objectType,
                objectId,
                discountRate,
                source,
                sourceType,
                extra
            )
        }
    }

    /**
     * An empty companion object, available as a target for companion extension functions.
     */
    companion object
}
