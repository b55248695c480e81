/*
 * Declares the A/B tests used by product list screens and gives static checks of the current
 * user's group. Each Info constant wraps an ABTestInfo built from a test id, a lifecycle and a log
 * type, and writes its own name into that info's key. Every check reads the shared manager from
 * ABTestManagerHolder and passes the constant's testId. Four checks return true for group B; the
 * related-keyword check instead returns true whenever the user is not in group A.
 */
package com.telvilia.mobile.domain.plp.common;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.abtest.ABTestManagerHolder;

public class PlpABTest extends ABTestManagerHolder {
    public enum Info {
        REBUILD_FILTER_PLP(new ABTestInfo(5253, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        MODUALAR_LIST(new ABTestInfo(3538, ABTestInfo.LifeCycle.NON_APPLICATION, ABTestInfo.LogType.MANUAL)),
        MERCHANDISING_LIST_IMPRESSION(new ABTestInfo(6171, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        HANDLING_RELATED_KEYWORD(new ABTestInfo(16708, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        CATEGORY_HEADER_MVP_MIGRATION(new ABTestInfo(16753, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        FIX_DUPLICATED_FILTER_SHORTCUT(new ABTestInfo(17146, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        ;

        public final ABTestInfo abTestInfo;

        Info(ABTestInfo abTestInfo) {
            this.abTestInfo = abTestInfo;
            // The enum does not override toString, so the key is the constant's name, for example
            // "HANDLING_RELATED_KEYWORD". Renaming a constant changes its key.
            abTestInfo.key = this.toString();
        }
    }

// region 통합 리스트 (3538)
    public static boolean isModularListEnabled() {
        // Only group B counts as enabled; group A or any other answer from the manager gives
        // false.
        return ABTestManagerHolder.getManager().isGroupB(Info.MODUALAR_LIST.abTestInfo.testId);
    }
// endregion

    public static boolean isCategoryHeaderMvpMigrationEnabled() {
        return ABTestManagerHolder.getManager().isGroupB(Info.CATEGORY_HEADER_MVP_MIGRATION.abTestInfo.testId);
    }

// region 필터바로가기 중복 표시 개선 (17146)
    public static boolean isFixDuplicatedFilterShortcutEnabled() {
        return ABTestManagerHolder.getManager().isGroupB(Info.FIX_DUPLICATED_FILTER_SHORTCUT.abTestInfo.testId);
    }
// endregion

// region 연관 키워드 핸들링 기능 비활성화 (16708)
    public static boolean isHandlingRelatedKeywordDisabled() {
        // The test is inverted: the method returns true, meaning disabled, for any user the
        // manager does not place in group A.
        return !ABTestManagerHolder.getManager().isGroupA(Info.HANDLING_RELATED_KEYWORD.abTestInfo.testId);
    }
// endregion

    public static boolean isMerchandisingListImpressionEnabled() {
        return ABTestManagerHolder.getManager().isGroupB(Info.MERCHANDISING_LIST_IMPRESSION.abTestInfo.testId);
    }
}
