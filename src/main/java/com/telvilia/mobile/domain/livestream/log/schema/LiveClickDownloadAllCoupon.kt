/*
 * Builds the payload for a click event that is logged when a user downloads all coupons at once
 * during a live stream, in the shape the SchemaModel interface asks for. Callers fill a Builder
 * through chained setters and call build(). Code that consumes SchemaModel then reads the id,
 * version, extra map and mandatory map. Fields left unset stay null but are still written as keys.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveClickDownloadAllCoupon private constructor(
    private val pageName: String?,
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val streamerUserId: String?,
    private val isFollow: Boolean?,
    private val isLive: Boolean?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val sourceType: String?,
    private val source: String?,
    private val extraFields: Map<String, Any>
) : SchemaModel {

    /**
     * This map is reused across calls to getMandatory rather than recreated. Because mutableMapOf
     * gives an insertion-ordered map, the key order is fixed by the first call, and later puts
     * only overwrite existing keys.
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
    private val schemaId: String = "5759"
    private val schemaVersion: String = "6"

    override fun getId() = schemaId
    override fun getExtra() = extraFields
    override fun getVersion() = schemaVersion

    /**
     * Every call rewrites all fifteen keys, so repeated calls give the same content. Each call
     * also returns the same map instance, so a caller holding an earlier result sees it refreshed.
     */
    override fun getMandatory(): Map<String, Any?> {
        return mandatoryFields.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "downloadAllCoupon")
            put("liveBatchId", liveBatchId)
            put("liveBatchName", liveBatchName)
            put("streamerUserId", streamerUserId)
            put("isFollow", isFollow)
            put("isLive", isLive)
            put("feedsId", feedsId)
            put("objectType", objectType)
            put("objectId", objectId)
            put("sourceType", sourceType)
            put("source", source)
        }
    }

    companion object {
    }

    /**
     * As a data class it gets equals, hashCode and copy over all its constructor fields, so two
     * builders holding the same values compare equal. Each setter returns the builder itself
     * through apply, so calls can be chained.
     */
    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var liveBatchName: String? = null,
        private var streamerUserId: String? = null,
        private var isFollow: Boolean? = null,
        private var isLive: Boolean? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var sourceType: String? = null,
        private var source: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {
        fun build() = LiveClickDownloadAllCoupon(pageName, liveBatchId, liveBatchName, streamerUserId, isFollow, isLive, feedsId, objectType, objectId, sourceType, source, extra)
        /**
         * The setters for pageName, liveBatchId, objectType and objectId take non-null arguments,
         * so once set, those fields cannot be reset to null through the builder. The other setters
         * accept null.
         */
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun liveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun liveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun streamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        fun isFollow(isFollow: Boolean?) = apply { this.isFollow = isFollow }
        fun feedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun objectType(objectType: Long) = apply { this.objectType = objectType }
        fun objectId(objectId: String) = apply { this.objectId = objectId }
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun source(source: String?) = apply { this.source = source }
    }
}
