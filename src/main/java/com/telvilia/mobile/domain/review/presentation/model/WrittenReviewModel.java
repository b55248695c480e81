/*
 * Adds the text of a written review to the list model; the text is null until setReviewText runs.
 */
package com.telvilia.mobile.domain.review.presentation.model;

/**
 * {@link ReviewModel} for customer Review.
 */
public class WrittenReviewModel extends ReviewListModel {
    private String reviewText;

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }
}
