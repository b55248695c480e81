/*
 * Mutable holder for a pickup store's phone, name, address and selection flag, filled through
 * setters and read back through the matching getters.
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

public final class PickupInfoPageParams {

    private String phone;
    private String storeName;
    /**
     * Until their setters run, selected defaults to false and the String fields to null.
     */
    private boolean selected;
    private String address;

    public final String getPhone() {
        return phone;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final String getAddress() {
        return address;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setAddress(String address) {
        this.address = address;
    }
}
