/*
 * Records a click on a banner in the home follow tab: a Builder collects up to ten event fields,
 * build hands them to the private constructor, and the object reports a fixed schema id and
 * version plus the event data through SchemaModel. getMandatory writes five constant labels and
 * then the ten fields into one insertion-ordered map, so key order is the same on every call. The
 * extra map belongs to the Builder and is passed on by reference.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST")
class FollowTabBannerClick private constructor(
    private val rank: String?,
    private val streamerUserId: String?,
    private val streamerNickName: String?,
    private val isFollowStreamer: Long?,
    private val liveType: Long?,
    private val feedsId: String?,
    private val abTest: String?,
    private val subscribeNumber: String?,
    private val source: String?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any>,
    private val mandatory: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {

    private val schemaId = "5336"
    private val schemaVersion = "3"

    override fun getExtra(): MutableMap<String, Any> = extra

    override fun getId(): String = schemaId

    /**
     * Each call rewrites all fifteen keys on the same map; a null field is stored as a key with a
     * null value rather than left out.
     */
    override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
        this["domain"] = "cmgLive"
        this["logCategory"] = "event"
        this["logType"] = "click"
        this["pageName"] = "homeFollowTab"
        this["eventName"] = "followBannerClick"
        this["rank"] = rank
        this["streamerUserId"] = streamerUserId
        this["streamerNickName"] = streamerNickName
        this["isFollowStreamer"] = isFollowStreamer
        this["liveType"] = liveType
        this["feedsId"] = feedsId
        this["abTest"] = abTest
        this["subscribeNumber"] = subscribeNumber
        this["source"] = source
        this["sourceType"] = sourceType
    }

    override fun getVersion(): String = schemaVersion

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
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any> = LinkedHashMap()
    ) {
        fun setRank(rank: String): Builder {
            this.rank = rank
            return this
        }

        fun setStreamerUserId(streamerUserId: String): Builder {
            this.streamerUserId = streamerUserId
            return this
        }

        /**
         * The nickname, source and sourceType setters accept null, so a caller can clear a value
         * set earlier; the other setters take only non-null values.
         */
        fun setStreamerNickName(streamerNickName: String?): Builder {
            this.streamerNickName = streamerNickName
            return this
        }

        fun setIsFollowStreamer(isFollowStreamer: Long): Builder {
            this.isFollowStreamer = isFollowStreamer
            return this
        }

        fun setLiveType(liveType: Long): Builder {
            this.liveType = liveType
            return this
        }

        fun setFeedsId(feedsId: String): Builder {
            this.feedsId = feedsId
            return this
        }

        fun setAbTest(abTest: String): Builder {
            this.abTest = abTest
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

        /**
         * Arguments are positional and must follow the constructor's order; the extra map is
         * handed over, not copied, so building twice gives objects that share one map.
         */
        fun build() = FollowTabBannerClick(rank, streamerUserId, streamerNickName, isFollowStreamer, liveType, feedsId, abTest, subscribeNumber, source, sourceType, extra)
    }
}
