/*
 * Describes one log record for a stop of video playback as a fixed schema id, a schema version and
 * two maps: `mandatory` and `extra`. Callers fill a `Builder` through chained setters and call
 * `build()`, which hands every field to the private constructor. Reading `mandatory` writes three
 * constant keys and every field into one `LinkedHashMap` held by the instance. `extra` is the
 * builder's own map, passed by reference rather than copied.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only `Builder.build()` can create instances, because the constructor is private. `build()` never
 * passes `_mandatoryFields`, so each instance gets a new empty `LinkedHashMap` from the default.
 */
class VodPlayStop private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val sdkVersion: String?,
    private val streamerId: String?,
    private val batchId: String?,
    private val enterRoomTime: Long?,
    private val startPlayTime: Long?,
    private val playServerIp: String?,
    private val playStartedTime: Long?,
    private val playError: Long?,
    private val stopPlayTime: Long?,
    private val playUrl: String?,
    private val playSettings: String?,
    private val playingBlockNum: Long?,
    private val playingBlockTime: Long?,
    private val playingSeekNum: Long?,
    private val playingSeekCostTime: Long?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val source: String?,
    private val sourceType: String?,
    _extra: MutableMap<String, Any>,
    private val _mandatoryFields: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {

    /**
     * The same id and version are returned by every instance, whatever its field values.
     */
    override val id: String = "4697"

    override val version: String = "6"

    // The mandatory fields are written into the same map on every access.
    override val mandatory: Map<String, Any?>
        get() {
            // The map returned here is the instance's own map, not a copy. Key order follows first
            // insertion: `domain`, `logCategory` and `logType` come first, then the 22 field keys
            // in constructor order. Later reads replace values without moving keys.
            val mandatory = _mandatoryFields
            mandatory.put("domain", "player")
            mandatory.put("logCategory", "view")
            mandatory.put("logType", "page")
            // Null fields are still stored as entries with a null value. So all 25 keys are
            // present even for a builder on which no setter was called.
            mandatory.put("pageName", pageName)
            mandatory.put("eventName", eventName)
            mandatory.put("sdkVersion", sdkVersion)
            mandatory.put("streamerId", streamerId)
            mandatory.put("batchId", batchId)
            mandatory.put("enterRoomTime", enterRoomTime)
            mandatory.put("startPlayTime", startPlayTime)
            mandatory.put("playServerIp", playServerIp)
            mandatory.put("playStartedTime", playStartedTime)
            mandatory.put("playError", playError)
            mandatory.put("stopPlayTime", stopPlayTime)
            mandatory.put("playUrl", playUrl)
            mandatory.put("playSettings", playSettings)
            mandatory.put("playingBlockNum", playingBlockNum)
            mandatory.put("playingBlockTime", playingBlockTime)
            mandatory.put("playingSeekNum", playingSeekNum)
            mandatory.put("playingSeekCostTime", playingSeekCostTime)
            mandatory.put("feedsId", feedsId)
            mandatory.put("objectType", objectType)
            mandatory.put("objectId", objectId)
            mandatory.put("source", source)
            mandatory.put("sourceType", sourceType)
            return mandatory
        }

    /**
     * This is the same map object as the builder's `extra`. Calling `putExtra` on the builder
     * after `build()` therefore also changes this instance's `extra`. Every instance built from
     * that builder shares the map.
     */
    override val extra: Map<String, Any> = _extra

    /**
     * Every field starts as null unless it is given as a constructor argument. `eventName` has no
     * setter, so the constructor is the only way to set it. Each setter returns the same builder
     * for chaining, and a later call to a setter overwrites an earlier one.
     */
    class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var sdkVersion: String? = null,
        private var streamerId: String? = null,
        private var batchId: String? = null,
        private var enterRoomTime: Long? = null,
        private var startPlayTime: Long? = null,
        private var playServerIp: String? = null,
        private var playStartedTime: Long? = null,
        private var playError: Long? = null,
        private var stopPlayTime: Long? = null,
        private var playUrl: String? = null,
        private var playSettings: String? = null,
        private var playingBlockNum: Long? = null,
        private var playingBlockTime: Long? = null,
        private var playingSeekNum: Long? = null,
        private var playingSeekCostTime: Long? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = LinkedHashMap()
    ) {
        /**
         * This setter takes a non-null value, so it cannot reset the field to null. Only the
         * setters for `feedsId`, `objectType`, `objectId`, `source`, `sourceType` and `batchId`
         * accept null.
         */
        fun setStreamerId(streamerId: String): Builder {
            this.streamerId = streamerId
            return this
        }

        fun setStartPlayTime(startPlayTime: Long): Builder {
            this.startPlayTime = startPlayTime
            return this
        }

        fun setPlayServerIp(playServerIp: String): Builder {
            this.playServerIp = playServerIp
            return this
        }

        fun setPlayUrl(playUrl: String): Builder {
            this.playUrl = playUrl
            return this
        }

        fun setPlaySettings(playSettings: String): Builder {
            this.playSettings = playSettings
            return this
        }

        fun setPlayStartedTime(playStartedTime: Long): Builder {
            this.playStartedTime = playStartedTime
            return this
        }

        fun setStopPlayTime(stopPlayTime: Long): Builder {
            this.stopPlayTime = stopPlayTime
            return this
        }

        fun setPlayingBlockNum(playingBlockNum: Long): Builder {
            this.playingBlockNum = playingBlockNum
            return this
        }

        fun setPlayingSeekNum(playingSeekNum: Long): Builder {
            this.playingSeekNum = playingSeekNum
            return this
        }

        fun setPlayingSeekCostTime(playingSeekCostTime: Long): Builder {
            this.playingSeekCostTime = playingSeekCostTime
            return this
        }

        /**
         * Passing null clears a value set by an earlier call, and the key then appears in
         * `mandatory` with a null value.
         */
        fun setObjectType(objectType: Long?): Builder {
            this.objectType = objectType
            return this
        }

        fun setObjectId(objectId: String?): Builder {
            this.objectId = objectId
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

        fun setPlayingBlockTime(playingBlockTime: Long): Builder {
            this.playingBlockTime = playingBlockTime
            return this
        }

        fun setPlayError(playError: Long): Builder {
            this.playError = playError
            return this
        }

        fun setEnterRoomTime(enterRoomTime: Long): Builder {
            this.enterRoomTime = enterRoomTime
            return this
        }

        fun setFeedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setSdkVersion(sdkVersion: String): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        /**
         * A repeated key replaces the stored value but keeps the key's original position in the
         * map.
         */
        fun putExtra(key: String, value: Any): Builder {
            extra.put(key, value)
            return this
        }

        /**
         * `build()` can be called more than once. Each result has its own `mandatory` map, but all
         * results share this builder's `extra` map.
         */
        fun build(): VodPlayStop {
            // The arguments are positional and must stay in constructor order. Many neighbouring
            // parameters share a type (`Long?` or `String?`), so swapping two of them would still
            // compile.
            return VodPlayStop(
                pageName, eventName, sdkVersion, streamerId, batchId, enterRoomTime, startPlayTime, playServerIp,
                playStartedTime, playError, stopPlayTime, playUrl, playSettings, playingBlockNum, playingBlockTime,
                playingSeekNum, playingSeekCostTime, feedsId, objectType, objectId, source, sourceType, extra
            )
        }

        /**
         * Two builders are equal when all 22 fields and `extra` match. `Long?` values are compared
         * by value through `==`, and two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            val builder = other
            if (pageName != builder.pageName) return false
            if (eventName != builder.eventName) return false
            if (sdkVersion != builder.sdkVersion) return false
            if (streamerId != builder.streamerId) return false
            if (batchId != builder.batchId) return false
            if (enterRoomTime != builder.enterRoomTime) return false
            if (startPlayTime != builder.startPlayTime) return false
            if (playServerIp != builder.playServerIp) return false
            if (playStartedTime != builder.playStartedTime) return false
            if (playError != builder.playError) return false
            if (stopPlayTime != builder.stopPlayTime) return false
            if (playUrl != builder.playUrl) return false
            if (playSettings != builder.playSettings) return false
            if (playingBlockNum != builder.playingBlockNum) return false
            if (playingBlockTime != builder.playingBlockTime) return false
            if (playingSeekNum != builder.playingSeekNum) return false
            if (playingSeekCostTime != builder.playingSeekCostTime) return false
            if (feedsId != builder.feedsId) return false
            if (objectType != builder.objectType) return false
            if (objectId != builder.objectId) return false
            if (source != builder.source) return false
            if (sourceType != builder.sourceType) return false
            // Map equality ignores insertion order, so the same extra entries added in a different
            // order still compare equal.
            return extra == builder.extra
        }

        /**
         * A null field adds 0, because Kotlin's `hashCode()` on a nullable receiver returns 0 for
         * null. For a new builder every step is 31 × 0 + 0, and the empty `extra` map hashes to 0,
         * so the result is 0. This agrees with `equals`, since both read the same 23 values.
         */
        override fun hashCode(): Int {
            var result = pageName.hashCode()
            result = 31 * result + eventName.hashCode()
            result = 31 * result + sdkVersion.hashCode()
            result = 31 * result + streamerId.hashCode()
            result = 31 * result + batchId.hashCode()
            result = 31 * result + enterRoomTime.hashCode()
            result = 31 * result + startPlayTime.hashCode()
            result = 31 * result + playServerIp.hashCode()
            result = 31 * result + playStartedTime.hashCode()
            result = 31 * result + playError.hashCode()
            result = 31 * result + stopPlayTime.hashCode()
            result = 31 * result + playUrl.hashCode()
            result = 31 * result + playSettings.hashCode()
            result = 31 * result + playingBlockNum.hashCode()
            result = 31 * result + playingBlockTime.hashCode()
            result = 31 * result + playingSeekNum.hashCode()
            result = 31 * result + playingSeekCostTime.hashCode()
            result = 31 * result + feedsId.hashCode()
            result = 31 * result + objectType.hashCode()
            result = 31 * result + objectId.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + sourceType.hashCode()
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            // Lists every field in constructor order and then `extra`; a null field prints as the
            // text "null".
            return "Builder(pageName=$pageName, eventName=$eventName, sdkVersion=$sdkVersion, streamerId=$streamerId, batchId=$batchId, enterRoomTime=$enterRoomTime, startPlayTime=$startPlayTime, playServerIp=$playServerIp, playStartedTime=$playStartedTime, playError=$playError, stopPlayTime=$stopPlayTime, playUrl=$playUrl, playSettings=$playSettings, playingBlockNum=$playingBlockNum, playingBlockTime=$playingBlockTime, playingSeekNum=$playingSeekNum, playingSeekCostTime=$playingSeekCostTime, feedsId=$feedsId, objectType=$objectType, objectId=$objectId, source=$source, sourceType=$sourceType, extra=$extra)"
        }

        /**
         * Non-null only; once set, `pageName` cannot be cleared back to null through this builder.
         */
        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        /**
         * Accepts null, so a `batchId` set earlier can be cleared.
         */
        fun setBatchId(batchId: String?): Builder {
            this.batchId = batchId
            return this
        }
    }

    companion object
}
