/*
 * Names the two divider kinds a caller can choose between.
 */
package com.telvilia.mobile.domain.review.model.dto

enum class WritableReviewDividerType {
    LEGACY_DIVIDER,
    RDS_DIVIDER
}
