/*
 * Holds a product's average review rating, its rating text as a list of styled text attributes,
 * and a link to its reviews, for use as a Data model. Instances come only from create(), and the
 * nested Converter copies the fields from a ProductReviewVO and adds the link passed in.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO;

import java.util.List;

public class ReviewRatingData extends Data {
    private double ratingAverage = 0;
    private List<TravelTextAttributeVO> ratingText;
    private String reviewLink;

    private ReviewRatingData() {

    }

    public static ReviewRatingData create() {
        return new ReviewRatingData();
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public List<TravelTextAttributeVO> getRatingText() {
        return ratingText;
    }

    public String getReviewLink() {
        return reviewLink;
    }

    public void setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingText(List<TravelTextAttributeVO> ratingText) {
        this.ratingText = ratingText;
    }

    public void setReviewLink(String reviewLink) {
        this.reviewLink = reviewLink;
    }

    public static class Converter {


        public static ReviewRatingData fromReviewVo(ProductReviewVO reviewVo, String reviewLink) {
            ReviewRatingData data = ReviewRatingData.create();
            // A null VO yields average 0 with null text and link; the reviewLink argument is
            // ignored in that case.
            if (reviewVo != null) {
                data.setRatingAverage(reviewVo.getRatingAverage());
                // The setter stores the list reference it is given, so later changes to that list
                // show through this object.
                data.setRatingText(reviewVo.getRatingText());
                data.setReviewLink(reviewLink);
            }
            return data;
        }

    }
}
