/*
 * Holds the fields of a follow-list click event and exposes them through SchemaModel: getId,
 * getVersion and getExtra return the stored values unchanged, and getMandatory merges fixed event
 * labels with the eight event fields. Every field, including the maps, schema id and version, is a
 * nullable var starting at null.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST", "PropertyName")
class FollowListClick : SchemaModel {
    private var rank: String? = null

    private var streamerUserId: String? = null

    private var streamerNickName: String? = null

    private var isFollowStreamer: Long? = null

    private var liveType: Long? = null

    private var feedsId: String? = null

    private var abTest: String? = null

    private var subscribeNumber: String? = null
    private var extra: MutableMap<String, Any?>? = null
    private var mandatory: MutableMap<String, Any?>? = null
    private var schemaId: String? = null
    private var schemaVersion: String? = null

    override fun getExtra(): MutableMap<String, Any?>? {
        return extra
    }

    override fun getId(): String? {
        return schemaId
    }

    /**
     * The !! throws NullPointerException while mandatory is null; otherwise the map is filled in
     * place and returned, with null-valued keys for unset fields.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        return mandatory!!.apply {
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "click"
            this["pageName"] = "followList"
            this["eventName"] = "followListClick"
            this["rank"] = rank
            this["streamerUserId"] = streamerUserId
            this["streamerNickName"] = streamerNickName
            this["isFollowStreamer"] = isFollowStreamer
            this["liveType"] = liveType
            this["feedsId"] = feedsId
            this["abTest"] = abTest
            this["subscribeNumber"] = subscribeNumber
        }
    }

    override fun getVersion(): String? {
        return schemaVersion
    }

    /**
     * As a data class it gets equals, hashCode and a shallow copy over all nine constructor
     * properties, so copies share one extra map.
     */
    @Suppress("DataClassPrivateConstructor")
    data class Builder(
        private var rank: String? = null,
        private var streamerUserId: String? = null,
        private var streamerNickName: String? = null,
        private var isFollowStreamer: Long? = null,
        private var liveType: Long? = null,
        private var feedsId: String? = null,
        private var abTest: String? = null,
        private var subscribeNumber: String? = null,
        private val extra: MutableMap<String, Any?> = HashMap()
    )
}
