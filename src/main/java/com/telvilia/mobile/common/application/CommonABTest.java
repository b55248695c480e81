/*
 * Static feature-switch checks built on the AB test manager from ABTestManagerHolder. Each method
 * takes an experiment id from the Info enum and asks whether the user is in group A or group B.
 * Some checks invert or combine groups. The lazy-init and Kotlin-logger methods read or write a
 * shared preference instead, so those values last until they are written again. Info ties each
 * experiment to its id, lifecycle and log type, and stores the constant's name into its
 * ABTestInfo.
 */
package com.telvilia.mobile.common.application;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;
import com.telvilia.mobile.common.application.preference.CoupangSharedPref;

public class CommonABTest extends ABTestManagerHolder {


    public static boolean isWebViewLoginEnabled() {
        return getManager().isGroupB(Info.SWITCH_FOR_WEBVIEW_LOGIN.abTestInfo.id);
    }

    public static boolean isGuidedSearchDisabled() {
        // True whenever the user is not in group A, which covers group B as well as users in
        // neither group.
        return !getManager().isGroupA(Info.GUIDED_SEARCH.abTestInfo.id);
    }

    public static boolean isAndroidTtiConsistencyEnabled() {
        return getManager().isGroupB(Info.ANDROID_TTI_CONSISTENCY.abTestInfo.id);
    }

    /**
     * This check, like the custom URL scheme and badge checks, is enabled by group A, while most
     * others need group B.
     */
    public static boolean isRemoveProcessKillEnabled() {
        return getManager().isGroupA(Info.REMOVE_PROCESS_KILL.abTestInfo.id);
    }

    public static boolean isCustomUrlSchemeEnabled() {
        return getManager().isGroupA(Info.CUSTOM_URL_SCHEME.abTestInfo.id);
    }

    public static boolean isWebViewUrlTrackingEnabled() {
        return getManager().isGroupB(Info.WEBVIEW_URL_TRACKING.abTestInfo.id);
    }

    public static boolean isSchemeHandlerEnabled() {
        return getManager().isGroupB(Info.SCHEME_HANDLER.abTestInfo.id);
    }

    public static boolean isDisableAutoFillEnabled() {
        return getManager().isGroupB(Info.DISABLE_AUTO_FILL.abTestInfo.id);
    }

    public static boolean isLoyaltyEnabled() {
        return getManager().isGroupB(Info.LOYALTY.abTestInfo.id);
    }

    public static boolean isAndroidWebViewDestroyEnabled() {
        return getManager().isGroupB(Info.ANDROID_WEBVIEW_DESTROY.abTestInfo.id);
    }

    public static boolean isBrandshopDlsEnabled() {
        return getManager().isGroupB(Info.BRANDSHOP_DLS.abTestInfo.id);
    }

    public static boolean isLoyaltySdpNudgeEnabled() {
        return getManager().isGroupB(Info.LOYALTY_SDP_NUDGE.abTestInfo.id);
    }

    public static boolean isAndroidWebViewJsDialogCancelEnabled() {
        return getManager().isGroupB(Info.ANDROID_WEBVIEW_JSDIALOG_CANCEL.abTestInfo.id);
    }

    /**
     * Hidden only when the user is in neither group, so either group A or group B shows the
     * coupon.
     */
    public static boolean isSignUpCouponHidden() {
        return !getManager().isGroupA(Info.SIGN_UP_COUPON.abTestInfo.id)
               && !getManager().isGroupB(Info.SIGN_UP_COUPON.abTestInfo.id);
    }

    public static boolean isPageNameHeaderEnabled() {
        return getManager().isGroupB(Info.ADD_PAGENAME_TO_HEADER.abTestInfo.id);
    }
    public static boolean isFirstLaunchPopupWithDeepLinkEnabled() {
        return getManager().isGroupB(Info.FIRST_LAUNCH_POPUP_WITH_DEEP_LINK.abTestInfo.id);
    }

    public static boolean isLoggerToKotlinEnabled() {
        return getManager().isGroupB(Info.LOGGER_TO_KOTLIN.abTestInfo.id);
    }

    public static boolean isLoggerToKotlinPreferred() {
        // Read from preferences under the key "LOGGER_TO_KOTLIN", the enum name, with a default of
        // false. The value comes only from setLoggerToKotlinPreferred, not from the experiment
        // assignment.
        return CoupangSharedPref.getInstance().getBoolean(Info.LOGGER_TO_KOTLIN.name(), false);
    }

