package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

/**
 * Review summary of a hotel: a count and a grade with its description. The grade is kept as text,
 * not as a number. reviewCount is 0 when not set, and the strings are null.
 */
public class TravelOverseasHotelDetailReview implements DTO {
    private long reviewCount;
    private String reviewGrade;
    private String reviewGradeDescription;

    public long getReviewCount() {
        return reviewCount;
    }

    public String getReviewGrade() {
        return reviewGrade;
    }

    public String getReviewGradeDescription() {
        return reviewGradeDescription;
    }

    public void setReviewCount(long reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewGrade(String reviewGrade) {
        this.reviewGrade = reviewGrade;
    }

    public void setReviewGradeDescription(String reviewGradeDescription) {
        this.reviewGradeDescription = reviewGradeDescription;
    }
}
