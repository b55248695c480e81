/*
 * Key names used to look up travel category asset entries.
 */
package com.telvilia.mobile.domain.travel.common.constant;

public class CategoryAssetKey {
    public static final String PRODUCT_DETAIL_TYPES = "productDetailTypes";
    public static final String PRODUCT_TYPE = "productType";
}
