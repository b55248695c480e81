/*
 * Describes one swipeCoupon event on the noticeDetail page as a SchemaModel. Builder chains the
 * three optional fields, and build() passes them with its own extra map to the private
 * constructor. getMandatory() refills one stored map with five fixed labels plus those fields,
 * writing null for any not set.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveNoticeDetailPageCouponSwipe private constructor(
    private val liveBatchId: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: MutableMap<String, Any>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId = "5957"
    private val schemaVersion = "2"

    override fun getId(): String = schemaId

    override fun getMandatory(): MutableMap<String, Any?> = mandatoryFields.apply {
        put("domain", "cmgLive")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "noticeDetail")
        put("eventName", "swipeCoupon")
        put("liveBatchId", liveBatchId)
        put("source", source)
        put("sourceType", sourceType)
    }

    override fun getVersion(): String = schemaVersion

    data class Builder(
        private var liveBatchId: String? = null,

        private var source: String? = null,

        private var sourceType: String? = null,

        private val extra: MutableMap<String, Any> = mutableMapOf()
    ) {

        fun build() = LiveNoticeDetailPageCouponSwipe(liveBatchId, source, sourceType, extra)

        /**
         * Takes a non-null String, so once set the batch id cannot be cleared through this
         * Builder; the two source setters accept null.
         */
        fun setLiveBatchId(liveBatchId: String) = apply { this.liveBatchId = liveBatchId }

        fun setSource(source: String?) = apply { this.source = source }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
    }

    companion object
}
