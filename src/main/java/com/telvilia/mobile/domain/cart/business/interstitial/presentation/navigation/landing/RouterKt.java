/*
 * Holds the request code 2 used for a direct-buy SDP launch.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.navigation.landing;

public final class RouterKt {
    public final static int SDP_REQUEST_CODE_DIRECT_BUY = 2;
}
