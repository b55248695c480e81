/*
 * Holds string constants for the SDP domain: a domain name, four state names, and failure keys for
 * handle bar, option switch, landing, direct checkout, cart, subscribe cart and top banner. The
 * private constructor prevents instances.
 */
package com.telvilia.mobile.domain.sdp.common;

public final class SdpConstants {
    private SdpConstants() {}

    public static final String DOMAIN_NAME = "SDP";

    /**
     * Each state name's value equals its constant name, while the failure keys below use camelCase
     * values.
     */
    public static final String EXPANDED = "EXPANDED";
    public static final String COLLAPSED = "COLLAPSED";
    public static final String SHORT_EXPANDED = "SHORT_EXPANDED";
    public static final String HIDDEN = "HIDDEN";

    public static final String HANDLE_BAR_FAIL = "handleBarFail";
    public static final String OPTION_SWITCH_FAIL = "optionSwitchFail";
    public static final String LANDING_FAIL = "landingFail";
    public static final String DIRECT_CHECKOUT_FAIL = "directCheckoutFail";
    public static final String ADD_TO_CART_FAIL = "addToCartFail";
    public static final String ADD_TO_SUBSCRIBE_CART_FAIL = "addToSubscribeCartFail";
    public static final String TOP_BANNER_FAIL = "topBannerFail";
}
