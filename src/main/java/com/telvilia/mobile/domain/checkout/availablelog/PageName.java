/*
 * Holds checkout page names for logging. Unlike the other name holders, each constant is named
 * exactly like its own string value, in class-name style.
 */
package com.telvilia.mobile.domain.checkout.availablelog;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final PageName INSTANCE = new PageName();

    private PageName(){
    }

    public static final String CheckoutActivity = "CheckoutActivity";
    public static final String CheckoutWebPageNewActivity = "CheckoutWebPageNewActivity";
    public static final String OneTouchPurchaseActivity = "OneTouchPurchaseActivity";
}
