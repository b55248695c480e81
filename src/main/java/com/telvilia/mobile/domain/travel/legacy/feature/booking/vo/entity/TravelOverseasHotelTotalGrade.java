/*
 * Overall review grade of a hotel, with its description, maximum grade, review count and per-item
 * grades. It has only getters, so its values come from deserialization. reviewCount is an int
 * here, while the review class uses a long.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelTotalGrade implements DTO {
    private String grade;
    private String gradeDescription;
    private String maxGrade;
    private int reviewCount;
    private List<TravelOverseasHotelReviewTotalGradeItem> totalGrades;

    public String getGrade() {
        return grade;
    }

    public String getGradeDescription() {
        return gradeDescription;
    }

    public String getMaxGrade() {
        return maxGrade;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public List<TravelOverseasHotelReviewTotalGradeItem> getTotalGrades() {
        return totalGrades;
    }
}
