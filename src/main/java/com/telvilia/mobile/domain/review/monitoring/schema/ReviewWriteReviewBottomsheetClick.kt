package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Event ID : 18523
 * Description : 작성 화면 하단 바텀시트 클릭 로그
 */
class ReviewWriteReviewBottomsheetClick private constructor(
    override val extra: MutableMap<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Must match the Event ID in the class header.
    override val id: String = "18523"

    override val version: String = "1"

    // The fixed fields are written into the map on every read.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryValues["domain"] = "review"
            mandatoryValues["logCategory"] = "event"
            mandatoryValues["logType"] = "click"
            mandatoryValues["pageName"] = "review_write_renewal_page"
            mandatoryValues["eventName"] = "review_write_review_bottomsheet_click"
            return mandatoryValues
        }

    // NOTE: No parameters from schema
    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The event carries only fixed fields and extras. build passes the builder's extra map
        // itself, not a copy, so any builder keeps sharing one map across its builds.
        fun build(): ReviewWriteReviewBottomsheetClick {
            return ReviewWriteReviewBottomsheetClick(
                extra = extra
            )
        }
    }

    companion object
}
