/*
 * Holds a review key and a review list entity as a base model. Both fields start null. The key can
 * be set and read back, while the review list can only be written through its setter.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelReviewList;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

public class TravelOverseasHotelReviewListModel implements TravelMvpBaseModelModel {
    private String reviewKey;
    private TravelOverseasHotelReviewList reviewList;

    public String getReviewKey() {
        return reviewKey;
    }

    public void setReviewKey(final String reviewKey) {
        this.reviewKey = reviewKey;
    }

    public void setReviewList(final TravelOverseasHotelReviewList reviewList) {
        this.reviewList = reviewList;
    }
}
