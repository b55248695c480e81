/*
 * String codes for five product categories; all values are upper case, so comparisons with
 * lower-case input only match after normalizing case.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class ProductType {

    @NotNull
    public static final ProductType INSTANCE = new ProductType();
    @NotNull
    public static final String TRAVEL = "TRAVEL";
    @NotNull
    public static final String GOODS = "GOODS";
    @NotNull
    public static final String BOOKING = "BOOKING";
    @NotNull
    public static final String CULTURE = "CULTURE";
    @NotNull
    public static final String LOCAL = "LOCAL";

    private ProductType() {
    }
}
