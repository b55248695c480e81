/*
 * Callbacks the above-the-fold presenter uses to push content into its layout, one each for the
 * image URL, price, rating and title.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelDetailDefaultAboveTheFoldView extends MvpView {
    void updateImageInfo(String url);
    void updatePriceInfo(DisplayPriceAccommodationData data);
    void updateRatingInfo(ReviewRatingAccommodationData data);
    void updateTitleInfo(String title);
}
