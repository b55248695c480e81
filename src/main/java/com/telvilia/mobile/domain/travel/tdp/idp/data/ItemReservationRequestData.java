/*
 * Plain mutable holder whose seven fields are all nullable strings: block, item, rate category and
 * vendor item identifiers, total sales and discounted prices, and wowDiscountRateValue. They start
 * null and the setters store values unchecked, so every getter may return null. The fields match a
 * subset of ItemDetailReservationData.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.data;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

public class ItemReservationRequestData extends Data {
    @Nullable
    private String blockId;
    @Nullable
    private String itemId;
    @Nullable
    private String rateCategoryId;
    /**
     * Prices are held as text, with no parsing or format check here.
     */
    @Nullable
    private String totalDiscountedPrice;
    @Nullable
    private String totalSalesPrice;
    @Nullable
    private String vendorItemId;
    @Nullable
    private String wowDiscountRateValue;

    @Nullable
    public String getBlockId() {
        return this.blockId;
    }

    @Nullable
    public String getItemId() {
        return this.itemId;
    }

    @Nullable
    public String getRateCategoryId() {
        return this.rateCategoryId;
    }

    @Nullable
    public String getTotalDiscountedPrice() {
        return this.totalDiscountedPrice;
    }

    @Nullable
    public String getTotalSalesPrice() {
        return this.totalSalesPrice;
    }

    @Nullable
    public String getVendorItemId() {
        return this.vendorItemId;
    }

    @Nullable
    public String getWowDiscountRateValue() {
        return this.wowDiscountRateValue;
    }

    /**
     * Setters return void, so values must be set in separate statements rather than chained.
     */
    public void setBlockId(@Nullable String blockId) {
        this.blockId = blockId;
    }

    public void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public void setRateCategoryId(@Nullable String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setTotalDiscountedPrice(@Nullable String totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
    }

    public void setTotalSalesPrice(@Nullable String totalSalesPrice) {
        this.totalSalesPrice = totalSalesPrice;
    }

    public void setVendorItemId(@Nullable String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setWowDiscountRateValue(@Nullable String wowDiscountRateValue) {
        this.wowDiscountRateValue = wowDiscountRateValue;
    }
}
