/*
 * String names for feature-tracking events, flags and results, including the schema name
 * SCHEMA_NAME. They are kept in a holder class with a private constructor and one shared INSTANCE.
 */
package com.telvilia.mobile.common.logger.util;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final class FeatureTrackingConstants {

    @NotNull
    public static final String SCHEMA_NAME = "feature_tracking";

    @NotNull
    public static final String FBI_PUP_MIGRATION = "fbi_pup_migration";

    /**
     * SUCCESS and FAIL form a result pair, and each value matches its name in upper case.
     */
    @NotNull
    public static final String SUCCESS = "SUCCESS";

    @NotNull
    public static final String FAIL = "FAIL";

    @NotNull
    public static final String ACTIVE = "active";

    @NotNull
    public static final String ANALYTICS_GET_APP_INSTANCE_ID = "analytics_get_app_instance_id";

    /**
     * Every BRANCH_ value here equals its constant name exactly, in upper case.
     */
    @NotNull
    public static final String BRANCH_SDK_INIT_MAIN_ACTIVITY = "BRANCH_SDK_INIT_MAIN_ACTIVITY";

    @NotNull
    public static final String BRANCH_SDK_INIT = "BRANCH_SDK_INIT";

    @NotNull
    public static final String BRANCH_PURCHASE = "BRANCH_PURCHASE";

    @NotNull
    public static final String BRANCH_PURCHASE_GAID = "BRANCH_PURCHASE_GAID";

    @NotNull
    public static final String BRANCH_PURCHASE_EVENT = "BRANCH_PURCHASE_EVENT";

    @NotNull
    public static final String BRANCH_PURCHASE_EVENT_FAIL = "BRANCH_PURCHASE_EVENT_FAIL";

    @NotNull
    public static final String BRANCH_PURCHASE_EVENT_SUCCESS = "BRANCH_PURCHASE_EVENT_SUCCESS";

    @NotNull
    public static final String BRANCH_SDK_EVENT_ERROR = "BRANCH_SDK_EVENT_ERROR";

    @NotNull
    public static final String BRANCH_SDK_REINIT = "BRANCH_SDK_REINIT";

    @NotNull
    public static final String MAP_FRAGMENT_ACTIVITY = "map_fragment_activity";

    @NotNull
    public static final String TRACK_EXCEPTION = "TRACK_EXCEPTION";

    @NotNull
    public static final String FORCED_RESTART = "FORCED_RESTART";

    /**
     * Value casing varies across entries, so no single rule maps a constant name to its value.
     */
    @NotNull
    public static final String SEARCH_HOME_BANNER = "search_home_banner";

    @NotNull
    public static final String PRODUCT_LIST_DECORATION = "product_list_decoration";

    @NotNull
    public static final String DISCOUNT_ITEM_VIEW_USAGE = "DISCOUNT_ITEM_VIEW_USAGE";

    @NotNull
    public static final String USER_LANGUAGES_CONFIGURATION = "USER_LANGUAGES_CONFIGURATION";

    /**
     * The value keeps "SRP" upper case while the rest is lower case.
     */
    @NotNull
    public static final String SRP_PRODUCT_ACTION_HANDLING = "SRP_product_action_handling";

    /**
     * A paired outcome with ELSE_CAN_NOT_HANDLE; the two values differ only by "not".
     */
    @NotNull
    public static final String ELSE_CAN_HANDLE = "else_can_handle";

    @NotNull
    public static final String ELSE_CAN_NOT_HANDLE = "else_can_not_handle";

    @NotNull
    public static final String SDP_IMAGE_TIME_SPENT_LOGGING = "sdp_image_time_spent_logging";

    @NotNull
    public static final String SDP_END_IMAGE_POSITION_ERROR = "sdp_end_image_position_error";

    @NotNull
    public static final String SDP_NO_DATA_NO_LOG_STATE = "sdp_no_data_no_log_state";

    /**
     * The value mixes capitals, underscores and a hyphen: "Search_noHit_client-code".
     */
    @NotNull
    public static final String SEARCH_NO_HIT_CLIENT_CODE = "Search_noHit_client-code";

    /**
     * The FEATURE_NAME_ prefix is not part of the value "Search_UpperFunnel".
     */
    @NotNull
    public static final String FEATURE_NAME_SEARCH_UPPER_FUNNEL = "Search_UpperFunnel";

    /**
     * The sole instance, since the constructor below is private.
     */
    @NotNull
    public static final FeatureTrackingConstants INSTANCE = new FeatureTrackingConstants();

    private FeatureTrackingConstants() {
    }

}
