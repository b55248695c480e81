/*
 * Builds the analytics record for a viewer following a streamer, as a SchemaModel with its own
 * fixed id and version. A Builder collects the fields through chained setters and putExtra, and
 * build() passes them with the extra map to the private constructor. getMandatory writes sixteen
 * keys, four of them constants, into a per-instance map on each call, while getExtra returns the
 * free-form map unchanged.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewerFollowStreamerEvent private constructor(
    private val pageName: String?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val liveBatchId: String?,
    private val liveBatchName: String?,
    private val liveBatchStartTime: Long?,
    private val noticeBatchId: String?,
    private val noticeBatchName: String?,
    private val feedsId: String?,
    private val source: String?,
    private val sourceType: String?,
    private val liveType: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }
) : SchemaModel {

    // Both values are fixed for the class and independent of the event's fields.
    override fun getId(): String = "4712"

    override fun getVersion(): String = "5"

    // Every call rewrites the same sixteen keys into one shared map, so calls are repeatable, and
    // unset fields appear with null values.
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        put("domain", "cmgLive")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        put("eventName", "followStreamer")
        put("streamerUserId", streamerUserId)
        put("streamerNickName", streamerNickName)
        put("liveBatchId", liveBatchId)
        put("liveBatchName", liveBatchName)
        put("liveBatchStartTime", liveBatchStartTime)
        // noticeBatchId and noticeBatchName are only filled from Builder constructor arguments,
        // because no setter assigns them; otherwise they are logged as null.
        put("noticeBatchId", noticeBatchId)
        put("noticeBatchName", noticeBatchName)
        put("feedsId", feedsId)
        put("source", source)
        put("sourceType", sourceType)
        put("liveType", liveType)
    }

    override fun getExtra(): MutableMap<String, Any?> = extra

    // copy on this data class shares the extra map between the original and the copy.
    data class Builder(
        private var pageName: String? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var liveBatchId: String? = null,
        private var liveBatchName: String? = null,
        private var liveBatchStartTime: Long? = null,
        private var noticeBatchId: String? = null,
        private var noticeBatchName: String? = null,
        private var feedsId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var liveType: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        }
    ) {

        // The first three setters take non-null Strings, so those fields are null only when never
        // set or when passed through the Builder constructor.
        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun setStreamerUserId(streamerUserId: String): Builder {
            this.streamerUserId = streamerUserId
            return this
        }

        fun setStreamerNickName(streamerNickName: String): Builder {
            this.streamerNickName = streamerNickName
            return this
        }

        fun setLiveBatchId(liveBatchId: String?): Builder {
            this.liveBatchId = liveBatchId
            return this
        }

        fun setLiveBatchName(liveBatchName: String?): Builder {
            this.liveBatchName = liveBatchName
            return this
        }

        fun setLiveBatchStartTime(liveBatchStartTime: Long?): Builder {
            this.liveBatchStartTime = liveBatchStartTime
            return this
        }

        fun setFeedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setSource(source: String?): Builder {
            this.source = source
            return this
        }

        fun setSourceType(sourceType: String?): Builder {
            this.sourceType = sourceType
            return this
        }

        fun setLiveType(liveType: Long?): Builder {
            this.liveType = liveType
            return this
        }

        // The value must be non-null, a repeated key overwrites the earlier one, and the mandatory
        // keys are not affected.
        fun putExtra(key: String, value: Any): Builder {
            this.extra[key] = value
            return this
        }

        // The builder's extra map is handed over as the same instance, so extras added after
        // build() show up in already-built events, while the scalar fields are copied at build
        // time.
        fun build() = ViewerFollowStreamerEvent(
            pageName,
            streamerUserId,
            streamerNickName,
            liveBatchId,
            liveBatchName,
            liveBatchStartTime,
            noticeBatchId,
            noticeBatchName,
            feedsId,
            source,
            sourceType,
            liveType,
            extra
        )
    }

    // This empty companion gives a target for extension members on
    // ViewerFollowStreamerEvent.Companion.
    companion object {}
}
