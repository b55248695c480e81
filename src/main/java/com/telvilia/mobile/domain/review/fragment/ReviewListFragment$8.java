/*
 * Handles a tap on the review-writing popup's close button. It dismisses the popup and sets the
 * owning fragment's popupClosed flag. It then logs the close with the referrer string captured
 * when the listener was built.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;

class ReviewListFragment$8 implements View.OnClickListener {
    PopupWindow val$popupWindow;
    String val$referr;
    ReviewListFragment fragment;

    ReviewListFragment$8(ReviewListFragment reviewListFragment, PopupWindow popupWindow, String referr) {
        this.fragment = reviewListFragment;
        this.val$popupWindow = popupWindow;
        this.val$referr = referr;
    }

    @Override
    public void onClick(View v) {
        this.val$popupWindow.dismiss();
        this.fragment.popupClosed = true;
        ReviewListLogInteractor.logWritePopupCloseClick(this.val$referr);
    }
}
