/*
 * Possible outcomes of toggling the review drawer, including opening with a keyword.
 */
package com.telvilia.mobile.domain.review.dto;

public enum ReviewDrawerToggleResponse {
    NONE, OPENED, OPENED_WITH_KEYWORD, CLOSED;
}
