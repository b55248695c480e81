/*
 * Click listener that dismisses the PopupWindow it holds, sets the fragment's fromPopupClick flag,
 * then logs a write-popup close for the stored review id; all three values are fixed when the
 * listener is built.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.view.View;
import android.widget.PopupWindow;

class ReviewListFragment$9 implements View.OnClickListener {
    PopupWindow popupWindow;
    String reviewId;
    ReviewListFragment fragment;

    ReviewListFragment$9(ReviewListFragment reviewListFragment, PopupWindow popupWindow, String reviewId) {
        this.fragment = reviewListFragment;
        this.popupWindow = popupWindow;
        this.reviewId = reviewId;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        this.fragment.fromPopupClick = true;
        this.fragment.logInteractor.logWritePopupClose(this.reviewId, null, null);
    }
}
