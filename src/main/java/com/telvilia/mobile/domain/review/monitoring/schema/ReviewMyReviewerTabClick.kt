/*
 * Builds the log payload for a click on a reviewer segment tab on the my-reviewer page. The
 * Builder's setters take non-null strings, but a field that is never set reaches the model as
 * null. build() moves the segment, the isVineTarget value and the shared extra map into the
 * private constructor. Reading mandatory refills the instance's map with fixed domain, category,
 * type, page and event keys alongside the two collected values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 나의 리뷰어 페이지 리뷰어 세그먼트 탭 클릭 로그
 */
class ReviewMyReviewerTabClick private constructor (
    private val reviewerSegment: String?,
    private val isVineTarget: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "934"

    override val version = "2"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", "review")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "my_reviewer_page")
            put("eventName", "click_reviewer_segment_tab")
            put("reviewerSegment", reviewerSegment)
            put("isVineTarget", isVineTarget)
        }

    data class Builder(
        private var reviewerSegment: String? = null,
        private var isVineTarget: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setReviewerSegment(reviewerSegment: String) = apply { this.reviewerSegment = reviewerSegment }
        // isVineTarget is carried as a String rather than a Boolean, so callers pass the exact
        // text they want logged.
        fun setIsVineTarget(isVineTarget: String) = apply { this.isVineTarget = isVineTarget }

        fun build(): ReviewMyReviewerTabClick =
            ReviewMyReviewerTabClick(
                reviewerSegment = reviewerSegment,
                isVineTarget = isVineTarget,
                extra = extra
            )
    }

    companion object
}
