/*
 * Result codes for review, comment and helpful changes, plus REVIEW_DEFAULT.
 */
package com.telvilia.mobile.domain.review.common.model;

public enum ReviewActivityResult {
    REVIEW_REGISTERED,
    REVIEW_MODIFIED,
    REVIEW_DELETED,
    REVIEW_COMMENT_REGISTERED,
    REVIEW_COMMENT_DELETED,
    REVIEW_HELPFUL_MODIFIED,
    REVIEW_DEFAULT
}
