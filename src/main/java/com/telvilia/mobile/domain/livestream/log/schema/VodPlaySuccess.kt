/*
 * Describes one log record with a fixed schema id and version. Callers fill a Builder through
 * chained setters and putExtra, then call build to create the record. getMandatory turns the
 * record into the required key-value pairs: three constant keys plus every stored field. extra
 * carries the free-form pairs supplied through the builder, and no field is ever validated, so any
 * field left unset reaches the map as a null value.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build is the only way to create a record. build never
 * passes mandatory, so each instance gets its own fresh map.
 */
public class VodPlaySuccess private constructor(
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
    private val feedsId: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: MutableMap<String, Any>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String = "5056"

    override val version: String = "5"

    /**
     * Writes into the same mandatory map on every call and returns that instance rather than a
     * copy. Repeated calls overwrite the same keys with the same values, so the content stays
     * unchanged. mutableMapOf keeps insertion order, so keys iterate in the order written here,
     * starting with domain.
     */
    override fun getMandatory(): Map<String, Any?> {
        // domain, logCategory and logType are the same for every record of this schema and do not
        // depend on the builder.
        mandatory.put("domain", "player")
        mandatory.put("logCategory", "view")
        mandatory.put("logType", "page")
        mandatory.put("pageName", pageName)
        mandatory.put("eventName", eventName)
        mandatory.put("sdkVersion", sdkVersion)
        mandatory.put("streamerId", streamerId)
        mandatory.put("batchId", batchId)
        mandatory.put("enterRoomTime", enterRoomTime)
        mandatory.put("startPlayTime", startPlayTime)
        mandatory.put("playServerIp", playServerIp)
        mandatory.put("playStartedTime", playStartedTime)
        mandatory.put("playUrl", playUrl)
        mandatory.put("playSettings", playSettings)
        mandatory.put("feedsId", feedsId)
        mandatory.put("objectType", objectType)
        mandatory.put("objectId", objectId)
        mandatory.put("source", source)
        mandatory.put("sourceType", sourceType)
        return mandatory
    }

    /**
     * As a data class, the builder gets equals, hashCode and copy over its constructor properties.
     * copy is shallow, so a copied builder shares the same extra map with the original.
     */
    public data class Builder(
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
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        /**
         * A setter with a non-null parameter, like this one, can set a value but never reset it to
         * null; the nullable ones, such as setBatchId, can.
         */
        public fun setPageName(pageName: String): Builder = apply { this.pageName = pageName }

        public fun setSdkVersion(sdkVersion: String): Builder = apply { this.sdkVersion = sdkVersion }

        public fun setStreamerId(streamerId: String): Builder = apply { this.streamerId = streamerId }

        public fun setBatchId(batchId: String?): Builder = apply { this.batchId = batchId }

        public fun setEnterRoomTime(enterRoomTime: Long): Builder = apply { this.enterRoomTime = enterRoomTime }

        public fun setStartPlayTime(startPlayTime: Long): Builder = apply { this.startPlayTime = startPlayTime }

        public fun setPlayServerIp(playServerIp: String?): Builder = apply { this.playServerIp = playServerIp }

        public fun setPlayStartedTime(playStartedTime: Long): Builder = apply { this.playStartedTime = playStartedTime }

        public fun setPlayUrl(playUrl: String): Builder = apply { this.playUrl = playUrl }

        public fun setFeedsId(feedsId: String?): Builder = apply { this.feedsId = feedsId }

        public fun setObjectType(objectType: Long?): Builder = apply { this.objectType = objectType }

        public fun setObjectId(objectId: String?): Builder = apply { this.objectId = objectId }

        public fun setSource(source: String?): Builder = apply { this.source = source }

        public fun setSourceType(sourceType: String?): Builder = apply { this.sourceType = sourceType }

        /**
         * A repeated key replaces the earlier value: putExtra("a", 1) followed by putExtra("a", 2)
         * leaves a mapped to 2.
         */
        public fun putExtra(key: String, value: Any): Builder = apply { this.extra[key] = value }

        /**
         * Hands over the builder's own extra map, not a copy. Extras put after build therefore
         * also appear on records already built, and two records built from one builder share their
         * extras.
         */
        public fun build(): VodPlaySuccess =
            VodPlaySuccess(
                pageName,
                eventName,
                sdkVersion,
                streamerId,
                batchId,
                enterRoomTime,
                startPlayTime,
                playServerIp,
                playStartedTime,
                playUrl,
                playSettings,
                feedsId,
                objectType,
                objectId,
                source,
                sourceType,
                extra,
            )
    }

    /**
     * An empty companion lets other code declare extension functions on VodPlaySuccess.Companion.
     */
    public companion object
}
