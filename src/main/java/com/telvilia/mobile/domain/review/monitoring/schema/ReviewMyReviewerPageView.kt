/*
 * Builds the log payload for entering the my-reviewer page. A Builder collects optional tab,
 * source and review count, and build() passes them, with the builder's extra map, into the private
 * constructor. SchemaModel consumers then read id, version, mandatory and extra from the result.
 * The mandatory getter writes fixed domain, category, type and page keys plus the collected values
 * into one map held by the instance. Each read overwrites the same keys rather than adding new
 * ones, and unset values are stored as null entries.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 나의 리뷰어 진입 로그
 */
class ReviewMyReviewerPageView private constructor (
    private val eventName: String?,
    private val tabName: String?,
    private val source: String?,
    private val reviewCount: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "920"

    override val version = "3"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "review")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", "my_reviewer_page")
            put("eventName", eventName)
            put("tabName", tabName)
            put("source", source)
            put("reviewCount", reviewCount)
        }

    data class Builder(
        private var eventName: String? = null,
        private var tabName: String? = null,
        private var source: String? = null,
        private var reviewCount: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setReviewCount(reviewCount: Long?) = apply { this.reviewCount = reviewCount }
        fun setSource(source: String?) = apply { this.source = source }
        fun setTabName(tabName: String?) = apply { this.tabName = tabName }

        // The extra map is handed over as the same instance, so the builder and the built model
        // share it.
        fun build(): ReviewMyReviewerPageView =
            ReviewMyReviewerPageView(
                eventName = eventName,
                tabName = tabName,
                source = source,
                reviewCount = reviewCount,
                extra = extra
            )
    }

    companion object
}
