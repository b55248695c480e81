/*
 * View contract for a paged review list: it shows and clears items, reports loading and message
 * states, scrolls to a position, finds a review's index by id, and receives activity results from
 * its presenter side.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.content.Intent;
import android.view.View;

import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface ReviewListPageView extends MvpView {
    void showMessage(boolean show, String message);

    void showToast(String message);

    void hideProgress();

    void showReviewList(List items, List<String> ids);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showContent();

    void scrollToPosition(int position);

    View getHeaderView();

    void clearItems();

    int indexOfReview(String reviewId);
}
