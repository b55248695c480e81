/*
 * Describes a click on the request-explanation button in a live room, for the logger's SchemaModel
 * interface. Callers fill the public Builder fields and call build(), which passes the Builder
 * itself to the private constructor, where the fourteen values are copied into private fields
 * once. Every read of mandatory then writes five fixed tags and those values into one map,
 * replacing earlier values under the same keys.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 라이브방 - 상품 설명 요청 클릭
 */
class ViewerRequestExplainProductInLiveRoomEvent private constructor(
    builder: Builder
) : SchemaModel {

    /**
     * Being a data class, the Builder can be duplicated with copy() to build several events that
     * share most of their values.
     */
    data class Builder(
        var liveBatchId: String? = null,
        var liveBatchName: String? = null,
        var liveBatchStartTime: Long? = null,
        var streamerUserId: String? = null,
        var streamerNickName: String? = null,
        var isFollowStreamer: Boolean? = null,
        var productId: String? = null,
        var itemId: String? = null,
        var vendorItemId: String? = null,
        var productTitle: String? = null,
        var productOriginalPrice: String? = null,
        var productSalePrice: String? = null,
        var isLive: Boolean? = null,
        var feedsId: String? = null,
        var extra: Map<String, Any?> = mutableMapOf()
    ) {
        /**
         * Hidden from Java callers, so Kotlin code builds the event through this method, since the
         * constructor is private.
         */
        @JvmSynthetic
        fun build(): ViewerRequestExplainProductInLiveRoomEvent {
            return ViewerRequestExplainProductInLiveRoomEvent(this)
        }
    }

    private var liveBatchId = builder.liveBatchId
    private var liveBatchName = builder.liveBatchName
    private var liveBatchStartTime = builder.liveBatchStartTime
    private var streamerUserId = builder.streamerUserId
    private var streamerNickName = builder.streamerNickName
    private var isFollowStreamer = builder.isFollowStreamer
    private var productId = builder.productId
    private var itemId = builder.itemId
    private var vendorItemId = builder.vendorItemId
    private var productTitle = builder.productTitle
    /**
     * Prices are kept as strings and logged exactly as given, with no parsing or formatting.
     */
    private var productOriginalPrice = builder.productOriginalPrice
    private var productSalePrice = builder.productSalePrice
    private var isLive = builder.isLive
    private var feedsId = builder.feedsId

    /**
     * This is the Builder's map itself, not a copy, and it is declared nullable so it can be set
     * to null after build().
     */
    override var extra: Map<String, Any?>? = builder.extra

    // The fixed and per-event values are written into the map on every read.
    override var mandatory: MutableMap<String, Any?> = mutableMapOf()
        get() = field.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "liveRoom")
            put("eventName", "requestExplain")

            put("liveBatchId", liveBatchId )
            put("liveBatchName", liveBatchName )
            put("liveBatchStartTime", liveBatchStartTime )
            put("streamerUserId", streamerUserId )
            put("streamerNickName", streamerNickName )
            put("isFollowStreamer", isFollowStreamer )
            put("productId", productId )
            put("itemId", itemId )
            put("vendorItemId", vendorItemId )
            put("productTitle", productTitle )
            put("productOriginalPrice", productOriginalPrice )
            put("productSalePrice", productSalePrice )
            put("isLive", isLive )
            put("feedsId", feedsId )

        }
    /**
     * Declared var, so id and version can be reassigned on an event that has already been built.
     */
    override var id: String? = "11495"
    override var version: String? = "1"

    companion object
}
