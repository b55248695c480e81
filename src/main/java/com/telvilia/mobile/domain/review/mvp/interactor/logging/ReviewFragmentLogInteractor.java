/*
 * Logs the confirm click on the reviewer-profile rank dialog through the inherited logEvent.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewReviewerProfileRankDialogConfirmClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewFragmentLogInteractor extends ReviewBaseLogInteractor{

    /**
     * The event has no fields of its own. Its only extra is currentView from the referrer-store
     * module, read at call time.
     */
    public static void logReviewerProfileRankDialogConfirmClick() {
        ReviewReviewerProfileRankDialogConfirmClick logItem = 
            ReviewReviewerProfileRankDialogConfirmClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }
}
