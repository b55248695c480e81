/*
 * Integer codes for route destinations, plus a singleton instance; the private constructor blocks
 * any other instance. The codes are distinct but not contiguous: 0 and 9 are absent. Code that
 * maps them to arrays or switches must not assume a dense range.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

import org.jetbrains.annotations.NotNull;

public final class RouteKey {
    public static final int KEY_ADULT_AUTH = 8;

    public static final int KEY_TO_CART = 5;

    public static final int KEY_TO_CHECK_OUT = 2;

    public static final int KEY_TO_DEEPLINK = 7;

    public static final int KEY_TO_EXTERNAL_WEB = 10;

    @NotNull
    public static final RouteKey INSTANCE= new RouteKey();

    public static final int KEY_TO_LOGIN = 11;

    public static final int KEY_TO_REVIEW_LIST = 4;

    public static final int KEY_TO_SDP = 1;

    public static final int KEY_TO_STREAMER = 3;

    public static final int KEY_TO_TRAVEL = 6;

    private RouteKey() {}
}
