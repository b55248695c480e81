/*
 * Builds the click log record whose event name is video_ads_feedback_click, carrying only the
 * page, ad id and ad event id. The Builder gathers these values, and build() passes them with its
 * extra map to the private constructor. getMandatory then adds the fixed domain, category, type
 * and event name.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class VideoAdsFeedbackClick private constructor(
    private val pageName: String?,
    private val adId: String?,
    private val adEventId: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {

    private val id: String = "12155"
    private val version: String = "1"

    companion object

    override fun getExtra(): MutableMap<String, Any?> = this.extra

    override fun getId(): String = this.id

    // Refills the same instance map on each call, keeping the key order from the first call. For
    // example, a Builder with only setAdId("a") yields pageName and adEventId as keys with null
    // values.
    override fun getMandatory(): MutableMap<String, Any?> {
        this.mandatory["domain"] = "cmg"
        this.mandatory["logCategory"] = "event"
        this.mandatory["logType"] = "click"
        this.mandatory["pageName"] = this.pageName
        this.mandatory["eventName"] = "video_ads_feedback_click"
        this.mandatory["adId"] = this.adId
        this.mandatory["adEventId"] = this.adEventId
        return this.mandatory
    }

    override fun getVersion(): String = this.version

    data class Builder constructor(
        private var pageName: String? = null,
        private var adId: String? = null,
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

        fun setAdEventId(adEventId: String): Builder {
            this.adEventId = adEventId
            return this
        }

        // The extra map handed over is the Builder's own map, not a copy.
        fun build(): VideoAdsFeedbackClick {
            return VideoAdsFeedbackClick(this.pageName, this.adId, this.adEventId, this.extra)
        }

    }
}
