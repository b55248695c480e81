/*
 * Collects the fields of one play-start log event and exposes them through the SchemaModel
 * contract. A caller fills a Builder with chained setters and calls build, and the result is then
 * read through getId, getVersion, getMandatory and getExtra. getMandatory merges four fixed values
 * (domain, logCategory, logType and eventName) with the thirteen caller-supplied fields into one
 * map. getExtra hands back the free-form pairs gathered by putExtra.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so build is the only way to create an instance here. build never
 * passes mandatory, so each instance starts with its own empty map.
 */
class VodPlayStart private constructor(
        private val pageName: String?,
        private val sdkVersion: String?,
        private val streamerId: String?,
        private val batchId: String?,
        private val enterRoomTime: Long?,
        private val startPlayTime: Long?,
        private val playUrl: String?,
        private val playSettings: String?,
        private val sourceType: String?,
        private val source: String?,
        private val feedsId: String?,
        private val objectType: Long?,
        private val objectId: String?,
        private val extra: Map<String, Any?>,
        private val mandatory: MutableMap<String, Any?> = mutableMapOf()
): SchemaModel {

        /**
         * The id and version are the same for every instance and are returned unchanged by getId
         * and getVersion.
         */
        private val schemaId: String = "5055"

        private val schemaVersion: String = "4"

        override fun getId(): String {
                return schemaId
        }

        override fun getVersion(): String {
                return schemaVersion
        }

        /**
         * Each call writes the same 17 keys into the one mandatory map and returns that map, so
         * repeated calls overwrite values rather than adding keys. Unset fields stay in the map as
         * keys with null values. For example, Builder().setPageName("live").build().getMandatory()
         * holds pageName "live", eventName "vod_play_start" and sdkVersion null.
         */
        override fun getMandatory(): Map<String, Any?> {
                mandatory["domain"] = "player"
                mandatory["logCategory"] = "event"
                mandatory["logType"] = "click"
                mandatory["pageName"] = pageName

                mandatory["eventName"] = "vod_play_start"

                mandatory["sdkVersion"] = sdkVersion
                mandatory["streamerId"] = streamerId
                mandatory["batchId"] = batchId
                mandatory["enterRoomTime"] = enterRoomTime
                mandatory["startPlayTime"] = startPlayTime
                mandatory["playUrl"] = playUrl
                mandatory["playSettings"] = playSettings
                mandatory["sourceType"] = sourceType
                mandatory["source"] = source
                mandatory["feedsId"] = feedsId
                mandatory["objectType"] = objectType
                mandatory["objectId"] = objectId
                return mandatory
        }

        /**
         * Returns the builder's own map, not a copy, so a later putExtra on the same builder also
         * shows up here.
         */
        override fun getExtra(): Map<String, Any?> {
                return extra
        }

        /**
         * Every field defaults to null. As a data class, the builder gets equals and copy over
         * these fields, and copy shares the same extra map.
         */
        data class Builder(
                private var pageName: String? = null,
                private var sdkVersion: String? = null,
                private var streamerId: String? = null,
                private var batchId: String? = null,

                private var enterRoomTime: Long? = null,

                private var startPlayTime: Long? = null,

                private var playUrl: String? = null,


                private var playSettings: String? = null,

                private var sourceType: String? = null,

                private var source: String? = null,

                private var feedsId: String? = null,

                private var objectType: Long? = null,

                private var objectId: String? = null,

                private val extra: MutableMap<String, Any?> = mutableMapOf()
        ) {
            fun setPageName(pageName: String)= apply { this.pageName = pageName }
            fun setSdkVersion(sdkVersion: String)= apply { this.sdkVersion = sdkVersion }
            fun setStreamerId(streamerId: String)= apply { this.streamerId = streamerId }
            /**
             * Setters that take a nullable type can clear a field back to null. The others can
             * only store a non-null value.
             */
            fun setBatchId(batchId: String?)= apply { this.batchId = batchId }
            fun setEnterRoomTime(enterRoomTime: Long)= apply { this.enterRoomTime = enterRoomTime }
            fun setStartPlayTime(startPlayTime: Long)= apply { this.startPlayTime = startPlayTime }
            fun setPlayUrl(playUrl: String)= apply { this.playUrl = playUrl }
            fun setPlaySettings(playSettings: String?)= apply { this.playSettings = playSettings }
            fun setSourceType(sourceType: String?)= apply { this.sourceType = sourceType }
            fun setSource(source: String?)= apply { this.source = source }
            fun setFeedsId(feedsId: String?)= apply { this.feedsId = feedsId }
            fun setObjectType(objectType: Long?)= apply { this.objectType = objectType }
            fun setObjectId(objectId: String?)= apply { this.objectId = objectId }
            /**
             * Adding a key that is already present replaces its value. Null values cannot be added
             * through this method.
             */
            fun putExtra(key: String, value: Any) = apply { extra[key] = value }

            /**
             * build can be called with no setters at all, which gives an event whose caller fields
             * are all null.
             */
            fun build() = VodPlayStart(
                    pageName = pageName,
                    sdkVersion = sdkVersion,
                    streamerId = streamerId,
                    batchId = batchId,
                    enterRoomTime = enterRoomTime,
                    startPlayTime = startPlayTime,
                    playUrl = playUrl,
                    playSettings = playSettings,
                    sourceType = sourceType,
                    source = source,
                    feedsId = feedsId,
                    objectType = objectType,
                    objectId = objectId,
                    extra = extra
            )
        }

        companion object

}
