/*
 * Records the start of a VOD clip playback in the live room as an impression, with fixed id "5972"
 * and version "5". build() copies values gathered by the Builder's chained setters into the event.
 * Each read of mandatory then writes five constant keys plus the eleven captured values into one
 * map that the instance owns. Nullable fields, including the Boolean isFollowStreamer, are written
 * as null entries; they are not left out.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveVodClipPlayStart private constructor(
    private val liveBatchId: String?,
    private val vodClipId: String?,
    private val method: String?,
    private val vendorItemId: String?,
    private val itemId: String?,
    private val productId: String?,
    private val isFollowStreamer: Boolean?,
    private val playStartTime: String?,
    private val source: String?,
    private val feedsId: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel<MutableMap<String, Any?>> {
    override val id: String = "5972"
    override val version: String = "5"

    /**
     * Returns the same mandatoryMap on every read, so two reads give one object. Extra keys a
     * caller puts into it survive later reads, while the sixteen schema keys are overwritten.
     */
    override val mandatory: MutableMap<String, Any?>
        get() = apply {
            this.mandatoryMap["domain"] = "cmgLive"
            this.mandatoryMap["logCategory"] = "impression"
            this.mandatoryMap["logType"] = "impression"
            this.mandatoryMap["pageName"] = "liveRoom"
            this.mandatoryMap["eventName"] = "vodClipPlayStart"
            this.mandatoryMap["liveBatchId"] = this.liveBatchId
            this.mandatoryMap["vodClipId"] = this.vodClipId
            this.mandatoryMap["method"] = this.method
            this.mandatoryMap["vendorItemId"] = this.vendorItemId
            this.mandatoryMap["itemId"] = this.itemId
            this.mandatoryMap["productId"] = this.productId
            this.mandatoryMap["isFollowStreamer"] = this.isFollowStreamer
            this.mandatoryMap["playStartTime"] = this.playStartTime
            this.mandatoryMap["source"] = this.source
            this.mandatoryMap["feedsId"] = this.feedsId
            this.mandatoryMap["sourceType"] = this.sourceType
        }.let { mandatoryMap }

    /**
     * Every field starts as null and extra starts as an empty mutable map. A fresh Builder's
     * build() therefore gives an event whose non-constant mandatory values are all null.
     */
    data class Builder(
        private var liveBatchId: String? = null,
        private var vodClipId: String? = null,
        private var method: String? = null,
        private var vendorItemId: String? = null,
        private var itemId: String? = null,
        private var productId: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var playStartTime: String? = null,
        private var source: String? = null,
        private var feedsId: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        /**
         * Values are copied when build() is called, so later setter calls do not change an event
         * that is already built. The exception is extra, which the event and the Builder share by
         * reference.
         */
        fun build() = LiveVodClipPlayStart(
            liveBatchId = this.liveBatchId,
            vodClipId = this.vodClipId,
            method = this.method,
            vendorItemId = this.vendorItemId,
            itemId = this.itemId,
            productId = this.productId,
            isFollowStreamer = this.isFollowStreamer,
            playStartTime = this.playStartTime,
            source = this.source,
            feedsId = this.feedsId,
            sourceType = this.sourceType,
            extra = this.extra
        )

        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun setIsFollowStreamer(isFollowStreamer: Boolean?) = apply { this.isFollowStreamer = isFollowStreamer }
        fun setItemId(itemId: String?) = apply { this.itemId = itemId }
        /**
         * Unlike the other setters, setLiveBatchId and setVodClipId take non-null strings, so they
         * cannot reset their field to null.
         */
        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun setMethod(method: String?) = apply { this.method = method }
        fun setPlayStartTime(playStartTime: String?) = apply { this.playStartTime = playStartTime }
        fun setProductId(productId: String?) = apply { this.productId = productId }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setVendorItemId(vendorItemId: String?) = apply { this.vendorItemId = vendorItemId }
        fun setVodClipId(vodClipId: String) = apply { this.vodClipId = vodClipId }
    }
}
