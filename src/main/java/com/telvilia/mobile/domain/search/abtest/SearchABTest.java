/*
 * Declares search A/B tests as enum constants, each wrapping an ABTestInfo with a test id,
 * lifecycle and log type, and exposes static checks that ask the manager returned by
 * fetchManager() for a user's group. Most checks pass when a test is in group B. Some OR several
 * tests together, so one feature turns on if any listed test lands in the enabling group. Callers
 * should use these methods rather than read the ids directly, because the grouping rules live only
 * here.
 */
package com.telvilia.mobile.domain.search.abtest;

import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LifeCycle.APPLICATION;
import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LogType.MANUAL;
import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LogType.ON_QUERY;
import static com.telvilia.mobile.abtest.extentions.ABTestInfo.LogType.SEVER_SIDE;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;
import com.telvilia.mobile.common.module.CommonABTestMap;

public class SearchABTest extends ABTestManagerHolder {

    public enum Info {
        ENABLE_RECENT_KEYWORD_TTI(new ABTestInfo(33974, APPLICATION, ON_QUERY)),
        CHEAPEST_OPTION_INFO(new ABTestInfo(75959, APPLICATION, MANUAL)),
        CHEAPEST_OPTION_INFO_2(new ABTestInfo(75961, APPLICATION, MANUAL)),
        USE_CONSOLIDATED_FILTER_V2_85948(new ABTestInfo(85948, APPLICATION, SEVER_SIDE)),
        USE_CONSOLIDATED_FILTER_V2_85950(new ABTestInfo(85950, APPLICATION, SEVER_SIDE)),
        USE_CONSOLIDATED_FILTER_V3(new ABTestInfo(92685, APPLICATION, SEVER_SIDE)),
        USE_CONSOLIDATED_FILTER_V3_2(new ABTestInfo(93617, APPLICATION, SEVER_SIDE)),
        USE_CONSOLIDATED_FILTER_V3_5(new ABTestInfo(96025, APPLICATION, SEVER_SIDE)),
        USE_CONSOLIDATED_FILTER_V3_5_2(new ABTestInfo(96026, APPLICATION, SEVER_SIDE)),
        USE_CONSOLIDATED_FILTER_V4(new ABTestInfo(97413, APPLICATION, SEVER_SIDE)),
        TC_SRP_KEEP_LAYOUT_MAP_WHEN_SHOWING_PAC(new ABTestInfo(98371, APPLICATION, ON_QUERY)),

        FIX_BLINK_ON_EMPTY_FSP_RESPONSE(new ABTestInfo(86337, APPLICATION, ON_QUERY)),
        FIX_BLINK_ON_EMPTY_FSP_RESPONSE_2(new ABTestInfo(86338, APPLICATION, ON_QUERY)),

        TC_FIX_SEARCH_HOME_INVALID_LANDING_IMAGE(new ABTestInfo(97682, APPLICATION, ON_QUERY)),

        TC_APPLY_TOGGLE_TYPE_IMPRESSION_LOGGING(new ABTestInfo(95420, APPLICATION, ON_QUERY)),
        TC_FIX_SOURCE_FOR_PAC_KEYWORD(new ABTestInfo(94898, APPLICATION, ON_QUERY)),

        FIX_SEARCH_FILTER_VIEW_MODEL_NPE(new ABTestInfo(98641, APPLICATION, ON_QUERY)),

        TC_ADD_PRIORITY_FOR_WEB_EVENT(new ABTestInfo(98368, APPLICATION, ON_QUERY))
        ;

        /**
         * Shared ABTestInfo for this constant; the checks below read its testId.
         */
        @NonNull
        public final ABTestInfo value;

        Info(@NonNull ABTestInfo value) {
            this.value = value;
            // An enum without a toString override returns its constant name, so
            // CHEAPEST_OPTION_INFO sets description to "CHEAPEST_OPTION_INFO"; this writes into
            // the ABTestInfo object passed to the constructor.
            this.value.description = this.toString();
        }
    }

    /**
     * Returns true regardless of any test, so code gated on it always takes the enabled path.
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }

    public static boolean isEnableRecentKeywordTti() {
        return fetchManager().isB(Info.ENABLE_RECENT_KEYWORD_TTI.value.testId);
    }

    /**
     * Passes if either cheapest-option test is in group B or C, or if
     * CommonABTestMap.isFixSDPThumbnailImage() is true. The || chain short-circuits: if the first
     * test is in B, the isC calls and the common-map check are never made.
     */
    public static boolean isCheapestOptionEnabled() {
        return fetchManager().isB(Info.CHEAPEST_OPTION_INFO.value.testId) ||
                fetchManager().isB(Info.CHEAPEST_OPTION_INFO_2.value.testId) ||
                fetchManager().isC(Info.CHEAPEST_OPTION_INFO.value.testId) ||
                fetchManager().isC(Info.CHEAPEST_OPTION_INFO_2.value.testId) ||
                CommonABTestMap.isFixSDPThumbnailImage()
                ;
    }

    /**
     * Any of the seven consolidated-filter tests in group B enables this, including the V3, V3_5
     * and V4 entries, so a user in only the V4 test still gets true here.
     */
    public static boolean isUseConsolidatedFilterV2() {
        return fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V2_85948.value.testId) ||
                fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V2_85950.value.testId) ||
                fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V3.value.testId) ||
                fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V3_2.value.testId) ||
                fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V3_5.value.testId) ||
                fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V3_5_2.value.testId) ||
                fetchManager().isB(Info.USE_CONSOLIDATED_FILTER_V4.value.testId);
    }

    // 98371
    public static boolean isKeepLayoutMapWhenShowingPac() {
        return fetchManager().isB(Info.TC_SRP_KEEP_LAYOUT_MAP_WHEN_SHOWING_PAC.value.testId);
    }

    // 86337, 86338
    public static boolean isFixBlinkOnEmptyFspResponse() {
        // True if either of the two paired tests is in group B; group C has no effect.
        return fetchManager().isB(Info.FIX_BLINK_ON_EMPTY_FSP_RESPONSE.value.testId) ||
                fetchManager().isB(Info.FIX_BLINK_ON_EMPTY_FSP_RESPONSE_2.value.testId);
    }

    // 97682
    public static boolean isFixSearchHomeInvalidLandingImage() {
        return fetchManager().isB(Info.TC_FIX_SEARCH_HOME_INVALID_LANDING_IMAGE.value.testId);
    }

    // 95420
    public static boolean isApplyToggleTypeImpressionLogging() {
        return fetchManager().isB(Info.TC_APPLY_TOGGLE_TYPE_IMPRESSION_LOGGING.value.testId);
    }

    // 94898
    public static boolean isFixSourceForPacKeyword() {
        return fetchManager().isB(Info.TC_FIX_SOURCE_FOR_PAC_KEYWORD.value.testId);
    }

    // 98641
    public static boolean isFixSearchFilterViewModelNpe() {
        return fetchManager().isB(Info.FIX_SEARCH_FILTER_VIEW_MODEL_NPE.value.testId);
    }

    // 98368
    public static boolean isAddPriorityForWebEvent() {
        return fetchManager().isB(Info.TC_ADD_PRIORITY_FOR_WEB_EVENT.value.testId);
    }
}
