/*
 * Fixed set of reviewer badge kinds, including a separate DEFAULT value.
 */
package com.telvilia.mobile.domain.review;

public enum ReviewerBadgeType {
    VINE_REVIEWER,
    REAL_NAME_REVIEWER,
    TOP_REVIEWER,
    CATEGORY_TOP_REVIEWER,
	DEFAULT
}
