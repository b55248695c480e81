/*
 * Holds four home feature-control identifiers as public string constants. The private constructor
 * leaves INSTANCE as the only object of this class.
 */
package com.telvilia.mobile.domain.home.abtest;

import org.jetbrains.annotations.NotNull;

public final class HomeFeatureControl {
    @NotNull
    public static final String GW_M1_BANNER_IMPROVE = "ECFS-74380";

    @NotNull
    public static final String APP_SCHEME_CHANNEL = "ECFS-47123";

    @NotNull
    public static final String PERSONALIZED_ISSUE = "PEQA-59992";

    @NotNull
    public static final String REDUCE_PLAY_SIGN_UP_STEP = "ECFS-92047";
    @NotNull
    public static final HomeFeatureControl INSTANCE = new HomeFeatureControl();

    private HomeFeatureControl() {
    }
}
