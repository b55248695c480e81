/*
 * Gathers the data for an accommodation item list as one Source: product and vendor identifiers,
 * several URLs, reservation data, a current value object, a closed-sale link, search filters, log
 * data and three flags. Callers obtain it from create() and fill it through setters that each
 * return the same instance, so a whole source can be built in one chained expression. Apart from
 * url, no string or object field gets a default. Lists and value objects are stored and returned
 * by reference, so later changes made through a held reference show through the getters.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailClosedSaleLinkAccommodationVO;

import java.util.List;

public class TravelDetailItemListAccommodationSource extends Source {
    /**
     * Only url starts as an empty string; the other six strings stay null until their setters run.
     */
    private String productId, productType, vendorItemPackageId, url = "", idpUrl, idpPriceUrl, reservationUrl;
    private String reservationId;

    @Nullable
    private String reservationType;

    private TravelCurrentValueAccommodationVO currentValue;

    private TravelDetailClosedSaleLinkAccommodationVO closedSaleLink;

    /**
     * Holds the caller's list itself and is null when never set, because no empty list is created
     * here.
     */
    private List<SearchFilterVO> searchFilters;

    private TravelLogDataInfo logDataInfo;

    /**
     * 예약가능하면 true, 예약불가상태면 false
     */
    private boolean onSale;

    /**
     * Null until setVendorItemId runs; the setter also accepts null explicitly.
     */
    @Nullable
    private String vendorItemId;

    @Nullable
    private String itemId;

    /**
     * 일자선택이 보여질지 여부를 나타내는 값
     */
    private boolean showCalendar;

    /**
     * False by default, like onSale and showCalendar, because Java zeroes boolean fields; only
     * setFromSearchAds changes it.
     */
    private boolean fromSearchAds;

    /**
     * Private so instances come only from create().
     */
    private TravelDetailItemListAccommodationSource() {
    }

    public static TravelDetailItemListAccommodationSource create() {
        return new TravelDetailItemListAccommodationSource();
    }

    /**
     * Null unless setClosedSaleLink was called.
     */
    public TravelDetailClosedSaleLinkAccommodationVO getClosedSaleLink() {
        return closedSaleLink;
    }

    /**
     * Null unless setCurrentValue was called; unlike TravelDetailItemListSource, no default object
     * is created in the constructor.
     */
    public TravelCurrentValueAccommodationVO getCurrentValue() {
        return currentValue;
    }

    public String getIdpPriceUrl() {
        return idpPriceUrl;
    }

    public String getIdpUrl() {
        return idpUrl;
    }

    @Nullable
    public String getItemId() {
        return itemId;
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

    public String getReservationUrl() {
        return reservationUrl;
    }

    /**
     * Returns the same list object that was set, so edits to it change this source.
     */
    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    /**
     * Not null unless setUrl was passed null, because url starts as an empty string.
     */
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isFromSearchAds() {
        return fromSearchAds;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isShowCalendar() {
        return showCalendar;
    }

    public TravelDetailItemListAccommodationSource setClosedSaleLink(TravelDetailClosedSaleLinkAccommodationVO closedSaleLink) {
        this.closedSaleLink = closedSaleLink;
        return this;
    }

    public TravelDetailItemListAccommodationSource setCurrentValue(TravelCurrentValueAccommodationVO currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public TravelDetailItemListAccommodationSource setFromSearchAds(boolean fromSearchAds) {
        this.fromSearchAds = fromSearchAds;
        return this;
    }

    public TravelDetailItemListAccommodationSource setIdpPriceUrl(String idpPriceUrl) {
        this.idpPriceUrl = idpPriceUrl;
        return this;
    }

    public TravelDetailItemListAccommodationSource setIdpUrl(String idpUrl) {
        this.idpUrl = idpUrl;
        return this;
    }

    @Nullable
    public TravelDetailItemListAccommodationSource setItemId(@Nullable String itemId) {
        this.itemId = itemId;
        return this;
    }

    public TravelDetailItemListAccommodationSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailItemListAccommodationSource setOnSale(boolean onSale) {
        this.onSale = onSale;
        return this;
    }

    public TravelDetailItemListAccommodationSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailItemListAccommodationSource setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailItemListAccommodationSource setReservationId(String reservationId) {
        this.reservationId = reservationId;
        return this;
    }

    @NonNull
    public TravelDetailItemListAccommodationSource setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
        return this;
    }

    public TravelDetailItemListAccommodationSource setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
        return this;
    }

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    public TravelDetailItemListAccommodationSource setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
        return this;
    }

    public TravelDetailItemListAccommodationSource setShowCalendar(boolean showCalendar) {
        this.showCalendar = showCalendar;
        return this;
    }

    /**
     * Overwrites the empty-string default; passing null makes getUrl return null.
     */
    public TravelDetailItemListAccommodationSource setUrl(String url) {
        this.url = url;
        return this;
    }

    @Nullable
    public TravelDetailItemListAccommodationSource setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
        return this;
    }

    public TravelDetailItemListAccommodationSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }
}
