/*
 * Lets review list code show error or loading views and update the review count.
 */
package com.telvilia.mobile.domain.review;

public interface ReviewListPage {
    void showErrorView();

    void showLoadingView();

    void updateReviewCount(int reviewCount, boolean visible);
}
