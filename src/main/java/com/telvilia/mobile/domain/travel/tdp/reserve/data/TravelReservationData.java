/*
 * Holds the fields of one reservation submission as plain values set by callers.
 * TravelReservationInteractorImpl reads each getter and copies the value into its request
 * parameter map, under a key that matches the field name.
 */
package com.telvilia.mobile.domain.travel.tdp.reserve.data;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

import java.util.List;

/**
 * 서버 API 입력 데이터 정보임
 */
public class TravelReservationData extends Data {

    /** 상품 ID */
    private String productId;
    /** 상품 유형 */
    private String productType;
    /** 예약 정보 */
    private List<TravelReservationRequestDto> reservationPropertyAppRequests;
    /**
     * May be null, and it is still put into the request parameters as a null value.
     */
    @Nullable
    private String reservationType;
    /**
     * Prices are kept as strings and sent unchanged, with no numeric parsing or checking in this
     * class.
     */
    private String totalDiscountedPrice;
    /** 총 상품 판매 가격 */
    private String totalSalesPrice;
    private String vendorItemPackageId;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returns the list reference itself, and the interactor places that same object into the
     * request parameters.
     */
    public List<TravelReservationRequestDto> getReservationPropertyAppRequests() {
        return reservationPropertyAppRequests;
    }

    @Nullable
    public String getReservationType() {
        return reservationType;
    }

    public String getTotalDiscountedPrice() {
        return totalDiscountedPrice;
    }

    public String getTotalSalesPrice() {
        return totalSalesPrice;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReservationPropertyAppRequests(List<TravelReservationRequestDto> reservationPropertyAppRequests) {
        this.reservationPropertyAppRequests = reservationPropertyAppRequests;
    }

    public void setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
    }

    public void setTotalDiscountedPrice(String totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
    }

    public void setTotalSalesPrice(String totalSalesPrice) {
        this.totalSalesPrice = totalSalesPrice;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
