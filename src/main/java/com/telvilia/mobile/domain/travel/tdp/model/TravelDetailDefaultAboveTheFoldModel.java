/*
 * Holds the title, subtitle, review rating, display price and info list for a default
 * above-the-fold area. It is built through newInstance() and chained setters that return the same
 * instance. The constructor gives every field a non-null starting value, but the setters store
 * whatever they receive, null included.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailDefaultAboveTheFoldModel {
    private String title;
    private String subtitle;
    private ReviewRatingAccommodationData reviewRating;
    private DisplayPriceAccommodationData displayPrice;
    private List infoList;

    /**
     * Fills all five fields, so a model read before any setter call returns "" for both texts and
     * the created objects and list rather than null.
     */
    private TravelDetailDefaultAboveTheFoldModel() {
        this.title = "";
        this.subtitle = "";
        this.reviewRating = ReviewRatingAccommodationData.create();
        this.displayPrice = DisplayPriceAccommodationData.create();
        this.infoList = ListUtil.newArrayList();
    }

    public static TravelDetailDefaultAboveTheFoldModel newInstance() {
        return new TravelDetailDefaultAboveTheFoldModel();
    }

    public DisplayPriceAccommodationData getDisplayPrice() {
        return displayPrice;
    }

    public String getTitle() {
        return title;
    }

    public ReviewRatingAccommodationData getReviewRating() {
        return reviewRating;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TravelDetailDefaultAboveTheFoldModel setDisplayPrice(DisplayPriceAccommodationData displayPrice) {
        this.displayPrice = displayPrice;
        return this;
    }

    /**
     * setTitle(null) replaces the "" default with null, so getTitle() can then return null.
     */
    public TravelDetailDefaultAboveTheFoldModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TravelDetailDefaultAboveTheFoldModel setReviewRating(ReviewRatingAccommodationData reviewRating) {
        this.reviewRating = reviewRating;
        return this;
    }

    public TravelDetailDefaultAboveTheFoldModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
