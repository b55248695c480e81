/*
 * Callback that is given the position of a selected review.
 */
package com.telvilia.mobile.domain.review;

public interface ReviewListCallback {
    void onReviewSelected(int position);
}
