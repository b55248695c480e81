/*
 * Five reviewer badge kinds, including a DEFAULT value.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.model;

public enum ReviewerBadgeType {
    VINE_REVIEWER,
    REAL_NAME_REVIEWER,
    TOP_REVIEWER,
    CATEGORY_TOP_REVIEWER,
    DEFAULT
}
