/*
 * Describes a click that cancels the start notice for one scheduled live batch, adding the batch
 * id and name, planned start time and channel to the streamer, follow and source fields. Values
 * flow from the Builder setters through build() into the private constructor, and getMandatory
 * then merges them with the constant event labels for the logger.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveClickUnsubscribeLive private constructor(
        private val pageName: String?,
        private val liveBatchId: String?,
        private val liveBatchName: String?,
        private val streamerUserId: String?,
        private val isFollow: Boolean?,
        private val planStartTime: Long?,
        private val feedsId: String?,
        private val channel: String?,
        private val source: String?,
        private val sourceType: String?,
        private val extra: MutableMap<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    companion object

    private val schemaId = "5746"
    private val schemaVersion = "5"

    /**
     * As a data class, copy() of this builder yields a second builder that shares the same extra
     * map, because the copy is shallow.
     */
    data class Builder(
            private var pageName: String? = null,
            private var liveBatchId: String? = null,
            private var liveBatchName: String? = null,
            private var streamerUserId: String? = null,
            private var isFollow: Boolean? = null,
            private var planStartTime: Long? = null,
            private var feedsId: String? = null,
            private var channel: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun liveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }
        fun liveBatchName(liveBatchName: String?) = apply { this.liveBatchName = liveBatchName }
        fun streamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        /**
         * isFollow and planStartTime accept only non-null values here, so these fields log null
         * only when left unset or when null is passed to the Builder constructor.
         */
        fun isFollow(value: Boolean) = apply { this.isFollow = value }
        fun planStartTime(value: Long) = apply { this.planStartTime = value }
        fun feedsId(feedsId: String?) = apply { this.feedsId = feedsId }
        fun channel(channel: String?) = apply { this.channel = channel }
        fun source(source: String?) = apply { this.source = source }
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }

        /**
         * The argument order must match the constructor's parameter list; several neighbouring
         * parameters share the type String?, so a swap would compile and silently mislabel fields.
         */
        fun build() = LiveClickUnsubscribeLive(pageName, liveBatchId, liveBatchName, streamerUserId, isFollow, planStartTime, feedsId, channel, source, sourceType, extra)
    }

    override fun getExtra(): MutableMap<String, Any?> {
        return extra
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Each call rewrites all fourteen keys in one retained map and returns it, so other keys a
     * caller adds to the returned map persist into later calls.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "cmgLive"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"

        mandatory["pageName"] = pageName
        mandatory["eventName"] = "cancelLiveStartNotice"
        mandatory["liveBatchId"] = liveBatchId
        mandatory["liveBatchName"] = liveBatchName
        mandatory["streamerUserId"] = streamerUserId
        mandatory["isFollow"] = isFollow
        mandatory["planStartTime"] = planStartTime
        mandatory["feedsId"] = feedsId
        mandatory["channel"] = channel
        mandatory["source"] = source
        mandatory["sourceType"] = sourceType
        return mandatory
    }
}
