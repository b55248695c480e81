/*
 * String constants shared by the intro flow: tracker key and type values, update flag values, two
 * v3 intro API paths and a feature flag key.
 */
package com.telvilia.mobile.domain.intro;

public final class IntroConstants {
    public static final String FLUENT_TRACKER_KEY_YES = "yes";
    public static final String FLUENT_TRACKER_KEY_NO = "no";
    public static final String FLUENT_TRACKER_KEY_CANCEL = "cancel";
    public static final String FLUENT_TRACKER_TYPE_FORCE = "force";
    public static final String FLUENT_TRACKER_TYPE_OPTIONAL = "optional";
    /**
     * Update flags are upper case, unlike the lower-case tracker type values, so the two sets
     * never compare equal.
     */
    public static final String UPDATE_FLAG_FORCED = "FORCED";
    public static final String UPDATE_FLAG_OPTIONAL = "OPTIONAL";
    public static final String UPDATE_FLAG_NONE = "NONE";
    public static final String MAPI_INTRO_FOR_RESULT_V3 = "/v3/intro";
    public static final String MAPI_RLUX_INTRO_FOR_RESULT_V3 = "/v3/rluxintro";
    public static final String FEATURE_FLAG = "featureFlag";
}
