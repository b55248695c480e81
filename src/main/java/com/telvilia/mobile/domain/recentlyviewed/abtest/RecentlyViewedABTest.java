/*
 * Wraps the one test declared in Info. Both the tracking call and the variant check go to the
 * shared manager from ABTestManagerHolder.fetchManager(), using that test's testId.
 */
package com.telvilia.mobile.domain.recentlyviewed.abtest;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class RecentlyViewedABTest extends ABTestManagerHolder {

    public static void trackRecentViewDeleteButton() {
        ABTestManagerHolder.fetchManager().trackABData(Info.RECENTVIEW_BTN_DELE.value.testId);
    }

    public static boolean isRecentViewDeleteButtonVariant() {
        return ABTestManagerHolder.fetchManager().isB(Info.RECENTVIEW_BTN_DELE.value.testId);
    }

    public enum Info {
        RECENTVIEW_BTN_DELE(new ABTestInfo(5379, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.MANUAL));

        public final ABTestInfo value;

        /**
         * When each constant is created, its name (for example RECENTVIEW_BTN_DELE) is written
         * into the description of its ABTestInfo.
         */
        Info(ABTestInfo info) {
            value = info;
            value.description = toString();
        }
    }
}
