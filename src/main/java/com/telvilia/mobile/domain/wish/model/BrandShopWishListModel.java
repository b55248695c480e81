/*
 * Mutable holder pairing a brand name with an item count, read and written through plain getters
 * and setters.
 */
package com.telvilia.mobile.domain.wish.model;

public final class BrandShopWishListModel {
    /**
     * Null until setBrandName is called.
     */
    private String brandName;
    /**
     * Defaults to 0 until set; the setter accepts any int, negatives included.
     */
    private int itemCount;

    public final String getBrandName() {
        return this.brandName;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
