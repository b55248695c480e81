/*
 * Collects the fields of one playback-status log event, including block and seek counters and
 * timings, and exposes them through the SchemaModel contract. A caller fills a Builder with
 * chained setters and calls build once, and the logger side then reads getId, getVersion,
 * getMandatory and getExtra from the result. getMandatory fixes domain, logCategory and logType
 * and copies every built field into one map under its own name. Unlike the play-start schema,
 * eventName comes from a field rather than a constant.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so build is the only way to create an instance here. build never
 * passes mandatory, so each instance owns a fresh empty map.
 */
class VodPlayStatus private constructor(
        private val pageName: String?,
        private val eventName: String?,
        private val sdkVersion: String?,
        private val streamerId: String?,
        private val batchId: String?,
        private val enterRoomTime: Long?,
        private val startPlayTime: Long?,
        private val playServerIp: String?,
        private val playStartedTime: Long?,
        private val playUrl: String?,
        private val playSettings: String?,
        private val playingBlockNum: Long?,
        private val playingBlockTime: Long?,
        private val playingSeekNum: Long?,
        private val playingSeekCostTime: Long?,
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
        private val schemaId: String = "5057"

        private val schemaVersion: String = "3"

        override fun getId(): String {
                return schemaId
        }

        override fun getVersion(): String {
                return schemaVersion
        }

        /**
         * Each call writes the same 23 keys into the one mandatory map and returns that map, so
         * calling it twice gives the same map object with the same values. Fields left unset
         * appear as keys whose value is null rather than being left out. For example, a builder
         * given only setPlayingBlockNum(3) and setPlayingBlockTime(1200) yields playingBlockNum 3,
         * playingBlockTime 1200, logCategory "view" and eventName null.
         */
        override fun getMandatory(): Map<String, Any?> {
                mandatory["domain"] = "player"
                mandatory["logCategory"] = "view"
                mandatory["logType"] = "page"
                mandatory["pageName"] = pageName

                // eventName is read from the built field, not a literal, so it is whatever the
                // builder held when build ran.
                mandatory["eventName"] = eventName

                mandatory["sdkVersion"] = sdkVersion
                mandatory["streamerId"] = streamerId
                mandatory["batchId"] = batchId
                mandatory["enterRoomTime"] = enterRoomTime
                mandatory["startPlayTime"] = startPlayTime
                mandatory["playServerIp"] = playServerIp
                mandatory["playStartedTime"] = playStartedTime
                mandatory["playUrl"] = playUrl
                mandatory["playSettings"] = playSettings
                mandatory["playingBlockNum"] = playingBlockNum
                mandatory["playingBlockTime"] = playingBlockTime
                mandatory["playingSeekNum"] = playingSeekNum
                mandatory["playingSeekCostTime"] = playingSeekCostTime
                mandatory["sourceType"] = sourceType
                mandatory["source"] = source
                mandatory["feedsId"] = feedsId
                mandatory["objectType"] = objectType
                mandatory["objectId"] = objectId
                return mandatory
        }

        /**
         * Returns the builder's own extra map without copying it, so putExtra calls made on the
         * builder after build also appear here.
         */
        override fun getExtra(): Map<String, Any?> {
                return extra
        }

        /**
         * Every field defaults to null. Because this is a data class, copy yields a second builder
         * that shares the same extra map with the first.
         */
        data class Builder(
                private var pageName: String? = null,
                private var eventName: String? = null,
                private var sdkVersion: String? = null,
                private var streamerId: String? = null,
                private var batchId: String? = null,

                private var enterRoomTime: Long? = null,

                private var startPlayTime: Long? = null,

                private var playServerIp: String? = null,

                private var playStartedTime: Long? = null,

                private var playUrl: String? = null,


                private var playSettings: String? = null,

                private var playingBlockNum: Long? = null,

                private var playingBlockTime: Long? = null,

                private var playingSeekNum: Long? = null,

                private var playingSeekCostTime: Long? = null,



                private var sourceType: String? = null,

                private var source: String? = null,

                private var feedsId: String? = null,

                private var objectType: Long? = null,

                private var objectId: String? = null,

                private val extra: MutableMap<String, Any?> = mutableMapOf()
        ) {
            fun setPageName(pageName: String)= apply { this.pageName = pageName }
            fun setSdkVersion(sdkVersion: String)= apply { this.sdkVersion = sdkVersion }
            /**
             * Here streamerId accepts null while batchId does not, which is the reverse of the
             * play-start builder's setters.
             */
            fun setStreamerId(streamerId: String?)= apply { this.streamerId = streamerId }
            fun setBatchId(batchId: String)= apply { this.batchId = batchId }
            fun setEnterRoomTime(enterRoomTime: Long)= apply { this.enterRoomTime = enterRoomTime }
            fun setStartPlayTime(startPlayTime: Long)= apply { this.startPlayTime = startPlayTime }
            fun setPlayServerIp(playServerIp: String)= apply { this.playServerIp = playServerIp }
            /**
             * Accepting null lets a caller clear a playStartedTime that was set earlier.
             */
            fun setPlayStartedTime(playStartedTime: Long?)= apply { this.playStartedTime = playStartedTime }
            fun setPlayUrl(playUrl: String)= apply { this.playUrl = playUrl }

            /**
             * The block and seek counters and timings each take a non-null Long. Once set, they
             * can be replaced but not cleared back to null.
             */
            fun setPlayingBlockNum(playingBlockNum: Long)= apply { this.playingBlockNum = playingBlockNum }



            fun setPlayingBlockTime(playingBlockTime: Long)= apply { this.playingBlockTime = playingBlockTime }

            fun setPlayingSeekNum(playingSeekNum: Long)= apply { this.playingSeekNum = playingSeekNum }

            fun setPlayingSeekCostTime(playingSeekCostTime: Long)= apply { this.playingSeekCostTime = playingSeekCostTime }

            fun setSourceType(sourceType: String?)= apply { this.sourceType = sourceType }
            fun setSource(source: String?)= apply { this.source = source }
            fun setFeedsId(feedsId: String?)= apply { this.feedsId = feedsId }
            fun setObjectType(objectType: Long?)= apply { this.objectType = objectType }
            fun setObjectId(objectId: String?)= apply { this.objectId = objectId }
            /**
             * Adding a key that is already present overwrites its value. The value parameter is
             * non-null, so null entries cannot be added here.
             */
            fun putExtra(key: String, value: Any) = apply { extra[key] = value }

            /**
             * Arguments are passed by name, so their order here does not have to match the
             * constructor's order. Any field that was never set is passed as null.
             */
            fun build() = VodPlayStatus(
                    pageName = pageName,
                    sdkVersion = sdkVersion,
                    eventName = eventName,
                    streamerId = streamerId,
                    batchId = batchId,
                    enterRoomTime = enterRoomTime,
                    startPlayTime = startPlayTime,
                    playServerIp = playServerIp,
                    playStartedTime = playStartedTime,
                    playUrl = playUrl,
                    playSettings = playSettings,
                    playingBlockNum = playingBlockNum,
                    playingBlockTime = playingBlockTime,
                    playingSeekNum = playingSeekNum,
                    playingSeekCostTime = playingSeekCostTime,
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
