/*
 * Mutable string holder for tracking a purchase: price, order id, retail price and a flag, with a
 * no-argument constructor, an all-field constructor, and getters and setters. Nothing is parsed or
 * validated, so numeric values stay in the caller's text form and may be null.
 */
package com.telvilia.mobile.domain.checkout.dto.purchase;

import com.telvilia.mobile.foundation.dto.DTO;

public class PurchaseTrackDTO implements DTO {
    private String price;
    private String orderId;
    private String retailPrice;
    private String hasCoupangGlobal;

    public PurchaseTrackDTO() {
    }

    /**
     * Argument order is price, orderId, retailPrice, hasCoupangGlobal; the two price strings share
     * a type, so swapping them still compiles.
     */
    public PurchaseTrackDTO(String price, String orderId, String retailPrice, String hasCoupangGlobal) {
        this.price = price;
        this.orderId = orderId;
        this.retailPrice = retailPrice;
        this.hasCoupangGlobal = hasCoupangGlobal;
    }

    public String getHasCoupangGlobal() {
        return hasCoupangGlobal;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setHasCoupangGlobal(String hasCoupangGlobal) {
        this.hasCoupangGlobal = hasCoupangGlobal;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }
}
