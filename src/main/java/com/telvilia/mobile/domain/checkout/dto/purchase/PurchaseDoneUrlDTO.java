/*
 * Mutable record of a purchase's price, order id, flag and title, all kept as strings with
 * matching getters and setters. Nothing is parsed or validated, so values pass through exactly as
 * given and may be null.
 */
package com.telvilia.mobile.domain.checkout.dto.purchase;

import com.telvilia.mobile.foundation.dto.DTO;

public class PurchaseDoneUrlDTO implements DTO {
    private String price;
    private String orderId;
    /**
     * Kept as a String rather than a boolean, so readers and writers must agree on its text form.
     */
    private String hasCoupangGlobal;
    private String title;

    public PurchaseDoneUrlDTO() {
    }

    /**
     * Parameter order is price, orderId, hasCoupangGlobal, title; all four are String, so swapped
     * arguments compile without complaint.
     */
    public PurchaseDoneUrlDTO(String price, String orderId, String hasCoupangGlobal, String title) {
        this.price = price;
        this.orderId = orderId;
        this.hasCoupangGlobal = hasCoupangGlobal;
        this.title = title;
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

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
