/*
 * Logs the two ways of leaving the review video editor, cancel and save, as separate click events.
 * Each event carries the current URL from REFERRER_STORE as a "currentView" extra.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewVideoEditorCancelClick;
import com.telvilia.mobile.domain.review.schema.ReviewWriteReviewVideoEditorSaveClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewVideoEditorLogInteractor extends ReviewBaseLogInteractor{

    public ReviewVideoEditorLogInteractor() {
    }

    public static void logCancelClick() {
        // The currentView value is read when the method runs, so it reflects the store's URL at
        // the moment of the click.
        logEvent(ReviewWriteReviewVideoEditorCancelClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build()
        );
    }

    public static void logSaveClick() {
        logEvent(ReviewWriteReviewVideoEditorSaveClick.builder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentUrl())
                .build()
        );
    }
}
