/*
 * Describes the event logged when a viewer leaves a video commerce room, in the SchemaModel shape
 * the logger reads. Callers set the public fields of Builder and call build(), which hands the
 * Builder to the private constructor. Its values are copied into private fields once, and every
 * read of mandatory writes the fixed event tags and those values into one map.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 비디오커머스방에서나가기 - 나가기
 */
class ViewerLeaveVideoRoom private constructor(
    builder: Builder
) : SchemaModel {

    /**
     * Every field starts as null, so any field left unset is still reported, as a key holding
     * null.
     */
    data class Builder(
        var objectType: Long? = null,
        var objectId: String? = null,
        var liveBatchId: String? = null,
        var isFollow: Boolean? = null,
        var source: String? = null,
        var sourceType: String? = null,
        var triggerMethod: String? = null,
        var feedsId: String? = null,
        var streamerId: String? = null,
        var extra: Map<String, Any?> = mutableMapOf()
    ) {
        /**
         * Hidden from Java callers, so the event can only be built through this method from
         * Kotlin, since the constructor is private.
         */
        @JvmSynthetic
        fun build(): ViewerLeaveVideoRoom {
            return ViewerLeaveVideoRoom(this)
        }
    }

    /**
     * Read once here, so changing the Builder after build() leaves this event unchanged.
     */
    private var objectType = builder.objectType
    private var objectId = builder.objectId
    private var liveBatchId = builder.liveBatchId
    private var isFollow = builder.isFollow
    private var source = builder.source
    private var sourceType = builder.sourceType
    private var triggerMethod = builder.triggerMethod
    private var feedsId = builder.feedsId
    private var streamerId = builder.streamerId

    /**
     * Holds the Builder's own map object, not a copy.
     */
    override var extra: Map<String, Any?>? = builder.extra

    // The fixed and per-event values are written into the map on every read.
    override var mandatory: MutableMap<String, Any?> = mutableMapOf()
        get() = field.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", "videoRoom")
            put("eventName", "leaveVideoRoom")

            put("objectType", objectType )
            put("objectId", objectId )
            put("liveBatchId", liveBatchId )
            put("isFollow", isFollow )
            put("source", source )
            put("sourceType", sourceType )
            put("triggerMethod", triggerMethod )
            put("feedsId", feedsId )
            put("streamerId", streamerId )

        }
    override var id: String? = "4695"
    override var version: String? = "4"

    companion object
}
