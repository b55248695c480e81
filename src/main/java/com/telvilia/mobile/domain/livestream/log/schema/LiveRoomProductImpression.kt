/*
 * Builds the analytics log record for a product shown inside a live room, exposed through the
 * SchemaModel getters. A Builder gathers up to twenty-three optional fields plus free-form extras,
 * and build() passes them to the private constructor. On each call, getMandatory() writes four
 * fixed labels and every builder field into one reusable map, and getExtra() returns the extras
 * map unchanged. Unlike the carousel-click record, pageName here is supplied by the caller rather
 * than fixed. getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @property pageName 페이지명
 * @property liveBatchId 라이빙방 id
 * @property productId productId
 * @property liveBatchName 라이빙방 이름
 * @property liveBatchStartTime 라이브 배치 시작 시간
 * @property streamerUserId 스트리머 userId
 * @property streamerNickName 스트리머 닉네임
 * @property isFollowStreamer 스트리머 팔로우 여부
 * @property itemId 상품 itemId
 * @property vendorItemId vendorItemId
 * @property productTitle 상품 이름
 * @property productOriginalPrice 상품 정가
 * @property productSalePrice 상품 판매가
 * @property feedsId feedsId
 * @property trAid trAid
 * @property trCid trCid
 * @property objectType objectType
 * @property objectId objectId
 * @property discountRate 할인율
 * @property location 위치
 * @property source 상품 데이터 출처
 * @property impressionReason 상품 노출 state 정보
 */
class LiveRoomProductImpression private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val productId: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val isFollowStreamer: Boolean?,
    private val itemId: String?,
    private val vendorItemId: String?,
    private val productTitle: String?,
    private val productOriginalPrice: String?,
    private val productSalePrice: String?,
    private val feedsId: String?,
    private val trAid: String?,
    private val trCid: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val discountRate: String?,
    private val location: String?,
    private val source: String?,
    private val sourceType: String?,
    private val impressionReason: String?,
    private val extra: MutableMap<String, Any?>,
) : SchemaModel {
    /**
     * The map lives as long as the record and is overwritten key by key on each getMandatory()
     * call, so calling it twice gives identical content without growing it.
     */
    private val mandatory: MutableMap<String, Any?> = mutableMapOf()
    /**
     * The id and version are kept as strings and are returned by getId() and getVersion() without
     * change.
     */
    private val schemaId: String = "8282"
    private val schemaVersion: String = "1"

    override fun getId(): String = schemaId
    /**
     * The returned map is the internal instance, so changes a caller makes to it stay in place
     * until the next call overwrites those keys.
     */
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        put("domain", "cmgLive")
        put("logCategory", "impression")
        put("logType", "impression")
        // If the builder never got a pageName, the key is still present with a null value, and the
        // same holds for every caller-supplied field below.
        put("pageName", pageName)
        put("eventName", "productImpressionInLiveRoom")
        put("liveBatchId", liveBatchId)
        put("productId", productId)
        put("liveBatchName", liveBatchName)
        // The start time is stored as the Long given, with no conversion, and isFollowStreamer
        // below stays a nullable Boolean, so false and unset are separate values.
        put("liveBatchStartTime", liveBatchStartTime)
        put("streamerUserId", streamerUserId)
        put("streamerNickName", streamerNickName)
        put("isFollowStreamer", isFollowStreamer)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("productTitle", productTitle)
        put("productOriginalPrice", productOriginalPrice)
        put("productSalePrice", productSalePrice)
        put("feedsId", feedsId)
        put("trAid", trAid)
        put("trCid", trCid)
        put("objectType", objectType)
        put("objectId", objectId)
        put("discountRate", discountRate)
        put("location", location)
        put("source", source)
        // The source and sourceType keys are written in the same order as the constructor
        // parameters, which build() fills by position.
        put("sourceType", sourceType)
        put("impressionReason", impressionReason)
    }
    override fun getVersion(): String = schemaVersion
    override fun getExtra(): MutableMap<String, Any?> = extra

    /**
     *  Datamodel을 생성하는 Builder
     */
    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var productId: String? = null,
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
        private var feedsId: String? = null,
        private var trAid: String? = null,
        private var trCid: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var discountRate: String? = null,
        private var location: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var impressionReason: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * This setter takes a non-null argument, as do setProductId, setItemId, setVendorItemId,
         * setObjectType, setObjectId, setLocation and setImpressionReason, so those fields can be
         * set but not cleared back to null.
         */
        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        /**
         * Nullable setters such as this one accept null, which clears a value set earlier.
         */
        fun setLiveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }

        fun setProductId(productId: String) = apply { this.productId = productId }

        fun setLiveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }

        fun setLiveBatchStartTime(liveBatchStartTime: Long?) = apply { this.liveBatchStartTime = liveBatchStartTime }

        fun setStreamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }

        fun setStreamerNickName(streamerNickName: String?) = apply { this.streamerNickName = streamerNickName }

        fun setIsFollowStreamer(isFollowStreamer: Boolean?) = apply { this.isFollowStreamer = isFollowStreamer }

        fun setItemId(itemId: String) = apply { this.itemId = itemId }

        fun setVendorItemId(vendorItemId: String) = apply { this.vendorItemId = vendorItemId }

        fun setProductTitle(productTitle: String?) = apply { this.productTitle = productTitle }

        fun setProductOriginalPrice(productOriginalPrice: String?) = apply { this.productOriginalPrice = productOriginalPrice }

        fun setProductSalePrice(productSalePrice: String?) = apply { this.productSalePrice = productSalePrice }

        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }

        fun setTrAid(trAid: String?) = apply { this.trAid = trAid }

        fun setTrCid(trCid: String?) = apply { this.trCid = trCid }

        /**
         * objectType is a Long here and in the mandatory map, while objectId below stays a String.
         */
        fun setObjectType(objectType: Long) = apply { this.objectType = objectType }

        fun setObjectId(objectId: String) = apply { this.objectId = objectId }

        fun setDiscountRate(discountRate: String?) = apply { this.discountRate = discountRate }

        fun setLocation(location: String) = apply { this.location = location }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setImpressionReason(impressionReason: String) = apply { this.impressionReason = impressionReason }

        /**
         * putExtra adds or replaces one key. Because Builder is a data class, copy() shares this
         * same extra map with the original builder.
         */
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        /**
         * Arguments are passed by position, and many neighbours are String?, so swapping two of
         * them here (for example source and sourceType) would still compile while filing values
         * under the wrong keys. The extra map is passed by reference, not copied.
         */
        fun build() = LiveRoomProductImpression(
            pageName,
            liveBatchId,
            productId,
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
            feedsId,
            trAid,
            trCid,
            objectType,
            objectId,
            discountRate,
            location,
            source,
            sourceType,
            impressionReason,
            extra,
        )
    }

    /**
     * The empty companion still lets extension functions be declared on
     * LiveRoomProductImpression.Companion.
     */
    companion object
}
