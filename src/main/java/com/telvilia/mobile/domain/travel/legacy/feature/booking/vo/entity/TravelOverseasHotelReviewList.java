/*
 * Mutable container for a hotel review page: the currently applied filter and sort keys, the
 * option pairs offered for each, the customer review blocks, and an aggregate grade. Every
 * accessor stores or returns the same reference without copying or validation. Nothing here checks
 * that currentFilter or currentOrderBy matches any entry in the filter or order lists, so a caller
 * marking the selected option must do that matching itself.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelReviewList implements DTO {
    private String currentFilter;
    private String currentOrderBy;
    private List<TravelOverseasHotelCustomerReview> customerReviews;
    /**
     * Filter and order lists share the pair type, so callers rely on which field they read to tell
     * them apart.
     */
    private List<TravelBookingPair> filter;
    private List<TravelBookingPair> order;
    private TravelOverseasHotelTotalGrade totalGrade;

    public String getCurrentFilter() {
        return currentFilter;
    }

    public String getCurrentOrderBy() {
        return currentOrderBy;
    }

    public List<TravelOverseasHotelCustomerReview> getCustomerReviews() {
        return customerReviews;
    }

    public List<TravelBookingPair> getFilter() {
        return filter;
    }

    public List<TravelBookingPair> getOrder() {
        return order;
    }

    public TravelOverseasHotelTotalGrade getTotalGrade() {
        return totalGrade;
    }

    public void setCurrentFilter(String currentFilter) {
        this.currentFilter = currentFilter;
    }

    public void setCurrentOrderBy(String currentOrderBy) {
        this.currentOrderBy = currentOrderBy;
    }

    public void setCustomerReviews(List<TravelOverseasHotelCustomerReview> customerReviews) {
        this.customerReviews = customerReviews;
    }

    public void setFilter(List<TravelBookingPair> filter) {
        this.filter = filter;
    }

    public void setOrder(List<TravelBookingPair> order) {
        this.order = order;
    }

    public void setTotalGrade(TravelOverseasHotelTotalGrade totalGrade) {
        this.totalGrade = totalGrade;
    }
}
