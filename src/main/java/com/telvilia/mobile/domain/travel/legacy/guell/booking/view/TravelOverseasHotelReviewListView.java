/*
 * Callbacks a presenter uses to show reviews, a titled message, or an empty state.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelOverseasHotelReviewListView extends MvpView {
    void showReviewList(Object reviews);

    void showMessage(String title, String message);

    void showNoReviews();
}
