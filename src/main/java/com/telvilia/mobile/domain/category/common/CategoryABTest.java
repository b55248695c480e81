/*
 * Declares the category A/B test entries and reports whether the theme-category test is on, by
 * passing that entry's test id to the manager from ABTestManagerHolder.
 */
package com.telvilia.mobile.domain.category.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class CategoryABTest extends ABTestManagerHolder {
    public enum Info {
        THEME_CATEGORY_ENTER(
                new ABTestInfo(3277, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL));

        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // Each entry sets its test info's key to its own constant name, so the key always
            // matches the enum entry.
            abTestInfo.key = toString();
        }
    }

    public static boolean isThemeCategoryEnabled() {
        return getManager().isEnabled(Info.THEME_CATEGORY_ENTER.abTestInfo.testId);
    }
}
