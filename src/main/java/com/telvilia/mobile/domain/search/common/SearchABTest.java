/*
 * Static on/off checks for search features, most of them backed by an A/B test declared in the
 * nested Info enum. Each Info constant wraps an ABTestInfo holding a numeric test id, a lifecycle
 * and a log type. Most accessors look up a constant's test id and ask the manager inherited from
 * ABTestManagerHolder whether that test is enabled. Because the accessors read fields of enum
 * constants, the whole enum is initialized on first use, and every constant's key is set at that
 * point.
 */
package com.telvilia.mobile.domain.search.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class SearchABTest extends ABTestManagerHolder {

    public enum Info {
        AUTOCOMPLETE_CALL_SEND_LAST_INPUTS(new ABTestInfo(14440, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        ALLOW_REMOVE_ITEM_ONLY_WHEN_VIEW_IS_AVAILABLE(new ABTestInfo(14643, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        DEPRECATED_SEARCH_IMPRESSION_LOGGING(new ABTestInfo(15180, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        FIX_WRONG_SEARCH_PAGE_VIEW_LOGGING(new ABTestInfo(15843, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SEARCH_HOME_TTI_SUBMIT_TIMING(new ABTestInfo(16153, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        MOVE_TO_COUPANG_WEB_WITH_PACKAGE_CHECKING(new ABTestInfo(16462, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        FIX_INVALID_ITEM_POSITION_CRASH(new ABTestInfo(16322, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        SEARCH_INFO_EXTERNAL_SEARCH(new ABTestInfo(17011, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        AUTOCOMPLETE_SEND_CACHE_HIT_RATIO(new ABTestInfo(16847, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        REFACTORING_AUTOCOMPLETE_EXTRACTOR(new ABTestInfo(16969, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        REFACTORING_BEFORE_SEARCH_REMOTE_INTERACTOR(new ABTestInfo(16972, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        /**
         * Shared with the manager through the test id; the constructor below also fills in its
         * key.
         */
        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // An enum constant's toString is its declared name here, so the key becomes, for
            // example, "AUTOCOMPLETE_CALL_SEND_LAST_INPUTS". The ABTestInfo passed in is changed
            // in place.
            abTestInfo.key = this.toString();
        }
    }

    public static boolean isRemoveItemOnlyWhenViewAvailable() {
        return getManager().isEnabled(Info.ALLOW_REMOVE_ITEM_ONLY_WHEN_VIEW_IS_AVAILABLE.abTestInfo.testId);
    }

    /**
     * Always returns true and consults no test.
     */
    @Deprecated
    public static boolean isLegacyEnabled() {
        return true;
    }

    public static boolean isExternalSearchEnabled() {
        return getManager().isEnabled(Info.SEARCH_INFO_EXTERNAL_SEARCH.abTestInfo.testId);
    }

    /**
     * BeforeSearchRemoteInteractor.buildUrl reads this to decide whether to add the lastInputs
     * query parameter.
     */
    public static boolean isAutoCompleteSendLastInputs() {
        return getManager().isEnabled(Info.AUTOCOMPLETE_CALL_SEND_LAST_INPUTS.abTestInfo.testId);
    }

    public static boolean isDeprecatedSearchImpressionLogging() {
        return getManager().isEnabled(Info.DEPRECATED_SEARCH_IMPRESSION_LOGGING.abTestInfo.testId);
    }

    public static boolean isFixInvalidItemPositionCrash() {
        return getManager().isEnabled(Info.FIX_INVALID_ITEM_POSITION_CRASH.abTestInfo.testId);
    }

    public static boolean isFixWrongSearchPageViewLogging() {
        return getManager().isEnabled(Info.FIX_WRONG_SEARCH_PAGE_VIEW_LOGGING.abTestInfo.testId);
    }

    public static boolean isMoveToCoupangWebWithPackageChecking() {
        return getManager().isEnabled(Info.MOVE_TO_COUPANG_WEB_WITH_PACKAGE_CHECKING.abTestInfo.testId);
    }

    public static boolean isSearchHomeTtiSubmitTiming() {
        return getManager().isEnabled(Info.SEARCH_HOME_TTI_SUBMIT_TIMING.abTestInfo.testId);
    }

    public static boolean isAutoCompleteSendCacheHitRatio() {
        return getManager().isEnabled(Info.AUTOCOMPLETE_SEND_CACHE_HIT_RATIO.abTestInfo.testId);
    }

    public static boolean isRefactoringAutoCompleteExtractor() {
        return getManager().isEnabled(Info.REFACTORING_AUTOCOMPLETE_EXTRACTOR.abTestInfo.testId);
    }
}
