/*
 * Answers travel feature checks: four methods return fixed values, three pass an experiment's
 * testId to isB on the manager from the inherited fetchManager(), and one checks for a single
 * coupon code. Each experiment is an Info constant whose ABTestInfo supplies that testId.
 */
package com.telvilia.mobile.domain.travel.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class TravelABTest extends ABTestManagerHolder {

    /**
     * These four ignore test state, so their callers always take the same branch.
     */
    public static boolean isUnsupported() {
        return false;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isEnabledByDefault() {
        return true;
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    public static boolean isAtfBadgesUspEnabled() {
        return fetchManager().isB(Info.TRAVEL_TDP_ATF_BADGES_USP.value.testId);
    }

    public static boolean isStayBottomSheetWebViewEnabled() {
        return fetchManager().isB(Info.TRAVEL_STAY_TDP_BOTTOM_SHEET_WEBVIEW.value.testId);
    }

    public static boolean isCouponMessageNudgeEnabled() {
        return fetchManager().isB(Info.TRAVEL_ACTIVITY_TDP_COUPON_MESSAGE_NUDGE.value.testId);
    }

    /**
     * The match is exact and case-sensitive. A null code gives false because equals is called on
     * the literal.
     */
    public static boolean isTargetCouponCode(String couponCode) {
        return "C00924717".equals(couponCode);
    }
    public enum Info {
        TRAVEL_TDP_ATF_BADGES_USP((new ABTestInfo(100818, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY))),
        TRAVEL_STAY_TDP_BOTTOM_SHEET_WEBVIEW((new ABTestInfo(99316, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY))),
        TRAVEL_ACTIVITY_TDP_COUPON_MESSAGE_NUDGE((new ABTestInfo(95514, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY))),
        ;

        @NonNull
        public final ABTestInfo value;

        /**
         * Info does not override toString, so the description becomes the constant's name, such as
         * TRAVEL_TDP_ATF_BADGES_USP. Renaming a constant therefore changes the description written
         * into its shared ABTestInfo.
         */
        Info(@NonNull ABTestInfo value) {
            this.value = value;
            value.description = toString();
        }

    }

}
