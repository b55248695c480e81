/*
 * Declares the SDP A/B tests as enum constants, each wrapping an ABTestInfo with an id, a
 * lifecycle and a log type. Static checks ask the manager from ABTestManagerHolder whether the
 * user is in a test's test group or alternate group. The two MANUAL tests are instead logged
 * explicitly: one through a callback that records timing, one with a plain log call. The enum
 * constructor writes each constant's name into its ABTestInfo key.
 */
package com.telvilia.mobile.domain.sdp.common;

import static com.telvilia.mobile.common.abtest.ABTestInfo.LifeCycle.APPLICATION;
import static com.telvilia.mobile.common.abtest.ABTestInfo.LifeCycle.NON_APPLICATION;
import static com.telvilia.mobile.common.abtest.ABTestInfo.LogType.MANUAL;
import static com.telvilia.mobile.common.abtest.ABTestInfo.LogType.ON_QUERY;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.domain.sdp.common.util.SdpOneClickPurchaseLogUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class SdpABTest extends ABTestManagerHolder {
    /**
     * Lifecycle and log type are passed to ABTestInfo unchanged. Only ONE_CLICK_PURCHASE_V2 and
     * SDP_IMPROVE_WOW_TOOLTIP use MANUAL, and these are the two logged by the methods at the end.
     */
    public enum Info {
        SDP_EGIFT_3_TOOLTIP_SHOW_TOP(new ABTestInfo(10251, NON_APPLICATION, ON_QUERY)),
        SDP_IMAGE_LOAD_WITH_ANIM(new ABTestInfo(11852, APPLICATION, ON_QUERY)),
        REPLAY_SDP_SHARE_GIF_AFTER_SCROLL_UP(new ABTestInfo(12525, APPLICATION, ON_QUERY)),
        TALK_BACK_DETECTION(new ABTestInfo(13106, APPLICATION, ON_QUERY)),
        FIX_HANDLEBAR_OPTION_WRONG(new ABTestInfo(13323, APPLICATION, ON_QUERY)),
        VIDEO_LIB_IMPROVE_FULLSCREEN_EXPERIENCE(new ABTestInfo(14357, NON_APPLICATION, ON_QUERY)),
        SDP_REBUILD_NORMAL(new ABTestInfo(9371, APPLICATION, ON_QUERY)),
        SDP_REBUILD_FASHION(new ABTestInfo(13333, APPLICATION, ON_QUERY)),
        SDP_REBUILD_CE(new ABTestInfo(13336, APPLICATION, ON_QUERY)),
        SDP_REBUILD_FRESH(new ABTestInfo(13337, APPLICATION, ON_QUERY)),
        SDP_REBUILD_TC(new ABTestInfo(13339, APPLICATION, ON_QUERY)),
        SDP_REBUILD_FINAL(new ABTestInfo(15176, APPLICATION, ON_QUERY)),
        SDP_CRASH_FIX(new ABTestInfo(13590, NON_APPLICATION, ON_QUERY)),
        SDP_IMAGE_PRELOAD_IMPROVEMENT(new ABTestInfo(13650, NON_APPLICATION, ON_QUERY)),
        SDP_FIX_OOS_OVERLAY(new ABTestInfo(14020, NON_APPLICATION, ON_QUERY)),
        ONE_CLICK_PURCHASE_V2(new ABTestInfo(12339, NON_APPLICATION, MANUAL)),
        SDP_NEW_API_CONVENTION(new ABTestInfo(15721, NON_APPLICATION, ON_QUERY)),
        BLOCK_WEB_VIEW_CRASH_TEST(new ABTestInfo(15625, APPLICATION, ON_QUERY)),
        SDP_ON_SAVE_INSTANCE_FIX(new ABTestInfo(16125, NON_APPLICATION, ON_QUERY)),
        SHOW_UI_WHEN_BTF_CRASH(new ABTestInfo(16297, APPLICATION, ON_QUERY)),
        SDP_BTF_CATCH_WEBVIEW_NOT_INSTALL(new ABTestInfo(16773, APPLICATION, ON_QUERY)),
        SDP_IMPROVE_WOW_TOOLTIP(new ABTestInfo(16468, NON_APPLICATION, MANUAL)),
        ;

        @NonNull
        public final ABTestInfo abTestInfo;

        /**
         * Enum toString returns the constant name here, so a key is a string such as
         * "SDP_CRASH_FIX". Renaming a constant therefore changes its key. The constructor writes
         * into the ABTestInfo it receives.
         */
        Info(@NonNull ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            this.abTestInfo.key = toString();
        }
    }

    public static boolean isBtfCatchWebviewNotInstall() {
        return getManager().isInTestGroup(Info.SDP_BTF_CATCH_WEBVIEW_NOT_INSTALL.abTestInfo.testId);
    }

    public static boolean isFixHandlebarOptionWrong() {
        return getManager().isInTestGroup(Info.FIX_HANDLEBAR_OPTION_WRONG.abTestInfo.testId);
    }

    public static boolean isSdpFixOosOverlay() {
        return getManager().isInTestGroup(Info.SDP_FIX_OOS_OVERLAY.abTestInfo.testId);
    }

    public static boolean isVideoLibImproveFullscreenExperience() {
        return getManager().isInTestGroup(Info.VIDEO_LIB_IMPROVE_FULLSCREEN_EXPERIENCE.abTestInfo.testId);
    }

    public static boolean isSdpOnSaveInstanceFix() {
        return getManager().isInTestGroup(Info.SDP_ON_SAVE_INSTANCE_FIX.abTestInfo.testId);
    }

    public static boolean isSdpRebuildCe() {
        return getManager().isInTestGroup(Info.SDP_REBUILD_CE.abTestInfo.testId);
    }

    public static boolean isSdpRebuildFashion() {
        return getManager().isInTestGroup(Info.SDP_REBUILD_FASHION.abTestInfo.testId);
    }

    public static boolean isSdpRebuildFresh() {
        return getManager().isInTestGroup(Info.SDP_REBUILD_FRESH.abTestInfo.testId);
    }

    public static boolean isSdpRebuildNormal() {
        return getManager().isInTestGroup(Info.SDP_REBUILD_NORMAL.abTestInfo.testId);
    }

    public static boolean isReplaySdpShareGifAfterScrollUp() {
        return getManager().isInTestGroup(Info.REPLAY_SDP_SHARE_GIF_AFTER_SCROLL_UP.abTestInfo.testId);
    }

    /**
     * This check and isSdpImageLoadWithAnim ask isInAlternateGroup rather than isInTestGroup,
     * unlike most checks here.
     */
    public static boolean isSdpCrashFix() {
        return getManager().isInAlternateGroup(Info.SDP_CRASH_FIX.abTestInfo.testId);
    }

    public static boolean isSdpImageLoadWithAnim() {
        return getManager().isInAlternateGroup(Info.SDP_IMAGE_LOAD_WITH_ANIM.abTestInfo.testId);
    }

    public static boolean isSdpEgift3TooltipShowTop() {
        return getManager().isInTestGroup(Info.SDP_EGIFT_3_TOOLTIP_SHOW_TOP.abTestInfo.testId);
    }

    /**
     * Uses the same test id as isSdpEgift3TooltipShowTop but asks the alternate group, so callers
     * can branch on either assignment.
     */
    public static boolean isSdpEgift3TooltipShowTopLegacy() {
        return getManager().isInAlternateGroup(Info.SDP_EGIFT_3_TOOLTIP_SHOW_TOP.abTestInfo.testId);
    }

    public static boolean isSdpImagePreloadImprovement() {
        return getManager().isInTestGroup(Info.SDP_IMAGE_PRELOAD_IMPROVEMENT.abTestInfo.testId);
    }

    public static boolean isSdpRebuildFinal() {
        return getManager().isInTestGroup(Info.SDP_REBUILD_FINAL.abTestInfo.testId);
    }

    public static boolean isShowUiWhenBtfCrash() {
        return getManager().isInTestGroup(Info.SHOW_UI_WHEN_BTF_CRASH.abTestInfo.testId);
    }

    public static boolean isTalkBackDetection() {
        return getManager().isInTestGroup(Info.TALK_BACK_DETECTION.abTestInfo.testId);
    }

    /**
     * SDP 내 WebView crash를 위한 AbTest
     */
    public static boolean isBlockWebViewCrashTest() {
        return getManager().isInTestGroup(Info.BLOCK_WEB_VIEW_CRASH_TEST.abTestInfo.testId);
    }

    public static boolean isSdpNewApiConvention() {
        return getManager().isInTestGroup(Info.SDP_NEW_API_CONVENTION.abTestInfo.testId);
    }

    /**
     * The first timestamp is taken before the log request and the second when the response
     * arrives. logOneClickPurchaseAbTest receives both, so it records when the log call started
     * and when it answered.
     */
    public static void logOneClickPurchaseV2() {
        final String currentTime = SdpOneClickPurchaseLogUtil.INSTANCE.getCurrentTimeString();

        getManager().logWithCallback(Info.ONE_CLICK_PURCHASE_V2.abTestInfo.testId, new HttpResponseCallback<JsonBase>() {
            @Override
            public void onResponse(@Nullable final JsonBase body) {
                final SdpOneClickPurchaseLogUtil sdpOneClickPurchaseLogUtil = SdpOneClickPurchaseLogUtil.INSTANCE;
                final String now = sdpOneClickPurchaseLogUtil.getCurrentTimeString();
                sdpOneClickPurchaseLogUtil.logOneClickPurchaseAbTest(currentTime, now);
            }
        });
    }

    /**
     * Logs the second MANUAL test with a plain log call and no callback, so no timing is recorded.
     */
    public static void markImproveWowTooltipShown() {
        getManager().log(Info.SDP_IMPROVE_WOW_TOOLTIP.abTestInfo.testId);
    }
}
