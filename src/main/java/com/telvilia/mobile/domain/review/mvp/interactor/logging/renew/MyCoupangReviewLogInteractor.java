/*
 * Forwards page events to static helpers: a tab name goes to logTabClick and a page exit goes to
 * logPageView.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewMyCoupangLogInteractor;

public class MyCoupangReviewLogInteractor {
    public void logPageEvent(String tabName) {
        ReviewMyCoupangLogInteractor.logTabClick(tabName);
    }

    public void logPageExit() {
        ReviewMyCoupangLogInteractor.logPageView();
    }
}
