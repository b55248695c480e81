/*
 * Declares the home screen's A/B experiments and offers a boolean check for each one. Each Info
 * constant wraps an ABTestInfo that holds a numeric test id, an application lifecycle and a
 * log-on-query type. The static methods get the manager through the inherited fetchManager() and
 * ask whether a constant's test id puts the user in group B. Adding an experiment means adding a
 * constant here and, if callers need it, a matching check method.
 */
package com.telvilia.mobile.domain.home.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class HomeABTest extends ABTestManagerHolder {

    /**
     * Each ABTestInfo is created once, when the enum class loads, and the constructor below then
     * changes it.
     */
    public enum Info {
        VIEWABLE_LOGGING_GATEWAY(new ABTestInfo(
                                            7899,
                                            ABTestInfo.LifeCycle.APPLICATION,
                                            ABTestInfo.LogType.ON_QUERY)),

        CRASH_TEST(new ABTestInfo(
                10097,
                ABTestInfo.LifeCycle.APPLICATION,
                ABTestInfo.LogType.ON_QUERY)),

        FIX_NEXT_SCROLL_ISSUE(new ABTestInfo(
                78512,
                ABTestInfo.LifeCycle.APPLICATION,
                ABTestInfo.LogType.ON_QUERY)),

        QUICK_CATEGORY_REFRESH_WHEN_DATA_RELOADED_81204(new ABTestInfo(
                81204,
                ABTestInfo.LifeCycle.APPLICATION,
                ABTestInfo.LogType.ON_QUERY)),

        QUICK_CATEGORY_REFRESH_WHEN_DATA_RELOADED_81205(new ABTestInfo(
                81205,
                ABTestInfo.LifeCycle.APPLICATION,
                ABTestInfo.LogType.ON_QUERY)),

        TC_ADD_DEFAULT_STATUS_BAR_ICON_COLOR(new ABTestInfo(
                                            94842,
                                            ABTestInfo.LifeCycle.APPLICATION,
                                            ABTestInfo.LogType.ON_QUERY));

        public final @NonNull ABTestInfo value;
        Info(@NonNull ABTestInfo value) {
            this.value = value;
            // Uses the constant's enum name as the test description, so renaming a constant
            // changes the label its test carries.
            this.value.description = toString();
        }
    }

    public static boolean isTcAddDefaultStatusBarIconColor() {
        return fetchManager().isB(HomeABTest.Info.TC_ADD_DEFAULT_STATUS_BAR_ICON_COLOR.value.testId);
    }

    public static boolean isCrashTest() {
        return fetchManager().isB(HomeABTest.Info.CRASH_TEST.value.testId);
    }

        /**
         * True when either id, 81204 or 81205, is in group B; with the short-circuit ||, the 81205
         * query is never made once 81204 returns true.
         */
        public static boolean isQuickCategoryRefreshWhenDataReloaded() {
            return fetchManager().isB(HomeABTest.Info.QUICK_CATEGORY_REFRESH_WHEN_DATA_RELOADED_81204.value.testId)
                    || fetchManager().isB(HomeABTest.Info.QUICK_CATEGORY_REFRESH_WHEN_DATA_RELOADED_81205.value.testId);
        }

    public static boolean isViewableLoggingGateway(){
        return fetchManager().isB(Info.VIEWABLE_LOGGING_GATEWAY.value.testId);
    }

}
