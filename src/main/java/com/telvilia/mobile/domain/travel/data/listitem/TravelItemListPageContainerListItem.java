/*
 * Bundles the request context for a dynamically loaded list section: product and package ids,
 * product type, reservation id and type, a link, search filters, the current value, a calendar
 * flag and a margin. It only stores and returns these values; no field is derived from another and
 * no call order is required. Only reservationType carries a nullability annotation, on its field,
 * getter and setter alike, which tells tools to expect null there.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;

import java.util.List;

/**
 * 기타사항 : 동적 리스트 VO
 */
@SuppressWarnings("unused")
public class TravelItemListPageContainerListItem implements TravelListItemWrapper {
    private TravelCurrentValueVO currentValue;
    private String link;
    private MarginVO margin;
    private String productId;
    private String productType;
    /**
     * Starts null like the other ids, and nothing here ties it to productType.
     */
    private String rentalCarRepresentativeVendorItemId;
    private String reservationId;

    /**
     * Marked nullable, so static analysis warns callers of getReservationType that dereference it
     * without a check; the other String fields carry no such annotation, although they also start
     * as null.
     */
    @Nullable
    private String reservationType;
    /**
     * Stored by reference: the list handed to setSearchFilters is the same object that
     * getSearchFilters later returns.
     */
    private List<SearchFilterVO> searchFilters;
    /**
     * Primitive flag, so it reads false until setShowCalendar(true) is called.
     */
    private boolean showCalendar;
    private String vendorItemPackageId;

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public String getLink() {
        return link;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getRentalCarRepresentativeVendorItemId() {
        return rentalCarRepresentativeVendorItemId;
    }

    public String getReservationId() {
        return reservationId;
    }

    @Nullable
    public String getReservationType() {
        return reservationType;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isShowCalendar() {
        return showCalendar;
    }

    public void setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRentalCarRepresentativeVendorItemId(String rentalCarRepresentativeVendorItemId) {
        this.rentalCarRepresentativeVendorItemId = rentalCarRepresentativeVendorItemId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
    }

    public void setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }

    public void setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
