package com.kakao.sdk.template.model;

/**
 * Stand-in for the Kakao SDK's template Commerce (com.kakao.sdk, not served by any registry): the
 * price details of a commerce template.
 */
public final class Commerce {
    public final int regularPrice;
    public final Integer discountPrice;
    public final Integer fixedDiscountPrice;
    public final Integer discountRate;
    public final String productName;
    public final String currencyUnit;
    public final Integer currencyUnitPosition;

    public Commerce(int regularPrice, Integer discountPrice, Integer fixedDiscountPrice,
                    Integer discountRate, String productName, String currencyUnit,
                    Integer currencyUnitPosition) {
        this.regularPrice = regularPrice;
        this.discountPrice = discountPrice;
        this.fixedDiscountPrice = fixedDiscountPrice;
        this.discountRate = discountRate;
        this.productName = productName;
        this.currencyUnit = currencyUnit;
        this.currencyUnitPosition = currencyUnitPosition;
    }
}
