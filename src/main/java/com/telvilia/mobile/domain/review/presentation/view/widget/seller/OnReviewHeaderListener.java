/*
 * Single-method callback for clicks on the review header's help view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller;

public interface OnReviewHeaderListener {
    void onHelpViewClick();
}
