/*
 * Maps review-area A/B tests to boolean checks. Each Info constant wraps an ABTestInfo with a
 * numeric test id, an application lifecycle and a log type. Its constructor also writes the
 * constant's name into that info's description. Each static check asks the manager from
 * fetchManager whether the B variant is active for one test id.
 */
package com.telvilia.mobile.domain.review.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class ReviewABTest extends ABTestManagerHolder {

    public enum Info {
        REVIEW_INTERACTOR_USAGE_LOGGING(new ABTestInfo(18418, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        FIX_LINGO_REVIEW_LAYOUT_ISSUE(new ABTestInfo(81667, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_DELAY_CUSTOMER_FEEDBACK_PAGE_VIEW_1(new ABTestInfo(88164, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_DELAY_CUSTOMER_FEEDBACK_PAGE_VIEW_2(new ABTestInfo(88166, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        /**
         * This is the only test in the list logged manually; the others log on query.
         */
        TECH_AB_ADD_CONTENT_ON_REVIEW_WRITE(new ABTestInfo(92946, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.MANUAL)),
        AB_VINE_PARITY(new ABTestInfo(94523, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        TC_FIX_REVIEW_MEDIA_VIEWER_BITMAP(new ABTestInfo(100138, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        @NonNull
        public final ABTestInfo value;

        Info(@NonNull ABTestInfo value) {
            this.value = value;
            // An enum's toString returns its name unless overridden, so the description becomes
            // e.g. AB_VINE_PARITY. This also changes the ABTestInfo object just passed in.
            value.description = toString();
        }
    }


    public static boolean isReviewInteractorUsageLoggingEnabled() {
        return fetchManager().isB(Info.REVIEW_INTERACTOR_USAGE_LOGGING.value.testId);
    }

    public static boolean isLingoReviewLayoutFixEnabled() {
        return fetchManager().isB(Info.FIX_LINGO_REVIEW_LAYOUT_ISSUE.value.testId);
    }

    public static boolean isCustomerFeedbackPageDelayed() {
        // Returns true if either delay test is in B. Because || short-circuits, the second test id
        // is queried only when the first returns false.
        return fetchManager().isB(Info.TC_DELAY_CUSTOMER_FEEDBACK_PAGE_VIEW_1.value.testId) || fetchManager()
                .isB(Info.TC_DELAY_CUSTOMER_FEEDBACK_PAGE_VIEW_2.value.testId);
    }

    public static boolean isAddContentOnReviewWriteEnabled() {
        return fetchManager().isB(Info.TECH_AB_ADD_CONTENT_ON_REVIEW_WRITE.value.testId);
    }

    public static boolean isVineParityEnabled() { return fetchManager().isB(Info.AB_VINE_PARITY.value.testId); }

    public static boolean isReviewMediaViewerBitmapFixEnabled() {
        return fetchManager().isB(Info.TC_FIX_REVIEW_MEDIA_VIEWER_BITMAP.value.testId);
    }
}
