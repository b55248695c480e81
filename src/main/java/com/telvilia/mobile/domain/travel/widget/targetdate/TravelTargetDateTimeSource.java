/*
 * Mutable holder of start and end date and time strings passed to the header date-time views.
 * Setters return this so values can be chained when the object is built, and the rental-car
 * listener later overwrites the times in place.
 */
package com.telvilia.mobile.domain.travel.widget.targetdate;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;

public class TravelTargetDateTimeSource extends Source {
    /**
     * Every field starts as an empty string, so a source built with dates only reports empty times
     * rather than null; setters accept null and store it as given.
     */
    private String startDate = "";
    private String endDate = "";
    private String startTime = "";
    private String endTime = "";

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public TravelTargetDateTimeSource setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public TravelTargetDateTimeSource setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public TravelTargetDateTimeSource setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public TravelTargetDateTimeSource setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }
}
