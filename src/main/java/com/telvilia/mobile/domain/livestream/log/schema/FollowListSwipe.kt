/*
 * Describes a follow-list swipe event for SchemaModel consumers: fixed labels mark it as a swipe
 * on the follow list, and getMandatory adds eight per-event fields, among them a sort value the
 * click schema lacks. All state is nullable and starts at null, and getId, getVersion and getExtra
 * return their fields unchanged.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST", "PropertyName")
class FollowListSwipe : SchemaModel {
    private var rank: String? = null

    private var streamerUserId: String? = null

    private var sort: String? = null

    /**
     * Held as String here, while the click schemas keep isFollowStreamer and liveType as Long, so
     * the mandatory map carries different value types under the same key names.
     */
    private var isFollowStreamer: String? = null

    private var liveType: String? = null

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
     * Throws NullPointerException if mandatory is null; otherwise updates that map in place and
     * returns it.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        return mandatory!!.apply {
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "swipe"
            this["pageName"] = "followList"
            this["eventName"] = "followListSwipe"
            this["rank"] = rank
            this["streamerUserId"] = streamerUserId
            this["sort"] = sort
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

    @Suppress("DataClassPrivateConstructor")
    data class Builder(private var rank: String? = null, private var streamerUserId: String? = null, private var sort: String? = null, private var isFollowStreamer: String? = null, private var liveType: String? = null, private var feedsId: String? = null, private var abTest: String? = null, private var subscribeNumber: String? = null, private val extra: MutableMap<String, Any?> = HashMap())
}