    public static void setLoggerToKotlinPreferred(boolean shouldPrefer) {
        CoupangSharedPref.getInstance().putBoolean(Info.LOGGER_TO_KOTLIN.name(), shouldPrefer);
    }

    public static boolean isKotlinVideoLibEnabled() {
        return getManager().isGroupB(Info.KOTLIN_VIDEO_LIB.abTestInfo.id);
    }

    public static boolean shouldShowOsrpReviewGateway() {
        // True unless the user is in group A of the review gateway test, but group B of
        // VFP_FEED_WIDGET overrides that. Group A plus feed group B gives true; group A without
        // feed group B gives false.
        return !getManager().isGroupA(Info.ANDROID_SHOW_OSRP_REVIEW_GATEWAY.abTestInfo.id)
                || getManager().isGroupB(Info.VFP_FEED_WIDGET.abTestInfo.id);
    }

    public static boolean isRemoveClearTaskEnabled() {
        return getManager().isGroupB(Info.REMOVE_CLEAR_TASK.abTestInfo.id);
    }

    public static boolean isLazyInitAppEnabled() {
        // Defaults to true until syncLazyInitAppFlag has stored a value. The manager is not
        // queried here, so the group assignment affects this only through the stored value.
        return CoupangSharedPref.getInstance().getBoolean("LAZY_INIT_APP_KEY", true);
    }

    public static void syncLazyInitAppFlag() {
        // Stores the current group B membership for LAZY_INIT_APP, and isLazyInitAppEnabled
        // returns it from then on.
        CoupangSharedPref.getInstance().putBoolean("LAZY_INIT_APP_KEY", getManager().isGroupB(Info.LAZY_INIT_APP.abTestInfo.id));
    }

    public static boolean isGnbMyCoupangBadgeEnabled() {
        return getManager().isGroupA(Info.GNB_MY_COUPANG_BADGE.abTestInfo.id);
    }

    /**
     * This and the two methods after it return true without querying any experiment.
     */
    @Deprecated
    public static boolean isLegacyFlagB() {
        return true;
    }

    @Deprecated
    public static boolean isLegacyFlagC() {
        return true;
    }

    @Deprecated
    public static boolean isLegacyFlagD() {
        return true;
    }


    /**
     * The constants are not declared in id order, so ordinal order does not match id order.
     */
    public enum Info {
        GUIDED_SEARCH(new ABTestInfo(3544, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        ANDROID_TTI_CONSISTENCY(new ABTestInfo(3650, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        REMOVE_PROCESS_KILL(new ABTestInfo(3679, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LOYALTY(new ABTestInfo(3837, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        DISABLE_AUTO_FILL(new ABTestInfo(3942, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        WISE_LOG_ERROR_CONTROL(new ABTestInfo(4069, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        ANDROID_WEBVIEW_DESTROY(new ABTestInfo(4105, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        CUSTOM_URL_SCHEME(new ABTestInfo(4106, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        BRANDSHOP_DLS(new ABTestInfo(4169, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LOYALTY_SDP_NUDGE(new ABTestInfo(4195, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        WEBVIEW_URL_TRACKING(new ABTestInfo(4256, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        ANDROID_WEBVIEW_JSDIALOG_CANCEL(new ABTestInfo(4258, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SCHEME_HANDLER(new ABTestInfo(4267, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SIGN_UP_COUPON(new ABTestInfo(4295, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.MANUAL)),
        FIRST_LAUNCH_POPUP_WITH_DEEP_LINK(new ABTestInfo(4391, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        ADD_PAGENAME_TO_HEADER(new ABTestInfo(5333, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        KOTLIN_VIDEO_LIB(new ABTestInfo(4700, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LOGGER_TO_KOTLIN(new ABTestInfo(5009, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        VFP_FEED_WIDGET(new ABTestInfo(4807, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        ANDROID_SHOW_OSRP_REVIEW_GATEWAY(new ABTestInfo(5014, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        REMOVE_CLEAR_TASK(new ABTestInfo(5537, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LAZY_INIT_APP(new ABTestInfo(5609, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        GNB_MY_COUPANG_BADGE(new ABTestInfo(5657, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SWITCH_FOR_WEBVIEW_LOGIN(new ABTestInfo(3328, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL));

        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Info does not override toString, so this stores the constant's name, for example
            // "LOYALTY", into its own ABTestInfo.
            this.abTestInfo.name = toString();
        }
    }

}
