/*
 * Holds product and vendor identifiers, an item list link, reservation data, a current value
 * object, search filters, log data and two flags as a Source. Unlike
 * TravelDetailItemListAccommodationSource, every string starts as "". The constructor also creates
 * an empty current value, an empty filter list and an empty log info, so getters return non-null
 * values until a setter is given null. Most setters return this for chaining, but setCurrentValue,
 * setReservationId, setReservationType and setShowCalendar return void and must be called as
 * separate statements.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailItemListSource extends Source {
    private String productId = "", productType = "",
            vendorItemPackageId = "", vendorItemId = "",
            itemListLink = "", reservationId = "";

    @Nullable
    private String reservationType = "";

    /**
     * Pre-built by the constructor and replaced as a whole by setCurrentValue.
     */
    private TravelCurrentValueVO currentValue;

    private List<SearchFilterVO> searchFilters;

    private TravelLogDataInfo logDataInfo;

    /**
     * 예약가능하면 true, 예약불가상태면 false
     */
    private boolean onSale;

    /**
     * 일자선택 버튼이 보여질지 여부를 나타내는 값
     */
    private boolean showCalendar;

    /**
     * Filling these three objects here means a freshly created source can be read without null
     * checks on them.
     */
    private TravelDetailItemListSource() {
        currentValue = new TravelCurrentValueVO();
        searchFilters = ListUtil.newArrayList();
        logDataInfo = new TravelLogDataInfo();
    }

    public static TravelDetailItemListSource create() {
        return new TravelDetailItemListSource();
    }

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public String getItemListLink() {
        return itemListLink;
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

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isShowCalendar() {
        return showCalendar;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain; call it on the source after building
     * it.
     */
    public void setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
    }

    public TravelDetailItemListSource setItemListLink(String itemListLink) {
        this.itemListLink = itemListLink;
        return this;
    }

    public TravelDetailItemListSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailItemListSource setOnSale(boolean onSale) {
        this.onSale = onSale;
        return this;
    }

    public TravelDetailItemListSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailItemListSource setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    /**
     * Void as well, so it ends any chain it is placed after.
     */
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
    }

    /**
     * Replaces the list made by the constructor with the caller's list object.
     */
    public TravelDetailItemListSource setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
        return this;
    }

    /**
     * Void like setReservationId; without this call the flag stays false.
     */
    public void setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
    }

    public TravelDetailItemListSource setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailItemListSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
