/*
 * HTTP header name constants kept in a single holder. The private constructor makes INSTANCE the
 * only object of this class.
 */
package com.telvilia.mobile.common.network;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({ "KotlinInternal", "KotlinInternalInJava" })
public final class CoupangNetworkHeaderKeys {
    // This is a separate header name from X_COUPANG_APP_ID, despite the similar constant names.
    @NotNull public static final String X_CP_APP_ID = "X-CP-APP-ID";
    @NotNull public static final String X_COUPANG_APP_NAME = "X-COUPANG-APP-NAME";
    @NotNull public static final String X_COUPANG_APP_REQUEST = "X-COUPANG-APP-REQUEST";
    @NotNull public static final String X_COUPANG_APP_ID = "X-COUPANG-APP-ID";
    @NotNull public static final String X_COUPANG_FONT_SCALE = "X-COUPANG-FONT-SCALE";
    @NotNull public static final String X_COUPANG_ACCEPT_LANGUAGE = "X-COUPANG-ACCEPT-LANGUAGE";
    @NotNull public static final String X_COUPANG_TARGET_MARKET = "X-COUPANG-TARGET-MARKET";
    @NotNull public static final String X_COUPANG_ORIGIN_REGION = "X-COUPANG-ORIGIN-REGION";
    // Unlike its neighbours, this value does not share their header-name prefix, so a search by
    // that prefix will not find it.
    @NotNull public static final String X_COUPANG_PERMZONE_OVERRIDE = "X-Manual-Override";

    @NotNull public static final CoupangNetworkHeaderKeys INSTANCE = new CoupangNetworkHeaderKeys();
    private CoupangNetworkHeaderKeys() {}
}
