package com.telvilia.mobile.domain.review.presentation.model;

/**
 * {@link ReviewModel} for single review.
 */
public class ReviewDetailModel extends ReviewListModel {
}
