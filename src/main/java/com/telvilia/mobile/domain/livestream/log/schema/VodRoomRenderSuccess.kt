/*
 * Describes a render-success log record with a fixed schema id and version. A Builder collects
 * optional fields through chained setters and putExtra, build creates the record, and getMandatory
 * turns it into the required key-value map. The page name and event name are written as constant
 * strings, so callers cannot change them. Unset fields reach the map as null values, and extra
 * holds free-form pairs from the builder.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The private constructor leaves Builder.build as the only way in. build omits mandatory, so each
 * record starts with its own empty map.
 */
public class VodRoomRenderSuccess private constructor(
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
    override val extra: MutableMap<String, Any>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    override val id: String = "8715"

    override val version: String = "1"

    /**
     * Fills and returns the same mutable map on every call, so callers receive the live instance.
     * The first call fixes the key order, because the insertion-ordered map keeps existing keys in
     * place when their values are overwritten.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatory.put("domain", "player")
        mandatory.put("logCategory", "event")
        mandatory.put("logType", "processing")
        // pageName and eventName are literals here and have no builder field, so every record of
        // this schema carries identical values for them.
        mandatory.put("pageName", "live_room")
        mandatory.put("eventName", "vod_room_render_success")
        mandatory.put("objectType", objectType)
        mandatory.put("feedsId", feedsId)
        mandatory.put("sourceType", sourceType)
        mandatory.put("source", source)
        mandatory.put("playSettings", playSettings)
        mandatory.put("playUrl", playUrl)
        mandatory.put("startPlayTime", startPlayTime)
        mandatory.put("enterRoomTime", enterRoomTime)
        mandatory.put("batchId", batchId)
        mandatory.put("streamerId", streamerId)
        mandatory.put("sdkVersion", sdkVersion)
        return mandatory
    }

    /**
     * Being a data class, copy duplicates the field values but shares the extra map, so extras
     * added to a copy also show up in the original builder.
     */
    public data class Builder(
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
        private val extra: MutableMap<String, Any> = mutableMapOf(),
    ) {
        public fun setObjectType(objectType: Long?): Builder = apply { this.objectType = objectType }

        public fun setFeedsId(feedsId: String?): Builder = apply { this.feedsId = feedsId }

        public fun setSourceType(sourceType: String?): Builder = apply { this.sourceType = sourceType }

        public fun setSource(source: String?): Builder = apply { this.source = source }

        /**
         * Setters with non-null parameters cannot clear a field back to null once it is set; only
         * the nullable setters, such as setSource, can.
         */
        public fun setPlaySettings(playSettings: String): Builder = apply { this.playSettings = playSettings }

        public fun setPlayUrl(playUrl: String): Builder = apply { this.playUrl = playUrl }

        public fun setStartPlayTime(startPlayTime: Long): Builder = apply { this.startPlayTime = startPlayTime }

        public fun setEnterRoomTime(enterRoomTime: Long): Builder = apply { this.enterRoomTime = enterRoomTime }

        public fun setBatchId(batchId: String): Builder = apply { this.batchId = batchId }

        public fun setStreamerId(streamerId: String): Builder = apply { this.streamerId = streamerId }

        public fun setSdkVersion(sdkVersion: String): Builder = apply { this.sdkVersion = sdkVersion }

        public fun putExtra(key: String, value: Any): Builder = apply { this.extra[key] = value }

        /**
         * The builder's extra map is passed by reference. Later putExtra calls on this builder
         * therefore change the extra of records it has already built.
         */
        public fun build(): VodRoomRenderSuccess =
            VodRoomRenderSuccess(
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
                extra,
            )
    }

    /**
     * An empty companion lets other code add extension functions on
     * VodRoomRenderSuccess.Companion.
     */
    public companion object
}
