/*
 * Models a joinVideoRoom processing event on the videoRoom page as a SchemaModel. Its mandatory
 * getter writes five fixed labels and nine field values into mandatoryFields and returns that same
 * map. A nested Builder holds the same nine fields plus an extra map.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class ViewerJoinVideoRoom : SchemaModel {

    private var objectType: Long? = null
    private var objectId: String? = null
    private var streamerUserId: String? = null
    private var liveBatchId: String? = null
    private var source: String? = null
    private var sourceType: String? = null
    private var feedsId: String? = null
    private var triggerMethod: String? = null
    private var isFollow: Boolean? = null
    override val extra: MutableMap<String, Any?>? = null
    override val id: String? = null
    override val version: String? = null
    private var mandatoryFields: MutableMap<String, Any?>? = null
    /**
     * Each read overwrites the same fourteen keys in place and returns the map itself rather than
     * a copy. Null field values are stored as null entries.
     */
    override val mandatory: MutableMap<String, Any?>?
        get() {
            mandatoryFields!!["domain"] = "cmgLive"
            mandatoryFields!!["logCategory"] = "event"
            mandatoryFields!!["logType"] = "processing"
            mandatoryFields!!["pageName"] = "videoRoom"
            mandatoryFields!!["eventName"] = "joinVideoRoom"
            mandatoryFields!!["objectType"] = objectType
            mandatoryFields!!["objectId"] = objectId
            mandatoryFields!!["streamerUserId"] = streamerUserId
            mandatoryFields!!["liveBatchId"] = liveBatchId
            mandatoryFields!!["source"] = source
            mandatoryFields!!["sourceType"] = sourceType
            mandatoryFields!!["feedsId"] = feedsId
            mandatoryFields!!["triggerMethod"] = triggerMethod
            mandatoryFields!!["isFollow"] = isFollow
            return mandatoryFields
        }

    /**
     * Being a data class, it gets equals, hashCode and copy over these fields, and copy shares the
     * extra map rather than cloning it.
     */
    data class Builder(
        private var objectType: Long? = null,
        private var objectId: String? = null,
        private var streamerUserId: String? = null,
        private var liveBatchId: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private var feedsId: String? = null,
        private var triggerMethod: String? = null,
        private var isFollow: Boolean? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf(),
    ) {
    }

    companion object {
    }
}
