/*
 * Models one successful live-room render event in the player domain as a SchemaModel. A caller
 * sets feed, source, play setting and URL, timing, batch, streamer and SDK fields on a Builder,
 * adds optional extras, and calls build(). The private constructor leaves the Builder as the route
 * in from outside the class. getMandatory combines five fixed labels with the eleven builder
 * values into one ordered map. getExtra returns the extras map as given.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveRoomRenderSuccess private constructor(
    private val objectType: Long?,
    private val feedsId: String?,
    private val sourceType: String?,
    private val source: String?,
    private val playSettings: String?,
    private val playUrl: String?,
    private val startPlayTime: Long?,
    private val enterRoomTime: Long?,
    private val batchId: String?,
    private val streamerId: String?,
    private val sdkVersion: String?,
    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {

    /**
     * Only setObjectType, setFeedsId, setSource and setSourceType accept null. The other setters
     * take non-null values, but any field left unset stays null. Because Builder is a data class,
     * its public constructor also accepts these fields as named arguments.
     */
    data class Builder(
        private var objectType: Long? = null,
        private var feedsId: String? = null,
        private var sourceType: String? = null,
        private var source: String? = null,
        private var playSettings: String? = null,
        private var playUrl: String? = null,
        private var startPlayTime: Long? = null,
        private var enterRoomTime: Long? = null,
        private var batchId: String? = null,
        private var streamerId: String? = null,
        private var sdkVersion: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap()
    ) {
        fun setBatchId(batchId: String): Builder {
            this.batchId = batchId
            return this
        }

        /**
         * Arguments are positional and must follow the constructor's parameter order. Swapping the
         * adjacent Long values startPlayTime and enterRoomTime, or any two adjacent Strings, would
         * still compile but would put the values under the wrong keys. The extra map is handed
         * over as the same instance, so later putExtra calls on this Builder reach the built
         * object.
         */
        fun build(): LiveRoomRenderSuccess {
            return LiveRoomRenderSuccess(
                objectType,
                feedsId,
                sourceType,
                source,
                playSettings,
                playUrl,
                startPlayTime,
                enterRoomTime,
                batchId,
                streamerId,
                sdkVersion,
                extra
            )
        }

        fun setEnterRoomTime(enterRoomTime: Long): Builder {
            this.enterRoomTime = enterRoomTime
            return this
        }

        /**
         * Needs a non-null value, and writing the same key twice keeps only the last value.
         */
        fun putExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        fun setFeedsId(feedsId: String?): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setObjectType(objectType: Long?): Builder {
            this.objectType = objectType
            return this
        }

        fun setPlaySettings(playSettings: String): Builder {
            this.playSettings = playSettings
            return this
        }

        fun setPlayUrl(playUrl: String): Builder {
            this.playUrl = playUrl
            return this
        }

        fun setSdkVersion(sdkVersion: String): Builder {
            this.sdkVersion = sdkVersion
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

        fun setStartPlayTime(startPlayTime: Long): Builder {
            this.startPlayTime = startPlayTime
            return this
        }

        fun setStreamerId(streamerId: String): Builder {
            this.streamerId = streamerId
            return this
        }

    }

    /**
     * getId and getVersion return these two strings as they are.
     */
    private val schemaId = "8714"
    private val schemaVersion = "1"

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Reuses one LinkedHashMap across calls and returns that instance. Each call leaves exactly 16
     * keys: domain, logCategory, logType, pageName and eventName with fixed strings, then the 11
     * builder fields in this order, with null for any field never set. The key order stays the
     * same because LinkedHashMap keeps first insertion order.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryParams["domain"] = "player"
        mandatoryParams["logCategory"] = "event"
        mandatoryParams["logType"] = "processing"
        mandatoryParams["pageName"] = "live_room"
        mandatoryParams["eventName"] = "live_room_render_success"
        mandatoryParams["objectType"] = objectType
        mandatoryParams["feedsId"] = feedsId
        mandatoryParams["sourceType"] = sourceType
        mandatoryParams["source"] = source
        mandatoryParams["playSettings"] = playSettings
        mandatoryParams["playUrl"] = playUrl
        mandatoryParams["startPlayTime"] = startPlayTime
        mandatoryParams["enterRoomTime"] = enterRoomTime
        mandatoryParams["batchId"] = batchId
        mandatoryParams["streamerId"] = streamerId
        mandatoryParams["sdkVersion"] = sdkVersion

        return mandatoryParams
    }

    /**
     * Returns the Builder's own extras map, so changes made through either reference are visible
     * to both.
     */
    override fun getExtra(): MutableMap<String, Any?> {
        return extraParams
    }

    companion object
}
