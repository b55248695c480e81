/*
 * Declares two experiment entries and static checks that ask the manager from getManager whether
 * each is enabled by test id, plus a call that clears the override on the delete-button entry.
 */
package com.telvilia.mobile.domain.recentlyviewed.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class RecentlyViewedABTest extends ABTestManagerHolder {

    public enum Info {
        SLOW_RENDERING_PROFILE(new ABTestInfo(3577, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        RECENTVIEW_BTN_DELE(new ABTestInfo(5379, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.MANUAL)),
        ;

        public final ABTestInfo abTestInfo;
        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Overwrites the key on the ABTestInfo with the constant's name, such as
            // RECENTVIEW_BTN_DELE, because toString is not overridden here.
            this.abTestInfo.key = this.toString();
        }
    }

    public static boolean isBtnDeleteEnabled() {
        return getManager().isEnabled(Info.RECENTVIEW_BTN_DELE.abTestInfo.testId);
    }

    public static boolean isSlowRenderingEnabled() {
        return getManager().isEnabled(Info.SLOW_RENDERING_PROFILE.abTestInfo.testId);
    }

    public static void clearBtnDeleteOverride() {
        getManager().clearOverride(Info.RECENTVIEW_BTN_DELE.abTestInfo.testId);
    }
}
