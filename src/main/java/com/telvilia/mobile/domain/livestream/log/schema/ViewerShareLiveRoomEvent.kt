/*
 * Builds a click-event log record for sharing a live broadcast, in the form SchemaModel asks for:
 * a schema id and version, mandatory fields and extra fields. Callers set values on a Builder
 * through chained setters, then call build(), which is the only way to create the event because
 * the constructor is private. getMandatory() writes the fixed tags and each captured field into
 * one map that the event keeps. getExtra() returns the map the Builder was given.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewerShareLiveRoomEvent private constructor(
        private val pageName: String?, // 페이지 명
        private val liveBatchId: String?, // 라이브 회차 id
        private val isFollowStreamer: Boolean?, // 팔로우 여부
        private val streamerUserId: String?, // 스트리머 id
        private val streamerNickName: String?, // 스트리머명
        private val liveBatchName: String?, // 라이브 회차명
        private val shareTo: String?, // 공유 매체
        private val feedsId: String?, // 게시글 id
        private val objectType: Long?, // 대상타입
        private val objectId: String?, // 대상id
        private val source: String?, // 유입경로명
        private val sourceType: String?, // 유입타입
        private val extra: MutableMap<String, Any?>
) : SchemaModel {
    /**
     * getId() and getVersion() return these unchanged, and they are the same for every instance.
     */
    private val schemaId = "4915"
    private val schemaVersion = "6"
    /**
     * Created once per event and filled again in place by getMandatory(), so every call returns
     * this same map object.
     */
    private val mandatory = mutableMapOf<String, Any?>()

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    /**
     * Puts 16 keys on each call: four constant tags plus every field. Unset fields are stored as
     * keys with null values, not left out. Because the same keys are overwritten, a second call
     * gives the same contents, but any extra keys a caller added to the returned map stay in it.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory.put("domain", "cmgLive")
        mandatory.put("logCategory", "event")
        mandatory.put("logType", "click")
        mandatory.put("pageName", pageName)
        mandatory.put("eventName", "shareLive")
        mandatory.put("liveBatchId", liveBatchId)
        mandatory.put("isFollowStreamer", isFollowStreamer)
        mandatory.put("streamerUserId", streamerUserId)
        mandatory.put("streamerNickName", streamerNickName)
        mandatory.put("liveBatchName", liveBatchName)
        mandatory.put("shareTo", shareTo)
        mandatory.put("feedsId", feedsId)
        mandatory.put("objectType", objectType)
        mandatory.put("objectId", objectId)
        mandatory.put("source", source)
        mandatory.put("sourceType", sourceType)

        return mandatory
    }

    /**
     * Returns the Builder's map itself, not a copy, so a change made through either one shows in
     * the other.
     */
    override fun getExtra(): MutableMap<String, Any?> = extra

    /**
     * Every field starts as null, so build() works even when nothing has been set. This Builder
     * has no setter for extra, so it can only come from the constructor or from copy().
     */
    data class Builder(
            private var pageName: String? = null, // 페이지 명
            private var liveBatchId: String? = null, // 라이브 회차 id
            private var isFollowStreamer: Boolean? = null, // 팔로우 여부
            private var streamerUserId: String? = null, // 스트리머 id
            private var streamerNickName: String? = null, // 스트리머명
            private var liveBatchName: String? = null, // 라이브 회차명
            private var shareTo: String? = null, // 공유 매체
            private var feedsId: String? = null, // 게시글 id
            private var objectType: Long? = null, // 대상타입
            private var objectId: String? = null, // 대상id
            private var source: String? = null, // 유입경로명
            private var sourceType: String? = null, // 유입타입
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Can be called more than once. Each event takes the field values as they are at that
         * call, but all of them share the Builder's single extra map.
         */
        fun build(): ViewerShareLiveRoomEvent = ViewerShareLiveRoomEvent(
                pageName = pageName,
                liveBatchId = liveBatchId,
                isFollowStreamer = isFollowStreamer,
                streamerUserId = streamerUserId,
                streamerNickName = streamerNickName,
                liveBatchName = liveBatchName,
                shareTo = shareTo,
                feedsId = feedsId,
                objectType = objectType,
                objectId = objectId,
                source = source,
                sourceType = sourceType,
                extra = extra
        )

        /**
         * Each setter returns this Builder so calls can be chained. Setters that take a non-null
         * type, like this one, cannot reset a field to null; the nullable ones can.
         */
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun setIsFollowStreamer(isFollowStreamer: Boolean?) = apply { this.isFollowStreamer = isFollowStreamer }
        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }
        fun setStreamerNickName(streamerNickName: String?) = apply { this.streamerNickName = streamerNickName }
        fun setLiveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun setShareTo(shareTo: String?) = apply { this.shareTo = shareTo }
        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun setObjectType(objectType: Long) = apply { this.objectType = objectType }
        fun setObjectId(objectId: String) = apply { this.objectId = objectId }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }

    /**
     * Declares no members, but it still gives companion extension functions a target.
     */
    companion object
}
