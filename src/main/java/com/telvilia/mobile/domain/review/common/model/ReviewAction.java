/*
 * Update kinds for single reviews or the whole list, plus DO_NOTHING.
 */
package com.telvilia.mobile.domain.review.common.model;

public enum ReviewAction {
    REFRESH_SINGLE_REVIEW,
    REFRESH_ALL_REVIEW,
    DELETE_SINGLE_REVIEW,
    ADD_SINGLE_REVIEW,
    DO_NOTHING
}
