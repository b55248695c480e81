/*
 * Names the review filter kinds: none, by rating, or by keyword.
 */
package com.telvilia.mobile.domain.review;

public enum ReviewFilterType {
    NONE,
    RATING,
    KEYWORD
}
