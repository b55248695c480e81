/*
 * Logs the my-reviewer page: a tab click carrying its tab code and the current view, and a page
 * view that first stores the page's string as the referrer.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerPageView;
import com.telvilia.mobile.domain.review.schema.ReviewMyReviewerTabClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewMyCoupangLogInteractor extends ReviewBaseLogInteractor {

    public static void logTabClick(String tabCode) {
        logEvent(ReviewMyReviewerTabClick.builder()
                .withTabCode(tabCode)
                .withExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
                .build());
    }

    /**
     * saveReferrer runs before logEvent, the same order the lounge logger uses for the review home
     * page view.
     */
    public static void logPageView() {
        saveReferrer(loadString(R.string.my_reviewer_page));
        logEvent(ReviewMyReviewerPageView.builder().build());
    }
}
