/*
 * Extends the list model with a review text and a product name. Both are plain strings, stored and
 * returned unchanged, and null until their setters run.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;

public class WrittenReviewModel extends ReviewListModel {
    private String reviewText;
    private String productName;

    public String getProductName() {
        return productName;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }
}
