/*
 * Builds a click-event record in which pageName is the literal "liveRoom" and eventName is the
 * literal "carouselClick", so the caller does not supply either one. A Builder gathers the batch
 * id, the streamer id, the source fields and three curExplainingProduct identifiers. build() then
 * passes them by position to the private constructor. The mandatory getter writes them, together
 * with the fixed domain and log type, into one 12-key map exposed through SchemaModel.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Live room - coupon entry click log
 */
class LiveRoomCouponEntryClick private constructor(
        private val liveBatchId: String?,
        private val curExplainingProductVendorItemId: String?,
        private val curExplainingProductId: String?,
        private val curExplainingProductItemId: String?,
        private val streamerUserId: String?,
        private val source: String?,
        private val sourceType: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    override val id: String
        get() = schemaId

    override val mandatory: Map<String, Any?>
        get() {
            // Each read overwrites the same 12 keys in this instance's own mandatoryFields map and
            // returns that map. Values never set on the builder stay as null entries.
            return mandatoryFields.apply {
                put("domain", "cmgLive")
                put("logCategory", "event")
                put("logType", "click")
                put("pageName", "liveRoom")
                put("eventName", "carouselClick")
                put("liveBatchId", liveBatchId)
                // The three product identifiers are separate nullable strings, so any subset may
                // be null, for example a vendor item id with no item id.
                put("curExplainingProductVendorItemId", curExplainingProductVendorItemId)
                put("curExplainingProductId", curExplainingProductId)
                put("curExplainingProductItemId", curExplainingProductItemId)
                put("streamerUserId", streamerUserId)
                put("source", source)
                put("sourceType", sourceType)
            }
        }


    override val version: String
        get() = schemaVersion

    /**
     * Only setLiveBatchId and setStreamerUserId take non-null arguments. Every other setter
     * accepts null, so those fields can be cleared again before build().
     */
    data class Builder(
            private var liveBatchId: String? = null,
            private var curExplainingProductVendorItemId: String? = null,
            private var curExplainingProductId: String? = null,
            private var curExplainingProductItemId: String? = null,
            private var streamerUserId: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * All seven values are String?, so the compiler cannot catch a swap. This argument order
         * must follow the constructor's; for example, curExplainingProductId must stay third.
         */
        fun build() =
                LiveRoomCouponEntryClick(liveBatchId, curExplainingProductVendorItemId, curExplainingProductId, curExplainingProductItemId, streamerUserId, source, sourceType,extra)

        /**
         * 상품 아이디
         * 상품 아이디
         * Type Of Data : String
         */
        fun setCurExplainingProductId(curExplainingProductId: String?) = apply {
            this.curExplainingProductId = curExplainingProductId
        }

        /**
         * 아이템 아이디
         * 아이템 아이디
         * Type Of Data : String
         */
        fun setCurExplainingProductItemId(curExplainingProductItemId: String?) = apply {
            this.curExplainingProductItemId = curExplainingProductItemId
        }

        /**
         * 벤더 아이템 아이디
         * 벤더 아이템 아이디
         * Type Of Data : String
         */
        fun setCurExplainingProductVendorItemId(curExplainingProductVendorItemId: String?) = apply {
            this.curExplainingProductVendorItemId = curExplainingProductVendorItemId
        }

        /**
         * Live batch ID
         * 방송하는 batch id
         * Type Of Data : String
         */
        fun setLiveBatchId(liveBatchId: String) = apply {
            this.liveBatchId = liveBatchId
        }

        /**
         * 로그 생성 컴포넌트 이름
         * Type Of Data : String
         */
        fun setSource(source: String?) = apply {
            this.source = source
        }

        /**
         * 로그 생성 컴포넌트 타입
         * Type Of Data : String
         */
        fun setSourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }
        /**
         * Streamer user ID
         * Type Of Data : String
         */
        fun setStreamerUserId(streamerUserId: String) = apply {
            this.streamerUserId = streamerUserId
        }

    }

    /**
     * Initialised with the instance, before id or version can be read.
     */
    private val schemaId = "5569"
    private val schemaVersion = "2"

    companion object
}
