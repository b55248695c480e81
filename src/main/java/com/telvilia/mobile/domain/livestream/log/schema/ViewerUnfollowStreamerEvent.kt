/*
 * Builds a click-event log record for unfollowing a streamer and exposes its schema id, version,
 * mandatory fields and extra fields through SchemaModel. Values are collected in a Builder with
 * chained setters and putExtra(), and build() is the only way to create the event. getMandatory()
 * writes the fixed tags and each field into one map the event keeps. getExtra() returns the same
 * map that putExtra() writes into.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewerUnfollowStreamerEvent private constructor(
        private val pageName: String?, // 페이지 명
        private val streamerUserId: String?, // 스트리머 id
        private val streamerNickName: String?, // 스트리머명
        private val liveBatchId: String?, // 라이브 회차 id
        private val liveBatchName: String?, // 라이브 회차명
        private val liveBatchStartTime: Long?, // 라이브 회차 시작시간 (timestamp)
        private val noticeBatchId: String?, // 공지회차 id
        private val noticeBatchName: String?, // 공지회차명
        private val feedsId: String?, // 게시글 id
        private val source: String?, // 유입경로명
        private val sourceType: String?, // 유입타입
        private val extra: MutableMap<String, Any?>
) : SchemaModel {
    private val schemaId = "4713"
    private val schemaVersion = "5"
    /**
     * One map per event, filled again in place by getMandatory(), so callers always get this same
     * object.
     */
    private val mandatory = mutableMapOf<String, Any?>()

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    /**
     * Writes 15 keys on each call, four of them constants. Null fields still appear as keys with
     * null values. liveBatchStartTime is stored as the Long it was given, with no conversion.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory.put("domain", "cmgLive")
        mandatory.put("logCategory", "event")
        mandatory.put("logType", "click")
        mandatory.put("pageName", pageName)
        mandatory.put("eventName", "unfollowStreamer")
        mandatory.put("streamerUserId", streamerUserId)
        mandatory.put("streamerNickName", streamerNickName)
        mandatory.put("liveBatchId", liveBatchId)
        mandatory.put("liveBatchName", liveBatchName)
        mandatory.put("liveBatchStartTime", liveBatchStartTime)
        mandatory.put("noticeBatchId", noticeBatchId)
        mandatory.put("noticeBatchName", noticeBatchName)
        mandatory.put("feedsId", feedsId)
        mandatory.put("source", source)
        mandatory.put("sourceType", sourceType)

        return mandatory
    }

    /**
     * This is the same map object the Builder holds, so it also shows putExtra() calls made after
     * build().
     */
    override fun getExtra(): MutableMap<String, Any?> = extra

    data class Builder(
            private var pageName: String? = null, // 페이지 명
            private var streamerUserId: String? = null, // 스트리머 id
            private var streamerNickName: String? = null, // 스트리머명
            private var liveBatchId: String? = null, // 라이브 회차 id
            private var liveBatchName: String? = null, // 라이브 회차명
            private var liveBatchStartTime: Long? = null, // 라이브 회차 시작시간 (timestamp)
            private var noticeBatchId: String? = null, // 공지회차 id
            private var noticeBatchName: String? = null, // 공지회차명
            private var feedsId: String? = null, // 게시글 id
            private var source: String? = null, // 유입경로명
            private var sourceType: String? = null, // 유입타입
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * noticeBatchId and noticeBatchName have no setter. They keep whatever the Builder's
         * constructor received, which is null by default. Every event built from one Builder
         * shares its extra map.
         */
        fun build(): ViewerUnfollowStreamerEvent = ViewerUnfollowStreamerEvent(
                pageName = pageName,
                streamerUserId = streamerUserId,
                streamerNickName = streamerNickName,
                liveBatchId = liveBatchId,
                liveBatchName = liveBatchName,
                liveBatchStartTime = liveBatchStartTime,
                noticeBatchId = noticeBatchId,
                noticeBatchName = noticeBatchName,
                feedsId = feedsId,
                source = source,
                sourceType = sourceType,
                extra = extra
        )

        /**
         * Setters return the Builder so calls can be chained. The non-null ones here (pageName,
         * streamerUserId, streamerNickName) cannot reset a field to null.
         */
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setStreamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }
        fun setStreamerNickName(streamerNickName: String) = apply { this.streamerNickName = streamerNickName }
        fun setLiveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }
        fun setLiveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun setLiveBatchStartTime(liveBatchStartTime: Long?) = apply { this.liveBatchStartTime = liveBatchStartTime }
        fun setFeedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun setSource(source: String?) = apply { this.source = source }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        /**
         * Adds an entry or replaces one with the same key: putExtra("a", 1) followed by
         * putExtra("a", 2) leaves a=2. Because the map is shared, this also changes events already
         * built from this Builder.
         */
        fun putExtra(key: String, value: Any) = apply {
            this.extra[key] = value
        }
    }

    /**
     * Declares no members; it only gives companion extension functions a target.
     */
    companion object
}
