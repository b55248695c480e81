/*
 * Represents a submitted review as a log record in which domain, eventName, logCategory and
 * logType are fixed literals, so only pageName and the optional review details vary. A Builder
 * takes pageName and collects reviewId, entry point, source, channel and an extra attributes
 * string through chained setters. build() passes these values to the private constructor. Each
 * read of mandatory writes all of them into the same map and returns it.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewSubmission private constructor(
    private val pageName: String?,
    private val reviewId: Long?,
    private val entryPoint: String?,
    private val source: String?,
    private val channel: String?,
    private val extraAttributes: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "18822"

    override val version: String = "1"

    // Writes the current values into the same map on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.also {
            // domain and eventName have no builder fields, so every record of this schema carries
            // these same two values.
            it.put("domain", "review")
            it.put("logCategory", "event")
            it.put("logType", "processing")
            it.put("pageName", pageName)
            it.put("eventName", "review_submission")
            it.put("reviewId", reviewId)
            it.put("entryPoint", entryPoint)
            it.put("source", source)
            it.put("channel", channel)
            it.put("extraAttributes", extraAttributes)
        }

    data class Builder(
        private var pageName: String?,
        private var reviewId: Long? = null,
        private var entryPoint: String? = null,
        private var source: String? = null,
        private var channel: String? = null,
        private var extraAttributes: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Passing ignoredField forces the call to go to the primary constructor instead of back to
        // this one, and every other field starts as null.
        constructor(pageName: String?) : this(pageName = pageName, ignoredField = null)

        fun setExtraAttributes(extraAttributes: String?) = apply { this.extraAttributes = extraAttributes }
        fun setChannel(channel: String?) = apply { this.channel = channel }
        fun setReviewId(reviewId: Long?) = apply { this.reviewId = reviewId }
        fun setSource(source: String?) = apply { this.source = source }
        fun setEntryPoint(entryPoint: String?) = apply { this.entryPoint = entryPoint }
        fun build() = ReviewSubmission(
            pageName,
            reviewId,
            entryPoint,
            source,
            channel,
            extraAttributes,
            extra
        )
    }

    companion object
}
