/*
 * Builds one click log record for feedback on a video ad, keyed by ad id and ad event id, with a
 * feedback type and an optional sub-type list and extra info. Values flow from the Builder setters
 * through build() into the private constructor. getMandatory then merges them with a fixed domain,
 * category, type and event name into a map that the instance keeps.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class VideoAdsFeedback private constructor(
    private val pageName: String?,
    private val adId: String?,
    private val fbType: Long?,
    private val fbSubTypeList: String?,
    private val fbExtraInfo: String?,
    private val adEventId: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {

    private val id: String = "12041"
    private val version: String = "5"

    companion object

    override fun getExtra(): MutableMap<String, Any?> = this.extra

    override fun getId(): String = this.id

    // Each call rewrites the same ten keys in the same map and returns that map itself. A caller's
    // edits to it persist but are overwritten on the next call, and unset fields are stored as
    // null values.
    override fun getMandatory(): MutableMap<String, Any?> {
        this.mandatory["domain"] = "cmg"
        this.mandatory["logCategory"] = "event"
        this.mandatory["logType"] = "click"
        this.mandatory["pageName"] = this.pageName
        this.mandatory["eventName"] = "video_ads_feedback"
        this.mandatory["adId"] = this.adId
        this.mandatory["fbType"] = this.fbType
        this.mandatory["fbSubTypeList"] = this.fbSubTypeList
        this.mandatory["fbExtraInfo"] = this.fbExtraInfo
        this.mandatory["adEventId"] = this.adEventId
        return this.mandatory
    }

    override fun getVersion(): String = this.version

    data class Builder constructor(
        private var pageName: String? = null,
        private var adId: String? = null,
        private var fbType: Long? = null,
        private var fbSubTypeList: String? = null,
        private var fbExtraInfo: String? = null,
        private var adEventId: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
    ) {

        fun setPageName(pageName: String): Builder {
            this.pageName = pageName
            return this
        }

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        // Takes a non-null Long, but if this setter is never called the field stays null and is
        // logged as null.
        fun setFbType(fbType: Long): Builder {
            this.fbType = fbType
            return this
        }

        fun setFbSubTypeList(fbSubTypeList: String?): Builder {
            this.fbSubTypeList = fbSubTypeList
            return this
        }

        fun setFbExtraInfo(fbExtraInfo: String?): Builder {
            this.fbExtraInfo = fbExtraInfo
            return this
        }

        fun setAdEventId(adEventId: String): Builder {
            this.adEventId = adEventId
            return this
        }

        fun build(): VideoAdsFeedback {
            // Argument order must match the constructor: page, ad id, type, sub-type list, extra
            // info, ad event id, then extra.
            return VideoAdsFeedback(this.pageName, this.adId, this.fbType, this.fbSubTypeList, this.fbExtraInfo, this.adEventId, this.extra)
        }
    }
}
