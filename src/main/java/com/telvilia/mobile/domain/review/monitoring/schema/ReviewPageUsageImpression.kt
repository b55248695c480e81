/*
 * Builds the impression payload for overall use of a review page, and the page name is the only
 * value the caller supplies. Unlike the other schemas here, its maps are plain mutable maps with
 * no withDefault fallback. If setPageName is never called, the pageName entry is logged as null.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 리뷰 페이지 전체 사용 impression
 */
class ReviewPageUsageImpression private constructor (
    private val pageName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id = "7319"

    override val version = "1"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "review")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "impression_review_page")
        }

    data class Builder(
        private var pageName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun build(): ReviewPageUsageImpression =
            ReviewPageUsageImpression(
                pageName = pageName,
                extra = extra
            )
    }

    companion object
}
