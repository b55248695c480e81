/*
 * Logs one click event from a web view screen: a checkout-click schema with no fields of its own,
 * only the currentView extra read from the REFERRER_STORE module, passed to the inherited
 * logEvent.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.review.schema.ReviewCertifiedReviewerProductCheckOutClick;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

public class ReviewWebViewLogInteractor extends ReviewBaseLogInteractor {

    public static void logProductCheckOutClick() {
        logEvent(ReviewCertifiedReviewerProductCheckOutClick.newBuilder()
                .putExtra("currentView", ModuleManager.get(CommonModule.REFERRER_STORE).getCurrentView()).build());
    }

}
