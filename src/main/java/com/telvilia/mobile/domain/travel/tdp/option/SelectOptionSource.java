/*
 * Holds what an option selection step needs: product and vendor item identifiers, an optional
 * reservation type and id, the option depth being chosen, a calendar selection source, log data
 * and a link. An instance comes from create(), whose private constructor already builds a
 * CalendarSelectSource, and callers fill the rest through chained setters that store the value and
 * return this. All other reference fields start null and the depth starts at 0.
 */
package com.telvilia.mobile.domain.travel.tdp.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;

public class SelectOptionSource extends Source {

    private String productType;
    private String productId;
    private String vendorItemId;
    private String vendorItemPackageId;
    /**
     * Marked nullable, as is its getter; setReservationType is the only setter here marked to
     * return non-null.
     */
    @Nullable
    private String reservationType;
    /**
     * Starts at 0; nothing here checks it against the real depth of the option tree.
     */
    private int expectedOptionDepth; //현재 선택중인 옵션의 depth
    private CalendarSelectSource calendarSelectSource;
    private String reservationId;
    private TravelLogDataInfo logDataInfo;
    private String link;

    /**
     * Builds the calendar source eagerly so getCalendarSelectSource returns non-null on a fresh
     * instance; setCalendarSelectSource can still replace it with null.
     */
    private SelectOptionSource(){
        calendarSelectSource = CalendarSelectSource.create();
    }

    public static SelectOptionSource create() {
        return new SelectOptionSource();
    }

    public CalendarSelectSource getCalendarSelectSource() {
        return calendarSelectSource;
    }

    public int getExpectedOptionDepth() {
        return expectedOptionDepth;
    }

    public String getLink() {
        return link;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getReservationId() {
        return reservationId;
    }

    @Nullable
    public String getReservationType() {
        return reservationType;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Replaces the calendar source built in the constructor instead of updating it, so references
     * to the old one held elsewhere no longer match this instance.
     */
    public SelectOptionSource setCalendarSelectSource(
            CalendarSelectSource calendarSelectSource) {
        this.calendarSelectSource = calendarSelectSource;
        return this;
    }

    public SelectOptionSource setExpectedOptionDepth(int expectedOptionDepth) {
        this.expectedOptionDepth = expectedOptionDepth;
        return this;
    }

    public SelectOptionSource setLink(String link) {
        this.link = link;
        return this;
    }

    public SelectOptionSource setLogDataInfo(
            TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public SelectOptionSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public SelectOptionSource setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public SelectOptionSource setReservationId(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    @NonNull
    public SelectOptionSource setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    public SelectOptionSource setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public SelectOptionSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
