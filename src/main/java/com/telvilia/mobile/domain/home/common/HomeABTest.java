/*
 * Wraps home-screen A/B test lookups in static boolean checks. Each Info constant pairs one
 * numeric test id with a lifecycle and a log type. Every accessor passes one constant's testId to
 * the manager returned by the inherited getManager() and asks it isEnabled, isOverridden or
 * isPersisted. Only the view pager check keeps its answer in a static field after the first call;
 * the others ask the manager on every call.
 */
package com.telvilia.mobile.domain.home.common;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class HomeABTest extends ABTestManagerHolder {

    public enum Info {

        /**
         * The seven test ids all differ, so no two constants query the same test through the
         * manager.
         */
        HOME_SECTION_DEPRECATION(new ABTestInfo(8063, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.SEVER_SIDE)),
        GOLD_BOX_WIDGET_ON_GW_P2(new ABTestInfo(8062, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        VIEWABLE_LOGGING_GATEWAY(new ABTestInfo(7899, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		CRASH_TEST(new ABTestInfo(10097, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		SPLASH_NUDGE_DISPLAY_CONFIGURABLE(new ABTestInfo(13805, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		SPLASH_NUDGE_DISPLAY_BYPASS_CONDITION_CHECK(new ABTestInfo(14352, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
		REMOVE_VIEWPAGER(new ABTestInfo(14670, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY))
        ;

        public final ABTestInfo abTestInfo;

        /**
         * Runs once per constant when Info is first loaded, and it writes into the ABTestInfo
         * object passed in rather than into a copy.
         */
        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Info does not override toString, so the key becomes the constant name; for example,
            // CRASH_TEST gets the key CRASH_TEST.
            abTestInfo.key = toString();
        }
    }

    public static boolean isGoldBoxWidgetOnGwP2Enabled() {
        return getManager().isEnabled(Info.GOLD_BOX_WIDGET_ON_GW_P2.abTestInfo.testId);
    }

    /**
     * Uses the same test id as isGoldBoxWidgetOnGwP2Enabled, but asks the manager whether the
     * value is overridden instead of whether it is on.
     */
    public static boolean isGoldBoxWidgetOnGwP2Overridden() {
        return getManager().isOverridden(Info.GOLD_BOX_WIDGET_ON_GW_P2.abTestInfo.testId);
    }
    
    public static boolean isCrashTestEnabled() {
        return getManager().isEnabled(Info.CRASH_TEST.abTestInfo.testId);
    }

    /**
     * Uses the same test id again and asks the manager whether the value is persisted.
     */
    public static boolean isGoldBoxWidgetOnGwP2Persisted() {
        return getManager().isPersisted(Info.GOLD_BOX_WIDGET_ON_GW_P2.abTestInfo.testId);
    }

    public static boolean isHomeSectionDeprecated() {
        return getManager().isEnabled(Info.HOME_SECTION_DEPRECATION.abTestInfo.testId);
    }

    // Evaluated once and then reused for the rest of the process
    @Nullable
    private static Boolean cachedRemoveViewPager;
    /**
     * A null field means the test has not been evaluated yet. The first call stores the boxed
     * isEnabled result, and every later call returns that value without asking the manager again,
     * even if the test state changes.
     */
    public static boolean isRemoveViewPagerEnabled(){
        if(cachedRemoveViewPager == null){
            cachedRemoveViewPager = getManager().isEnabled(Info.REMOVE_VIEWPAGER.abTestInfo.testId);
        }
        return cachedRemoveViewPager;
    }

    public static boolean isSplashNudgeDisplayConfigurableEnabled() {
        return getManager().isEnabled(Info.SPLASH_NUDGE_DISPLAY_CONFIGURABLE.abTestInfo.testId);
    }

    public static boolean isSplashNudgeBypassConditionCheckEnabled() {
        return getManager().isEnabled(Info.SPLASH_NUDGE_DISPLAY_BYPASS_CONDITION_CHECK.abTestInfo.testId);
	}

    public static boolean isViewableLoggingGatewayEnabled() {
        return getManager().isEnabled(Info.VIEWABLE_LOGGING_GATEWAY.abTestInfo.testId);
    }
}
