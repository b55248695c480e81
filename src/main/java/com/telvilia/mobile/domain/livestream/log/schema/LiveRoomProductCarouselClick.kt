/*
 * Builds one analytics log record for a click on the product carousel in a live room, exposed
 * through the SchemaModel getters. Callers fill a Builder with setters and call build(), because
 * the constructor is private. getMandatory() merges fixed event labels with the caller's values
 * into one map, while getExtra() returns the free-form pairs collected by putExtra. getId() and
 * getVersion() return fixed strings that identify the schema.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @property liveBatchId 라이빙방 id
 * @property curProductVendorItemId 현재 상품 vendorItemId
 * @property curProductId 현재 상품 productId
 * @property curProductItemId 현재 상품 itemId
 * @property streamerUserId 스트리머 userId
 * @property objectId objectId
 * @property objectType objectType
 * @property sourceType sourceType
 * @property source 상품 데이터 출처
 */
class LiveRoomProductCarouselClick private constructor(
    private val liveBatchId: String?,
    private val curProductVendorItemId: String?,
    private val curProductId: String?,
    private val curProductItemId: String?,
    private val streamerUserId: String?,
    private val objectId: String?,
    private val objectType: Long?,
    private val sourceType: String?,
    private val source: String?,
    private val extra: MutableMap<String, Any?>,
) : SchemaModel {
    /**
     * The same map is refilled on every getMandatory() call rather than rebuilt, so repeated calls
     * write the same keys and end with the same content.
     */
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
    private val schemaId: String = "5567"
    private val schemaVersion: String = "3"

    override fun getId(): String = schemaId
    /**
     * apply returns the internal map itself, so a caller that changes the result also changes what
     * later calls start from.
     */
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        put("domain", "cmgLive")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "liveRoom")
        put("eventName", "carouselClick")
        // Values the builder never set are still stored, as keys mapped to null, so every call
        // yields all fourteen keys.
        put("liveBatchId", liveBatchId)
        put("curProductVendorItemId", curProductVendorItemId)
        put("curProductId", curProductId)
        put("curProductItemId", curProductItemId)
        put("streamerUserId", streamerUserId)
        put("objectId", objectId)
        put("objectType", objectType)
        put("sourceType", sourceType)
        put("source", source)
    }
    override fun getVersion(): String = schemaVersion
    override fun getExtra(): MutableMap<String, Any?> = extra

    /**
     *  Datamodel을 생성하는 Builder
     */
    data class Builder(
        private var liveBatchId: String? = null,
        private var curProductVendorItemId: String? = null,
        private var curProductId: String? = null,
        private var curProductItemId: String? = null,
        private var streamerUserId: String? = null,
        private var objectId: String? = null,
        private var objectType: Long? = null,
        private var sourceType: String? = null,
        private var source: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Each setter returns this builder, so calls chain, and a later call for the same field
         * overwrites the earlier one.
         */
        fun setLiveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }

        fun setCurProductVendorItemId(curProductVendorItemId: String?) = apply { this.curProductVendorItemId = curProductVendorItemId }

        fun setCurProductId(curProductId: String?) = apply { this.curProductId = curProductId }

        fun setCurProductItemId(curProductItemId: String?) = apply { this.curProductItemId = curProductItemId }

        /**
         * This setter and the two below take non-null arguments, so once these fields are set they
         * cannot be reset to null through the builder.
         */
        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }

        fun setObjectId(objectId: String) = apply { this.objectId = objectId }

        fun setObjectType(objectType: Long) = apply { this.objectType = objectType }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setSource(source: String?) = apply { this.source = source }

        /**
         * Writing an existing key replaces its value, and null values are not accepted.
         */
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        /**
         * The builder's own extra map is handed over by reference, so later putExtra calls on this
         * builder, or a second build(), share that map with the built record.
         */
        fun build() = LiveRoomProductCarouselClick(
            liveBatchId,
            curProductVendorItemId,
            curProductId,
            curProductItemId,
            streamerUserId,
            objectId,
            objectType,
            sourceType,
            source,
            extra,
        )
    }

    /**
     * The companion is empty but still gives a receiver for extension functions on
     * LiveRoomProductCarouselClick.Companion.
     */
    companion object
}
