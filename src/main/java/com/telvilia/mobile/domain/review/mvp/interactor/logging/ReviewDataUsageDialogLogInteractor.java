/*
 * Logs the play and wifi clicks from the data-usage dialog. Each is a click event with no fields,
 * and its only extra is the current view from the referrer-store module.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewDialogUsagePlayClick;
import com.telvilia.mobile.domain.review.schema.ReviewDialogUsageWifiClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewDataUsageDialogLogInteractor extends ReviewBaseLogInteractor{

    /**
     * Neither method here saves a referrer; both only read the store's current view.
     */
    public static void logDataUsagePlayClick() {
        ReviewDialogUsagePlayClick logItem = 
            ReviewDialogUsagePlayClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }

    /**
     * Has the same shape as the play click and differs only in the event class sent.
     */
    public static void logDataUsageWifiClick() {
        ReviewDialogUsageWifiClick logItem = 
            ReviewDialogUsageWifiClick.newBuilder()
            .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView())
            .build();
        logEvent(logItem);
    }
}
