/*
 * Holds an accommodation's review rating summary (average score, review count, rating state)
 * together with a link to its reviews, for use as a Data model. Instances are made only through
 * create(), because the constructor is private, and start with zero average and count and null
 * state and link. The nested Converter fills one from a ProductReviewAccommodationVO.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewAccommodationVO;

public class ReviewRatingAccommodationData extends Data {
    private double ratingAverage = 0;
    private int ratingCount = 0;
    private String ratingState;
    private String reviewLink;

    /**
     * Private, so create() is the only way to get an instance from outside this class.
     */
    private ReviewRatingAccommodationData() {

    }

    public static ReviewRatingAccommodationData create() {
        return new ReviewRatingAccommodationData();
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public String getRatingState() {
        return ratingState;
    }

    public String getReviewLink() {
        return reviewLink;
    }

    public void setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setRatingState(String ratingState) {
        this.ratingState = ratingState;
    }

    public void setReviewLink(String reviewLink) {
        this.reviewLink = reviewLink;
    }

    public static class Converter {


        public static ReviewRatingAccommodationData fromAccommodationVo(ProductReviewAccommodationVO accommodationVo, String reviewLink) {
            ReviewRatingAccommodationData data = ReviewRatingAccommodationData.create();
            // For a null VO the result keeps average 0, count 0 and null state, and the given
            // reviewLink is dropped as well, since it is set only inside this branch.
            if (accommodationVo != null) {
                data.setRatingAverage(accommodationVo.getRatingAverage());
                data.setRatingCount(accommodationVo.getRatingCount());
                data.setRatingState(accommodationVo.getRatingState());
                data.setReviewLink(reviewLink);
            }

            return data;
        }

    }
}
