/*
 * Logs the adventure screen's product click and page view, and both go through the inherited
 * logEvent.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewCoupangAdventurePageView;
import com.telvilia.mobile.domain.review.schema.ReviewReviewCoupangAdventureProductClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewCoupangVineLogInteractor extends ReviewBaseLogInteractor{

    /**
     * productId is passed through as given. Next to it is the current view, read from the
     * referrer-store module when the click is logged.
     */
    public static void logCoupangAdventureProductClick(String productId) {
        ReviewReviewCoupangAdventureProductClick logItem =
            ReviewReviewCoupangAdventureProductClick.newBuilder()
            .setProductId(productId)
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * saveReferrer is called with a string resource before the page-view event, which has no
     * fields, is built.
     */
    public static void logCoupangAdventurePageView() {
        saveReferrer(loadString(R.string.review_coupang_adventure_page));
        ReviewReviewCoupangAdventurePageView logItem = 
            ReviewReviewCoupangAdventurePageView.newBuilder()
            .build();
        logEvent(logItem);
    }
}
