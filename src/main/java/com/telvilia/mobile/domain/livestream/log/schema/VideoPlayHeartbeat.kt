/*
 * Describes a video-play heartbeat log entry as a SchemaModel. Values given to the private
 * constructor sit in read-only fields. Whenever getMandatory runs, they are copied into the
 * mandatory map along with fixed domain, category, type and event-name entries, while getExtra
 * hands back the extras map unchanged.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class VideoPlayHeartbeat private constructor(
    // 페이지명
        private val pageName: String?,
    private val liveBatchId: String?,
    private val feedsId: String?,
    private val objectType: Long?,
    private val objectId: String?,
    private val source: String?,
    private val sourceType: String?, /*Application specific extras*/
    private val extra: Map<*, *>?,
    private val mandatory: MutableMap<String, Any?>
) : SchemaModel {
    /**
     * Both stay null, so getId and getVersion report no schema id or version for this event.
     */
    private val schemaId: String? = null
    private val schemaVersion: String? = null

    override fun getExtra(): Map<*, *>? {
        return extra
    }

    override fun getId(): String? {
        return schemaId
    }

    /**
     * Fills the map given to the constructor in place and returns that same instance, so repeat
     * calls rewrite the same eleven keys and unset fields are stored as null values rather than
     * left out.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory.apply {
            put("domain", "cmgLive")
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", pageName)
            put("eventName", "videoHeartbeat")
            put("liveBatchId", liveBatchId)
            put("feedsId", feedsId)
            put("objectType", objectType)
            put("objectId", objectId)
            put("source", source)
            put("sourceType", sourceType)
        }
        return mandatory
    }

    override fun getVersion(): String? {
        return schemaVersion
    }


    data class Builder(
        private var pageName: String? = null,
        private var liveBatchId: String? = null,
        private var feedsId: String? = null,
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf()
                      )

    companion object
}
