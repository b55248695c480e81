/*
 * Holds the string keys used for web logging. These are event names for unified sign-in and
 * sign-up outcomes, for SSO v2 login cancel and error, for member info failures, and for Android
 * context, activity and dialog events. There are also two top-level log names and several plain
 * attribute keys. Every member is a compile-time string constant, and the singleton adds no state.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog;

import org.jetbrains.annotations.NotNull;

/**
 * Weblog constants
 *
 */
public final class WeblogConstants {

    /**
     * This is the only instance, because the private constructor blocks construction from outside
     * the class.
     */
    @NotNull
    public static final WeblogConstants INSTANCE = new WeblogConstants();

    private WeblogConstants() {
    }

    @NotNull
    public static final String UNIFIED_SIGN_IN_SIGN_UP_FLOW_SUCCESSED = "unified_sign_in_sign_up_flow_successed";

    @NotNull
    public static final String UNIFIED_SIGN_IN_SIGN_UP_FLOW_FAILED = "unified_sign_in_sign_up_flow_failed";

    @NotNull
    public static final String UNIFIED_SIGN_IN_SIGN_UP_FLOW_CANCEL = "unified_sign_in_sign_up_flow_canceled";

    @NotNull
    public static final String SSOV2_LOGIN_WITH_COUPANG_CANCEL = "login_with_coupang_v2_cancel";

    @NotNull
    public static final String SSOV2_LOGIN_WITH_COUPANG_ERROR = "login_with_coupang_v2_error";

    @NotNull
    public static final String SSOV2_GET_USER_INFO_EXCEPTION = "ssov2_finish_get_member_info_exception";

    @NotNull
    public static final String ANDROID_ABNORMAL_HEADER = "android_abnormal_header";

    @NotNull
    public static final String ANDROID_CONTEXT_NOT_ATTACHED = "android_context_not_attached";

    @NotNull
    public static final String ANDROID_NO_ACTIVITY = "android_no_activity";

    @NotNull
    public static final String ANDROID_DIALOG_DISMISS = "android_dialog_dismiss";

    @NotNull
    public static final String ANDROID_DIALOG_SHOW = "android_dialog_show";

    @NotNull
    public static final String STEP_UP_AUTHENTICATION = "step_up_authentication";

    @NotNull
    public static final String ANDROID_NOT_A_COMPONENT_ACTIVITY = "android_not_a_component_activity";

    @NotNull
    public static final String EXCEPTION = "mobile_coupang_login_sdk_tracking_log_exception";

    @NotNull
    public static final String DEBUG = "mobile_coupang_login_sdk_tracking_log";

    /**
     * USER_INFO, AUTH_STRATEGY, AUTH_STRATEGY_BY_FEATURE_FLAG and OTHER are short lowercase keys
     * without the prefixes used by the event names above.
     */
    @NotNull
    public static final String USER_INFO = "user_info";

    @NotNull
    public static final String AUTH_STRATEGY = "auth_strategy";

    @NotNull
    public static final String AUTH_STRATEGY_BY_FEATURE_FLAG = "auth_strategy_by_feature_flag";

    @NotNull
    public static final String OTHER = "other";
}
