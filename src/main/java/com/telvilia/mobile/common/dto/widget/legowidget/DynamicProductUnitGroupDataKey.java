/*
 * Holds the string keys used to look up parts of a dynamic product unit group's data as constants;
 * one shared INSTANCE exists, and the private constructor blocks creating any other.
 */
package com.telvilia.mobile.common.dto.widget.legowidget;

import org.jetbrains.annotations.NotNull;

public final class DynamicProductUnitGroupDataKey {
    @NotNull
    public final static DynamicProductUnitGroupDataKey INSTANCE = new DynamicProductUnitGroupDataKey();

    @NotNull
    public static final String QATC = "qatc";
    @NotNull
    public static final String PRODUCT_TITLE = "productTitle";
    @NotNull
    public static final String PRODUCT_FINAL_PRICE = "productFinalPrice";
    @NotNull
    public static final String PRODUCT_IMAGE = "productImage";
    /**
     * The constant name and its value differ, so match on the value string when searching the
     * data.
     */
    @NotNull
    public static final String PRODUCT_BOTTOM_CTA_BUTTON = "productCTAAddToCart";
    @NotNull
    public static final String FINAL_PRICE = "finalPrice";

    private DynamicProductUnitGroupDataKey() {
    }
}
