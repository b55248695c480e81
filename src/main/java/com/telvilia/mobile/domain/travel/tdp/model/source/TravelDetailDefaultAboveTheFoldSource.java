/*
 * Small mutable holder extending Source with an image path, title, address, accommodation review
 * data and accommodation price data, set through chained setters that return this. Strings start
 * empty and the two data objects start from their create() factories, so a new instance returns no
 * nulls until a setter stores one.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;

public class TravelDetailDefaultAboveTheFoldSource extends Source {

    private String imagePath = "";
    private String title = "";
    private String address = "";
    private ReviewRatingAccommodationData reviewRatingData = ReviewRatingAccommodationData.create();
    private DisplayPriceAccommodationData displayPriceAccommodationData = DisplayPriceAccommodationData.create();

    /**
     * Private, so create is the only way to get an instance.
     */
    private TravelDetailDefaultAboveTheFoldSource( ) {}

    public static TravelDetailDefaultAboveTheFoldSource create( ){
        return new TravelDetailDefaultAboveTheFoldSource();
    }

    public String getAddress() {
        return address;
    }

    public DisplayPriceAccommodationData getDisplayPriceAccommodationData() {
        return displayPriceAccommodationData;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ReviewRatingAccommodationData getReviewRatingData() {
        return reviewRatingData;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters store the argument unchanged, null included, and return this for chaining.
     */
    public TravelDetailDefaultAboveTheFoldSource setAddress(String address) {
        this.address = address;
        return this;
    }

    public TravelDetailDefaultAboveTheFoldSource setDisplayPriceAccommodationData(DisplayPriceAccommodationData displayPriceAccommodationData) {
        this.displayPriceAccommodationData = displayPriceAccommodationData;
        return this;
    }

    public TravelDetailDefaultAboveTheFoldSource setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public TravelDetailDefaultAboveTheFoldSource setReviewRatingData(ReviewRatingAccommodationData reviewRatingData) {
        this.reviewRatingData = reviewRatingData;
        return this;
    }

    public TravelDetailDefaultAboveTheFoldSource setTitle(String title) {
        this.title = title;
        return this;
    }
}
