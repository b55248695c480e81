/*
 * Three filter states for the review list: none, by rating, or by keyword.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.model;

public enum ReviewFilterType {
    NONE,
    RATING,
    KEYWORD
}
