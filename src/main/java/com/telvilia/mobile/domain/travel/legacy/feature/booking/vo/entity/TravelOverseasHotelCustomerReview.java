/*
 * Read-only holder for one block of customer reviews: an overall grade against its maximum, a
 * period, titles, and the individual review items. With no setters or constructor, every field
 * stays null unless set reflectively, for example by a JSON mapper.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelCustomerReview implements DTO {
    /**
     * The grade and its maximum are kept as unparsed strings, so any numeric comparison must parse
     * both.
     */
    private String grade;
    private String maxGrade;
    private String period;
    private List<TravelOverseasHotelCustomerReviewItem> reviews;
    private String subTitle;
    private String title;

    public String getGrade() {
        return grade;
    }

    public String getMaxGrade() {
        return maxGrade;
    }

    public String getPeriod() {
        return period;
    }

    public List<TravelOverseasHotelCustomerReviewItem> getReviews() {
        return reviews;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
