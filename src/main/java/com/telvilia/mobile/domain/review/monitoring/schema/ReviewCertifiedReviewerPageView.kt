/*
 * Builds the page view log for the certified reviewer page. Here the event name comes from a
 * constructor value instead of a constant, and a Builder supplies it together with isVineTarget to
 * the private constructor. Reading mandatory fills the instance's map with fixed names plus those
 * two values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

class ReviewCertifiedReviewerPageView private constructor(
    private val eventName: String?,
    private val isVineTarget: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "955"
    override val version: String = "2"
    override val mandatory: Map<String, Any?>
        get() = mandatoryValues.apply {
                this["domain"] = "reivew"
                this["logCategory"] = "view"
                this["logType"] = "page"
                this["pageName"] = "certified_reviewer_page"
                this["eventName"] = eventName
                this["isVineTarget"] = isVineTarget
            }

    // build() passes eventName exactly as the builder holds it, and the builder starts it at null.
    data class Builder (
        private var eventName: String? = null,
        private var isVineTarget: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // This setter takes a non-null String, though the stored field and the mandatory entry
        // both accept null.
        fun isVineTarget(isVineTarget: String) = apply { this.isVineTarget = isVineTarget }

        fun build() = ReviewCertifiedReviewerPageView(
            eventName = eventName,
            isVineTarget = isVineTarget,
            extra = extra
        )
    }

    companion object
}
