/*
 * Describes the like event in a live room for the logger's SchemaModel interface. Values are set
 * through chained Builder setters, each returning the Builder, and build() passes them straight to
 * the private constructor as read-only fields. Reading mandatory writes five fixed tags plus the
 * nine fields into one map, overwriting the same keys on every read.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 라이브방 - 좋아요
 */
class ViewerLikeLiveRoomEvent private constructor(
    private val liveBatchId: String?,
    private val likeCount: Long?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val liveBatchName: String?,
    private val isFollowStreamer: Boolean?,
    private val liveBatchStartTime: Long?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    /**
     * The fields are private, so the set methods and putExtra are the only way to fill them, and
     * any field left unset reaches mandatory as null.
     */
    data class Builder(
        private var liveBatchId: String? = null,
        private var likeCount: Long? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var liveBatchName: String? = null,
        private var isFollowStreamer: Boolean? = null,
        private var liveBatchStartTime: Long? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun setLikeCount(likeCount: Long) = apply { this.likeCount = likeCount }
        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }
        fun setStreamerNickName(streamerNickName: String) = apply { this.streamerNickName = streamerNickName }
        /**
         * Unlike most setters, this one and the two source setters accept null, so a value set
         * earlier can be cleared back to null.
         */
        fun setLiveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun setIsFollowStreamer(isFollowStreamer: Boolean) = apply { this.isFollowStreamer = isFollowStreamer }
        fun setLiveBatchStartTime(liveBatchStartTime: Long) = apply { this.liveBatchStartTime = liveBatchStartTime }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        /**
         * Writes into the same map that build() passes on, so entries added after build() also
         * show up in the built event's extra.
         */
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        /**
         * The mandatory argument is left to its default, so each built event starts from its own
         * empty map.
         */
        fun build() = ViewerLikeLiveRoomEvent(
            liveBatchId,
            likeCount,
            streamerUserId,
            streamerNickName,
            liveBatchName,
            isFollowStreamer,
            liveBatchStartTime,
            source,
            sourceType,
            extra
        )
    }

    // The fixed and per-event values are written into the map on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "liveRoom")
            put("eventName", "like")
            // Example: if only setLikeCount(3) was called, this map holds the five fixed tags,
            // likeCount = 3, and the other eight keys mapped to null.
            put("liveBatchId", liveBatchId)
            put("likeCount", likeCount)
            put("streamerUserId", streamerUserId)
            put("streamerNickName", streamerNickName)
            put("liveBatchName", liveBatchName)
            put("isFollowStreamer", isFollowStreamer)
            put("liveBatchStartTime", liveBatchStartTime)
            put("source", source)
            put("sourceType", sourceType)
        }
    override val id: String = "4711"
    override val version: String = "4"

    companion object
}
