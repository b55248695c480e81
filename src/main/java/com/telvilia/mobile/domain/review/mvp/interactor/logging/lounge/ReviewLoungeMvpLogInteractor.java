/*
 * Adapts the ReviewLogInteractor interface to static logging calls, with each override that logs
 * forwarding to exactly one method of ReviewLoungeLogInteractor or ReviewBaseLogInteractor.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging.lounge;

import android.content.Context;

import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewLoungeLogInteractor;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewLoungeMvpLogInteractor implements ReviewLogInteractor {
    private final Context context;

    public ReviewLoungeMvpLogInteractor(Context context) {
        this.context = context;
    }

    /**
     * The interface names do not match the events sent: lounge entry logs the adventurer banner
     * click, and logLoungeExit below sends the lounge page view, so check the target before
     * changing a caller.
     */
    @Override
    public void logLoungeEntry() {
        ReviewLoungeLogInteractor.logAdventurerBannerClick();
    }

    @Override
    public void logLoungeItemClick() {
        ReviewLoungeLogInteractor.logBestReviewProductClick();
    }

    @Override
    public void logLoungeBannerClick() {
        ReviewLoungeLogInteractor.logBestReviewClick();
    }

    @Override
    public void logLoungeSubmitClick() {
        ReviewLoungeLogInteractor.logReviewerRankItemClick();
    }

    @Override
    public void logBaseExit() {
        ReviewBaseLogInteractor.logBackKeyClick();
    }

    @Override
    public void logLoungeExit() {
        ReviewLoungeLogInteractor.logPageView();
    }

    @Override
    public void clearLoungeLog() {
    }
}
