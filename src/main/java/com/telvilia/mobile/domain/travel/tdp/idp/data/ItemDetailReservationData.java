/*
 * Plain mutable holder for an item reservation. It holds product, item, vendor item, rate category
 * and block identifiers, the reservation URL and type, total sales and discounted prices, a
 * quantity, wowDiscountRateValue and a LodgingReservationConditionDto. Setters return void, so
 * unlike the item detail page classes it cannot be built by chaining. Every field starts null, or
 * 0 for quantity.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.data;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

public class ItemDetailReservationData extends Data {
    private String productId;
    @Nullable
    private String itemId;
    private String vendorItemId;
    private String rateCategoryId;
    @Nullable
    private String blockId;
    private String reservationUrl;
    /**
     * Prices are kept as strings exactly as set; nothing here parses them or checks their format.
     */
    private String totalSalesPrice;
    private String totalDiscountedPrice;
    /**
     * Plain int with no range check, which is 0 until setQuantity is called.
     */
    private int quantity;
    @Nullable
    private String reservationType;
    /**
     * Marked nullable, so callers must allow getWowDiscountRateValue to return null.
     */
    @Nullable
    private String wowDiscountRateValue;
    /**
     * Has no initializer, so getLodgingReservationConditionDto returns null until a value is set.
     */
    private LodgingReservationConditionDto lodgingReservationConditionDto;

    @Nullable
    public String getBlockId() {
        return this.blockId;
    }

    @Nullable
    public String getItemId() {
        return this.itemId;
    }

    public LodgingReservationConditionDto getLodgingReservationConditionDto() {
        return this.lodgingReservationConditionDto;
    }

    public String getProductId() {
        return this.productId;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getRateCategoryId() {
        return this.rateCategoryId;
    }

    @Nullable
    public String getReservationType() {
        return this.reservationType;
    }

    public String getReservationUrl() {
        return this.reservationUrl;
    }

    public String getTotalDiscountedPrice() {
        return this.totalDiscountedPrice;
    }

    public String getTotalSalesPrice() {
        return this.totalSalesPrice;
    }

    public String getVendorItemId() {
        return this.vendorItemId;
    }

    @Nullable
    public String getWowDiscountRateValue() {
        return this.wowDiscountRateValue;
    }

    /**
     * Stores null as given, with none of the null filtering that the page data classes' setBlockId
     * applies.
     */
    public void setBlockId(@Nullable String blockId) {
        this.blockId = blockId;
    }

    public void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the reference passed in, so later changes to that object are visible through the
     * getter.
     */
    public void setLodgingReservationConditionDto(LodgingReservationConditionDto lodgingReservationConditionDto) {
        this.lodgingReservationConditionDto = lodgingReservationConditionDto;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setReservationType(@Nullable String reservationType) {
        this.reservationType = reservationType;
    }

    public void setReservationUrl(String reservationUrl) {
        this.reservationUrl = reservationUrl;
    }

    public void setTotalDiscountedPrice(String totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
    }

    public void setTotalSalesPrice(String totalSalesPrice) {
        this.totalSalesPrice = totalSalesPrice;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setWowDiscountRateValue(@Nullable String wowDiscountRateValue) {
        this.wowDiscountRateValue = wowDiscountRateValue;
    }
}
