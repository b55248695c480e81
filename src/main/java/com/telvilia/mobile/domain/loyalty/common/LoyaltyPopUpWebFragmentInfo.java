/*
 * Holds the tag string for the loyalty popup web fragment; only the INSTANCE singleton exists.
 */
package com.telvilia.mobile.domain.loyalty.common;

import org.jetbrains.annotations.NotNull;

public final class LoyaltyPopUpWebFragmentInfo {

    @NotNull
    public static final LoyaltyPopUpWebFragmentInfo INSTANCE = new LoyaltyPopUpWebFragmentInfo();

    @NotNull
    public static final String TAG = "LoyaltyPopUpWebFragment";

    /**
     * Private, so no other instance can be made.
     */
    private LoyaltyPopUpWebFragmentInfo() { }

}
