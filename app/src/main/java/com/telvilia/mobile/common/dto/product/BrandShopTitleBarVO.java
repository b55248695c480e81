/*
 * Mutable value object describing a brand shop title bar: brand name, color, height, boldness, a
 * wishlist flag, an optional icon and a type string. Every field is set and read only through
 * plain accessors with no validation. The two constants hold the type strings IMAGE and TEXT, but
 * nothing here ties the type field to them, so setType accepts any string.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

public class BrandShopTitleBarVO implements VO {
    public static final String TYPE_IMAGE = "IMAGE";
    public static final String TYPE_TEXT  = "TEXT";

    private boolean bold;
    private String brandName;
    private String color;
    /**
     * Stays 0 until setHeight is called; no unit or range is enforced here.
     */
    private int height;

    /**
     * getIcon returns null until an icon is set, so readers must handle its absence.
     */
    @Nullable
    private ImageVO icon;
    private String type;
    private boolean wishlist;

    public String getBrandName() {
        return this.brandName;
    }

    public String getColor() {
        return this.color;
    }

    public int getHeight() {
        return this.height;
    }

    @Nullable
    public ImageVO getIcon() {
        return this.icon;
    }

    public String getType() {
        return this.type;
    }

    public boolean isBold() {
        return this.bold;
    }

    public boolean isWishlist() {
        return this.wishlist;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(@Nullable ImageVO icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWishlist(boolean wishlist) {
        this.wishlist = wishlist;
    }
}
