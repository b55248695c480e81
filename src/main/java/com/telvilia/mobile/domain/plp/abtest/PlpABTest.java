/*
 * Static A/B test checks for product list features. Each method fetches the shared manager from
 * ABTestManagerHolder and asks whether the user is in variant B of the test id held by an Info
 * constant; the search bar test can also be asked for C. Every Info constant wraps an ABTestInfo
 * holding the test id, the APPLICATION lifecycle and a log type.
 */
package com.telvilia.mobile.domain.plp.abtest;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class PlpABTest extends ABTestManagerHolder {

    public static boolean isAddToCartErrorTipsEnabled() {
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FOR_FIX_ADD_TO_CART_ERROR_TIPS.value.testId);
    }

    public static boolean isRluxSearchBarEnabled() {
        return ABTestManagerHolder.fetchManager().isB(Info.IMPROVE_RLUX_SEARCH_BAR.value.testId);
    }

    /**
     * A separate query on the same test id as isRluxSearchBarEnabled, asking for variant C instead
     * of B.
     */
    public static boolean isRluxSearchBarVariantC() {
        return ABTestManagerHolder.fetchManager().isC(Info.IMPROVE_RLUX_SEARCH_BAR.value.testId);
    }

    public static boolean isPartialRefreshFilterFixEnabled() {
        return ABTestManagerHolder.fetchManager().isB(Info.TC_FIX_PARTIAL_REFRESH_FILTER.value.testId);
    }

    public static boolean isWebLogField59Enabled() {
        return ABTestManagerHolder.fetchManager().isB(Info.WEB_LOG_FIELD_VALUE_59.value.testId);
    }

    /**
     * Three constants log ON_QUERY, while WEB_LOG_FIELD_VALUE_59 uses MANUAL.
     */
    public enum Info {
        TC_FOR_FIX_ADD_TO_CART_ERROR_TIPS(new ABTestInfo(98622, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        WEB_LOG_FIELD_VALUE_59(new ABTestInfo(83011, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        IMPROVE_RLUX_SEARCH_BAR(new ABTestInfo(97202, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_PARTIAL_REFRESH_FILTER(new ABTestInfo(98840, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        Info(ABTestInfo info) {
            value = info;
            // Writes the constant's name into the wrapped ABTestInfo, e.g.
            // "IMPROVE_RLUX_SEARCH_BAR", because Info does not override toString.
            value.description = this.toString();
        }
        public final ABTestInfo value;
    }
}
