/*
 * Describes a click that cancels live-start notices for one creator, carrying the page, the
 * streamer's identity, the follow state and the source. A fluent Builder collects values and
 * build() passes them to the private constructor. The logger then reads the schema id and version
 * plus the mandatory and extra maps.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveClickUnsubscribeCreator private constructor(
        private val pageName: String?,
        private val streamerUserId: String?,
        private val isFollow: Boolean?,
        private val streamerNickName: String?,
        private val feedsId: String?,
        private val source: String?,
        private val sourceType: String?,
        private val extra: MutableMap<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    companion object

    private val schemaId = "5936"
    private val schemaVersion = "4"

    data class Builder(
            private var pageName: String? = null,
            private var streamerUserId: String? = null,
            private var isFollow: Boolean? = null,
            private var streamerNickName: String? = null,
            private var feedsId: String? = null,
            private var source: String? = null,
            private var sourceType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * pageName and streamerUserId take non-null values, yet the fields stay nullable and
         * remain null if these setters are never called.
         */
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun streamerUserId(streamerUserId: String) = apply { this.streamerUserId = streamerUserId }
        fun isFollow(isFollow: Boolean?) = apply { this.isFollow = isFollow }
        fun streamerNickName(streamerNickName: String?) = apply { this.streamerNickName = streamerNickName }
        fun source(source: String?) = apply { this.source = source }
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        /**
         * Entries go into the map that build() passes to the model by reference, so puts made
         * after build() also appear in getExtra of models already built.
         */
        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }

        fun build() = LiveClickUnsubscribeCreator(pageName, streamerUserId, isFollow, streamerNickName, feedsId, source, sourceType, extra)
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
     * The fixed keys (domain, logCategory, logType, eventName) are written alongside the field
     * keys. A null isFollow or streamerNickName still creates its key with a null value, and the
     * same map is reused across calls.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory["domain"] = "cmgLive"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"

        mandatory["pageName"] = pageName
        mandatory["eventName"] = "cancelCreatorLiveStartNotice"
        mandatory["streamerUserId"] = streamerUserId
        mandatory["isFollow"] = isFollow
        mandatory["streamerNickName"] = streamerNickName
        mandatory["feedsId"] = feedsId
        mandatory["source"] = source
        mandatory["sourceType"] = sourceType
        return mandatory
    }
}
