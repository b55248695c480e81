/*
 * Models one live-room product-list click event as a SchemaModel. A caller fills a Builder with
 * the ids of the product currently being explained, plus the batch, streamer and source fields and
 * any free-form extras, then calls build(). getMandatory merges fixed event labels with those
 * values into one ordered map. getExtra returns the extras unchanged. Because the constructor is
 * private, code outside the class must go through the Builder.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveRoomProductListEntryClick private constructor(
    private val liveBatchId: String?,
    private val curExplainingProductVendorItemId: String?,
    private val curExplainingProductId: String?,
    private val curExplainingProductItemId: String?,
    private val streamerUserId: String?,
    private val source: String?,
    private val sourceType: String?,
    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {

    /**
     * Each setter stores one field and returns this same Builder so calls can be chained. Fields
     * that are never set stay null and still appear as null-valued keys in getMandatory. As a data
     * class, Builder has a public constructor, so fields can also be passed as named arguments.
     */
    data class Builder(
        private var liveBatchId: String? = null,
        private var curExplainingProductVendorItemId: String? = null,
        private var curExplainingProductId: String? = null,
        private var curExplainingProductItemId: String? = null,
        private var streamerUserId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap()
    ){

        /**
         * The extra map is passed as the same instance, not a copy. putExtra calls made on this
         * Builder after build() therefore still show up in the built object's getExtra.
         */
        fun build(): LiveRoomProductListEntryClick {
            return LiveRoomProductListEntryClick(
                liveBatchId,
                curExplainingProductVendorItemId,
                curExplainingProductId,
                curExplainingProductItemId,
                streamerUserId,
                source,
                sourceType,
                extra
            )
        }

        fun setCurExplainingProductId(curExplainingProductId: String?): Builder{
            this.curExplainingProductId = curExplainingProductId
            return this
        }

        fun setCurExplainingProductItemId(curExplainingProductItemId: String?): Builder{
            this.curExplainingProductItemId = curExplainingProductItemId
            return this
        }

        fun setCurExplainingProductVendorItemId(curExplainingProductVendorItemId: String?): Builder{
            this.curExplainingProductVendorItemId = curExplainingProductVendorItemId
            return this
        }

        /**
         * The value must be non-null even though the map allows null values, and a repeated key
         * overwrites the earlier value.
         */
        fun putExtra(key: String, value: Any): Builder{
            extra[key] = value
            return this
        }

        /**
         * This setter and setStreamerUserId accept only non-null strings, while the other setters
         * accept null.
         */
        fun setLiveBatchId(liveBatchId: String): Builder{
            this.liveBatchId = liveBatchId
            return this
        }

        fun setSource(source: String?): Builder{
            this.source = source
            return this
        }

        fun setSourceType(sourceType: String?): Builder{
            this.sourceType = sourceType
            return this
        }

        fun setStreamerUserId(streamerUserId: String): Builder{
            this.streamerUserId = streamerUserId
            return this
        }
    }

    /**
     * getId and getVersion return these constants unchanged.
     */
    private val schemaId = "5568"
    private val schemaVersion = "2"

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Every call writes into the same LinkedHashMap and returns it, giving the same 12 keys each
     * time: the 5 fixed labels first, then the 7 builder values in this order. A caller's edits to
     * the returned map persist until the next call overwrites those keys.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryParams["domain"] = "cmgLive"
        mandatoryParams["logCategory"] = "event"
        mandatoryParams["logType"] = "click"
        mandatoryParams["pageName"] = "liveRoom"
        mandatoryParams["eventName"] = "carouselClick"
        mandatoryParams["liveBatchId"] = liveBatchId
        mandatoryParams["curExplainingProductVendorItemId"] = curExplainingProductVendorItemId
        mandatoryParams["curExplainingProductId"] = curExplainingProductId
        mandatoryParams["curExplainingProductItemId"] = curExplainingProductItemId
        mandatoryParams["streamerUserId"] = streamerUserId
        mandatoryParams["source"] = source
        mandatoryParams["sourceType"] = sourceType

        return mandatoryParams
    }

    /**
     * Returns the map the Builder filled, so edits through either reference are shared.
     */
    override fun getExtra(): MutableMap<String, Any?> {
        return extraParams
    }

    companion object
}
